<#if !(global.semihost_enabled && global.hardfault_enabled)><@pp.dropOutputFile /></#if>
/*
 * ${global.project_name}: hard fault handler that lets a semihosting call made without a debugger
 * return instead of stopping the ${global.core_type} core.
 */
void HardFault_Handler(void)
{
	/* a BKPT 0xAB (semihosting) without debugger: skip the instruction and return 0 */
	__asm volatile (
		"movs r0, #4\n"
		"mov r1, lr\n"
		"tst r0, r1\n"
		"beq 1f\n"
		"mrs r0, psp\n"
		"b 2f\n"
		"1: mrs r0, msp\n"
		"2: ldr r1, [r0, #24]\n"
		"adds r1, #2\n"
		"str r1, [r0, #24]\n"
		"movs r1, #0\n"
		"str r1, [r0, #0]\n"
		"bx lr\n");
}
