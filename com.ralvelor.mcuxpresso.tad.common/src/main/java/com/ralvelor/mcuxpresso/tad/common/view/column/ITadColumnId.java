package com.ralvelor.mcuxpresso.tad.common.view.column;

/**
 * This interface is used to identify view tree columns.
 */
public interface ITadColumnId {

}
