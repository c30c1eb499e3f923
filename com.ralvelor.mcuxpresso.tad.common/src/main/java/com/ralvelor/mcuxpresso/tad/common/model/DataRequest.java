package com.ralvelor.mcuxpresso.tad.common.model;

public abstract class DataRequest {

	/**
	 * Model ticket when the request was made; any later increase in the model makes this request
	 * stale.
	 */
	protected final int ticketNum;
	
	
	
	public DataRequest(int ticketNum) {
		
		this.ticketNum = ticketNum;
	}
	
	
	
	/**
	 * Executes the request.
	 */
	public abstract void execute();
	
	
	
	/**
	 * Compares state of model with the state at the time of request.
	 * If it is invalid, the returned data should be ignored (the model has been reset in the meantime). 
	 * @param ticketNum
	 * @return True if ticket is valid.
	 */
	public boolean isTicketValid(int ticketNum){
		
		if (this.ticketNum == ticketNum){
			
			return true;
		}
		
		return false;
	}
}
