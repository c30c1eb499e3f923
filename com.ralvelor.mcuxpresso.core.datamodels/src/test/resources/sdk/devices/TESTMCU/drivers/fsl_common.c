/* fsl_common driver of the test part */
#include "fsl_common.h"
void fsl_common_init(void) {}
