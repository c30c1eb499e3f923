/* fsl_uart driver of the test part */
void fsl_uart_init(void);
