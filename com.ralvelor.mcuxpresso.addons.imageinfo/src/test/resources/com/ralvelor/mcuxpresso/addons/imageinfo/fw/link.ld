MEMORY
{
  FLASH (rx) : ORIGIN = 0x00000000, LENGTH = 0x10000
  RAM (rwx)  : ORIGIN = 0x20000000, LENGTH = 0x4000
}
ENTRY(Reset_Handler)
SECTIONS
{
  .text : { KEEP(*(.isr_vector)) *(.text*) *(.rodata*) } > FLASH
  .data : { *(.data*) } > RAM AT > FLASH
  .bss (NOLOAD) : { *(.bss*) *(COMMON) } > RAM
}
