/* fsl_uart driver of the test part */
#include "fsl_uart.h"
void fsl_uart_init(void) {}
