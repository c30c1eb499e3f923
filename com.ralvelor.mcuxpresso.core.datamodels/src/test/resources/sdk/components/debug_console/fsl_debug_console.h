/* fsl_debug_console driver of the test part */
void fsl_debug_console_init(void);
