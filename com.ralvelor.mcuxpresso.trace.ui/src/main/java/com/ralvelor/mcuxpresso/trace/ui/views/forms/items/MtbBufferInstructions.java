/*
 * Shows how to reserve the trace buffer in RAM and generates a C snippet for the user to paste.
 * The constructor reads area names, aliases and buffer sizes from the component's SRAM regions.
 * create then builds one of two layouts, chosen by how many areas there are. Both layouts end in
 * updateCodeString, which formats CODE or CODE_EXT from the selected area and size. In the
 * multi-area layout, changing the area first reloads the size list through updateSizesFromArea and
 * then regenerates the code.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbSRamRegions;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Section that gives instructions for reserving the MTB buffer.
 */
public class MtbBufferInstructions extends AbstractFormItem {
	protected FormText instructions;
	protected MtbCoreSightComponent mtbCsc;
	/**
	 * Format string whose single integer argument is the buffer size; CODE_EXT below also takes
	 * the area alias as a second string argument.
	 */
	public final static String CODE =
			"#include <cr_mtb_buffer.h>\n"+
					"__CR_MTB_BUFFER(%d);             ";

    public final static String CODE_EXT =
        "#include <cr_mtb_buffer.h>\n"+
        "__CR_MTB_BUFFER_EXT(%d, %s);     ";

	/**
	 * Parallel arrays indexed by area: bufferSizes[a][i] is the number behind the combo text
	 * bufferSizesString[a][i], so a size combo index maps straight to a value.
	 */
	String[] aliasNames;
	String[] areaNames;
	String[][] bufferSizesString;
	Integer[][] bufferSizes;
	Combo sizeCombo;
	Combo areaCombo;
	Text codeText;

	public MtbBufferInstructions(FormToolkit toolkit, MtbCoreSightComponent mtbIn) {
		super(toolkit);
		mtbCsc = mtbIn;
		// Must run here, before create, because create branches on areaNames.length.
		buildAreaNames();
	}

	@Override
	public void create(Composite composite, String groupTitle) {
		// Exactly one area gives the single-block form, where areaCombo is never created and stays
		// null; zero or several areas take the multi-block path.
		if (areaNames.length == 1) {
			createSingleBlock(composite);
		} else {
			createMultiBlock(composite);
		}
	}

	/**
	 * Form for targets with single AHB Block
	 * @param composite
	 */
	protected void createSingleBlock(Composite composite) {
		TableWrapLayout layout = new TableWrapLayout();
		composite.setLayout(layout);
		layout.numColumns = 1;

		instructions = toolkit.createFormText(composite, true);
		String formXml = "<form><p>To use instruction trace on this target some memory has to be reserved to prevent the trace buffer overwriting " +
				"application data.</p>"+
				"<p>To reserve this memory choose a buffer size and then copy and paste the code below " +
				"into your main source file.</p></form>";
		instructions.setText(formXml, true, false);
		TableWrapData td = new TableWrapData();
		td.colspan = 1;
		instructions.setLayoutData(td);
		toolkit.createLabel(composite, "Size of buffer", SWT.NONE);
		sizeCombo = new Combo(composite,  SWT.READ_ONLY);
		// Only area 0's sizes are offered, matching the area index of 0 that updateCodeString uses
		// when there is no area combo.
		sizeCombo.setItems(bufferSizesString[0]);
		// The 1024 text is only initial content; it is overwritten by updateCodeString once a size
		// is selected below.
		codeText = toolkit.createText(composite, String.format(CODE, 1024), SWT.MULTI|SWT.READ_ONLY );
		//add a source mono font
		Font terminalFont = JFaceResources.getFont("org.eclipse.jface.textfont"); //$NON-NLS-1$
		codeText.setFont(terminalFont);
		sizeCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateCodeString();
			}
		});
		//select first
		sizeCombo.select(0);
		// The select must come first, because with no selection getSelectionIndex returns -1 and
		// the array lookup in updateCodeString would fail.
		updateCodeString();
	}

	/**
	 * Instructions for targets that have
	 * multiple AHB Blocks.
	 * @param composite
	 */
	protected void createMultiBlock(Composite composite) {
		TableWrapLayout layout = new TableWrapLayout();
		composite.setLayout(layout);
		layout.numColumns = 1;

		instructions = toolkit.createFormText(composite, true);
		String formXml = "<form><p>To use instruction trace on this target some memory has to be reserved to prevent the trace buffer overwriting " +
				"application data.</p>" +
				"<p>To reserve this memory:</p>"+
				"<li style='text' value='1'>choose a RAM area</li>"+
				"<li style='text' value='2'>choose a buffer size </li>"+
				"<li style='text' value='3'>copy the generated code below to clipboard</li>"+
				"<li style='text' value='4'>paste it into your main source file.</li>"+
				"<li style='text' value='5'>Disconnect, rebuild and relaunch</li>"+
				"</form>";
		instructions.setText(formXml, true, false);
		TableWrapData td = new TableWrapData();
		td.colspan = 1;
		instructions.setLayoutData(td);
		toolkit.createLabel(composite, "RAM area (size)", SWT.NONE);
		areaCombo = new Combo(composite,  SWT.READ_ONLY);
		toolkit.createLabel(composite, "Size of buffer", SWT.NONE);
		sizeCombo = new Combo(composite,  SWT.READ_ONLY);
		// Items and the initial selection are set before the listener is attached, so this setup
		// does not trigger an update.
		areaCombo.setItems(areaNames);
		areaCombo.select(0);
		areaCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateSizesFromArea();
			}
		});
		codeText = toolkit.createText(composite, String.format(CODE, 1024), SWT.MULTI|SWT.READ_ONLY );
		//add a source mono font
		Font terminalFont = JFaceResources.getFont("org.eclipse.jface.textfont"); //$NON-NLS-1$
		codeText.setFont(terminalFont);
		sizeCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateCodeString();
			}
		});
		//select first
		sizeCombo.select(0);
		// Fills the size combo for area 0, selects its first size and writes the code; the
		// select(0) above ran while the size combo was still empty.
		updateSizesFromArea();
	}


	protected void updateSizeComboGivenArea(int i) {

	}

	/**
	 * Using the current state of the UI build the correct
	 * code string with buffer size and alias.
	 */
	protected void updateCodeString() {
		int i = sizeCombo.getSelectionIndex();
		int areaIndex;
		if (areaCombo != null) {
			areaIndex = areaCombo.getSelectionIndex();
		} else {
			areaIndex = 0;
		}
		// For the plain "RAM" alias the short macro is used, e.g. size 1024 gives
		// "__CR_MTB_BUFFER(1024);"; any other alias is passed as the second macro argument.
		if ("RAM".equals(aliasNames[areaIndex])) {
			codeText.setText(String.format(CODE, bufferSizes[areaIndex][i]));
		} else {
			codeText.setText(String.format(CODE_EXT, bufferSizes[areaIndex][i], aliasNames[areaIndex]));
		}
	}

	/**
	 * Update combo of buffer sizes from RAM area.
	 */
	private void updateSizesFromArea() {
		// Called only from the multi-block path, so areaCombo is non-null here.
		int areaIndex = areaCombo.getSelectionIndex();
		// Guard against NPE
		if (this.sizeCombo != null) {
			sizeCombo.setItems(bufferSizesString[areaIndex]);
			sizeCombo.select(0);
		}
		updateCodeString();
	}

	/**
	 * Get area names, aliases and buffer sizes
	 */
	private void buildAreaNames() {
		// Returns arrays are kept as-is; all four must have the same number of areas for the index
		// lookups above to hold.
		MtbSRamRegions regions = mtbCsc.getSRamRegions();
		areaNames =  regions.getAreaNames();
		aliasNames = regions.getAliasNames();
		bufferSizes = regions.getBufferSizes();
		bufferSizesString = regions.getBufferSizesString();
	}

}
