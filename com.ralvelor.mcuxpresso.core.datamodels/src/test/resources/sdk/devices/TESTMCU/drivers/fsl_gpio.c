/* fsl_gpio driver of the test part */
#include "fsl_gpio.h"
void fsl_gpio_init(void) {}
