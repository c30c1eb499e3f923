int mw_b(void) { return 2; }
