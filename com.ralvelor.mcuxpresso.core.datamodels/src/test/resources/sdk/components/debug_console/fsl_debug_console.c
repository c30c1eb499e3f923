/* fsl_debug_console driver of the test part */
#include "fsl_debug_console.h"
void fsl_debug_console_init(void) {}
