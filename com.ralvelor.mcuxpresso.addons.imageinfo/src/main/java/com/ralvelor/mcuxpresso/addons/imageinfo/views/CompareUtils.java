/*
 * Opens the Eclipse compare editor on two build-artifact symbols and shows each symbol's toString
 * text side by side. compare builds an anonymous CompareEditorInput. When the framework calls its
 * prepareInput, it labels both sides with the symbol names, marks them read-only, wraps each
 * symbol in a CompareItem and returns the Differencer result. CompareItem hands the text to the
 * framework as a byte stream typed "txt" and ignores any attempt to edit it.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.graphics.Image;

public class CompareUtils {
	
	/**
	 * Class implementing the Compare Framework's IStreamContentAccessor interface.
	 */
	static class CompareItem implements IStreamContentAccessor, IEditableContent, ITypedElement {
		
		private AbstractBuildArtifactSymbol symbol;
		private String symbolString;

		public CompareItem(AbstractBuildArtifactSymbol symbol) {
			this.symbol = symbol;
			// The text is captured once here, so changes to the symbol after construction do not
			// alter the compared content.
			symbolString = symbol.toString();
		}

		@Override
		public InputStream getContents() throws CoreException {
			// getBytes with no argument encodes using the platform default charset.
			return new ByteArrayInputStream(symbolString.getBytes());
		}

		@Override
		public boolean isEditable() {
			return false;
		}

		@Override
		public void setContent(byte[] newContent) {
			//Non-editable, do nothing
		}

		@Override
		public ITypedElement replace(ITypedElement dest, ITypedElement src) {
			//Non-editable, do nothing
			return null;
		}

		@Override
		public String getName() {
			return symbol.getName();
		}

		@Override
		public Image getImage() {
			return Activator.getDefault().getImage("img_compare");
		}

		@Override
		public String getType() {
			// The compare framework uses this type string to choose a viewer for the content.
			return "txt";
		}
	}
	
	
	/**
	 * Opens the compare editor with the two symbols passed in, using a CompareEditorInput as input.
	 * @param leftSymbol left symbol
	 * @param rightSymbol right symbol
	 */
	public static void compare(final AbstractBuildArtifactSymbol leftSymbol, final AbstractBuildArtifactSymbol rightSymbol) {

		// The symbols are final locals because prepareInput runs later, when the framework
		// prepares this input.
		CompareEditorInput compareInput = new CompareEditorInput(new CompareConfiguration()) {
			@Override
			protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				CompareConfiguration compareConfig = getCompareConfiguration();

				// set the labels for the left and right side input
				compareConfig.setLeftLabel(leftSymbol.getName());
				// Both sides are non-editable, which agrees with CompareItem refusing edits.
				compareConfig.setLeftEditable(false);
				compareConfig.setLeftImage(Activator.getDefault().getImage("img_browse"));
		
				compareConfig.setRightLabel(rightSymbol.getName());
				compareConfig.setRightEditable(false);
				compareConfig.setRightImage(Activator.getDefault().getImage("img_browse"));

				// create the input...
				CompareItem left = new CompareItem(leftSymbol);
				CompareItem right = new CompareItem(rightSymbol);

				// .. and return it
				return new Differencer().findDifferences(false, monitor, null, null, left, right);
			}
		};
		// Control returns here after the compare editor is opened, and prepareInput then fills it.
		CompareUI.openCompareEditor(compareInput);
	}

}
