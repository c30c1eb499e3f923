@ The test image blinky.axf: an LPC43xx-like flash at 0x1A000000 holding the vector table and the code.
@ arm-none-eabi-as -g -o blinky.o blinky.s && arm-none-eabi-ld -N -Ttext=0x1A000100 --section-start=.isr_vector=0x1A000000 -Tbss=0x20000000 -e Reset_Handler -o blinky.axf blinky.o
	.syntax unified
	.cpu cortex-m4
	.thumb
	.section .isr_vector,"a"
	.global g_pfnVectors
	.type g_pfnVectors, %object
g_pfnVectors:
	.word 0x20001000
	.word Reset_Handler
	.fill 13, 4, 0
	.word SysTick_Handler
	.word UART0_IRQHandler
	.size g_pfnVectors, .-g_pfnVectors

	.text
	.global Reset_Handler
	.type Reset_Handler, %function
	.thumb_func
Reset_Handler:
	bl main
1:	b 1b
	.size Reset_Handler, .-Reset_Handler
	.global SysTick_Handler
	.type SysTick_Handler, %function
	.thumb_func
SysTick_Handler:
	ldr r2, =ticks
	ldr r3, [r2]
	adds r3, #1
	str r3, [r2]
	bx lr
	.size SysTick_Handler, .-SysTick_Handler
	.global main
	.type main, %function
	.thumb_func
main:
	movs r0, #0
2:	adds r0, #1
	bl delay
	b 2b
	.size main, .-main
	.type delay, %function
	.thumb_func
delay:
	subs r0, #1
	bne delay
	bx lr
	.size delay, .-delay
	.global UART0_IRQHandler
	.type UART0_IRQHandler, %function
	.thumb_func
UART0_IRQHandler:
	bx lr
	.size UART0_IRQHandler, .-UART0_IRQHandler
	.ltorg

	.bss
	.global ticks
	.type ticks, %object
	.align 2
ticks:
	.space 4
	.size ticks, 4
	.global SystemCoreClock
	.type SystemCoreClock, %object
SystemCoreClock:
	.space 4
	.size SystemCoreClock, 4
