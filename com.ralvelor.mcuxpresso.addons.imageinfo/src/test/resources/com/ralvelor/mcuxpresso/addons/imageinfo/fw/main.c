volatile int counter;
int table[16] = {1};
static int leaf(int x) { volatile int buf[4]; buf[0] = x; return buf[0] + 1; }
int middle(int x) { int a[8]; for (int i = 0; i < 8; i++) a[i] = leaf(x + i); return a[3]; }
int fact(int n) { return n <= 1 ? 1 : n * fact(n - 1); }
void SysTick_Handler(void) { counter++; }
void HardFault_Handler(void) { while (1) ; }
int main(void) { counter = middle(3) + fact(4) + table[0]; while (1) ; }
void Reset_Handler(void) { main(); }
