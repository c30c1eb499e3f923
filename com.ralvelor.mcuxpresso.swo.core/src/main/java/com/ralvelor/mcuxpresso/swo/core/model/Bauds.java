/*
 * Holds a target baud rate and a link baud rate, plus a flag telling whether real rates were
 * supplied. The two-argument constructor marks the pair good, and the no-argument one sets both
 * rates to -1 and not good. Setters change the rates but never the flag, and equals compares only
 * the two rates.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

public class Bauds {
	private int targetBaud;
	private int linkBaud;
	private final boolean good;
	public Bauds(int targetBaud, int linkBaud) {
		this.targetBaud = targetBaud;
		this.linkBaud = linkBaud;
		good = true;
	}
	public Bauds() {
		targetBaud = -1;
		linkBaud = -1;
		good = false;
	}
	public int getLinkBaud() {
		return linkBaud;
	}
	public int getTargetBaud() {
		return targetBaud;
	}
	public boolean isGood() {
		return good;
	}
	public void setLinkBaud(int linkBaud) {
		this.linkBaud = linkBaud;
	}
	public void setTargetBaud(int targetBaud) {
		this.targetBaud = targetBaud;
	}
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof Bauds) {
			if(linkBaud == ((Bauds) obj).getLinkBaud() && targetBaud == ((Bauds) obj).getTargetBaud()) {
				return true;
			}
			return false;
		}
		return super.equals(obj);
	}


}
