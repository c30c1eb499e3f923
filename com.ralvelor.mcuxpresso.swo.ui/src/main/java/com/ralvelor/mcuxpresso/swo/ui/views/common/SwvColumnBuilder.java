/*
 * Builds SwvViewColumn instances fluently. create() starts from defaults: empty header and
 * tooltip, shown, weight 1, neither editable nor sortable, and a text function that prints null as
 * "null" and otherwise uses toString. Each with* call overrides one setting and returns the same
 * builder.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

public class SwvColumnBuilder {

    private static final IStringable EMPTY_STRINGABLE = new IStringable() {

		@Override
		public String getStringValue(Object element) {
            if (element == null){
                return "null"; //$NON-NLS-1$
            }
			return element.toString();
		}
	};

    private String header = ""; //$NON-NLS-1$
    private boolean show = true;
    private String tip = ""; //$NON-NLS-1$
    private int weight = 1;
    private boolean editable = false;
    private boolean sortable = false;
    private IStringable stringable = EMPTY_STRINGABLE;

    /**
     * The private constructor means builders come only from create().
     */
    private SwvColumnBuilder(){}

    public static SwvColumnBuilder create(){
        return new SwvColumnBuilder();
    }

    public SwvColumnBuilder withHeader(String header){
        this.header = header;
        return this;
    }

    public SwvColumnBuilder withTooltip(String tip){
        this.tip = tip;
        return this;
    }

    public SwvColumnBuilder withWeight(int value){
        this.weight = value;
        return this;
    }

    public SwvColumnBuilder withShowByDefault(boolean value){
        this.show = value;
        return this;
    }

    public SwvColumnBuilder withSortable(boolean value){
        this.sortable = value;
        return this;
    }

    public SwvColumnBuilder withEditable(boolean value) {
        this.editable = value;
        return this;
    }

    public SwvColumnBuilder withStringVal(IStringable value) {
        this.stringable = value;
        return this;
    }

    public SwvViewColumn build(){
        // Header, weight, visibility, tooltip and flags are fixed at build time. The text
        // function, by contrast, is read through the builder on every call, so a later
        // withStringVal on the same builder also changes columns already built.
        return new SwvViewColumn(this.header, this.weight, this.show, this.tip, this.editable, this.sortable) {
            @Override
            protected String getStringValue(Object element) {
                return SwvColumnBuilder.this.stringable.getStringValue(element);
            }
        };
    }

}
