package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

/**
 * Abstract Mcu tree viewer container provides possibilities for the two mcu tree viewers to inform its container page.
 */
public interface ISelectTreeViewerContainer {

	/**
	 * Sets the error message for this page.
	 *
	 * @param message the error message
	 */
	void updateErrorMessage(String message);

	/**
	 * Refresh view.
	 */
	void mcuViewUpdate();

	/**
	 * called on a mcu info selection state is updated.
	 */
	void mcuInfoSelected();
}
