int mw_a(void) { return 1; }
