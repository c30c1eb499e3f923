/*
 * An EMF model object with no features of its own: it only reports its metaclass, LDT_COMMENT from
 * LdtFilePackage, and inherits container bookkeeping and notification support from
 * MinimalEObjectImpl.Container.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>LDT Comment</b></em>'.
 */
public class LDTCommentImpl extends MinimalEObjectImpl.Container implements LDTComment {
	protected LDTCommentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LdtFilePackage.Literals.LDT_COMMENT;
	}

} //LDTCommentImpl
