#include "fsl_gpio.h"
#include "fsl_debug_console.h"

int main(void)
{
	fsl_debug_console_init();
	return 0;
}
