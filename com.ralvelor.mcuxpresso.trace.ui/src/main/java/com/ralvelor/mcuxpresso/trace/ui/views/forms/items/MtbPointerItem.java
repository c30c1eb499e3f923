/*
 * Reads the target's MTB settings and turns them into a buffer size index and a location index
 * within that size. It also shows a form section that reports the detected buffer array and its
 * address. The constructor needs bufferSizes filled by buildBufferSizes before
 * updateModelFromTarget, because the index check reads bufferSizes.length. The two hyperlinks in
 * the section only open message dialogs with the build option to set; nothing on the target is
 * changed from here.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;
import com.ralvelor.mcuxpresso.trace.ui.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Display and edit MTB options
 * such as Buffer size and pointer location.
 */
public class MtbPointerItem extends AbstractFormItem {

	/* Working set of data */
	protected String[] bufferSizesString;
	protected Integer[] bufferSizes;
	protected Integer relative;
	protected Integer maskLen;
	protected Integer sizeIndex;
	protected Integer locationIndex;
	protected final MtbCoreSightComponent mtb;


	protected final static String REMOVE_BUFFER_HREF = "removeBuffer";
	protected final static String CHANGE_SIZE_HREF = "changeSize";

	protected final static String TITLE = "Instruction trace configuration";

	public MtbPointerItem(FormToolkit toolkit, MtbCoreSightComponent mtbIn) {
		super(toolkit);
		mtb = mtbIn;
		buildBufferSizes();
		updateModelFromTarget(mtb);
	}

	/**
	 * Update converted values from target.
	 */
	public void updateModelFromTarget(MtbCoreSightComponent mtb) {
			relative = mtb.getRelativePointer();
			maskLen = mtb.getMaskLength();

			// Derives which size entry the mask length implies, e.g. AWIDTH 15 and mask length 5
			// give index 15 - 10 = 5.
			int newSizeIndex = mtb.getAWidth() - (maskLen + 5);
			if (newSizeIndex >= 0 && newSizeIndex < bufferSizes.length) {
				sizeIndex = newSizeIndex;
				// Keeps only the address bits the mask and buffer range allow. Dividing by the
				// selected size gives the slot, e.g. start 0x800 with size 0x400 gives
				// locationIndex 2; relative is then replaced by this masked start.
				int startOfRange = relative  & mtb.getActualMask();
				startOfRange = startOfRange & (mtb.getMaxNumberOfBytes()-1);
				locationIndex = startOfRange/bufferSizes[sizeIndex];
				relative =startOfRange;
			} else {
				// An index outside the table shows an error dialog and then throws, so a
				// constructor call fails for such a target.
				String message = "Error index out of range when calculating address size. Have AWIDTH:"+mtb.getAWidth()+
						" Mask length:"+maskLen+" SizeIndex:"+newSizeIndex+" bufferSizes.length: "+bufferSizes.length;
				IStatus status = new Status(IStatus.ERROR,Activator.getDefault().getPluginID(),message);
				Reporter.errorDialog("Error configuring MTB","Unexpected address width", status);
				throw new IllegalStateException(message);
			}
		}

	/**
	 * Set the target pointer to the start of the range.
	 */
	public void updateModelFromDialog() {
		mtb.setPointerToStartOfRange();
	}

	/**
	 * Fill bufferSizes and string
	 */
	private void buildBufferSizes() {
		// Entry i of bufferSizes pairs with label i of bufferSizesString.
		bufferSizes = mtb.getBufferSizes().toArray(new Integer[0]);
		int awidth = mtb.getAWidth();
		// Loop below runs awidth-4 times, once per s from awidth-1 down to 4, so bufferSizes needs
		// at least that many entries.
		bufferSizesString = new String[awidth-4];
		int i = 0;
		for (int s = awidth - 1; s > 3; s--) { // One entry for each size from AWIDTH-1 down to 4.
			bufferSizesString[i] = Conversions.humanReadableByteCount(bufferSizes[i], false);
			i++;
		}
	}


	@Override
	public void create(Composite parent, String groupTitle) {
		Section section = toolkit.createSection(parent, Section.TITLE_BAR|Section.EXPANDED);
		toolkit.paintBordersFor(section);
		section.setText(groupTitle);
		section.setExpanded(true);

		Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		TableWrapLayout layout = new TableWrapLayout();
		client.setLayout(layout);

		//Put links for remove/resize

		FormText text = toolkit.createFormText(client, false);
		
		// Builds form markup that states the detected buffer size and hex address, then lists the
		// change and remove links.
		StringBuffer sb = new StringBuffer();		
		sb.append("<form>");		
		sb.append("<p>");	
			sb.append("Detected ");
			sb.append(Conversions.humanReadableByteCount(mtb.getBufferArraySize(), false ));
			sb.append(" buffer <b>__mtb_buffer__</b> at 0x");
			sb.append(Integer.toHexString(mtb.getBufferArrayAddress()));
			sb.append(".");	
		sb.append("</p>");
			sb.append("<li><a href='"+CHANGE_SIZE_HREF+"'>Change buffer size</a></li>");
			sb.append("<li><a href='"+REMOVE_BUFFER_HREF+"'>Remove buffer from project</a>");
		sb.append("</li>");			
			sb.append("<p><b>Note:</b> The changes above only take effect after the project is rebuilt.</p>");
		sb.append("</form>");
		
		text.setText(sb.toString(),true,false);
				
		// Each link is told apart by its href; both show a message with the define to add, and the
		// resize message starts from the current array size.
		text.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				if (REMOVE_BUFFER_HREF.equals(e.getHref()))
					Reporter.showMessageText(TITLE,
							"To remove the MTB buffer from the project add the option below to the Project Properties->C/C++ Build->Settings.",
							"-D__MTB_DISABLE",1);
				else if (CHANGE_SIZE_HREF.equals(e.getHref()))
					Reporter.showMessageText(TITLE,
							"To resize the MTB buffer, change the number in the symbol definition in Project Properties->C/C++ Build->Settings. "+
							"Note that the size is in bytes and must be a power of two.",
							"-D__MTB_BUFFER_SIZE="+mtb.getBufferArraySize(),1);
			}
		});
	}

}
