/*
 * Shows a confirmation dialog that, in BIG mode, holds an editable multi-line box prefilled with a
 * command string, an optional second editable box for a script under its own caption, and a
 * caller-supplied custom area below them. openOkCancelConfirm builds the dialog in BIG mode, opens
 * it and returns it, so the caller can read getContent and getScriptContent afterwards. Each edit
 * to the main box is stored in content and pushed to the custom area through updateCustomArea. The
 * custom area gets a reference to the dialog through setDialog in the constructor, before any
 * widgets exist.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog like MessageDialog, but this one contains a big text box instead of
 * a message
 *
 *
 */
public class FlashCommandMessageDialog extends MessageDialog {
	/**
	 * Callback for the caller's extra controls: createCustomArea adds them below the text boxes,
	 * updateCustomArea receives the main text after every edit, and setDialog receives the dialog
	 * itself.
	 */
	public interface FlashCommandDialogCustomArea {
		void createCustomArea(Composite composite);

		void updateCustomArea(String content);

		void setDialog(FlashCommandMessageDialog fd);
	}

	public enum CustomDialogType {
		NORMAL, BIG;
	}

	/**
	 * Only BIG makes createCustomArea add anything; any other type yields a plain message dialog.
	 */
	private CustomDialogType type;
	private String bigMessage;
	private String content;
	private String scriptContent;
	private FlashCommandDialogCustomArea customArea;
	private String script;
	private String specificLabel;

	public FlashCommandMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage, String realMessage,
			String script, String specificLabel, int dialogImageType, String[] dialogButtonLabels, int defaultIndex, CustomDialogType type,
			FlashCommandDialogCustomArea customArea) {
		// In BIG mode dialogMessage becomes the short message above the boxes and realMessage
		// fills the box; in any other mode realMessage is shown as the plain message instead.
		super(parentShell, dialogTitle, dialogTitleImage, type != CustomDialogType.BIG ? realMessage : dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
		this.type = type;
		this.customArea = customArea;
		this.bigMessage = realMessage;
		this.script = script;
		this.specificLabel = specificLabel;
		this.customArea.setDialog(this);
	}

	public static FlashCommandMessageDialog openOkCancelConfirm(Shell parent, String title, String message, String content, String script, String specificLabel, FlashCommandDialogCustomArea customArea) {
		FlashCommandMessageDialog dialog = new FlashCommandMessageDialog(parent, title, null, // accept
				// the
				// default
				// window
				// icon
				message, content, script, specificLabel, CONFIRM, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0, CustomDialogType.BIG,
				customArea);
		dialog.setShellStyle(dialog.getShellStyle());
		// The returned dialog keeps the last edited text in its fields, so callers read the
		// results from it after open returns.
		dialog.open();
		return dialog;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		// If the type is not BIG or realMessage is null, no widgets are added, and content and
		// scriptContent stay null.
		if (type == CustomDialogType.BIG && bigMessage != null) {
			Text text = new Text(parent, SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			text.setEditable(true);
			GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
			// The box asks for at least 600 by 200 pixels and grows with the resizable shell.
			layoutData.heightHint = 200;
			layoutData.minimumHeight = 200;
			layoutData.widthHint = 600;
			layoutData.minimumWidth = 600;
			text.setLayoutData(layoutData);
			text.setText(bigMessage);
			// Seeded here so getContent returns the original text when the user never edits it.
			content = bigMessage;
			text.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					content = text.getText();
					if (FlashCommandMessageDialog.this.customArea != null) {
						FlashCommandMessageDialog.this.customArea.updateCustomArea(content);
					}
				}
			});

			// The script box and its caption appear only when a script is given; specificLabel is
			// the caption text.
			if (script != null) {
				Label label = new Label(parent, SWT.NONE);
				label.setText(specificLabel);
				layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
				label.setLayoutData(layoutData);
				Text scriptText = new Text(parent, SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
				layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
				layoutData.heightHint = 100;
				layoutData.minimumHeight = 100;
				scriptText.setLayoutData(layoutData);
				scriptText.setText(script);
				// Seeded the same way, so getScriptContent returns the untouched script when it is
				// not edited.
				scriptContent = script;
				scriptText.addModifyListener(new ModifyListener() {
					@Override
					public void modifyText(ModifyEvent e) {
						scriptContent = scriptText.getText();
					}
				});
			}
			// Added last, so the caller's controls sit below both text boxes.
			if (customArea != null) {
				customArea.createCustomArea(parent);
			}
		}
		return null;
	}

	public String getScriptContent() {
		return scriptContent;
	}

	public String getContent() {
		return content;
	}
}
