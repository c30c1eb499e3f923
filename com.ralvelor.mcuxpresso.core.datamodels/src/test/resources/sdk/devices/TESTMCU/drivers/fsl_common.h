/* fsl_common driver of the test part */
void fsl_common_init(void);
