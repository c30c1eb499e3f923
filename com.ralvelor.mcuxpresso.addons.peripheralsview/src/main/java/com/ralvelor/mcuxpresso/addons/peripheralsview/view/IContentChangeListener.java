package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

/**
 * Interface definition for any listener changing the content in the view. It is
 * used by the content providers to invoke UI changes.
 */
public interface IContentChangeListener {

    /**
     * Updates whole registers tree.
     */
    public void refresh();

    /**
     * Updates given element. Useful when updating leaves.
     *
     * @param updatedElement - element to update
     */
    public void update(Object updatedElement);
}
