/*
 * Describes one slave binary by a role and a path, with link and runtime section strings that
 * start empty. The path decides whether the entry is enabled, takes part with the role in
 * equality, and is expanded into a workspace placeholder string naming an .axf.o file.
 */
package com.ralvelor.mcuxpresso.core.datamodels.multicore;

public class MulticoreSlaveBinaryInfo {

	private String role;
	private String path;
	private String linkSection = "";
	private String runtimeSection = "";
	
	public MulticoreSlaveBinaryInfo(String role, String path) {
		this.role = role;
		this.path = path;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	public String getLinkSection() {
		return linkSection;
	}

	public void setLinkSection(String linkSection) {
		this.linkSection = linkSection;
	}

	public String getRuntimeSection() {
		return runtimeSection;
	}

	public void setRuntimeSection(String runtimeSection) {
		this.runtimeSection = runtimeSection;
	}

	/**
	 * An entry with a null or empty path counts as disabled.
	 */
	public boolean isEnabled() {
		return (path != null && !path.isEmpty());
	}
	
	@Override
	public boolean equals(Object obj) {
		// Role and path are compared by value only when this object's own role and path are
		// non-null; otherwise equality falls back to identity from Object.
		if(obj instanceof MulticoreSlaveBinaryInfo && role != null && path != null) {
			MulticoreSlaveBinaryInfo o = (MulticoreSlaveBinaryInfo)obj;
			if(role.equals(o.getRole()) && path.equals(o.getPath())) return true;
			else return false;
		}
		return super.equals(obj);
	}
	
	/**
	 * Example: path app gives ${workspace_loc:/app/${ConfigName}/app.axf.o}, with the
	 * ${ConfigName} placeholder left unexpanded.
	 */
	public String buildBinaryString() {
		StringBuffer sb = new StringBuffer();
		sb.append("${workspace_loc:/");
		sb.append(path);
		sb.append("/${ConfigName}/");
		sb.append(path+".axf.o}");
		return sb.toString();
	}
	
}
