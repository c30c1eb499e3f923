package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

/**
 * Callbacks tracking one stub command from queueing to completion, with replies placed in the
 * buffer from getMsgBuffer.
 */
public interface IStubCommandReply {

    /**
     *    Return the message buffer into which stub messages will be placed
     */
    public StringBuffer getMsgBuffer();
    
    /**
     *    Notification indicating no more replies available and command has ended successfully
     */
    public void replyComplete();
    
    /**
     *    Notification indicating stub command has been queued by the stub-connect job
     */
    public void stubCommandQueued();
    
    /**
     *    Notification indicating stub command has been removed from the stub-connect queue
     */
    public void stubCommandRemoved();
    
    /**
     *    Notification indicating stub command has been successfully sent to the stub for servicing
     */
    public void stubCommandSent();
    
	public void stubCommandDone();
	
}
