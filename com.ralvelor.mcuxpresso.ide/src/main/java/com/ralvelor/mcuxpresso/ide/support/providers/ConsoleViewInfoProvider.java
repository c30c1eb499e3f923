package com.ralvelor.mcuxpresso.ide.support.providers;

import com.ralvelor.mcuxpresso.ide.Messages;
import com.ralvelor.mcuxpresso.ide.support.details.ConsoleDetails;
import com.ralvelor.mcuxpresso.ide.support.details.ISupportInfoDetails;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.cdt.ui.IBuildConsoleManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.TextConsole;

public class ConsoleViewInfoProvider implements ISupportInfoProvider {
	ArrayList<ISupportInfoDetails> details = new ArrayList<ISupportInfoDetails>();
	
	public ConsoleViewInfoProvider() {
		//get build console information
		IProject[] workspaceProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		
		IBuildConsoleManager buildConsoleManager = CUIPlugin.getDefault().getConsoleManager();
		for(IProject project: workspaceProjects) {
			IDocument document = buildConsoleManager.getConsoleDocument(project);
			String consoleSource = String.format(Messages.SupportInfo_7, project.getName());
			details.add(new ConsoleDetails(document.get(), "", consoleSource));
		}
		
		
		//get other consoles information
		IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();
		for(IConsole iconsole: consoleManager.getConsoles()) {
			if(iconsole instanceof TextConsole) {
				TextConsole textConsole = (TextConsole) iconsole;
				IDocument document = textConsole.getDocument();
				
				String consoleName = iconsole.getName();

				String consoleContent = document.get();
				
				consoleName = consoleName.replaceFirst(Messages.SupportInfo_31, "");
				consoleName = consoleName.replaceAll(Messages.SupportInfo_32, "");
				consoleName = consoleName.replaceAll(Messages.SupportInfo_30, Messages.SupportInfo_29);
				consoleName = consoleName.trim();
				//replace all unicode null characters
				consoleContent = consoleContent.replaceAll("\u0000", "");
				
				details.add(new ConsoleDetails(consoleContent, "", consoleName));
			}
		}
		
	}

	@Override
	public String getName() {
		return Messages.SupportInfo_8;
	}

	@Override
	public String getDescription() {
		return Messages.SupportInfo_9;
	}

	@Override
	public List<ISupportInfoDetails> getData() {
		return details;
	}

}
