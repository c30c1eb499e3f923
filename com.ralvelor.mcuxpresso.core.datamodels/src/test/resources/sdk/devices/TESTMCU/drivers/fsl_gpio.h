/* fsl_gpio driver of the test part */
void fsl_gpio_init(void);
