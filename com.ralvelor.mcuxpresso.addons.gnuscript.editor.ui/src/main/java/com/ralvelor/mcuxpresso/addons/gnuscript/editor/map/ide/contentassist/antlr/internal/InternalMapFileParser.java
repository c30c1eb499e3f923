package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ide.contentassist.antlr.internal;

import java.io.InputStream;
import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.AbstractInternalContentAssistParser;
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.DFA;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.services.MapFileGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
@SuppressWarnings("all")
public class InternalMapFileParser extends AbstractInternalContentAssistParser {
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_NEWLINE", "RULE_HEX", "RULE_ENTRY", "RULE_WS", "'LOAD'", "'Archive'", "'member'", "'included'", "'to'", "'satisfy'", "'reference'", "'by'", "'file'", "'symbol'", "'('", "')'", "'='", "'Allocating'", "'common'", "'symbols'", "'Common'", "'size'", "'Discarded'", "'input'", "'sections'", "'Memory'", "'Configuration'", "'Name'", "'Origin'", "'Length'", "'Attributes'", "'Linker'", "'script'", "'and'", "'memory'", "'map'", "'START'", "'END'", "'GROUP'", "'load'", "'address'", "'PROVIDE'", "'OUTPUT'", "'ENTRY'", "'TARGET'", "'Cross'", "'Reference'", "'Table'", "'Symbol'", "'File'"
    };
    public static final int RULE_HEX=5;
    public static final int T__50=50;
    public static final int T__19=19;
    public static final int T__15=15;
    public static final int T__16=16;
    public static final int T__17=17;
    public static final int T__18=18;
    public static final int T__11=11;
    public static final int T__12=12;
    public static final int T__13=13;
    public static final int T__14=14;
    public static final int T__51=51;
    public static final int T__52=52;
    public static final int T__53=53;
    public static final int T__10=10;
    public static final int T__9=9;
    public static final int T__8=8;
    public static final int T__26=26;
    public static final int T__27=27;
    public static final int T__28=28;
    public static final int T__29=29;
    public static final int T__22=22;
    public static final int T__23=23;
    public static final int T__24=24;
    public static final int T__25=25;
    public static final int T__20=20;
    public static final int T__21=21;
    public static final int RULE_NEWLINE=4;
    public static final int T__37=37;
    public static final int T__38=38;
    public static final int T__39=39;
    public static final int T__33=33;
    public static final int T__34=34;
    public static final int T__35=35;
    public static final int T__36=36;
    public static final int EOF=-1;
    public static final int T__30=30;
    public static final int T__31=31;
    public static final int T__32=32;
    public static final int RULE_WS=7;
    public static final int T__48=48;
    public static final int T__49=49;
    public static final int T__44=44;
    public static final int T__45=45;
    public static final int T__46=46;
    public static final int T__47=47;
    public static final int T__40=40;
    public static final int RULE_ENTRY=6;
    public static final int T__41=41;
    public static final int T__42=42;
    public static final int T__43=43;

    // delegates
    // delegators


        public InternalMapFileParser(TokenStream input) {
            this(input, new RecognizerSharedState());
        }
        public InternalMapFileParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        

    public String[] getTokenNames() { return InternalMapFileParser.tokenNames; }
    public String getGrammarFileName() { return "InternalMapFile.g"; }


    	private MapFileGrammarAccess grammarAccess;

    	public void setGrammarAccess(MapFileGrammarAccess grammarAccess) {
    		this.grammarAccess = grammarAccess;
    	}

    	@Override
    	protected Grammar getGrammar() {
    		return grammarAccess.getGrammar();
    	}

    	@Override
    	protected String getValueForTokenName(String tokenName) {
    		return tokenName;
    	}



    // $ANTLR start "entryRuleModel"
    // InternalMapFile.g:54:1: entryRuleModel : ruleModel EOF ;
    public final void entryRuleModel() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:58:1: ( ruleModel EOF )
            // InternalMapFile.g:59:1: ruleModel EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleModel();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleModel"


    // $ANTLR start "ruleModel"
    // InternalMapFile.g:69:1: ruleModel : ( ( rule__Model__Group__0 ) ) ;
    public final void ruleModel() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:74:2: ( ( ( rule__Model__Group__0 ) ) )
            // InternalMapFile.g:75:2: ( ( rule__Model__Group__0 ) )
            {
            // InternalMapFile.g:75:2: ( ( rule__Model__Group__0 ) )
            // InternalMapFile.g:76:3: ( rule__Model__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getGroup()); 
            }
            // InternalMapFile.g:77:3: ( rule__Model__Group__0 )
            // InternalMapFile.g:77:4: rule__Model__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleModel"


    // $ANTLR start "entryRuleMapArchiveMembersTitle"
    // InternalMapFile.g:87:1: entryRuleMapArchiveMembersTitle : ruleMapArchiveMembersTitle EOF ;
    public final void entryRuleMapArchiveMembersTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:88:1: ( ruleMapArchiveMembersTitle EOF )
            // InternalMapFile.g:89:1: ruleMapArchiveMembersTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapArchiveMembersTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapArchiveMembersTitle"


    // $ANTLR start "ruleMapArchiveMembersTitle"
    // InternalMapFile.g:96:1: ruleMapArchiveMembersTitle : ( ( rule__MapArchiveMembersTitle__Group__0 ) ) ;
    public final void ruleMapArchiveMembersTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:100:2: ( ( ( rule__MapArchiveMembersTitle__Group__0 ) ) )
            // InternalMapFile.g:101:2: ( ( rule__MapArchiveMembersTitle__Group__0 ) )
            {
            // InternalMapFile.g:101:2: ( ( rule__MapArchiveMembersTitle__Group__0 ) )
            // InternalMapFile.g:102:3: ( rule__MapArchiveMembersTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:103:3: ( rule__MapArchiveMembersTitle__Group__0 )
            // InternalMapFile.g:103:4: rule__MapArchiveMembersTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapArchiveMembersTitle"


    // $ANTLR start "entryRuleMapArchiveMembersKeywords"
    // InternalMapFile.g:112:1: entryRuleMapArchiveMembersKeywords : ruleMapArchiveMembersKeywords EOF ;
    public final void entryRuleMapArchiveMembersKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:113:1: ( ruleMapArchiveMembersKeywords EOF )
            // InternalMapFile.g:114:1: ruleMapArchiveMembersKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapArchiveMembersKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapArchiveMembersKeywords"


    // $ANTLR start "ruleMapArchiveMembersKeywords"
    // InternalMapFile.g:121:1: ruleMapArchiveMembersKeywords : ( ( rule__MapArchiveMembersKeywords__Alternatives ) ) ;
    public final void ruleMapArchiveMembersKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:125:2: ( ( ( rule__MapArchiveMembersKeywords__Alternatives ) ) )
            // InternalMapFile.g:126:2: ( ( rule__MapArchiveMembersKeywords__Alternatives ) )
            {
            // InternalMapFile.g:126:2: ( ( rule__MapArchiveMembersKeywords__Alternatives ) )
            // InternalMapFile.g:127:3: ( rule__MapArchiveMembersKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:128:3: ( rule__MapArchiveMembersKeywords__Alternatives )
            // InternalMapFile.g:128:4: rule__MapArchiveMembersKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapArchiveMembersKeywords"


    // $ANTLR start "entryRuleMapArchiveMembers"
    // InternalMapFile.g:137:1: entryRuleMapArchiveMembers : ruleMapArchiveMembers EOF ;
    public final void entryRuleMapArchiveMembers() throws RecognitionException {
        try {
            // InternalMapFile.g:138:1: ( ruleMapArchiveMembers EOF )
            // InternalMapFile.g:139:1: ruleMapArchiveMembers EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapArchiveMembers();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapArchiveMembers"


    // $ANTLR start "ruleMapArchiveMembers"
    // InternalMapFile.g:146:1: ruleMapArchiveMembers : ( ( rule__MapArchiveMembers__Group__0 ) ) ;
    public final void ruleMapArchiveMembers() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:150:2: ( ( ( rule__MapArchiveMembers__Group__0 ) ) )
            // InternalMapFile.g:151:2: ( ( rule__MapArchiveMembers__Group__0 ) )
            {
            // InternalMapFile.g:151:2: ( ( rule__MapArchiveMembers__Group__0 ) )
            // InternalMapFile.g:152:3: ( rule__MapArchiveMembers__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getGroup()); 
            }
            // InternalMapFile.g:153:3: ( rule__MapArchiveMembers__Group__0 )
            // InternalMapFile.g:153:4: rule__MapArchiveMembers__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapArchiveMembers"


    // $ANTLR start "entryRuleMapArchiveMemberEntry"
    // InternalMapFile.g:162:1: entryRuleMapArchiveMemberEntry : ruleMapArchiveMemberEntry EOF ;
    public final void entryRuleMapArchiveMemberEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:163:1: ( ruleMapArchiveMemberEntry EOF )
            // InternalMapFile.g:164:1: ruleMapArchiveMemberEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapArchiveMemberEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapArchiveMemberEntry"


    // $ANTLR start "ruleMapArchiveMemberEntry"
    // InternalMapFile.g:171:1: ruleMapArchiveMemberEntry : ( ( rule__MapArchiveMemberEntry__Group__0 ) ) ;
    public final void ruleMapArchiveMemberEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:175:2: ( ( ( rule__MapArchiveMemberEntry__Group__0 ) ) )
            // InternalMapFile.g:176:2: ( ( rule__MapArchiveMemberEntry__Group__0 ) )
            {
            // InternalMapFile.g:176:2: ( ( rule__MapArchiveMemberEntry__Group__0 ) )
            // InternalMapFile.g:177:3: ( rule__MapArchiveMemberEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:178:3: ( rule__MapArchiveMemberEntry__Group__0 )
            // InternalMapFile.g:178:4: rule__MapArchiveMemberEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapArchiveMemberEntry"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsTitle"
    // InternalMapFile.g:187:1: entryRuleMapAllocatingCommonSymbolsTitle : ruleMapAllocatingCommonSymbolsTitle EOF ;
    public final void entryRuleMapAllocatingCommonSymbolsTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:188:1: ( ruleMapAllocatingCommonSymbolsTitle EOF )
            // InternalMapFile.g:189:1: ruleMapAllocatingCommonSymbolsTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapAllocatingCommonSymbolsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsTitle"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsTitle"
    // InternalMapFile.g:196:1: ruleMapAllocatingCommonSymbolsTitle : ( ( rule__MapAllocatingCommonSymbolsTitle__Group__0 ) ) ;
    public final void ruleMapAllocatingCommonSymbolsTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:200:2: ( ( ( rule__MapAllocatingCommonSymbolsTitle__Group__0 ) ) )
            // InternalMapFile.g:201:2: ( ( rule__MapAllocatingCommonSymbolsTitle__Group__0 ) )
            {
            // InternalMapFile.g:201:2: ( ( rule__MapAllocatingCommonSymbolsTitle__Group__0 ) )
            // InternalMapFile.g:202:3: ( rule__MapAllocatingCommonSymbolsTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:203:3: ( rule__MapAllocatingCommonSymbolsTitle__Group__0 )
            // InternalMapFile.g:203:4: rule__MapAllocatingCommonSymbolsTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapAllocatingCommonSymbolsTitle"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsSecondTitle"
    // InternalMapFile.g:212:1: entryRuleMapAllocatingCommonSymbolsSecondTitle : ruleMapAllocatingCommonSymbolsSecondTitle EOF ;
    public final void entryRuleMapAllocatingCommonSymbolsSecondTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:213:1: ( ruleMapAllocatingCommonSymbolsSecondTitle EOF )
            // InternalMapFile.g:214:1: ruleMapAllocatingCommonSymbolsSecondTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapAllocatingCommonSymbolsSecondTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsSecondTitle"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsSecondTitle"
    // InternalMapFile.g:221:1: ruleMapAllocatingCommonSymbolsSecondTitle : ( ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 ) ) ;
    public final void ruleMapAllocatingCommonSymbolsSecondTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:225:2: ( ( ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 ) ) )
            // InternalMapFile.g:226:2: ( ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 ) )
            {
            // InternalMapFile.g:226:2: ( ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 ) )
            // InternalMapFile.g:227:3: ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:228:3: ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 )
            // InternalMapFile.g:228:4: rule__MapAllocatingCommonSymbolsSecondTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapAllocatingCommonSymbolsSecondTitle"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsKeywords"
    // InternalMapFile.g:237:1: entryRuleMapAllocatingCommonSymbolsKeywords : ruleMapAllocatingCommonSymbolsKeywords EOF ;
    public final void entryRuleMapAllocatingCommonSymbolsKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:238:1: ( ruleMapAllocatingCommonSymbolsKeywords EOF )
            // InternalMapFile.g:239:1: ruleMapAllocatingCommonSymbolsKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapAllocatingCommonSymbolsKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsKeywords"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsKeywords"
    // InternalMapFile.g:246:1: ruleMapAllocatingCommonSymbolsKeywords : ( ( rule__MapAllocatingCommonSymbolsKeywords__Alternatives ) ) ;
    public final void ruleMapAllocatingCommonSymbolsKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:250:2: ( ( ( rule__MapAllocatingCommonSymbolsKeywords__Alternatives ) ) )
            // InternalMapFile.g:251:2: ( ( rule__MapAllocatingCommonSymbolsKeywords__Alternatives ) )
            {
            // InternalMapFile.g:251:2: ( ( rule__MapAllocatingCommonSymbolsKeywords__Alternatives ) )
            // InternalMapFile.g:252:3: ( rule__MapAllocatingCommonSymbolsKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:253:3: ( rule__MapAllocatingCommonSymbolsKeywords__Alternatives )
            // InternalMapFile.g:253:4: rule__MapAllocatingCommonSymbolsKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapAllocatingCommonSymbolsKeywords"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbols"
    // InternalMapFile.g:262:1: entryRuleMapAllocatingCommonSymbols : ruleMapAllocatingCommonSymbols EOF ;
    public final void entryRuleMapAllocatingCommonSymbols() throws RecognitionException {
        try {
            // InternalMapFile.g:263:1: ( ruleMapAllocatingCommonSymbols EOF )
            // InternalMapFile.g:264:1: ruleMapAllocatingCommonSymbols EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapAllocatingCommonSymbols();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapAllocatingCommonSymbols"


    // $ANTLR start "ruleMapAllocatingCommonSymbols"
    // InternalMapFile.g:271:1: ruleMapAllocatingCommonSymbols : ( ( rule__MapAllocatingCommonSymbols__Group__0 ) ) ;
    public final void ruleMapAllocatingCommonSymbols() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:275:2: ( ( ( rule__MapAllocatingCommonSymbols__Group__0 ) ) )
            // InternalMapFile.g:276:2: ( ( rule__MapAllocatingCommonSymbols__Group__0 ) )
            {
            // InternalMapFile.g:276:2: ( ( rule__MapAllocatingCommonSymbols__Group__0 ) )
            // InternalMapFile.g:277:3: ( rule__MapAllocatingCommonSymbols__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getGroup()); 
            }
            // InternalMapFile.g:278:3: ( rule__MapAllocatingCommonSymbols__Group__0 )
            // InternalMapFile.g:278:4: rule__MapAllocatingCommonSymbols__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapAllocatingCommonSymbols"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsEntry"
    // InternalMapFile.g:287:1: entryRuleMapAllocatingCommonSymbolsEntry : ruleMapAllocatingCommonSymbolsEntry EOF ;
    public final void entryRuleMapAllocatingCommonSymbolsEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:288:1: ( ruleMapAllocatingCommonSymbolsEntry EOF )
            // InternalMapFile.g:289:1: ruleMapAllocatingCommonSymbolsEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapAllocatingCommonSymbolsEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsEntry"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsEntry"
    // InternalMapFile.g:296:1: ruleMapAllocatingCommonSymbolsEntry : ( ( rule__MapAllocatingCommonSymbolsEntry__Group__0 ) ) ;
    public final void ruleMapAllocatingCommonSymbolsEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:300:2: ( ( ( rule__MapAllocatingCommonSymbolsEntry__Group__0 ) ) )
            // InternalMapFile.g:301:2: ( ( rule__MapAllocatingCommonSymbolsEntry__Group__0 ) )
            {
            // InternalMapFile.g:301:2: ( ( rule__MapAllocatingCommonSymbolsEntry__Group__0 ) )
            // InternalMapFile.g:302:3: ( rule__MapAllocatingCommonSymbolsEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:303:3: ( rule__MapAllocatingCommonSymbolsEntry__Group__0 )
            // InternalMapFile.g:303:4: rule__MapAllocatingCommonSymbolsEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapAllocatingCommonSymbolsEntry"


    // $ANTLR start "entryRuleMapDicardedSectionsTitle"
    // InternalMapFile.g:312:1: entryRuleMapDicardedSectionsTitle : ruleMapDicardedSectionsTitle EOF ;
    public final void entryRuleMapDicardedSectionsTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:313:1: ( ruleMapDicardedSectionsTitle EOF )
            // InternalMapFile.g:314:1: ruleMapDicardedSectionsTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapDicardedSectionsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapDicardedSectionsTitle"


    // $ANTLR start "ruleMapDicardedSectionsTitle"
    // InternalMapFile.g:321:1: ruleMapDicardedSectionsTitle : ( ( rule__MapDicardedSectionsTitle__Group__0 ) ) ;
    public final void ruleMapDicardedSectionsTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:325:2: ( ( ( rule__MapDicardedSectionsTitle__Group__0 ) ) )
            // InternalMapFile.g:326:2: ( ( rule__MapDicardedSectionsTitle__Group__0 ) )
            {
            // InternalMapFile.g:326:2: ( ( rule__MapDicardedSectionsTitle__Group__0 ) )
            // InternalMapFile.g:327:3: ( rule__MapDicardedSectionsTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:328:3: ( rule__MapDicardedSectionsTitle__Group__0 )
            // InternalMapFile.g:328:4: rule__MapDicardedSectionsTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSectionsTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapDicardedSectionsTitle"


    // $ANTLR start "entryRuleMapDicardedSectionsKeywords"
    // InternalMapFile.g:337:1: entryRuleMapDicardedSectionsKeywords : ruleMapDicardedSectionsKeywords EOF ;
    public final void entryRuleMapDicardedSectionsKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:338:1: ( ruleMapDicardedSectionsKeywords EOF )
            // InternalMapFile.g:339:1: ruleMapDicardedSectionsKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapDicardedSectionsKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapDicardedSectionsKeywords"


    // $ANTLR start "ruleMapDicardedSectionsKeywords"
    // InternalMapFile.g:346:1: ruleMapDicardedSectionsKeywords : ( ( rule__MapDicardedSectionsKeywords__Alternatives ) ) ;
    public final void ruleMapDicardedSectionsKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:350:2: ( ( ( rule__MapDicardedSectionsKeywords__Alternatives ) ) )
            // InternalMapFile.g:351:2: ( ( rule__MapDicardedSectionsKeywords__Alternatives ) )
            {
            // InternalMapFile.g:351:2: ( ( rule__MapDicardedSectionsKeywords__Alternatives ) )
            // InternalMapFile.g:352:3: ( rule__MapDicardedSectionsKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:353:3: ( rule__MapDicardedSectionsKeywords__Alternatives )
            // InternalMapFile.g:353:4: rule__MapDicardedSectionsKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSectionsKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapDicardedSectionsKeywords"


    // $ANTLR start "entryRuleMapDicardedSections"
    // InternalMapFile.g:362:1: entryRuleMapDicardedSections : ruleMapDicardedSections EOF ;
    public final void entryRuleMapDicardedSections() throws RecognitionException {
        try {
            // InternalMapFile.g:363:1: ( ruleMapDicardedSections EOF )
            // InternalMapFile.g:364:1: ruleMapDicardedSections EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapDicardedSections();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapDicardedSections"


    // $ANTLR start "ruleMapDicardedSections"
    // InternalMapFile.g:371:1: ruleMapDicardedSections : ( ( rule__MapDicardedSections__Group__0 ) ) ;
    public final void ruleMapDicardedSections() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:375:2: ( ( ( rule__MapDicardedSections__Group__0 ) ) )
            // InternalMapFile.g:376:2: ( ( rule__MapDicardedSections__Group__0 ) )
            {
            // InternalMapFile.g:376:2: ( ( rule__MapDicardedSections__Group__0 ) )
            // InternalMapFile.g:377:3: ( rule__MapDicardedSections__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getGroup()); 
            }
            // InternalMapFile.g:378:3: ( rule__MapDicardedSections__Group__0 )
            // InternalMapFile.g:378:4: rule__MapDicardedSections__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapDicardedSections"


    // $ANTLR start "entryRuleMapDiscardedSectionEntry"
    // InternalMapFile.g:387:1: entryRuleMapDiscardedSectionEntry : ruleMapDiscardedSectionEntry EOF ;
    public final void entryRuleMapDiscardedSectionEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:388:1: ( ruleMapDiscardedSectionEntry EOF )
            // InternalMapFile.g:389:1: ruleMapDiscardedSectionEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapDiscardedSectionEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapDiscardedSectionEntry"


    // $ANTLR start "ruleMapDiscardedSectionEntry"
    // InternalMapFile.g:396:1: ruleMapDiscardedSectionEntry : ( ( rule__MapDiscardedSectionEntry__Group__0 ) ) ;
    public final void ruleMapDiscardedSectionEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:400:2: ( ( ( rule__MapDiscardedSectionEntry__Group__0 ) ) )
            // InternalMapFile.g:401:2: ( ( rule__MapDiscardedSectionEntry__Group__0 ) )
            {
            // InternalMapFile.g:401:2: ( ( rule__MapDiscardedSectionEntry__Group__0 ) )
            // InternalMapFile.g:402:3: ( rule__MapDiscardedSectionEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:403:3: ( rule__MapDiscardedSectionEntry__Group__0 )
            // InternalMapFile.g:403:4: rule__MapDiscardedSectionEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapDiscardedSectionEntry"


    // $ANTLR start "entryRuleMapMemoryConfigurationsTitle"
    // InternalMapFile.g:412:1: entryRuleMapMemoryConfigurationsTitle : ruleMapMemoryConfigurationsTitle EOF ;
    public final void entryRuleMapMemoryConfigurationsTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:413:1: ( ruleMapMemoryConfigurationsTitle EOF )
            // InternalMapFile.g:414:1: ruleMapMemoryConfigurationsTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapMemoryConfigurationsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapMemoryConfigurationsTitle"


    // $ANTLR start "ruleMapMemoryConfigurationsTitle"
    // InternalMapFile.g:421:1: ruleMapMemoryConfigurationsTitle : ( ( rule__MapMemoryConfigurationsTitle__Group__0 ) ) ;
    public final void ruleMapMemoryConfigurationsTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:425:2: ( ( ( rule__MapMemoryConfigurationsTitle__Group__0 ) ) )
            // InternalMapFile.g:426:2: ( ( rule__MapMemoryConfigurationsTitle__Group__0 ) )
            {
            // InternalMapFile.g:426:2: ( ( rule__MapMemoryConfigurationsTitle__Group__0 ) )
            // InternalMapFile.g:427:3: ( rule__MapMemoryConfigurationsTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:428:3: ( rule__MapMemoryConfigurationsTitle__Group__0 )
            // InternalMapFile.g:428:4: rule__MapMemoryConfigurationsTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapMemoryConfigurationsTitle"


    // $ANTLR start "entryRuleMapMemoryConfigurationsSecondTitle"
    // InternalMapFile.g:437:1: entryRuleMapMemoryConfigurationsSecondTitle : ruleMapMemoryConfigurationsSecondTitle EOF ;
    public final void entryRuleMapMemoryConfigurationsSecondTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:438:1: ( ruleMapMemoryConfigurationsSecondTitle EOF )
            // InternalMapFile.g:439:1: ruleMapMemoryConfigurationsSecondTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsSecondTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapMemoryConfigurationsSecondTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsSecondTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapMemoryConfigurationsSecondTitle"


    // $ANTLR start "ruleMapMemoryConfigurationsSecondTitle"
    // InternalMapFile.g:446:1: ruleMapMemoryConfigurationsSecondTitle : ( ( rule__MapMemoryConfigurationsSecondTitle__Group__0 ) ) ;
    public final void ruleMapMemoryConfigurationsSecondTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:450:2: ( ( ( rule__MapMemoryConfigurationsSecondTitle__Group__0 ) ) )
            // InternalMapFile.g:451:2: ( ( rule__MapMemoryConfigurationsSecondTitle__Group__0 ) )
            {
            // InternalMapFile.g:451:2: ( ( rule__MapMemoryConfigurationsSecondTitle__Group__0 ) )
            // InternalMapFile.g:452:3: ( rule__MapMemoryConfigurationsSecondTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:453:3: ( rule__MapMemoryConfigurationsSecondTitle__Group__0 )
            // InternalMapFile.g:453:4: rule__MapMemoryConfigurationsSecondTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsSecondTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapMemoryConfigurationsSecondTitle"


    // $ANTLR start "entryRuleMapMemoryConfigurationsKeywords"
    // InternalMapFile.g:462:1: entryRuleMapMemoryConfigurationsKeywords : ruleMapMemoryConfigurationsKeywords EOF ;
    public final void entryRuleMapMemoryConfigurationsKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:463:1: ( ruleMapMemoryConfigurationsKeywords EOF )
            // InternalMapFile.g:464:1: ruleMapMemoryConfigurationsKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapMemoryConfigurationsKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapMemoryConfigurationsKeywords"


    // $ANTLR start "ruleMapMemoryConfigurationsKeywords"
    // InternalMapFile.g:471:1: ruleMapMemoryConfigurationsKeywords : ( ( rule__MapMemoryConfigurationsKeywords__Alternatives ) ) ;
    public final void ruleMapMemoryConfigurationsKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:475:2: ( ( ( rule__MapMemoryConfigurationsKeywords__Alternatives ) ) )
            // InternalMapFile.g:476:2: ( ( rule__MapMemoryConfigurationsKeywords__Alternatives ) )
            {
            // InternalMapFile.g:476:2: ( ( rule__MapMemoryConfigurationsKeywords__Alternatives ) )
            // InternalMapFile.g:477:3: ( rule__MapMemoryConfigurationsKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:478:3: ( rule__MapMemoryConfigurationsKeywords__Alternatives )
            // InternalMapFile.g:478:4: rule__MapMemoryConfigurationsKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapMemoryConfigurationsKeywords"


    // $ANTLR start "entryRuleMapMemoryConfigurations"
    // InternalMapFile.g:487:1: entryRuleMapMemoryConfigurations : ruleMapMemoryConfigurations EOF ;
    public final void entryRuleMapMemoryConfigurations() throws RecognitionException {
        try {
            // InternalMapFile.g:488:1: ( ruleMapMemoryConfigurations EOF )
            // InternalMapFile.g:489:1: ruleMapMemoryConfigurations EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapMemoryConfigurations();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapMemoryConfigurations"


    // $ANTLR start "ruleMapMemoryConfigurations"
    // InternalMapFile.g:496:1: ruleMapMemoryConfigurations : ( ( rule__MapMemoryConfigurations__Group__0 ) ) ;
    public final void ruleMapMemoryConfigurations() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:500:2: ( ( ( rule__MapMemoryConfigurations__Group__0 ) ) )
            // InternalMapFile.g:501:2: ( ( rule__MapMemoryConfigurations__Group__0 ) )
            {
            // InternalMapFile.g:501:2: ( ( rule__MapMemoryConfigurations__Group__0 ) )
            // InternalMapFile.g:502:3: ( rule__MapMemoryConfigurations__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getGroup()); 
            }
            // InternalMapFile.g:503:3: ( rule__MapMemoryConfigurations__Group__0 )
            // InternalMapFile.g:503:4: rule__MapMemoryConfigurations__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapMemoryConfigurations"


    // $ANTLR start "entryRuleMapMemoryConfigurationEntry"
    // InternalMapFile.g:512:1: entryRuleMapMemoryConfigurationEntry : ruleMapMemoryConfigurationEntry EOF ;
    public final void entryRuleMapMemoryConfigurationEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:513:1: ( ruleMapMemoryConfigurationEntry EOF )
            // InternalMapFile.g:514:1: ruleMapMemoryConfigurationEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapMemoryConfigurationEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapMemoryConfigurationEntry"


    // $ANTLR start "ruleMapMemoryConfigurationEntry"
    // InternalMapFile.g:521:1: ruleMapMemoryConfigurationEntry : ( ( rule__MapMemoryConfigurationEntry__Group__0 ) ) ;
    public final void ruleMapMemoryConfigurationEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:525:2: ( ( ( rule__MapMemoryConfigurationEntry__Group__0 ) ) )
            // InternalMapFile.g:526:2: ( ( rule__MapMemoryConfigurationEntry__Group__0 ) )
            {
            // InternalMapFile.g:526:2: ( ( rule__MapMemoryConfigurationEntry__Group__0 ) )
            // InternalMapFile.g:527:3: ( rule__MapMemoryConfigurationEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:528:3: ( rule__MapMemoryConfigurationEntry__Group__0 )
            // InternalMapFile.g:528:4: rule__MapMemoryConfigurationEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapMemoryConfigurationEntry"


    // $ANTLR start "entryRuleMapLinkerScriptTitle"
    // InternalMapFile.g:537:1: entryRuleMapLinkerScriptTitle : ruleMapLinkerScriptTitle EOF ;
    public final void entryRuleMapLinkerScriptTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:538:1: ( ruleMapLinkerScriptTitle EOF )
            // InternalMapFile.g:539:1: ruleMapLinkerScriptTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptTitle"


    // $ANTLR start "ruleMapLinkerScriptTitle"
    // InternalMapFile.g:546:1: ruleMapLinkerScriptTitle : ( ( rule__MapLinkerScriptTitle__Group__0 ) ) ;
    public final void ruleMapLinkerScriptTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:550:2: ( ( ( rule__MapLinkerScriptTitle__Group__0 ) ) )
            // InternalMapFile.g:551:2: ( ( rule__MapLinkerScriptTitle__Group__0 ) )
            {
            // InternalMapFile.g:551:2: ( ( rule__MapLinkerScriptTitle__Group__0 ) )
            // InternalMapFile.g:552:3: ( rule__MapLinkerScriptTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:553:3: ( rule__MapLinkerScriptTitle__Group__0 )
            // InternalMapFile.g:553:4: rule__MapLinkerScriptTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptTitle"


    // $ANTLR start "entryRuleMapLinkerScriptKeywords"
    // InternalMapFile.g:562:1: entryRuleMapLinkerScriptKeywords : ruleMapLinkerScriptKeywords EOF ;
    public final void entryRuleMapLinkerScriptKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:563:1: ( ruleMapLinkerScriptKeywords EOF )
            // InternalMapFile.g:564:1: ruleMapLinkerScriptKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptKeywords"


    // $ANTLR start "ruleMapLinkerScriptKeywords"
    // InternalMapFile.g:571:1: ruleMapLinkerScriptKeywords : ( ( rule__MapLinkerScriptKeywords__Alternatives ) ) ;
    public final void ruleMapLinkerScriptKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:575:2: ( ( ( rule__MapLinkerScriptKeywords__Alternatives ) ) )
            // InternalMapFile.g:576:2: ( ( rule__MapLinkerScriptKeywords__Alternatives ) )
            {
            // InternalMapFile.g:576:2: ( ( rule__MapLinkerScriptKeywords__Alternatives ) )
            // InternalMapFile.g:577:3: ( rule__MapLinkerScriptKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:578:3: ( rule__MapLinkerScriptKeywords__Alternatives )
            // InternalMapFile.g:578:4: rule__MapLinkerScriptKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptKeywords"


    // $ANTLR start "entryRuleMapLinkerScript"
    // InternalMapFile.g:587:1: entryRuleMapLinkerScript : ruleMapLinkerScript EOF ;
    public final void entryRuleMapLinkerScript() throws RecognitionException {
        try {
            // InternalMapFile.g:588:1: ( ruleMapLinkerScript EOF )
            // InternalMapFile.g:589:1: ruleMapLinkerScript EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScript();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScript"


    // $ANTLR start "ruleMapLinkerScript"
    // InternalMapFile.g:596:1: ruleMapLinkerScript : ( ( rule__MapLinkerScript__Group__0 ) ) ;
    public final void ruleMapLinkerScript() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:600:2: ( ( ( rule__MapLinkerScript__Group__0 ) ) )
            // InternalMapFile.g:601:2: ( ( rule__MapLinkerScript__Group__0 ) )
            {
            // InternalMapFile.g:601:2: ( ( rule__MapLinkerScript__Group__0 ) )
            // InternalMapFile.g:602:3: ( rule__MapLinkerScript__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getGroup()); 
            }
            // InternalMapFile.g:603:3: ( rule__MapLinkerScript__Group__0 )
            // InternalMapFile.g:603:4: rule__MapLinkerScript__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScript"


    // $ANTLR start "entryRuleMapLinkerScriptLoadEntryTitle"
    // InternalMapFile.g:612:1: entryRuleMapLinkerScriptLoadEntryTitle : ruleMapLinkerScriptLoadEntryTitle EOF ;
    public final void entryRuleMapLinkerScriptLoadEntryTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:613:1: ( ruleMapLinkerScriptLoadEntryTitle EOF )
            // InternalMapFile.g:614:1: ruleMapLinkerScriptLoadEntryTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptLoadEntryTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptLoadEntryTitle"


    // $ANTLR start "ruleMapLinkerScriptLoadEntryTitle"
    // InternalMapFile.g:621:1: ruleMapLinkerScriptLoadEntryTitle : ( 'LOAD' ) ;
    public final void ruleMapLinkerScriptLoadEntryTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:625:2: ( ( 'LOAD' ) )
            // InternalMapFile.g:626:2: ( 'LOAD' )
            {
            // InternalMapFile.g:626:2: ( 'LOAD' )
            // InternalMapFile.g:627:3: 'LOAD'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryTitleAccess().getLOADKeyword()); 
            }
            match(input,8,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryTitleAccess().getLOADKeyword()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptLoadEntryTitle"


    // $ANTLR start "entryRuleMapLinkerScriptLoadEntry"
    // InternalMapFile.g:637:1: entryRuleMapLinkerScriptLoadEntry : ruleMapLinkerScriptLoadEntry EOF ;
    public final void entryRuleMapLinkerScriptLoadEntry() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:641:1: ( ruleMapLinkerScriptLoadEntry EOF )
            // InternalMapFile.g:642:1: ruleMapLinkerScriptLoadEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptLoadEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptLoadEntry"


    // $ANTLR start "ruleMapLinkerScriptLoadEntry"
    // InternalMapFile.g:652:1: ruleMapLinkerScriptLoadEntry : ( ( rule__MapLinkerScriptLoadEntry__Group__0 ) ) ;
    public final void ruleMapLinkerScriptLoadEntry() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:657:2: ( ( ( rule__MapLinkerScriptLoadEntry__Group__0 ) ) )
            // InternalMapFile.g:658:2: ( ( rule__MapLinkerScriptLoadEntry__Group__0 ) )
            {
            // InternalMapFile.g:658:2: ( ( rule__MapLinkerScriptLoadEntry__Group__0 ) )
            // InternalMapFile.g:659:3: ( rule__MapLinkerScriptLoadEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:660:3: ( rule__MapLinkerScriptLoadEntry__Group__0 )
            // InternalMapFile.g:660:4: rule__MapLinkerScriptLoadEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptLoadEntry"


    // $ANTLR start "entryRuleMapLinkerScriptLoadGroupEntryStartTitle"
    // InternalMapFile.g:670:1: entryRuleMapLinkerScriptLoadGroupEntryStartTitle : ruleMapLinkerScriptLoadGroupEntryStartTitle EOF ;
    public final void entryRuleMapLinkerScriptLoadGroupEntryStartTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:671:1: ( ruleMapLinkerScriptLoadGroupEntryStartTitle EOF )
            // InternalMapFile.g:672:1: ruleMapLinkerScriptLoadGroupEntryStartTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptLoadGroupEntryStartTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptLoadGroupEntryStartTitle"


    // $ANTLR start "ruleMapLinkerScriptLoadGroupEntryStartTitle"
    // InternalMapFile.g:679:1: ruleMapLinkerScriptLoadGroupEntryStartTitle : ( ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 ) ) ;
    public final void ruleMapLinkerScriptLoadGroupEntryStartTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:683:2: ( ( ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 ) ) )
            // InternalMapFile.g:684:2: ( ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 ) )
            {
            // InternalMapFile.g:684:2: ( ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 ) )
            // InternalMapFile.g:685:3: ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:686:3: ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 )
            // InternalMapFile.g:686:4: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptLoadGroupEntryStartTitle"


    // $ANTLR start "entryRuleMapLinkerScriptLoadGroupEntryEndTitle"
    // InternalMapFile.g:695:1: entryRuleMapLinkerScriptLoadGroupEntryEndTitle : ruleMapLinkerScriptLoadGroupEntryEndTitle EOF ;
    public final void entryRuleMapLinkerScriptLoadGroupEntryEndTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:696:1: ( ruleMapLinkerScriptLoadGroupEntryEndTitle EOF )
            // InternalMapFile.g:697:1: ruleMapLinkerScriptLoadGroupEntryEndTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptLoadGroupEntryEndTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptLoadGroupEntryEndTitle"


    // $ANTLR start "ruleMapLinkerScriptLoadGroupEntryEndTitle"
    // InternalMapFile.g:704:1: ruleMapLinkerScriptLoadGroupEntryEndTitle : ( ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 ) ) ;
    public final void ruleMapLinkerScriptLoadGroupEntryEndTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:708:2: ( ( ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 ) ) )
            // InternalMapFile.g:709:2: ( ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 ) )
            {
            // InternalMapFile.g:709:2: ( ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 ) )
            // InternalMapFile.g:710:3: ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:711:3: ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 )
            // InternalMapFile.g:711:4: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptLoadGroupEntryEndTitle"


    // $ANTLR start "entryRuleMapLinkerScriptGroupEntryKeywords"
    // InternalMapFile.g:720:1: entryRuleMapLinkerScriptGroupEntryKeywords : ruleMapLinkerScriptGroupEntryKeywords EOF ;
    public final void entryRuleMapLinkerScriptGroupEntryKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:721:1: ( ruleMapLinkerScriptGroupEntryKeywords EOF )
            // InternalMapFile.g:722:1: ruleMapLinkerScriptGroupEntryKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptGroupEntryKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptGroupEntryKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptGroupEntryKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptGroupEntryKeywords"


    // $ANTLR start "ruleMapLinkerScriptGroupEntryKeywords"
    // InternalMapFile.g:729:1: ruleMapLinkerScriptGroupEntryKeywords : ( ( rule__MapLinkerScriptGroupEntryKeywords__Alternatives ) ) ;
    public final void ruleMapLinkerScriptGroupEntryKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:733:2: ( ( ( rule__MapLinkerScriptGroupEntryKeywords__Alternatives ) ) )
            // InternalMapFile.g:734:2: ( ( rule__MapLinkerScriptGroupEntryKeywords__Alternatives ) )
            {
            // InternalMapFile.g:734:2: ( ( rule__MapLinkerScriptGroupEntryKeywords__Alternatives ) )
            // InternalMapFile.g:735:3: ( rule__MapLinkerScriptGroupEntryKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:736:3: ( rule__MapLinkerScriptGroupEntryKeywords__Alternatives )
            // InternalMapFile.g:736:4: rule__MapLinkerScriptGroupEntryKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptGroupEntryKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptGroupEntryKeywords"


    // $ANTLR start "entryRuleMapLinkerScriptLoadGroupEntry"
    // InternalMapFile.g:745:1: entryRuleMapLinkerScriptLoadGroupEntry : ruleMapLinkerScriptLoadGroupEntry EOF ;
    public final void entryRuleMapLinkerScriptLoadGroupEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:746:1: ( ruleMapLinkerScriptLoadGroupEntry EOF )
            // InternalMapFile.g:747:1: ruleMapLinkerScriptLoadGroupEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptLoadGroupEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptLoadGroupEntry"


    // $ANTLR start "ruleMapLinkerScriptLoadGroupEntry"
    // InternalMapFile.g:754:1: ruleMapLinkerScriptLoadGroupEntry : ( ( rule__MapLinkerScriptLoadGroupEntry__Group__0 ) ) ;
    public final void ruleMapLinkerScriptLoadGroupEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:758:2: ( ( ( rule__MapLinkerScriptLoadGroupEntry__Group__0 ) ) )
            // InternalMapFile.g:759:2: ( ( rule__MapLinkerScriptLoadGroupEntry__Group__0 ) )
            {
            // InternalMapFile.g:759:2: ( ( rule__MapLinkerScriptLoadGroupEntry__Group__0 ) )
            // InternalMapFile.g:760:3: ( rule__MapLinkerScriptLoadGroupEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:761:3: ( rule__MapLinkerScriptLoadGroupEntry__Group__0 )
            // InternalMapFile.g:761:4: rule__MapLinkerScriptLoadGroupEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptLoadGroupEntry"


    // $ANTLR start "entryRuleMapLinkerScriptSymbolEntry"
    // InternalMapFile.g:770:1: entryRuleMapLinkerScriptSymbolEntry : ruleMapLinkerScriptSymbolEntry EOF ;
    public final void entryRuleMapLinkerScriptSymbolEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:771:1: ( ruleMapLinkerScriptSymbolEntry EOF )
            // InternalMapFile.g:772:1: ruleMapLinkerScriptSymbolEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerScriptSymbolEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerScriptSymbolEntry"


    // $ANTLR start "ruleMapLinkerScriptSymbolEntry"
    // InternalMapFile.g:779:1: ruleMapLinkerScriptSymbolEntry : ( ( rule__MapLinkerScriptSymbolEntry__Group__0 ) ) ;
    public final void ruleMapLinkerScriptSymbolEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:783:2: ( ( ( rule__MapLinkerScriptSymbolEntry__Group__0 ) ) )
            // InternalMapFile.g:784:2: ( ( rule__MapLinkerScriptSymbolEntry__Group__0 ) )
            {
            // InternalMapFile.g:784:2: ( ( rule__MapLinkerScriptSymbolEntry__Group__0 ) )
            // InternalMapFile.g:785:3: ( rule__MapLinkerScriptSymbolEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:786:3: ( rule__MapLinkerScriptSymbolEntry__Group__0 )
            // InternalMapFile.g:786:4: rule__MapLinkerScriptSymbolEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerScriptSymbolEntry"


    // $ANTLR start "entryRuleMapSectionEntryTitle"
    // InternalMapFile.g:795:1: entryRuleMapSectionEntryTitle : ruleMapSectionEntryTitle EOF ;
    public final void entryRuleMapSectionEntryTitle() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:799:1: ( ruleMapSectionEntryTitle EOF )
            // InternalMapFile.g:800:1: ruleMapSectionEntryTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapSectionEntryTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleMapSectionEntryTitle"


    // $ANTLR start "ruleMapSectionEntryTitle"
    // InternalMapFile.g:810:1: ruleMapSectionEntryTitle : ( ( rule__MapSectionEntryTitle__Group__0 ) ) ;
    public final void ruleMapSectionEntryTitle() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:815:2: ( ( ( rule__MapSectionEntryTitle__Group__0 ) ) )
            // InternalMapFile.g:816:2: ( ( rule__MapSectionEntryTitle__Group__0 ) )
            {
            // InternalMapFile.g:816:2: ( ( rule__MapSectionEntryTitle__Group__0 ) )
            // InternalMapFile.g:817:3: ( rule__MapSectionEntryTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:818:3: ( rule__MapSectionEntryTitle__Group__0 )
            // InternalMapFile.g:818:4: rule__MapSectionEntryTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleMapSectionEntryTitle"


    // $ANTLR start "entryRuleMapSectionEntryKeywords"
    // InternalMapFile.g:828:1: entryRuleMapSectionEntryKeywords : ruleMapSectionEntryKeywords EOF ;
    public final void entryRuleMapSectionEntryKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:829:1: ( ruleMapSectionEntryKeywords EOF )
            // InternalMapFile.g:830:1: ruleMapSectionEntryKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapSectionEntryKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapSectionEntryKeywords"


    // $ANTLR start "ruleMapSectionEntryKeywords"
    // InternalMapFile.g:837:1: ruleMapSectionEntryKeywords : ( ( rule__MapSectionEntryKeywords__Alternatives ) ) ;
    public final void ruleMapSectionEntryKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:841:2: ( ( ( rule__MapSectionEntryKeywords__Alternatives ) ) )
            // InternalMapFile.g:842:2: ( ( rule__MapSectionEntryKeywords__Alternatives ) )
            {
            // InternalMapFile.g:842:2: ( ( rule__MapSectionEntryKeywords__Alternatives ) )
            // InternalMapFile.g:843:3: ( rule__MapSectionEntryKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:844:3: ( rule__MapSectionEntryKeywords__Alternatives )
            // InternalMapFile.g:844:4: rule__MapSectionEntryKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapSectionEntryKeywords"


    // $ANTLR start "entryRuleMapSectionEntry"
    // InternalMapFile.g:853:1: entryRuleMapSectionEntry : ruleMapSectionEntry EOF ;
    public final void entryRuleMapSectionEntry() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:857:1: ( ruleMapSectionEntry EOF )
            // InternalMapFile.g:858:1: ruleMapSectionEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapSectionEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleMapSectionEntry"


    // $ANTLR start "ruleMapSectionEntry"
    // InternalMapFile.g:868:1: ruleMapSectionEntry : ( ( rule__MapSectionEntry__Group__0 ) ) ;
    public final void ruleMapSectionEntry() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:873:2: ( ( ( rule__MapSectionEntry__Group__0 ) ) )
            // InternalMapFile.g:874:2: ( ( rule__MapSectionEntry__Group__0 ) )
            {
            // InternalMapFile.g:874:2: ( ( rule__MapSectionEntry__Group__0 ) )
            // InternalMapFile.g:875:3: ( rule__MapSectionEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:876:3: ( rule__MapSectionEntry__Group__0 )
            // InternalMapFile.g:876:4: rule__MapSectionEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleMapSectionEntry"


    // $ANTLR start "entryRuleMapSectionContentEntry"
    // InternalMapFile.g:886:1: entryRuleMapSectionContentEntry : ruleMapSectionContentEntry EOF ;
    public final void entryRuleMapSectionContentEntry() throws RecognitionException {
        try {
            // InternalMapFile.g:887:1: ( ruleMapSectionContentEntry EOF )
            // InternalMapFile.g:888:1: ruleMapSectionContentEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapSectionContentEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapSectionContentEntry"


    // $ANTLR start "ruleMapSectionContentEntry"
    // InternalMapFile.g:895:1: ruleMapSectionContentEntry : ( ( rule__MapSectionContentEntry__Group__0 ) ) ;
    public final void ruleMapSectionContentEntry() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:899:2: ( ( ( rule__MapSectionContentEntry__Group__0 ) ) )
            // InternalMapFile.g:900:2: ( ( rule__MapSectionContentEntry__Group__0 ) )
            {
            // InternalMapFile.g:900:2: ( ( rule__MapSectionContentEntry__Group__0 ) )
            // InternalMapFile.g:901:3: ( rule__MapSectionContentEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:902:3: ( rule__MapSectionContentEntry__Group__0 )
            // InternalMapFile.g:902:4: rule__MapSectionContentEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapSectionContentEntry"


    // $ANTLR start "entryRuleMapSectionContentEntryIgnored"
    // InternalMapFile.g:911:1: entryRuleMapSectionContentEntryIgnored : ruleMapSectionContentEntryIgnored EOF ;
    public final void entryRuleMapSectionContentEntryIgnored() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:915:1: ( ruleMapSectionContentEntryIgnored EOF )
            // InternalMapFile.g:916:1: ruleMapSectionContentEntryIgnored EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryIgnoredRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapSectionContentEntryIgnored();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryIgnoredRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleMapSectionContentEntryIgnored"


    // $ANTLR start "ruleMapSectionContentEntryIgnored"
    // InternalMapFile.g:926:1: ruleMapSectionContentEntryIgnored : ( ( rule__MapSectionContentEntryIgnored__Group__0 ) ) ;
    public final void ruleMapSectionContentEntryIgnored() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:931:2: ( ( ( rule__MapSectionContentEntryIgnored__Group__0 ) ) )
            // InternalMapFile.g:932:2: ( ( rule__MapSectionContentEntryIgnored__Group__0 ) )
            {
            // InternalMapFile.g:932:2: ( ( rule__MapSectionContentEntryIgnored__Group__0 ) )
            // InternalMapFile.g:933:3: ( rule__MapSectionContentEntryIgnored__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryIgnoredAccess().getGroup()); 
            }
            // InternalMapFile.g:934:3: ( rule__MapSectionContentEntryIgnored__Group__0 )
            // InternalMapFile.g:934:4: rule__MapSectionContentEntryIgnored__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntryIgnored__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryIgnoredAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleMapSectionContentEntryIgnored"


    // $ANTLR start "entryRuleMapSectionKeywords"
    // InternalMapFile.g:944:1: entryRuleMapSectionKeywords : ruleMapSectionKeywords EOF ;
    public final void entryRuleMapSectionKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:945:1: ( ruleMapSectionKeywords EOF )
            // InternalMapFile.g:946:1: ruleMapSectionKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapSectionKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapSectionKeywords"


    // $ANTLR start "ruleMapSectionKeywords"
    // InternalMapFile.g:953:1: ruleMapSectionKeywords : ( ( rule__MapSectionKeywords__Group__0 ) ) ;
    public final void ruleMapSectionKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:957:2: ( ( ( rule__MapSectionKeywords__Group__0 ) ) )
            // InternalMapFile.g:958:2: ( ( rule__MapSectionKeywords__Group__0 ) )
            {
            // InternalMapFile.g:958:2: ( ( rule__MapSectionKeywords__Group__0 ) )
            // InternalMapFile.g:959:3: ( rule__MapSectionKeywords__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getGroup()); 
            }
            // InternalMapFile.g:960:3: ( rule__MapSectionKeywords__Group__0 )
            // InternalMapFile.g:960:4: rule__MapSectionKeywords__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapSectionKeywords"


    // $ANTLR start "entryRuleMapLinkerKeywordsTitle"
    // InternalMapFile.g:969:1: entryRuleMapLinkerKeywordsTitle : ruleMapLinkerKeywordsTitle EOF ;
    public final void entryRuleMapLinkerKeywordsTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:970:1: ( ruleMapLinkerKeywordsTitle EOF )
            // InternalMapFile.g:971:1: ruleMapLinkerKeywordsTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerKeywordsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapLinkerKeywordsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerKeywordsTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapLinkerKeywordsTitle"


    // $ANTLR start "ruleMapLinkerKeywordsTitle"
    // InternalMapFile.g:978:1: ruleMapLinkerKeywordsTitle : ( ( rule__MapLinkerKeywordsTitle__Alternatives ) ) ;
    public final void ruleMapLinkerKeywordsTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:982:2: ( ( ( rule__MapLinkerKeywordsTitle__Alternatives ) ) )
            // InternalMapFile.g:983:2: ( ( rule__MapLinkerKeywordsTitle__Alternatives ) )
            {
            // InternalMapFile.g:983:2: ( ( rule__MapLinkerKeywordsTitle__Alternatives ) )
            // InternalMapFile.g:984:3: ( rule__MapLinkerKeywordsTitle__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerKeywordsTitleAccess().getAlternatives()); 
            }
            // InternalMapFile.g:985:3: ( rule__MapLinkerKeywordsTitle__Alternatives )
            // InternalMapFile.g:985:4: rule__MapLinkerKeywordsTitle__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerKeywordsTitle__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerKeywordsTitleAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapLinkerKeywordsTitle"


    // $ANTLR start "entryRuleIgnoredContent"
    // InternalMapFile.g:994:1: entryRuleIgnoredContent : ruleIgnoredContent EOF ;
    public final void entryRuleIgnoredContent() throws RecognitionException {
        try {
            // InternalMapFile.g:995:1: ( ruleIgnoredContent EOF )
            // InternalMapFile.g:996:1: ruleIgnoredContent EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getIgnoredContentRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleIgnoredContent();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getIgnoredContentRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleIgnoredContent"


    // $ANTLR start "ruleIgnoredContent"
    // InternalMapFile.g:1003:1: ruleIgnoredContent : ( ( rule__IgnoredContent__Group__0 ) ) ;
    public final void ruleIgnoredContent() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1007:2: ( ( ( rule__IgnoredContent__Group__0 ) ) )
            // InternalMapFile.g:1008:2: ( ( rule__IgnoredContent__Group__0 ) )
            {
            // InternalMapFile.g:1008:2: ( ( rule__IgnoredContent__Group__0 ) )
            // InternalMapFile.g:1009:3: ( rule__IgnoredContent__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getIgnoredContentAccess().getGroup()); 
            }
            // InternalMapFile.g:1010:3: ( rule__IgnoredContent__Group__0 )
            // InternalMapFile.g:1010:4: rule__IgnoredContent__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__IgnoredContent__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getIgnoredContentAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleIgnoredContent"


    // $ANTLR start "entryRuleMapCrossReference"
    // InternalMapFile.g:1019:1: entryRuleMapCrossReference : ruleMapCrossReference EOF ;
    public final void entryRuleMapCrossReference() throws RecognitionException {
        try {
            // InternalMapFile.g:1020:1: ( ruleMapCrossReference EOF )
            // InternalMapFile.g:1021:1: ruleMapCrossReference EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapCrossReference();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapCrossReference"


    // $ANTLR start "ruleMapCrossReference"
    // InternalMapFile.g:1028:1: ruleMapCrossReference : ( ( rule__MapCrossReference__Group__0 ) ) ;
    public final void ruleMapCrossReference() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1032:2: ( ( ( rule__MapCrossReference__Group__0 ) ) )
            // InternalMapFile.g:1033:2: ( ( rule__MapCrossReference__Group__0 ) )
            {
            // InternalMapFile.g:1033:2: ( ( rule__MapCrossReference__Group__0 ) )
            // InternalMapFile.g:1034:3: ( rule__MapCrossReference__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getGroup()); 
            }
            // InternalMapFile.g:1035:3: ( rule__MapCrossReference__Group__0 )
            // InternalMapFile.g:1035:4: rule__MapCrossReference__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapCrossReference"


    // $ANTLR start "entryRuleMapCrossReferenceTitle"
    // InternalMapFile.g:1044:1: entryRuleMapCrossReferenceTitle : ruleMapCrossReferenceTitle EOF ;
    public final void entryRuleMapCrossReferenceTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:1045:1: ( ruleMapCrossReferenceTitle EOF )
            // InternalMapFile.g:1046:1: ruleMapCrossReferenceTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapCrossReferenceTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapCrossReferenceTitle"


    // $ANTLR start "ruleMapCrossReferenceTitle"
    // InternalMapFile.g:1053:1: ruleMapCrossReferenceTitle : ( ( rule__MapCrossReferenceTitle__Group__0 ) ) ;
    public final void ruleMapCrossReferenceTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1057:2: ( ( ( rule__MapCrossReferenceTitle__Group__0 ) ) )
            // InternalMapFile.g:1058:2: ( ( rule__MapCrossReferenceTitle__Group__0 ) )
            {
            // InternalMapFile.g:1058:2: ( ( rule__MapCrossReferenceTitle__Group__0 ) )
            // InternalMapFile.g:1059:3: ( rule__MapCrossReferenceTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:1060:3: ( rule__MapCrossReferenceTitle__Group__0 )
            // InternalMapFile.g:1060:4: rule__MapCrossReferenceTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapCrossReferenceTitle"


    // $ANTLR start "entryRuleMapCrossReferenceSecondTitle"
    // InternalMapFile.g:1069:1: entryRuleMapCrossReferenceSecondTitle : ruleMapCrossReferenceSecondTitle EOF ;
    public final void entryRuleMapCrossReferenceSecondTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:1070:1: ( ruleMapCrossReferenceSecondTitle EOF )
            // InternalMapFile.g:1071:1: ruleMapCrossReferenceSecondTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceSecondTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapCrossReferenceSecondTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceSecondTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapCrossReferenceSecondTitle"


    // $ANTLR start "ruleMapCrossReferenceSecondTitle"
    // InternalMapFile.g:1078:1: ruleMapCrossReferenceSecondTitle : ( ( rule__MapCrossReferenceSecondTitle__Group__0 ) ) ;
    public final void ruleMapCrossReferenceSecondTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1082:2: ( ( ( rule__MapCrossReferenceSecondTitle__Group__0 ) ) )
            // InternalMapFile.g:1083:2: ( ( rule__MapCrossReferenceSecondTitle__Group__0 ) )
            {
            // InternalMapFile.g:1083:2: ( ( rule__MapCrossReferenceSecondTitle__Group__0 ) )
            // InternalMapFile.g:1084:3: ( rule__MapCrossReferenceSecondTitle__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceSecondTitleAccess().getGroup()); 
            }
            // InternalMapFile.g:1085:3: ( rule__MapCrossReferenceSecondTitle__Group__0 )
            // InternalMapFile.g:1085:4: rule__MapCrossReferenceSecondTitle__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceSecondTitle__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceSecondTitleAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapCrossReferenceSecondTitle"


    // $ANTLR start "entryRuleMapCrossReferenceEntryTitle"
    // InternalMapFile.g:1094:1: entryRuleMapCrossReferenceEntryTitle : ruleMapCrossReferenceEntryTitle EOF ;
    public final void entryRuleMapCrossReferenceEntryTitle() throws RecognitionException {
        try {
            // InternalMapFile.g:1095:1: ( ruleMapCrossReferenceEntryTitle EOF )
            // InternalMapFile.g:1096:1: ruleMapCrossReferenceEntryTitle EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapCrossReferenceEntryTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryTitleRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapCrossReferenceEntryTitle"


    // $ANTLR start "ruleMapCrossReferenceEntryTitle"
    // InternalMapFile.g:1103:1: ruleMapCrossReferenceEntryTitle : ( ( rule__MapCrossReferenceEntryTitle__NameAssignment ) ) ;
    public final void ruleMapCrossReferenceEntryTitle() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1107:2: ( ( ( rule__MapCrossReferenceEntryTitle__NameAssignment ) ) )
            // InternalMapFile.g:1108:2: ( ( rule__MapCrossReferenceEntryTitle__NameAssignment ) )
            {
            // InternalMapFile.g:1108:2: ( ( rule__MapCrossReferenceEntryTitle__NameAssignment ) )
            // InternalMapFile.g:1109:3: ( rule__MapCrossReferenceEntryTitle__NameAssignment )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryTitleAccess().getNameAssignment()); 
            }
            // InternalMapFile.g:1110:3: ( rule__MapCrossReferenceEntryTitle__NameAssignment )
            // InternalMapFile.g:1110:4: rule__MapCrossReferenceEntryTitle__NameAssignment
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntryTitle__NameAssignment();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryTitleAccess().getNameAssignment()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapCrossReferenceEntryTitle"


    // $ANTLR start "entryRuleMapCrossReferenceEntry"
    // InternalMapFile.g:1119:1: entryRuleMapCrossReferenceEntry : ruleMapCrossReferenceEntry EOF ;
    public final void entryRuleMapCrossReferenceEntry() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:1123:1: ( ruleMapCrossReferenceEntry EOF )
            // InternalMapFile.g:1124:1: ruleMapCrossReferenceEntry EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapCrossReferenceEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleMapCrossReferenceEntry"


    // $ANTLR start "ruleMapCrossReferenceEntry"
    // InternalMapFile.g:1134:1: ruleMapCrossReferenceEntry : ( ( rule__MapCrossReferenceEntry__Group__0 ) ) ;
    public final void ruleMapCrossReferenceEntry() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1139:2: ( ( ( rule__MapCrossReferenceEntry__Group__0 ) ) )
            // InternalMapFile.g:1140:2: ( ( rule__MapCrossReferenceEntry__Group__0 ) )
            {
            // InternalMapFile.g:1140:2: ( ( rule__MapCrossReferenceEntry__Group__0 ) )
            // InternalMapFile.g:1141:3: ( rule__MapCrossReferenceEntry__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getGroup()); 
            }
            // InternalMapFile.g:1142:3: ( rule__MapCrossReferenceEntry__Group__0 )
            // InternalMapFile.g:1142:4: rule__MapCrossReferenceEntry__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleMapCrossReferenceEntry"


    // $ANTLR start "entryRuleMapFilePath"
    // InternalMapFile.g:1152:1: entryRuleMapFilePath : ruleMapFilePath EOF ;
    public final void entryRuleMapFilePath() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:1156:1: ( ruleMapFilePath EOF )
            // InternalMapFile.g:1157:1: ruleMapFilePath EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFilePathRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapFilePath();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFilePathRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "entryRuleMapFilePath"


    // $ANTLR start "ruleMapFilePath"
    // InternalMapFile.g:1167:1: ruleMapFilePath : ( ( rule__MapFilePath__Group__0 ) ) ;
    public final void ruleMapFilePath() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();
        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1172:2: ( ( ( rule__MapFilePath__Group__0 ) ) )
            // InternalMapFile.g:1173:2: ( ( rule__MapFilePath__Group__0 ) )
            {
            // InternalMapFile.g:1173:2: ( ( rule__MapFilePath__Group__0 ) )
            // InternalMapFile.g:1174:3: ( rule__MapFilePath__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFilePathAccess().getGroup()); 
            }
            // InternalMapFile.g:1175:3: ( rule__MapFilePath__Group__0 )
            // InternalMapFile.g:1175:4: rule__MapFilePath__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__MapFilePath__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFilePathAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);
            	myHiddenTokenState.restore();

        }
        return ;
    }
    // $ANTLR end "ruleMapFilePath"


    // $ANTLR start "entryRuleValidID"
    // InternalMapFile.g:1185:1: entryRuleValidID : ruleValidID EOF ;
    public final void entryRuleValidID() throws RecognitionException {
        try {
            // InternalMapFile.g:1186:1: ( ruleValidID EOF )
            // InternalMapFile.g:1187:1: ruleValidID EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getValidIDRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getValidIDRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleValidID"


    // $ANTLR start "ruleValidID"
    // InternalMapFile.g:1194:1: ruleValidID : ( ( rule__ValidID__Alternatives ) ) ;
    public final void ruleValidID() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1198:2: ( ( ( rule__ValidID__Alternatives ) ) )
            // InternalMapFile.g:1199:2: ( ( rule__ValidID__Alternatives ) )
            {
            // InternalMapFile.g:1199:2: ( ( rule__ValidID__Alternatives ) )
            // InternalMapFile.g:1200:3: ( rule__ValidID__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getValidIDAccess().getAlternatives()); 
            }
            // InternalMapFile.g:1201:3: ( rule__ValidID__Alternatives )
            // InternalMapFile.g:1201:4: rule__ValidID__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__ValidID__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getValidIDAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleValidID"


    // $ANTLR start "entryRuleMapFileKeywords"
    // InternalMapFile.g:1210:1: entryRuleMapFileKeywords : ruleMapFileKeywords EOF ;
    public final void entryRuleMapFileKeywords() throws RecognitionException {
        try {
            // InternalMapFile.g:1211:1: ( ruleMapFileKeywords EOF )
            // InternalMapFile.g:1212:1: ruleMapFileKeywords EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFileKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleMapFileKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFileKeywordsRule()); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {
        }
        return ;
    }
    // $ANTLR end "entryRuleMapFileKeywords"


    // $ANTLR start "ruleMapFileKeywords"
    // InternalMapFile.g:1219:1: ruleMapFileKeywords : ( ( rule__MapFileKeywords__Alternatives ) ) ;
    public final void ruleMapFileKeywords() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1223:2: ( ( ( rule__MapFileKeywords__Alternatives ) ) )
            // InternalMapFile.g:1224:2: ( ( rule__MapFileKeywords__Alternatives ) )
            {
            // InternalMapFile.g:1224:2: ( ( rule__MapFileKeywords__Alternatives ) )
            // InternalMapFile.g:1225:3: ( rule__MapFileKeywords__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFileKeywordsAccess().getAlternatives()); 
            }
            // InternalMapFile.g:1226:3: ( rule__MapFileKeywords__Alternatives )
            // InternalMapFile.g:1226:4: rule__MapFileKeywords__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__MapFileKeywords__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFileKeywordsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleMapFileKeywords"


    // $ANTLR start "rule__MapArchiveMembersKeywords__Alternatives"
    // InternalMapFile.g:1234:1: rule__MapArchiveMembersKeywords__Alternatives : ( ( 'Archive' ) | ( 'member' ) | ( 'included' ) | ( 'to' ) | ( 'satisfy' ) | ( 'reference' ) | ( 'by' ) | ( 'file' ) | ( 'symbol' ) );
    public final void rule__MapArchiveMembersKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1238:1: ( ( 'Archive' ) | ( 'member' ) | ( 'included' ) | ( 'to' ) | ( 'satisfy' ) | ( 'reference' ) | ( 'by' ) | ( 'file' ) | ( 'symbol' ) )
            int alt1=9;
            switch ( input.LA(1) ) {
            case 9:
                {
                alt1=1;
                }
                break;
            case 10:
                {
                alt1=2;
                }
                break;
            case 11:
                {
                alt1=3;
                }
                break;
            case 12:
                {
                alt1=4;
                }
                break;
            case 13:
                {
                alt1=5;
                }
                break;
            case 14:
                {
                alt1=6;
                }
                break;
            case 15:
                {
                alt1=7;
                }
                break;
            case 16:
                {
                alt1=8;
                }
                break;
            case 17:
                {
                alt1=9;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 1, 0, input);

                throw nvae;
            }

            switch (alt1) {
                case 1 :
                    // InternalMapFile.g:1239:2: ( 'Archive' )
                    {
                    // InternalMapFile.g:1239:2: ( 'Archive' )
                    // InternalMapFile.g:1240:3: 'Archive'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getArchiveKeyword_0()); 
                    }
                    match(input,9,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getArchiveKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1245:2: ( 'member' )
                    {
                    // InternalMapFile.g:1245:2: ( 'member' )
                    // InternalMapFile.g:1246:3: 'member'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getMemberKeyword_1()); 
                    }
                    match(input,10,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getMemberKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1251:2: ( 'included' )
                    {
                    // InternalMapFile.g:1251:2: ( 'included' )
                    // InternalMapFile.g:1252:3: 'included'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getIncludedKeyword_2()); 
                    }
                    match(input,11,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getIncludedKeyword_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1257:2: ( 'to' )
                    {
                    // InternalMapFile.g:1257:2: ( 'to' )
                    // InternalMapFile.g:1258:3: 'to'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getToKeyword_3()); 
                    }
                    match(input,12,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getToKeyword_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1263:2: ( 'satisfy' )
                    {
                    // InternalMapFile.g:1263:2: ( 'satisfy' )
                    // InternalMapFile.g:1264:3: 'satisfy'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getSatisfyKeyword_4()); 
                    }
                    match(input,13,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getSatisfyKeyword_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalMapFile.g:1269:2: ( 'reference' )
                    {
                    // InternalMapFile.g:1269:2: ( 'reference' )
                    // InternalMapFile.g:1270:3: 'reference'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getReferenceKeyword_5()); 
                    }
                    match(input,14,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getReferenceKeyword_5()); 
                    }

                    }


                    }
                    break;
                case 7 :
                    // InternalMapFile.g:1275:2: ( 'by' )
                    {
                    // InternalMapFile.g:1275:2: ( 'by' )
                    // InternalMapFile.g:1276:3: 'by'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getByKeyword_6()); 
                    }
                    match(input,15,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getByKeyword_6()); 
                    }

                    }


                    }
                    break;
                case 8 :
                    // InternalMapFile.g:1281:2: ( 'file' )
                    {
                    // InternalMapFile.g:1281:2: ( 'file' )
                    // InternalMapFile.g:1282:3: 'file'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getFileKeyword_7()); 
                    }
                    match(input,16,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getFileKeyword_7()); 
                    }

                    }


                    }
                    break;
                case 9 :
                    // InternalMapFile.g:1287:2: ( 'symbol' )
                    {
                    // InternalMapFile.g:1287:2: ( 'symbol' )
                    // InternalMapFile.g:1288:3: 'symbol'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMembersKeywordsAccess().getSymbolKeyword_8()); 
                    }
                    match(input,17,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMembersKeywordsAccess().getSymbolKeyword_8()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersKeywords__Alternatives"


    // $ANTLR start "rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0"
    // InternalMapFile.g:1297:1: rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 : ( ( ruleValidID ) | ( '(' ) | ( ')' ) | ( '=' ) );
    public final void rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1301:1: ( ( ruleValidID ) | ( '(' ) | ( ')' ) | ( '=' ) )
            int alt2=4;
            switch ( input.LA(1) ) {
            case RULE_ENTRY:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                {
                alt2=1;
                }
                break;
            case 18:
                {
                alt2=2;
                }
                break;
            case 19:
                {
                alt2=3;
                }
                break;
            case 20:
                {
                alt2=4;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 2, 0, input);

                throw nvae;
            }

            switch (alt2) {
                case 1 :
                    // InternalMapFile.g:1302:2: ( ruleValidID )
                    {
                    // InternalMapFile.g:1302:2: ( ruleValidID )
                    // InternalMapFile.g:1303:3: ruleValidID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesValidIDParserRuleCall_8_0_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleValidID();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesValidIDParserRuleCall_8_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1308:2: ( '(' )
                    {
                    // InternalMapFile.g:1308:2: ( '(' )
                    // InternalMapFile.g:1309:3: '('
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesLeftParenthesisKeyword_8_0_1()); 
                    }
                    match(input,18,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesLeftParenthesisKeyword_8_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1314:2: ( ')' )
                    {
                    // InternalMapFile.g:1314:2: ( ')' )
                    // InternalMapFile.g:1315:3: ')'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesRightParenthesisKeyword_8_0_2()); 
                    }
                    match(input,19,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesRightParenthesisKeyword_8_0_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1320:2: ( '=' )
                    {
                    // InternalMapFile.g:1320:2: ( '=' )
                    // InternalMapFile.g:1321:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesEqualsSignKeyword_8_0_3()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesEqualsSignKeyword_8_0_3()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsKeywords__Alternatives"
    // InternalMapFile.g:1330:1: rule__MapAllocatingCommonSymbolsKeywords__Alternatives : ( ( 'Allocating' ) | ( 'common' ) | ( 'symbols' ) | ( 'Common' ) | ( 'size' ) );
    public final void rule__MapAllocatingCommonSymbolsKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1334:1: ( ( 'Allocating' ) | ( 'common' ) | ( 'symbols' ) | ( 'Common' ) | ( 'size' ) )
            int alt3=5;
            switch ( input.LA(1) ) {
            case 21:
                {
                alt3=1;
                }
                break;
            case 22:
                {
                alt3=2;
                }
                break;
            case 23:
                {
                alt3=3;
                }
                break;
            case 24:
                {
                alt3=4;
                }
                break;
            case 25:
                {
                alt3=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 3, 0, input);

                throw nvae;
            }

            switch (alt3) {
                case 1 :
                    // InternalMapFile.g:1335:2: ( 'Allocating' )
                    {
                    // InternalMapFile.g:1335:2: ( 'Allocating' )
                    // InternalMapFile.g:1336:3: 'Allocating'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getAllocatingKeyword_0()); 
                    }
                    match(input,21,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getAllocatingKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1341:2: ( 'common' )
                    {
                    // InternalMapFile.g:1341:2: ( 'common' )
                    // InternalMapFile.g:1342:3: 'common'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getCommonKeyword_1()); 
                    }
                    match(input,22,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getCommonKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1347:2: ( 'symbols' )
                    {
                    // InternalMapFile.g:1347:2: ( 'symbols' )
                    // InternalMapFile.g:1348:3: 'symbols'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getSymbolsKeyword_2()); 
                    }
                    match(input,23,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getSymbolsKeyword_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1353:2: ( 'Common' )
                    {
                    // InternalMapFile.g:1353:2: ( 'Common' )
                    // InternalMapFile.g:1354:3: 'Common'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getCommonKeyword_3()); 
                    }
                    match(input,24,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getCommonKeyword_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1359:2: ( 'size' )
                    {
                    // InternalMapFile.g:1359:2: ( 'size' )
                    // InternalMapFile.g:1360:3: 'size'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getSizeKeyword_4()); 
                    }
                    match(input,25,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getSizeKeyword_4()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsKeywords__Alternatives"


    // $ANTLR start "rule__MapDicardedSectionsKeywords__Alternatives"
    // InternalMapFile.g:1369:1: rule__MapDicardedSectionsKeywords__Alternatives : ( ( 'Discarded' ) | ( 'input' ) | ( 'sections' ) );
    public final void rule__MapDicardedSectionsKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1373:1: ( ( 'Discarded' ) | ( 'input' ) | ( 'sections' ) )
            int alt4=3;
            switch ( input.LA(1) ) {
            case 26:
                {
                alt4=1;
                }
                break;
            case 27:
                {
                alt4=2;
                }
                break;
            case 28:
                {
                alt4=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 4, 0, input);

                throw nvae;
            }

            switch (alt4) {
                case 1 :
                    // InternalMapFile.g:1374:2: ( 'Discarded' )
                    {
                    // InternalMapFile.g:1374:2: ( 'Discarded' )
                    // InternalMapFile.g:1375:3: 'Discarded'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapDicardedSectionsKeywordsAccess().getDiscardedKeyword_0()); 
                    }
                    match(input,26,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapDicardedSectionsKeywordsAccess().getDiscardedKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1380:2: ( 'input' )
                    {
                    // InternalMapFile.g:1380:2: ( 'input' )
                    // InternalMapFile.g:1381:3: 'input'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapDicardedSectionsKeywordsAccess().getInputKeyword_1()); 
                    }
                    match(input,27,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapDicardedSectionsKeywordsAccess().getInputKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1386:2: ( 'sections' )
                    {
                    // InternalMapFile.g:1386:2: ( 'sections' )
                    // InternalMapFile.g:1387:3: 'sections'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapDicardedSectionsKeywordsAccess().getSectionsKeyword_2()); 
                    }
                    match(input,28,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapDicardedSectionsKeywordsAccess().getSectionsKeyword_2()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsKeywords__Alternatives"


    // $ANTLR start "rule__MapMemoryConfigurationsKeywords__Alternatives"
    // InternalMapFile.g:1396:1: rule__MapMemoryConfigurationsKeywords__Alternatives : ( ( 'Memory' ) | ( 'Configuration' ) | ( 'Name' ) | ( 'Origin' ) | ( 'Length' ) | ( 'Attributes' ) );
    public final void rule__MapMemoryConfigurationsKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1400:1: ( ( 'Memory' ) | ( 'Configuration' ) | ( 'Name' ) | ( 'Origin' ) | ( 'Length' ) | ( 'Attributes' ) )
            int alt5=6;
            switch ( input.LA(1) ) {
            case 29:
                {
                alt5=1;
                }
                break;
            case 30:
                {
                alt5=2;
                }
                break;
            case 31:
                {
                alt5=3;
                }
                break;
            case 32:
                {
                alt5=4;
                }
                break;
            case 33:
                {
                alt5=5;
                }
                break;
            case 34:
                {
                alt5=6;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 5, 0, input);

                throw nvae;
            }

            switch (alt5) {
                case 1 :
                    // InternalMapFile.g:1401:2: ( 'Memory' )
                    {
                    // InternalMapFile.g:1401:2: ( 'Memory' )
                    // InternalMapFile.g:1402:3: 'Memory'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getMemoryKeyword_0()); 
                    }
                    match(input,29,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getMemoryKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1407:2: ( 'Configuration' )
                    {
                    // InternalMapFile.g:1407:2: ( 'Configuration' )
                    // InternalMapFile.g:1408:3: 'Configuration'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getConfigurationKeyword_1()); 
                    }
                    match(input,30,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getConfigurationKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1413:2: ( 'Name' )
                    {
                    // InternalMapFile.g:1413:2: ( 'Name' )
                    // InternalMapFile.g:1414:3: 'Name'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getNameKeyword_2()); 
                    }
                    match(input,31,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getNameKeyword_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1419:2: ( 'Origin' )
                    {
                    // InternalMapFile.g:1419:2: ( 'Origin' )
                    // InternalMapFile.g:1420:3: 'Origin'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getOriginKeyword_3()); 
                    }
                    match(input,32,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getOriginKeyword_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1425:2: ( 'Length' )
                    {
                    // InternalMapFile.g:1425:2: ( 'Length' )
                    // InternalMapFile.g:1426:3: 'Length'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getLengthKeyword_4()); 
                    }
                    match(input,33,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getLengthKeyword_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalMapFile.g:1431:2: ( 'Attributes' )
                    {
                    // InternalMapFile.g:1431:2: ( 'Attributes' )
                    // InternalMapFile.g:1432:3: 'Attributes'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getAttributesKeyword_5()); 
                    }
                    match(input,34,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getAttributesKeyword_5()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsKeywords__Alternatives"


    // $ANTLR start "rule__MapLinkerScriptKeywords__Alternatives"
    // InternalMapFile.g:1441:1: rule__MapLinkerScriptKeywords__Alternatives : ( ( 'Linker' ) | ( 'script' ) | ( 'and' ) | ( 'memory' ) | ( 'map' ) );
    public final void rule__MapLinkerScriptKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1445:1: ( ( 'Linker' ) | ( 'script' ) | ( 'and' ) | ( 'memory' ) | ( 'map' ) )
            int alt6=5;
            switch ( input.LA(1) ) {
            case 35:
                {
                alt6=1;
                }
                break;
            case 36:
                {
                alt6=2;
                }
                break;
            case 37:
                {
                alt6=3;
                }
                break;
            case 38:
                {
                alt6=4;
                }
                break;
            case 39:
                {
                alt6=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 6, 0, input);

                throw nvae;
            }

            switch (alt6) {
                case 1 :
                    // InternalMapFile.g:1446:2: ( 'Linker' )
                    {
                    // InternalMapFile.g:1446:2: ( 'Linker' )
                    // InternalMapFile.g:1447:3: 'Linker'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptKeywordsAccess().getLinkerKeyword_0()); 
                    }
                    match(input,35,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptKeywordsAccess().getLinkerKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1452:2: ( 'script' )
                    {
                    // InternalMapFile.g:1452:2: ( 'script' )
                    // InternalMapFile.g:1453:3: 'script'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptKeywordsAccess().getScriptKeyword_1()); 
                    }
                    match(input,36,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptKeywordsAccess().getScriptKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1458:2: ( 'and' )
                    {
                    // InternalMapFile.g:1458:2: ( 'and' )
                    // InternalMapFile.g:1459:3: 'and'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptKeywordsAccess().getAndKeyword_2()); 
                    }
                    match(input,37,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptKeywordsAccess().getAndKeyword_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1464:2: ( 'memory' )
                    {
                    // InternalMapFile.g:1464:2: ( 'memory' )
                    // InternalMapFile.g:1465:3: 'memory'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptKeywordsAccess().getMemoryKeyword_3()); 
                    }
                    match(input,38,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptKeywordsAccess().getMemoryKeyword_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1470:2: ( 'map' )
                    {
                    // InternalMapFile.g:1470:2: ( 'map' )
                    // InternalMapFile.g:1471:3: 'map'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptKeywordsAccess().getMapKeyword_4()); 
                    }
                    match(input,39,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptKeywordsAccess().getMapKeyword_4()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptKeywords__Alternatives"


    // $ANTLR start "rule__MapLinkerScript__Alternatives_4"
    // InternalMapFile.g:1480:1: rule__MapLinkerScript__Alternatives_4 : ( ( ( rule__MapLinkerScript__SectionsAssignment_4_0 ) ) | ( ( rule__MapLinkerScript__KeywordsAssignment_4_1 ) ) | ( ( rule__MapLinkerScript__Group_4_2__0 ) ) | ( RULE_NEWLINE ) );
    public final void rule__MapLinkerScript__Alternatives_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1484:1: ( ( ( rule__MapLinkerScript__SectionsAssignment_4_0 ) ) | ( ( rule__MapLinkerScript__KeywordsAssignment_4_1 ) ) | ( ( rule__MapLinkerScript__Group_4_2__0 ) ) | ( RULE_NEWLINE ) )
            int alt7=4;
            switch ( input.LA(1) ) {
            case RULE_ENTRY:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                {
                alt7=1;
                }
                break;
            case 40:
                {
                int LA7_2 = input.LA(2);

                if ( (LA7_2==42) ) {
                    alt7=3;
                }
                else if ( ((LA7_2>=RULE_NEWLINE && LA7_2<=RULE_HEX)||LA7_2==43) ) {
                    alt7=1;
                }
                else {
                    if (state.backtracking>0) {state.failed=true; return ;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 7, 2, input);

                    throw nvae;
                }
                }
                break;
            case 46:
                {
                int LA7_3 = input.LA(2);

                if ( (LA7_3==18) ) {
                    alt7=2;
                }
                else if ( ((LA7_3>=RULE_NEWLINE && LA7_3<=RULE_HEX)||LA7_3==43) ) {
                    alt7=1;
                }
                else {
                    if (state.backtracking>0) {state.failed=true; return ;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 7, 3, input);

                    throw nvae;
                }
                }
                break;
            case 47:
                {
                int LA7_4 = input.LA(2);

                if ( (LA7_4==18) ) {
                    alt7=2;
                }
                else if ( ((LA7_4>=RULE_NEWLINE && LA7_4<=RULE_HEX)||LA7_4==43) ) {
                    alt7=1;
                }
                else {
                    if (state.backtracking>0) {state.failed=true; return ;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 7, 4, input);

                    throw nvae;
                }
                }
                break;
            case 48:
                {
                int LA7_5 = input.LA(2);

                if ( (LA7_5==18) ) {
                    alt7=2;
                }
                else if ( ((LA7_5>=RULE_NEWLINE && LA7_5<=RULE_HEX)||LA7_5==43) ) {
                    alt7=1;
                }
                else {
                    if (state.backtracking>0) {state.failed=true; return ;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 7, 5, input);

                    throw nvae;
                }
                }
                break;
            case RULE_HEX:
            case 8:
                {
                alt7=3;
                }
                break;
            case RULE_NEWLINE:
                {
                alt7=4;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 7, 0, input);

                throw nvae;
            }

            switch (alt7) {
                case 1 :
                    // InternalMapFile.g:1485:2: ( ( rule__MapLinkerScript__SectionsAssignment_4_0 ) )
                    {
                    // InternalMapFile.g:1485:2: ( ( rule__MapLinkerScript__SectionsAssignment_4_0 ) )
                    // InternalMapFile.g:1486:3: ( rule__MapLinkerScript__SectionsAssignment_4_0 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getSectionsAssignment_4_0()); 
                    }
                    // InternalMapFile.g:1487:3: ( rule__MapLinkerScript__SectionsAssignment_4_0 )
                    // InternalMapFile.g:1487:4: rule__MapLinkerScript__SectionsAssignment_4_0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapLinkerScript__SectionsAssignment_4_0();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getSectionsAssignment_4_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1491:2: ( ( rule__MapLinkerScript__KeywordsAssignment_4_1 ) )
                    {
                    // InternalMapFile.g:1491:2: ( ( rule__MapLinkerScript__KeywordsAssignment_4_1 ) )
                    // InternalMapFile.g:1492:3: ( rule__MapLinkerScript__KeywordsAssignment_4_1 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getKeywordsAssignment_4_1()); 
                    }
                    // InternalMapFile.g:1493:3: ( rule__MapLinkerScript__KeywordsAssignment_4_1 )
                    // InternalMapFile.g:1493:4: rule__MapLinkerScript__KeywordsAssignment_4_1
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapLinkerScript__KeywordsAssignment_4_1();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getKeywordsAssignment_4_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1497:2: ( ( rule__MapLinkerScript__Group_4_2__0 ) )
                    {
                    // InternalMapFile.g:1497:2: ( ( rule__MapLinkerScript__Group_4_2__0 ) )
                    // InternalMapFile.g:1498:3: ( rule__MapLinkerScript__Group_4_2__0 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getGroup_4_2()); 
                    }
                    // InternalMapFile.g:1499:3: ( rule__MapLinkerScript__Group_4_2__0 )
                    // InternalMapFile.g:1499:4: rule__MapLinkerScript__Group_4_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapLinkerScript__Group_4_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getGroup_4_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1503:2: ( RULE_NEWLINE )
                    {
                    // InternalMapFile.g:1503:2: ( RULE_NEWLINE )
                    // InternalMapFile.g:1504:3: RULE_NEWLINE
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_3()); 
                    }
                    match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_3()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Alternatives_4"


    // $ANTLR start "rule__MapLinkerScript__EntriesAlternatives_4_2_0_0"
    // InternalMapFile.g:1513:1: rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 : ( ( ruleMapLinkerScriptLoadEntry ) | ( ruleMapLinkerScriptLoadGroupEntry ) | ( ruleMapLinkerScriptSymbolEntry ) );
    public final void rule__MapLinkerScript__EntriesAlternatives_4_2_0_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1517:1: ( ( ruleMapLinkerScriptLoadEntry ) | ( ruleMapLinkerScriptLoadGroupEntry ) | ( ruleMapLinkerScriptSymbolEntry ) )
            int alt8=3;
            switch ( input.LA(1) ) {
            case 8:
                {
                alt8=1;
                }
                break;
            case 40:
                {
                alt8=2;
                }
                break;
            case RULE_HEX:
                {
                alt8=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 8, 0, input);

                throw nvae;
            }

            switch (alt8) {
                case 1 :
                    // InternalMapFile.g:1518:2: ( ruleMapLinkerScriptLoadEntry )
                    {
                    // InternalMapFile.g:1518:2: ( ruleMapLinkerScriptLoadEntry )
                    // InternalMapFile.g:1519:3: ruleMapLinkerScriptLoadEntry
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptLoadEntryParserRuleCall_4_2_0_0_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapLinkerScriptLoadEntry();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptLoadEntryParserRuleCall_4_2_0_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1524:2: ( ruleMapLinkerScriptLoadGroupEntry )
                    {
                    // InternalMapFile.g:1524:2: ( ruleMapLinkerScriptLoadGroupEntry )
                    // InternalMapFile.g:1525:3: ruleMapLinkerScriptLoadGroupEntry
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptLoadGroupEntryParserRuleCall_4_2_0_0_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapLinkerScriptLoadGroupEntry();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptLoadGroupEntryParserRuleCall_4_2_0_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1530:2: ( ruleMapLinkerScriptSymbolEntry )
                    {
                    // InternalMapFile.g:1530:2: ( ruleMapLinkerScriptSymbolEntry )
                    // InternalMapFile.g:1531:3: ruleMapLinkerScriptSymbolEntry
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptSymbolEntryParserRuleCall_4_2_0_0_2()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapLinkerScriptSymbolEntry();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptSymbolEntryParserRuleCall_4_2_0_0_2()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__EntriesAlternatives_4_2_0_0"


    // $ANTLR start "rule__MapLinkerScriptGroupEntryKeywords__Alternatives"
    // InternalMapFile.g:1540:1: rule__MapLinkerScriptGroupEntryKeywords__Alternatives : ( ( 'START' ) | ( 'END' ) | ( 'GROUP' ) );
    public final void rule__MapLinkerScriptGroupEntryKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1544:1: ( ( 'START' ) | ( 'END' ) | ( 'GROUP' ) )
            int alt9=3;
            switch ( input.LA(1) ) {
            case 40:
                {
                alt9=1;
                }
                break;
            case 41:
                {
                alt9=2;
                }
                break;
            case 42:
                {
                alt9=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 9, 0, input);

                throw nvae;
            }

            switch (alt9) {
                case 1 :
                    // InternalMapFile.g:1545:2: ( 'START' )
                    {
                    // InternalMapFile.g:1545:2: ( 'START' )
                    // InternalMapFile.g:1546:3: 'START'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getSTARTKeyword_0()); 
                    }
                    match(input,40,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getSTARTKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1551:2: ( 'END' )
                    {
                    // InternalMapFile.g:1551:2: ( 'END' )
                    // InternalMapFile.g:1552:3: 'END'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getENDKeyword_1()); 
                    }
                    match(input,41,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getENDKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1557:2: ( 'GROUP' )
                    {
                    // InternalMapFile.g:1557:2: ( 'GROUP' )
                    // InternalMapFile.g:1558:3: 'GROUP'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getGROUPKeyword_2()); 
                    }
                    match(input,42,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getGROUPKeyword_2()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptGroupEntryKeywords__Alternatives"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0"
    // InternalMapFile.g:1567:1: rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 : ( ( RULE_HEX ) | ( ruleValidID ) | ( '(' ) | ( ')' ) | ( '=' ) );
    public final void rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1571:1: ( ( RULE_HEX ) | ( ruleValidID ) | ( '(' ) | ( ')' ) | ( '=' ) )
            int alt10=5;
            switch ( input.LA(1) ) {
            case RULE_HEX:
                {
                alt10=1;
                }
                break;
            case RULE_ENTRY:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                {
                alt10=2;
                }
                break;
            case 18:
                {
                alt10=3;
                }
                break;
            case 19:
                {
                alt10=4;
                }
                break;
            case 20:
                {
                alt10=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 10, 0, input);

                throw nvae;
            }

            switch (alt10) {
                case 1 :
                    // InternalMapFile.g:1572:2: ( RULE_HEX )
                    {
                    // InternalMapFile.g:1572:2: ( RULE_HEX )
                    // InternalMapFile.g:1573:3: RULE_HEX
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueHEXTerminalRuleCall_5_0_0()); 
                    }
                    match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueHEXTerminalRuleCall_5_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1578:2: ( ruleValidID )
                    {
                    // InternalMapFile.g:1578:2: ( ruleValidID )
                    // InternalMapFile.g:1579:3: ruleValidID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueValidIDParserRuleCall_5_0_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleValidID();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueValidIDParserRuleCall_5_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1584:2: ( '(' )
                    {
                    // InternalMapFile.g:1584:2: ( '(' )
                    // InternalMapFile.g:1585:3: '('
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueLeftParenthesisKeyword_5_0_2()); 
                    }
                    match(input,18,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueLeftParenthesisKeyword_5_0_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1590:2: ( ')' )
                    {
                    // InternalMapFile.g:1590:2: ( ')' )
                    // InternalMapFile.g:1591:3: ')'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueRightParenthesisKeyword_5_0_3()); 
                    }
                    match(input,19,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueRightParenthesisKeyword_5_0_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1596:2: ( '=' )
                    {
                    // InternalMapFile.g:1596:2: ( '=' )
                    // InternalMapFile.g:1597:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueEqualsSignKeyword_5_0_4()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueEqualsSignKeyword_5_0_4()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0"


    // $ANTLR start "rule__MapSectionEntryKeywords__Alternatives"
    // InternalMapFile.g:1606:1: rule__MapSectionEntryKeywords__Alternatives : ( ( 'load' ) | ( 'address' ) | ( 'PROVIDE' ) );
    public final void rule__MapSectionEntryKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1610:1: ( ( 'load' ) | ( 'address' ) | ( 'PROVIDE' ) )
            int alt11=3;
            switch ( input.LA(1) ) {
            case 43:
                {
                alt11=1;
                }
                break;
            case 44:
                {
                alt11=2;
                }
                break;
            case 45:
                {
                alt11=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 11, 0, input);

                throw nvae;
            }

            switch (alt11) {
                case 1 :
                    // InternalMapFile.g:1611:2: ( 'load' )
                    {
                    // InternalMapFile.g:1611:2: ( 'load' )
                    // InternalMapFile.g:1612:3: 'load'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapSectionEntryKeywordsAccess().getLoadKeyword_0()); 
                    }
                    match(input,43,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapSectionEntryKeywordsAccess().getLoadKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1617:2: ( 'address' )
                    {
                    // InternalMapFile.g:1617:2: ( 'address' )
                    // InternalMapFile.g:1618:3: 'address'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapSectionEntryKeywordsAccess().getAddressKeyword_1()); 
                    }
                    match(input,44,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapSectionEntryKeywordsAccess().getAddressKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1623:2: ( 'PROVIDE' )
                    {
                    // InternalMapFile.g:1623:2: ( 'PROVIDE' )
                    // InternalMapFile.g:1624:3: 'PROVIDE'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapSectionEntryKeywordsAccess().getPROVIDEKeyword_2()); 
                    }
                    match(input,45,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapSectionEntryKeywordsAccess().getPROVIDEKeyword_2()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryKeywords__Alternatives"


    // $ANTLR start "rule__MapLinkerKeywordsTitle__Alternatives"
    // InternalMapFile.g:1633:1: rule__MapLinkerKeywordsTitle__Alternatives : ( ( 'OUTPUT' ) | ( 'ENTRY' ) | ( 'TARGET' ) );
    public final void rule__MapLinkerKeywordsTitle__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1637:1: ( ( 'OUTPUT' ) | ( 'ENTRY' ) | ( 'TARGET' ) )
            int alt12=3;
            switch ( input.LA(1) ) {
            case 46:
                {
                alt12=1;
                }
                break;
            case 47:
                {
                alt12=2;
                }
                break;
            case 48:
                {
                alt12=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 12, 0, input);

                throw nvae;
            }

            switch (alt12) {
                case 1 :
                    // InternalMapFile.g:1638:2: ( 'OUTPUT' )
                    {
                    // InternalMapFile.g:1638:2: ( 'OUTPUT' )
                    // InternalMapFile.g:1639:3: 'OUTPUT'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerKeywordsTitleAccess().getOUTPUTKeyword_0()); 
                    }
                    match(input,46,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerKeywordsTitleAccess().getOUTPUTKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1644:2: ( 'ENTRY' )
                    {
                    // InternalMapFile.g:1644:2: ( 'ENTRY' )
                    // InternalMapFile.g:1645:3: 'ENTRY'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerKeywordsTitleAccess().getENTRYKeyword_1()); 
                    }
                    match(input,47,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerKeywordsTitleAccess().getENTRYKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1650:2: ( 'TARGET' )
                    {
                    // InternalMapFile.g:1650:2: ( 'TARGET' )
                    // InternalMapFile.g:1651:3: 'TARGET'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapLinkerKeywordsTitleAccess().getTARGETKeyword_2()); 
                    }
                    match(input,48,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapLinkerKeywordsTitleAccess().getTARGETKeyword_2()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerKeywordsTitle__Alternatives"


    // $ANTLR start "rule__IgnoredContent__Alternatives_1"
    // InternalMapFile.g:1660:1: rule__IgnoredContent__Alternatives_1 : ( ( RULE_ENTRY ) | ( ruleMapFileKeywords ) | ( RULE_HEX ) | ( '(' ) | ( ')' ) | ( '=' ) );
    public final void rule__IgnoredContent__Alternatives_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1664:1: ( ( RULE_ENTRY ) | ( ruleMapFileKeywords ) | ( RULE_HEX ) | ( '(' ) | ( ')' ) | ( '=' ) )
            int alt13=6;
            switch ( input.LA(1) ) {
            case RULE_ENTRY:
                {
                alt13=1;
                }
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                {
                alt13=2;
                }
                break;
            case RULE_HEX:
                {
                alt13=3;
                }
                break;
            case 18:
                {
                alt13=4;
                }
                break;
            case 19:
                {
                alt13=5;
                }
                break;
            case 20:
                {
                alt13=6;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 13, 0, input);

                throw nvae;
            }

            switch (alt13) {
                case 1 :
                    // InternalMapFile.g:1665:2: ( RULE_ENTRY )
                    {
                    // InternalMapFile.g:1665:2: ( RULE_ENTRY )
                    // InternalMapFile.g:1666:3: RULE_ENTRY
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getIgnoredContentAccess().getENTRYTerminalRuleCall_1_0()); 
                    }
                    match(input,RULE_ENTRY,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getIgnoredContentAccess().getENTRYTerminalRuleCall_1_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1671:2: ( ruleMapFileKeywords )
                    {
                    // InternalMapFile.g:1671:2: ( ruleMapFileKeywords )
                    // InternalMapFile.g:1672:3: ruleMapFileKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getIgnoredContentAccess().getMapFileKeywordsParserRuleCall_1_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapFileKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getIgnoredContentAccess().getMapFileKeywordsParserRuleCall_1_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1677:2: ( RULE_HEX )
                    {
                    // InternalMapFile.g:1677:2: ( RULE_HEX )
                    // InternalMapFile.g:1678:3: RULE_HEX
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getIgnoredContentAccess().getHEXTerminalRuleCall_1_2()); 
                    }
                    match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getIgnoredContentAccess().getHEXTerminalRuleCall_1_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1683:2: ( '(' )
                    {
                    // InternalMapFile.g:1683:2: ( '(' )
                    // InternalMapFile.g:1684:3: '('
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getIgnoredContentAccess().getLeftParenthesisKeyword_1_3()); 
                    }
                    match(input,18,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getIgnoredContentAccess().getLeftParenthesisKeyword_1_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1689:2: ( ')' )
                    {
                    // InternalMapFile.g:1689:2: ( ')' )
                    // InternalMapFile.g:1690:3: ')'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getIgnoredContentAccess().getRightParenthesisKeyword_1_4()); 
                    }
                    match(input,19,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getIgnoredContentAccess().getRightParenthesisKeyword_1_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalMapFile.g:1695:2: ( '=' )
                    {
                    // InternalMapFile.g:1695:2: ( '=' )
                    // InternalMapFile.g:1696:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getIgnoredContentAccess().getEqualsSignKeyword_1_5()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getIgnoredContentAccess().getEqualsSignKeyword_1_5()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__IgnoredContent__Alternatives_1"


    // $ANTLR start "rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0"
    // InternalMapFile.g:1705:1: rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 : ( ( RULE_WS ) | ( ruleValidID ) | ( '(' ) | ( ')' ) | ( '=' ) );
    public final void rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1709:1: ( ( RULE_WS ) | ( ruleValidID ) | ( '(' ) | ( ')' ) | ( '=' ) )
            int alt14=5;
            switch ( input.LA(1) ) {
            case RULE_WS:
                {
                alt14=1;
                }
                break;
            case RULE_ENTRY:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                {
                alt14=2;
                }
                break;
            case 18:
                {
                alt14=3;
                }
                break;
            case 19:
                {
                alt14=4;
                }
                break;
            case 20:
                {
                alt14=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 14, 0, input);

                throw nvae;
            }

            switch (alt14) {
                case 1 :
                    // InternalMapFile.g:1710:2: ( RULE_WS )
                    {
                    // InternalMapFile.g:1710:2: ( RULE_WS )
                    // InternalMapFile.g:1711:3: RULE_WS
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathWSTerminalRuleCall_1_0_0()); 
                    }
                    match(input,RULE_WS,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathWSTerminalRuleCall_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1716:2: ( ruleValidID )
                    {
                    // InternalMapFile.g:1716:2: ( ruleValidID )
                    // InternalMapFile.g:1717:3: ruleValidID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathValidIDParserRuleCall_1_0_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleValidID();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathValidIDParserRuleCall_1_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1722:2: ( '(' )
                    {
                    // InternalMapFile.g:1722:2: ( '(' )
                    // InternalMapFile.g:1723:3: '('
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathLeftParenthesisKeyword_1_0_2()); 
                    }
                    match(input,18,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathLeftParenthesisKeyword_1_0_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1728:2: ( ')' )
                    {
                    // InternalMapFile.g:1728:2: ( ')' )
                    // InternalMapFile.g:1729:3: ')'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathRightParenthesisKeyword_1_0_3()); 
                    }
                    match(input,19,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathRightParenthesisKeyword_1_0_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1734:2: ( '=' )
                    {
                    // InternalMapFile.g:1734:2: ( '=' )
                    // InternalMapFile.g:1735:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathEqualsSignKeyword_1_0_4()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathEqualsSignKeyword_1_0_4()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0"


    // $ANTLR start "rule__MapCrossReferenceEntry__Alternatives_2_3_1"
    // InternalMapFile.g:1744:1: rule__MapCrossReferenceEntry__Alternatives_2_3_1 : ( ( ruleValidID ) | ( RULE_WS ) );
    public final void rule__MapCrossReferenceEntry__Alternatives_2_3_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1748:1: ( ( ruleValidID ) | ( RULE_WS ) )
            int alt15=2;
            int LA15_0 = input.LA(1);

            if ( (LA15_0==RULE_ENTRY||(LA15_0>=9 && LA15_0<=17)||(LA15_0>=21 && LA15_0<=48)) ) {
                alt15=1;
            }
            else if ( (LA15_0==RULE_WS) ) {
                alt15=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 15, 0, input);

                throw nvae;
            }
            switch (alt15) {
                case 1 :
                    // InternalMapFile.g:1749:2: ( ruleValidID )
                    {
                    // InternalMapFile.g:1749:2: ( ruleValidID )
                    // InternalMapFile.g:1750:3: ruleValidID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getValidIDParserRuleCall_2_3_1_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleValidID();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getValidIDParserRuleCall_2_3_1_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1755:2: ( RULE_WS )
                    {
                    // InternalMapFile.g:1755:2: ( RULE_WS )
                    // InternalMapFile.g:1756:3: RULE_WS
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_3_1_1()); 
                    }
                    match(input,RULE_WS,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_3_1_1()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Alternatives_2_3_1"


    // $ANTLR start "rule__MapFilePath__NameAlternatives_1_0"
    // InternalMapFile.g:1765:1: rule__MapFilePath__NameAlternatives_1_0 : ( ( RULE_WS ) | ( ruleValidID ) );
    public final void rule__MapFilePath__NameAlternatives_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1769:1: ( ( RULE_WS ) | ( ruleValidID ) )
            int alt16=2;
            int LA16_0 = input.LA(1);

            if ( (LA16_0==RULE_WS) ) {
                alt16=1;
            }
            else if ( (LA16_0==RULE_ENTRY||(LA16_0>=9 && LA16_0<=17)||(LA16_0>=21 && LA16_0<=48)) ) {
                alt16=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 16, 0, input);

                throw nvae;
            }
            switch (alt16) {
                case 1 :
                    // InternalMapFile.g:1770:2: ( RULE_WS )
                    {
                    // InternalMapFile.g:1770:2: ( RULE_WS )
                    // InternalMapFile.g:1771:3: RULE_WS
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFilePathAccess().getNameWSTerminalRuleCall_1_0_0()); 
                    }
                    match(input,RULE_WS,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFilePathAccess().getNameWSTerminalRuleCall_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1776:2: ( ruleValidID )
                    {
                    // InternalMapFile.g:1776:2: ( ruleValidID )
                    // InternalMapFile.g:1777:3: ruleValidID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFilePathAccess().getNameValidIDParserRuleCall_1_0_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleValidID();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFilePathAccess().getNameValidIDParserRuleCall_1_0_1()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__NameAlternatives_1_0"


    // $ANTLR start "rule__ValidID__Alternatives"
    // InternalMapFile.g:1786:1: rule__ValidID__Alternatives : ( ( RULE_ENTRY ) | ( ruleMapFileKeywords ) );
    public final void rule__ValidID__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1790:1: ( ( RULE_ENTRY ) | ( ruleMapFileKeywords ) )
            int alt17=2;
            int LA17_0 = input.LA(1);

            if ( (LA17_0==RULE_ENTRY) ) {
                alt17=1;
            }
            else if ( ((LA17_0>=9 && LA17_0<=17)||(LA17_0>=21 && LA17_0<=48)) ) {
                alt17=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 17, 0, input);

                throw nvae;
            }
            switch (alt17) {
                case 1 :
                    // InternalMapFile.g:1791:2: ( RULE_ENTRY )
                    {
                    // InternalMapFile.g:1791:2: ( RULE_ENTRY )
                    // InternalMapFile.g:1792:3: RULE_ENTRY
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getValidIDAccess().getENTRYTerminalRuleCall_0()); 
                    }
                    match(input,RULE_ENTRY,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getValidIDAccess().getENTRYTerminalRuleCall_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1797:2: ( ruleMapFileKeywords )
                    {
                    // InternalMapFile.g:1797:2: ( ruleMapFileKeywords )
                    // InternalMapFile.g:1798:3: ruleMapFileKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getValidIDAccess().getMapFileKeywordsParserRuleCall_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapFileKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getValidIDAccess().getMapFileKeywordsParserRuleCall_1()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__ValidID__Alternatives"


    // $ANTLR start "rule__MapFileKeywords__Alternatives"
    // InternalMapFile.g:1807:1: rule__MapFileKeywords__Alternatives : ( ( ruleMapArchiveMembersKeywords ) | ( ruleMapDicardedSectionsKeywords ) | ( ruleMapMemoryConfigurationsKeywords ) | ( ruleMapLinkerScriptKeywords ) | ( ruleMapLinkerScriptGroupEntryKeywords ) | ( ruleMapSectionEntryKeywords ) | ( ruleMapLinkerKeywordsTitle ) | ( ruleMapAllocatingCommonSymbolsKeywords ) );
    public final void rule__MapFileKeywords__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1811:1: ( ( ruleMapArchiveMembersKeywords ) | ( ruleMapDicardedSectionsKeywords ) | ( ruleMapMemoryConfigurationsKeywords ) | ( ruleMapLinkerScriptKeywords ) | ( ruleMapLinkerScriptGroupEntryKeywords ) | ( ruleMapSectionEntryKeywords ) | ( ruleMapLinkerKeywordsTitle ) | ( ruleMapAllocatingCommonSymbolsKeywords ) )
            int alt18=8;
            switch ( input.LA(1) ) {
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                {
                alt18=1;
                }
                break;
            case 26:
            case 27:
            case 28:
                {
                alt18=2;
                }
                break;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                {
                alt18=3;
                }
                break;
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                {
                alt18=4;
                }
                break;
            case 40:
            case 41:
            case 42:
                {
                alt18=5;
                }
                break;
            case 43:
            case 44:
            case 45:
                {
                alt18=6;
                }
                break;
            case 46:
            case 47:
            case 48:
                {
                alt18=7;
                }
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                {
                alt18=8;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 18, 0, input);

                throw nvae;
            }

            switch (alt18) {
                case 1 :
                    // InternalMapFile.g:1812:2: ( ruleMapArchiveMembersKeywords )
                    {
                    // InternalMapFile.g:1812:2: ( ruleMapArchiveMembersKeywords )
                    // InternalMapFile.g:1813:3: ruleMapArchiveMembersKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapArchiveMembersKeywordsParserRuleCall_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapArchiveMembersKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapArchiveMembersKeywordsParserRuleCall_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1818:2: ( ruleMapDicardedSectionsKeywords )
                    {
                    // InternalMapFile.g:1818:2: ( ruleMapDicardedSectionsKeywords )
                    // InternalMapFile.g:1819:3: ruleMapDicardedSectionsKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapDicardedSectionsKeywordsParserRuleCall_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapDicardedSectionsKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapDicardedSectionsKeywordsParserRuleCall_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1824:2: ( ruleMapMemoryConfigurationsKeywords )
                    {
                    // InternalMapFile.g:1824:2: ( ruleMapMemoryConfigurationsKeywords )
                    // InternalMapFile.g:1825:3: ruleMapMemoryConfigurationsKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapMemoryConfigurationsKeywordsParserRuleCall_2()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapMemoryConfigurationsKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapMemoryConfigurationsKeywordsParserRuleCall_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1830:2: ( ruleMapLinkerScriptKeywords )
                    {
                    // InternalMapFile.g:1830:2: ( ruleMapLinkerScriptKeywords )
                    // InternalMapFile.g:1831:3: ruleMapLinkerScriptKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapLinkerScriptKeywordsParserRuleCall_3()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapLinkerScriptKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapLinkerScriptKeywordsParserRuleCall_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1836:2: ( ruleMapLinkerScriptGroupEntryKeywords )
                    {
                    // InternalMapFile.g:1836:2: ( ruleMapLinkerScriptGroupEntryKeywords )
                    // InternalMapFile.g:1837:3: ruleMapLinkerScriptGroupEntryKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapLinkerScriptGroupEntryKeywordsParserRuleCall_4()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapLinkerScriptGroupEntryKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapLinkerScriptGroupEntryKeywordsParserRuleCall_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalMapFile.g:1842:2: ( ruleMapSectionEntryKeywords )
                    {
                    // InternalMapFile.g:1842:2: ( ruleMapSectionEntryKeywords )
                    // InternalMapFile.g:1843:3: ruleMapSectionEntryKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapSectionEntryKeywordsParserRuleCall_5()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapSectionEntryKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapSectionEntryKeywordsParserRuleCall_5()); 
                    }

                    }


                    }
                    break;
                case 7 :
                    // InternalMapFile.g:1848:2: ( ruleMapLinkerKeywordsTitle )
                    {
                    // InternalMapFile.g:1848:2: ( ruleMapLinkerKeywordsTitle )
                    // InternalMapFile.g:1849:3: ruleMapLinkerKeywordsTitle
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapLinkerKeywordsTitleParserRuleCall_6()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapLinkerKeywordsTitle();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapLinkerKeywordsTitleParserRuleCall_6()); 
                    }

                    }


                    }
                    break;
                case 8 :
                    // InternalMapFile.g:1854:2: ( ruleMapAllocatingCommonSymbolsKeywords )
                    {
                    // InternalMapFile.g:1854:2: ( ruleMapAllocatingCommonSymbolsKeywords )
                    // InternalMapFile.g:1855:3: ruleMapAllocatingCommonSymbolsKeywords
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getMapFileKeywordsAccess().getMapAllocatingCommonSymbolsKeywordsParserRuleCall_7()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapAllocatingCommonSymbolsKeywords();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getMapFileKeywordsAccess().getMapAllocatingCommonSymbolsKeywordsParserRuleCall_7()); 
                    }

                    }


                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFileKeywords__Alternatives"


    // $ANTLR start "rule__Model__Group__0"
    // InternalMapFile.g:1864:1: rule__Model__Group__0 : rule__Model__Group__0__Impl rule__Model__Group__1 ;
    public final void rule__Model__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1868:1: ( rule__Model__Group__0__Impl rule__Model__Group__1 )
            // InternalMapFile.g:1869:2: rule__Model__Group__0__Impl rule__Model__Group__1
            {
            pushFollow(FOLLOW_3);
            rule__Model__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__0"


    // $ANTLR start "rule__Model__Group__0__Impl"
    // InternalMapFile.g:1876:1: rule__Model__Group__0__Impl : ( ( rule__Model__MapAssignment_0 )? ) ;
    public final void rule__Model__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1880:1: ( ( ( rule__Model__MapAssignment_0 )? ) )
            // InternalMapFile.g:1881:1: ( ( rule__Model__MapAssignment_0 )? )
            {
            // InternalMapFile.g:1881:1: ( ( rule__Model__MapAssignment_0 )? )
            // InternalMapFile.g:1882:2: ( rule__Model__MapAssignment_0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getMapAssignment_0()); 
            }
            // InternalMapFile.g:1883:2: ( rule__Model__MapAssignment_0 )?
            int alt19=2;
            int LA19_0 = input.LA(1);

            if ( (LA19_0==9) ) {
                alt19=1;
            }
            switch (alt19) {
                case 1 :
                    // InternalMapFile.g:1883:3: rule__Model__MapAssignment_0
                    {
                    pushFollow(FOLLOW_2);
                    rule__Model__MapAssignment_0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getMapAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__0__Impl"


    // $ANTLR start "rule__Model__Group__1"
    // InternalMapFile.g:1891:1: rule__Model__Group__1 : rule__Model__Group__1__Impl rule__Model__Group__2 ;
    public final void rule__Model__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1895:1: ( rule__Model__Group__1__Impl rule__Model__Group__2 )
            // InternalMapFile.g:1896:2: rule__Model__Group__1__Impl rule__Model__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__Model__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__1"


    // $ANTLR start "rule__Model__Group__1__Impl"
    // InternalMapFile.g:1903:1: rule__Model__Group__1__Impl : ( ( rule__Model__Group_1__0 )? ) ;
    public final void rule__Model__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1907:1: ( ( ( rule__Model__Group_1__0 )? ) )
            // InternalMapFile.g:1908:1: ( ( rule__Model__Group_1__0 )? )
            {
            // InternalMapFile.g:1908:1: ( ( rule__Model__Group_1__0 )? )
            // InternalMapFile.g:1909:2: ( rule__Model__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getGroup_1()); 
            }
            // InternalMapFile.g:1910:2: ( rule__Model__Group_1__0 )?
            int alt20=2;
            int LA20_0 = input.LA(1);

            if ( (LA20_0==RULE_NEWLINE) ) {
                int LA20_1 = input.LA(2);

                if ( (LA20_1==21) ) {
                    alt20=1;
                }
            }
            switch (alt20) {
                case 1 :
                    // InternalMapFile.g:1910:3: rule__Model__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__Model__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__1__Impl"


    // $ANTLR start "rule__Model__Group__2"
    // InternalMapFile.g:1918:1: rule__Model__Group__2 : rule__Model__Group__2__Impl rule__Model__Group__3 ;
    public final void rule__Model__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1922:1: ( rule__Model__Group__2__Impl rule__Model__Group__3 )
            // InternalMapFile.g:1923:2: rule__Model__Group__2__Impl rule__Model__Group__3
            {
            pushFollow(FOLLOW_3);
            rule__Model__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__2"


    // $ANTLR start "rule__Model__Group__2__Impl"
    // InternalMapFile.g:1930:1: rule__Model__Group__2__Impl : ( ( rule__Model__Group_2__0 )? ) ;
    public final void rule__Model__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1934:1: ( ( ( rule__Model__Group_2__0 )? ) )
            // InternalMapFile.g:1935:1: ( ( rule__Model__Group_2__0 )? )
            {
            // InternalMapFile.g:1935:1: ( ( rule__Model__Group_2__0 )? )
            // InternalMapFile.g:1936:2: ( rule__Model__Group_2__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getGroup_2()); 
            }
            // InternalMapFile.g:1937:2: ( rule__Model__Group_2__0 )?
            int alt21=2;
            int LA21_0 = input.LA(1);

            if ( (LA21_0==RULE_NEWLINE) ) {
                int LA21_1 = input.LA(2);

                if ( (LA21_1==26) ) {
                    alt21=1;
                }
            }
            switch (alt21) {
                case 1 :
                    // InternalMapFile.g:1937:3: rule__Model__Group_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__Model__Group_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__2__Impl"


    // $ANTLR start "rule__Model__Group__3"
    // InternalMapFile.g:1945:1: rule__Model__Group__3 : rule__Model__Group__3__Impl rule__Model__Group__4 ;
    public final void rule__Model__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1949:1: ( rule__Model__Group__3__Impl rule__Model__Group__4 )
            // InternalMapFile.g:1950:2: rule__Model__Group__3__Impl rule__Model__Group__4
            {
            pushFollow(FOLLOW_3);
            rule__Model__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__3"


    // $ANTLR start "rule__Model__Group__3__Impl"
    // InternalMapFile.g:1957:1: rule__Model__Group__3__Impl : ( ( rule__Model__Group_3__0 )? ) ;
    public final void rule__Model__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1961:1: ( ( ( rule__Model__Group_3__0 )? ) )
            // InternalMapFile.g:1962:1: ( ( rule__Model__Group_3__0 )? )
            {
            // InternalMapFile.g:1962:1: ( ( rule__Model__Group_3__0 )? )
            // InternalMapFile.g:1963:2: ( rule__Model__Group_3__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getGroup_3()); 
            }
            // InternalMapFile.g:1964:2: ( rule__Model__Group_3__0 )?
            int alt22=2;
            int LA22_0 = input.LA(1);

            if ( (LA22_0==RULE_NEWLINE) ) {
                int LA22_1 = input.LA(2);

                if ( (LA22_1==29) ) {
                    alt22=1;
                }
            }
            switch (alt22) {
                case 1 :
                    // InternalMapFile.g:1964:3: rule__Model__Group_3__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__Model__Group_3__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getGroup_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__3__Impl"


    // $ANTLR start "rule__Model__Group__4"
    // InternalMapFile.g:1972:1: rule__Model__Group__4 : rule__Model__Group__4__Impl rule__Model__Group__5 ;
    public final void rule__Model__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1976:1: ( rule__Model__Group__4__Impl rule__Model__Group__5 )
            // InternalMapFile.g:1977:2: rule__Model__Group__4__Impl rule__Model__Group__5
            {
            pushFollow(FOLLOW_3);
            rule__Model__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__4"


    // $ANTLR start "rule__Model__Group__4__Impl"
    // InternalMapFile.g:1984:1: rule__Model__Group__4__Impl : ( ( rule__Model__Group_4__0 )? ) ;
    public final void rule__Model__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:1988:1: ( ( ( rule__Model__Group_4__0 )? ) )
            // InternalMapFile.g:1989:1: ( ( rule__Model__Group_4__0 )? )
            {
            // InternalMapFile.g:1989:1: ( ( rule__Model__Group_4__0 )? )
            // InternalMapFile.g:1990:2: ( rule__Model__Group_4__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getGroup_4()); 
            }
            // InternalMapFile.g:1991:2: ( rule__Model__Group_4__0 )?
            int alt23=2;
            int LA23_0 = input.LA(1);

            if ( (LA23_0==RULE_NEWLINE) ) {
                int LA23_1 = input.LA(2);

                if ( (LA23_1==35) ) {
                    alt23=1;
                }
            }
            switch (alt23) {
                case 1 :
                    // InternalMapFile.g:1991:3: rule__Model__Group_4__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__Model__Group_4__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getGroup_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__4__Impl"


    // $ANTLR start "rule__Model__Group__5"
    // InternalMapFile.g:1999:1: rule__Model__Group__5 : rule__Model__Group__5__Impl ;
    public final void rule__Model__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2003:1: ( rule__Model__Group__5__Impl )
            // InternalMapFile.g:2004:2: rule__Model__Group__5__Impl
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__5"


    // $ANTLR start "rule__Model__Group__5__Impl"
    // InternalMapFile.g:2010:1: rule__Model__Group__5__Impl : ( ( rule__Model__Group_5__0 )? ) ;
    public final void rule__Model__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2014:1: ( ( ( rule__Model__Group_5__0 )? ) )
            // InternalMapFile.g:2015:1: ( ( rule__Model__Group_5__0 )? )
            {
            // InternalMapFile.g:2015:1: ( ( rule__Model__Group_5__0 )? )
            // InternalMapFile.g:2016:2: ( rule__Model__Group_5__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getGroup_5()); 
            }
            // InternalMapFile.g:2017:2: ( rule__Model__Group_5__0 )?
            int alt24=2;
            int LA24_0 = input.LA(1);

            if ( (LA24_0==RULE_NEWLINE) ) {
                alt24=1;
            }
            switch (alt24) {
                case 1 :
                    // InternalMapFile.g:2017:3: rule__Model__Group_5__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__Model__Group_5__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getGroup_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group__5__Impl"


    // $ANTLR start "rule__Model__Group_1__0"
    // InternalMapFile.g:2026:1: rule__Model__Group_1__0 : rule__Model__Group_1__0__Impl rule__Model__Group_1__1 ;
    public final void rule__Model__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2030:1: ( rule__Model__Group_1__0__Impl rule__Model__Group_1__1 )
            // InternalMapFile.g:2031:2: rule__Model__Group_1__0__Impl rule__Model__Group_1__1
            {
            pushFollow(FOLLOW_4);
            rule__Model__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group_1__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_1__0"


    // $ANTLR start "rule__Model__Group_1__0__Impl"
    // InternalMapFile.g:2038:1: rule__Model__Group_1__0__Impl : ( RULE_NEWLINE ) ;
    public final void rule__Model__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2042:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2043:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2043:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2044:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_1_0()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_1__0__Impl"


    // $ANTLR start "rule__Model__Group_1__1"
    // InternalMapFile.g:2053:1: rule__Model__Group_1__1 : rule__Model__Group_1__1__Impl ;
    public final void rule__Model__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2057:1: ( rule__Model__Group_1__1__Impl )
            // InternalMapFile.g:2058:2: rule__Model__Group_1__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_1__1"


    // $ANTLR start "rule__Model__Group_1__1__Impl"
    // InternalMapFile.g:2064:1: rule__Model__Group_1__1__Impl : ( ( rule__Model__SymbolsAssignment_1_1 ) ) ;
    public final void rule__Model__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2068:1: ( ( ( rule__Model__SymbolsAssignment_1_1 ) ) )
            // InternalMapFile.g:2069:1: ( ( rule__Model__SymbolsAssignment_1_1 ) )
            {
            // InternalMapFile.g:2069:1: ( ( rule__Model__SymbolsAssignment_1_1 ) )
            // InternalMapFile.g:2070:2: ( rule__Model__SymbolsAssignment_1_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getSymbolsAssignment_1_1()); 
            }
            // InternalMapFile.g:2071:2: ( rule__Model__SymbolsAssignment_1_1 )
            // InternalMapFile.g:2071:3: rule__Model__SymbolsAssignment_1_1
            {
            pushFollow(FOLLOW_2);
            rule__Model__SymbolsAssignment_1_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getSymbolsAssignment_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_1__1__Impl"


    // $ANTLR start "rule__Model__Group_2__0"
    // InternalMapFile.g:2080:1: rule__Model__Group_2__0 : rule__Model__Group_2__0__Impl rule__Model__Group_2__1 ;
    public final void rule__Model__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2084:1: ( rule__Model__Group_2__0__Impl rule__Model__Group_2__1 )
            // InternalMapFile.g:2085:2: rule__Model__Group_2__0__Impl rule__Model__Group_2__1
            {
            pushFollow(FOLLOW_5);
            rule__Model__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group_2__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_2__0"


    // $ANTLR start "rule__Model__Group_2__0__Impl"
    // InternalMapFile.g:2092:1: rule__Model__Group_2__0__Impl : ( RULE_NEWLINE ) ;
    public final void rule__Model__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2096:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2097:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2097:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2098:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_2_0()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_2__0__Impl"


    // $ANTLR start "rule__Model__Group_2__1"
    // InternalMapFile.g:2107:1: rule__Model__Group_2__1 : rule__Model__Group_2__1__Impl ;
    public final void rule__Model__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2111:1: ( rule__Model__Group_2__1__Impl )
            // InternalMapFile.g:2112:2: rule__Model__Group_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group_2__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_2__1"


    // $ANTLR start "rule__Model__Group_2__1__Impl"
    // InternalMapFile.g:2118:1: rule__Model__Group_2__1__Impl : ( ( rule__Model__DiscardsAssignment_2_1 ) ) ;
    public final void rule__Model__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2122:1: ( ( ( rule__Model__DiscardsAssignment_2_1 ) ) )
            // InternalMapFile.g:2123:1: ( ( rule__Model__DiscardsAssignment_2_1 ) )
            {
            // InternalMapFile.g:2123:1: ( ( rule__Model__DiscardsAssignment_2_1 ) )
            // InternalMapFile.g:2124:2: ( rule__Model__DiscardsAssignment_2_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getDiscardsAssignment_2_1()); 
            }
            // InternalMapFile.g:2125:2: ( rule__Model__DiscardsAssignment_2_1 )
            // InternalMapFile.g:2125:3: rule__Model__DiscardsAssignment_2_1
            {
            pushFollow(FOLLOW_2);
            rule__Model__DiscardsAssignment_2_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getDiscardsAssignment_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_2__1__Impl"


    // $ANTLR start "rule__Model__Group_3__0"
    // InternalMapFile.g:2134:1: rule__Model__Group_3__0 : rule__Model__Group_3__0__Impl rule__Model__Group_3__1 ;
    public final void rule__Model__Group_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2138:1: ( rule__Model__Group_3__0__Impl rule__Model__Group_3__1 )
            // InternalMapFile.g:2139:2: rule__Model__Group_3__0__Impl rule__Model__Group_3__1
            {
            pushFollow(FOLLOW_6);
            rule__Model__Group_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group_3__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_3__0"


    // $ANTLR start "rule__Model__Group_3__0__Impl"
    // InternalMapFile.g:2146:1: rule__Model__Group_3__0__Impl : ( RULE_NEWLINE ) ;
    public final void rule__Model__Group_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2150:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2151:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2151:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2152:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_3_0()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_3__0__Impl"


    // $ANTLR start "rule__Model__Group_3__1"
    // InternalMapFile.g:2161:1: rule__Model__Group_3__1 : rule__Model__Group_3__1__Impl ;
    public final void rule__Model__Group_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2165:1: ( rule__Model__Group_3__1__Impl )
            // InternalMapFile.g:2166:2: rule__Model__Group_3__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group_3__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_3__1"


    // $ANTLR start "rule__Model__Group_3__1__Impl"
    // InternalMapFile.g:2172:1: rule__Model__Group_3__1__Impl : ( ( rule__Model__MemoryAssignment_3_1 ) ) ;
    public final void rule__Model__Group_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2176:1: ( ( ( rule__Model__MemoryAssignment_3_1 ) ) )
            // InternalMapFile.g:2177:1: ( ( rule__Model__MemoryAssignment_3_1 ) )
            {
            // InternalMapFile.g:2177:1: ( ( rule__Model__MemoryAssignment_3_1 ) )
            // InternalMapFile.g:2178:2: ( rule__Model__MemoryAssignment_3_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getMemoryAssignment_3_1()); 
            }
            // InternalMapFile.g:2179:2: ( rule__Model__MemoryAssignment_3_1 )
            // InternalMapFile.g:2179:3: rule__Model__MemoryAssignment_3_1
            {
            pushFollow(FOLLOW_2);
            rule__Model__MemoryAssignment_3_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getMemoryAssignment_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_3__1__Impl"


    // $ANTLR start "rule__Model__Group_4__0"
    // InternalMapFile.g:2188:1: rule__Model__Group_4__0 : rule__Model__Group_4__0__Impl rule__Model__Group_4__1 ;
    public final void rule__Model__Group_4__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2192:1: ( rule__Model__Group_4__0__Impl rule__Model__Group_4__1 )
            // InternalMapFile.g:2193:2: rule__Model__Group_4__0__Impl rule__Model__Group_4__1
            {
            pushFollow(FOLLOW_7);
            rule__Model__Group_4__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group_4__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_4__0"


    // $ANTLR start "rule__Model__Group_4__0__Impl"
    // InternalMapFile.g:2200:1: rule__Model__Group_4__0__Impl : ( RULE_NEWLINE ) ;
    public final void rule__Model__Group_4__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2204:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2205:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2205:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2206:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_4_0()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_4__0__Impl"


    // $ANTLR start "rule__Model__Group_4__1"
    // InternalMapFile.g:2215:1: rule__Model__Group_4__1 : rule__Model__Group_4__1__Impl ;
    public final void rule__Model__Group_4__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2219:1: ( rule__Model__Group_4__1__Impl )
            // InternalMapFile.g:2220:2: rule__Model__Group_4__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group_4__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_4__1"


    // $ANTLR start "rule__Model__Group_4__1__Impl"
    // InternalMapFile.g:2226:1: rule__Model__Group_4__1__Impl : ( ( rule__Model__LinkerAssignment_4_1 ) ) ;
    public final void rule__Model__Group_4__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2230:1: ( ( ( rule__Model__LinkerAssignment_4_1 ) ) )
            // InternalMapFile.g:2231:1: ( ( rule__Model__LinkerAssignment_4_1 ) )
            {
            // InternalMapFile.g:2231:1: ( ( rule__Model__LinkerAssignment_4_1 ) )
            // InternalMapFile.g:2232:2: ( rule__Model__LinkerAssignment_4_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getLinkerAssignment_4_1()); 
            }
            // InternalMapFile.g:2233:2: ( rule__Model__LinkerAssignment_4_1 )
            // InternalMapFile.g:2233:3: rule__Model__LinkerAssignment_4_1
            {
            pushFollow(FOLLOW_2);
            rule__Model__LinkerAssignment_4_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getLinkerAssignment_4_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_4__1__Impl"


    // $ANTLR start "rule__Model__Group_5__0"
    // InternalMapFile.g:2242:1: rule__Model__Group_5__0 : rule__Model__Group_5__0__Impl rule__Model__Group_5__1 ;
    public final void rule__Model__Group_5__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2246:1: ( rule__Model__Group_5__0__Impl rule__Model__Group_5__1 )
            // InternalMapFile.g:2247:2: rule__Model__Group_5__0__Impl rule__Model__Group_5__1
            {
            pushFollow(FOLLOW_8);
            rule__Model__Group_5__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__Model__Group_5__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_5__0"


    // $ANTLR start "rule__Model__Group_5__0__Impl"
    // InternalMapFile.g:2254:1: rule__Model__Group_5__0__Impl : ( RULE_NEWLINE ) ;
    public final void rule__Model__Group_5__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2258:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2259:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2259:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2260:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_5_0()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_5__0__Impl"


    // $ANTLR start "rule__Model__Group_5__1"
    // InternalMapFile.g:2269:1: rule__Model__Group_5__1 : rule__Model__Group_5__1__Impl ;
    public final void rule__Model__Group_5__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2273:1: ( rule__Model__Group_5__1__Impl )
            // InternalMapFile.g:2274:2: rule__Model__Group_5__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__Model__Group_5__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_5__1"


    // $ANTLR start "rule__Model__Group_5__1__Impl"
    // InternalMapFile.g:2280:1: rule__Model__Group_5__1__Impl : ( ( rule__Model__CrossAssignment_5_1 ) ) ;
    public final void rule__Model__Group_5__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2284:1: ( ( ( rule__Model__CrossAssignment_5_1 ) ) )
            // InternalMapFile.g:2285:1: ( ( rule__Model__CrossAssignment_5_1 ) )
            {
            // InternalMapFile.g:2285:1: ( ( rule__Model__CrossAssignment_5_1 ) )
            // InternalMapFile.g:2286:2: ( rule__Model__CrossAssignment_5_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getCrossAssignment_5_1()); 
            }
            // InternalMapFile.g:2287:2: ( rule__Model__CrossAssignment_5_1 )
            // InternalMapFile.g:2287:3: rule__Model__CrossAssignment_5_1
            {
            pushFollow(FOLLOW_2);
            rule__Model__CrossAssignment_5_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getCrossAssignment_5_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__Group_5__1__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__0"
    // InternalMapFile.g:2296:1: rule__MapArchiveMembersTitle__Group__0 : rule__MapArchiveMembersTitle__Group__0__Impl rule__MapArchiveMembersTitle__Group__1 ;
    public final void rule__MapArchiveMembersTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2300:1: ( rule__MapArchiveMembersTitle__Group__0__Impl rule__MapArchiveMembersTitle__Group__1 )
            // InternalMapFile.g:2301:2: rule__MapArchiveMembersTitle__Group__0__Impl rule__MapArchiveMembersTitle__Group__1
            {
            pushFollow(FOLLOW_9);
            rule__MapArchiveMembersTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__0"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__0__Impl"
    // InternalMapFile.g:2308:1: rule__MapArchiveMembersTitle__Group__0__Impl : ( 'Archive' ) ;
    public final void rule__MapArchiveMembersTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2312:1: ( ( 'Archive' ) )
            // InternalMapFile.g:2313:1: ( 'Archive' )
            {
            // InternalMapFile.g:2313:1: ( 'Archive' )
            // InternalMapFile.g:2314:2: 'Archive'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getArchiveKeyword_0()); 
            }
            match(input,9,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getArchiveKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__0__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__1"
    // InternalMapFile.g:2323:1: rule__MapArchiveMembersTitle__Group__1 : rule__MapArchiveMembersTitle__Group__1__Impl rule__MapArchiveMembersTitle__Group__2 ;
    public final void rule__MapArchiveMembersTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2327:1: ( rule__MapArchiveMembersTitle__Group__1__Impl rule__MapArchiveMembersTitle__Group__2 )
            // InternalMapFile.g:2328:2: rule__MapArchiveMembersTitle__Group__1__Impl rule__MapArchiveMembersTitle__Group__2
            {
            pushFollow(FOLLOW_10);
            rule__MapArchiveMembersTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__1"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__1__Impl"
    // InternalMapFile.g:2335:1: rule__MapArchiveMembersTitle__Group__1__Impl : ( 'member' ) ;
    public final void rule__MapArchiveMembersTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2339:1: ( ( 'member' ) )
            // InternalMapFile.g:2340:1: ( 'member' )
            {
            // InternalMapFile.g:2340:1: ( 'member' )
            // InternalMapFile.g:2341:2: 'member'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getMemberKeyword_1()); 
            }
            match(input,10,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getMemberKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__1__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__2"
    // InternalMapFile.g:2350:1: rule__MapArchiveMembersTitle__Group__2 : rule__MapArchiveMembersTitle__Group__2__Impl rule__MapArchiveMembersTitle__Group__3 ;
    public final void rule__MapArchiveMembersTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2354:1: ( rule__MapArchiveMembersTitle__Group__2__Impl rule__MapArchiveMembersTitle__Group__3 )
            // InternalMapFile.g:2355:2: rule__MapArchiveMembersTitle__Group__2__Impl rule__MapArchiveMembersTitle__Group__3
            {
            pushFollow(FOLLOW_11);
            rule__MapArchiveMembersTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__2"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__2__Impl"
    // InternalMapFile.g:2362:1: rule__MapArchiveMembersTitle__Group__2__Impl : ( 'included' ) ;
    public final void rule__MapArchiveMembersTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2366:1: ( ( 'included' ) )
            // InternalMapFile.g:2367:1: ( 'included' )
            {
            // InternalMapFile.g:2367:1: ( 'included' )
            // InternalMapFile.g:2368:2: 'included'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getIncludedKeyword_2()); 
            }
            match(input,11,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getIncludedKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__2__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__3"
    // InternalMapFile.g:2377:1: rule__MapArchiveMembersTitle__Group__3 : rule__MapArchiveMembersTitle__Group__3__Impl rule__MapArchiveMembersTitle__Group__4 ;
    public final void rule__MapArchiveMembersTitle__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2381:1: ( rule__MapArchiveMembersTitle__Group__3__Impl rule__MapArchiveMembersTitle__Group__4 )
            // InternalMapFile.g:2382:2: rule__MapArchiveMembersTitle__Group__3__Impl rule__MapArchiveMembersTitle__Group__4
            {
            pushFollow(FOLLOW_12);
            rule__MapArchiveMembersTitle__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__3"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__3__Impl"
    // InternalMapFile.g:2389:1: rule__MapArchiveMembersTitle__Group__3__Impl : ( 'to' ) ;
    public final void rule__MapArchiveMembersTitle__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2393:1: ( ( 'to' ) )
            // InternalMapFile.g:2394:1: ( 'to' )
            {
            // InternalMapFile.g:2394:1: ( 'to' )
            // InternalMapFile.g:2395:2: 'to'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getToKeyword_3()); 
            }
            match(input,12,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getToKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__3__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__4"
    // InternalMapFile.g:2404:1: rule__MapArchiveMembersTitle__Group__4 : rule__MapArchiveMembersTitle__Group__4__Impl rule__MapArchiveMembersTitle__Group__5 ;
    public final void rule__MapArchiveMembersTitle__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2408:1: ( rule__MapArchiveMembersTitle__Group__4__Impl rule__MapArchiveMembersTitle__Group__5 )
            // InternalMapFile.g:2409:2: rule__MapArchiveMembersTitle__Group__4__Impl rule__MapArchiveMembersTitle__Group__5
            {
            pushFollow(FOLLOW_13);
            rule__MapArchiveMembersTitle__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__4"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__4__Impl"
    // InternalMapFile.g:2416:1: rule__MapArchiveMembersTitle__Group__4__Impl : ( 'satisfy' ) ;
    public final void rule__MapArchiveMembersTitle__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2420:1: ( ( 'satisfy' ) )
            // InternalMapFile.g:2421:1: ( 'satisfy' )
            {
            // InternalMapFile.g:2421:1: ( 'satisfy' )
            // InternalMapFile.g:2422:2: 'satisfy'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getSatisfyKeyword_4()); 
            }
            match(input,13,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getSatisfyKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__4__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__5"
    // InternalMapFile.g:2431:1: rule__MapArchiveMembersTitle__Group__5 : rule__MapArchiveMembersTitle__Group__5__Impl rule__MapArchiveMembersTitle__Group__6 ;
    public final void rule__MapArchiveMembersTitle__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2435:1: ( rule__MapArchiveMembersTitle__Group__5__Impl rule__MapArchiveMembersTitle__Group__6 )
            // InternalMapFile.g:2436:2: rule__MapArchiveMembersTitle__Group__5__Impl rule__MapArchiveMembersTitle__Group__6
            {
            pushFollow(FOLLOW_14);
            rule__MapArchiveMembersTitle__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__6();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__5"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__5__Impl"
    // InternalMapFile.g:2443:1: rule__MapArchiveMembersTitle__Group__5__Impl : ( 'reference' ) ;
    public final void rule__MapArchiveMembersTitle__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2447:1: ( ( 'reference' ) )
            // InternalMapFile.g:2448:1: ( 'reference' )
            {
            // InternalMapFile.g:2448:1: ( 'reference' )
            // InternalMapFile.g:2449:2: 'reference'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getReferenceKeyword_5()); 
            }
            match(input,14,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getReferenceKeyword_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__5__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__6"
    // InternalMapFile.g:2458:1: rule__MapArchiveMembersTitle__Group__6 : rule__MapArchiveMembersTitle__Group__6__Impl rule__MapArchiveMembersTitle__Group__7 ;
    public final void rule__MapArchiveMembersTitle__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2462:1: ( rule__MapArchiveMembersTitle__Group__6__Impl rule__MapArchiveMembersTitle__Group__7 )
            // InternalMapFile.g:2463:2: rule__MapArchiveMembersTitle__Group__6__Impl rule__MapArchiveMembersTitle__Group__7
            {
            pushFollow(FOLLOW_15);
            rule__MapArchiveMembersTitle__Group__6__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__7();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__6"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__6__Impl"
    // InternalMapFile.g:2470:1: rule__MapArchiveMembersTitle__Group__6__Impl : ( 'by' ) ;
    public final void rule__MapArchiveMembersTitle__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2474:1: ( ( 'by' ) )
            // InternalMapFile.g:2475:1: ( 'by' )
            {
            // InternalMapFile.g:2475:1: ( 'by' )
            // InternalMapFile.g:2476:2: 'by'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getByKeyword_6()); 
            }
            match(input,15,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getByKeyword_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__6__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__7"
    // InternalMapFile.g:2485:1: rule__MapArchiveMembersTitle__Group__7 : rule__MapArchiveMembersTitle__Group__7__Impl rule__MapArchiveMembersTitle__Group__8 ;
    public final void rule__MapArchiveMembersTitle__Group__7() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2489:1: ( rule__MapArchiveMembersTitle__Group__7__Impl rule__MapArchiveMembersTitle__Group__8 )
            // InternalMapFile.g:2490:2: rule__MapArchiveMembersTitle__Group__7__Impl rule__MapArchiveMembersTitle__Group__8
            {
            pushFollow(FOLLOW_16);
            rule__MapArchiveMembersTitle__Group__7__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__8();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__7"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__7__Impl"
    // InternalMapFile.g:2497:1: rule__MapArchiveMembersTitle__Group__7__Impl : ( 'file' ) ;
    public final void rule__MapArchiveMembersTitle__Group__7__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2501:1: ( ( 'file' ) )
            // InternalMapFile.g:2502:1: ( 'file' )
            {
            // InternalMapFile.g:2502:1: ( 'file' )
            // InternalMapFile.g:2503:2: 'file'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getFileKeyword_7()); 
            }
            match(input,16,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getFileKeyword_7()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__7__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__8"
    // InternalMapFile.g:2512:1: rule__MapArchiveMembersTitle__Group__8 : rule__MapArchiveMembersTitle__Group__8__Impl rule__MapArchiveMembersTitle__Group__9 ;
    public final void rule__MapArchiveMembersTitle__Group__8() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2516:1: ( rule__MapArchiveMembersTitle__Group__8__Impl rule__MapArchiveMembersTitle__Group__9 )
            // InternalMapFile.g:2517:2: rule__MapArchiveMembersTitle__Group__8__Impl rule__MapArchiveMembersTitle__Group__9
            {
            pushFollow(FOLLOW_17);
            rule__MapArchiveMembersTitle__Group__8__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__9();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__8"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__8__Impl"
    // InternalMapFile.g:2524:1: rule__MapArchiveMembersTitle__Group__8__Impl : ( '(' ) ;
    public final void rule__MapArchiveMembersTitle__Group__8__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2528:1: ( ( '(' ) )
            // InternalMapFile.g:2529:1: ( '(' )
            {
            // InternalMapFile.g:2529:1: ( '(' )
            // InternalMapFile.g:2530:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getLeftParenthesisKeyword_8()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getLeftParenthesisKeyword_8()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__8__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__9"
    // InternalMapFile.g:2539:1: rule__MapArchiveMembersTitle__Group__9 : rule__MapArchiveMembersTitle__Group__9__Impl rule__MapArchiveMembersTitle__Group__10 ;
    public final void rule__MapArchiveMembersTitle__Group__9() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2543:1: ( rule__MapArchiveMembersTitle__Group__9__Impl rule__MapArchiveMembersTitle__Group__10 )
            // InternalMapFile.g:2544:2: rule__MapArchiveMembersTitle__Group__9__Impl rule__MapArchiveMembersTitle__Group__10
            {
            pushFollow(FOLLOW_18);
            rule__MapArchiveMembersTitle__Group__9__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__10();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__9"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__9__Impl"
    // InternalMapFile.g:2551:1: rule__MapArchiveMembersTitle__Group__9__Impl : ( 'symbol' ) ;
    public final void rule__MapArchiveMembersTitle__Group__9__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2555:1: ( ( 'symbol' ) )
            // InternalMapFile.g:2556:1: ( 'symbol' )
            {
            // InternalMapFile.g:2556:1: ( 'symbol' )
            // InternalMapFile.g:2557:2: 'symbol'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getSymbolKeyword_9()); 
            }
            match(input,17,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getSymbolKeyword_9()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__9__Impl"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__10"
    // InternalMapFile.g:2566:1: rule__MapArchiveMembersTitle__Group__10 : rule__MapArchiveMembersTitle__Group__10__Impl ;
    public final void rule__MapArchiveMembersTitle__Group__10() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2570:1: ( rule__MapArchiveMembersTitle__Group__10__Impl )
            // InternalMapFile.g:2571:2: rule__MapArchiveMembersTitle__Group__10__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembersTitle__Group__10__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__10"


    // $ANTLR start "rule__MapArchiveMembersTitle__Group__10__Impl"
    // InternalMapFile.g:2577:1: rule__MapArchiveMembersTitle__Group__10__Impl : ( ')' ) ;
    public final void rule__MapArchiveMembersTitle__Group__10__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2581:1: ( ( ')' ) )
            // InternalMapFile.g:2582:1: ( ')' )
            {
            // InternalMapFile.g:2582:1: ( ')' )
            // InternalMapFile.g:2583:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersTitleAccess().getRightParenthesisKeyword_10()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersTitleAccess().getRightParenthesisKeyword_10()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembersTitle__Group__10__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group__0"
    // InternalMapFile.g:2593:1: rule__MapArchiveMembers__Group__0 : rule__MapArchiveMembers__Group__0__Impl rule__MapArchiveMembers__Group__1 ;
    public final void rule__MapArchiveMembers__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2597:1: ( rule__MapArchiveMembers__Group__0__Impl rule__MapArchiveMembers__Group__1 )
            // InternalMapFile.g:2598:2: rule__MapArchiveMembers__Group__0__Impl rule__MapArchiveMembers__Group__1
            {
            pushFollow(FOLLOW_19);
            rule__MapArchiveMembers__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__0"


    // $ANTLR start "rule__MapArchiveMembers__Group__0__Impl"
    // InternalMapFile.g:2605:1: rule__MapArchiveMembers__Group__0__Impl : ( () ) ;
    public final void rule__MapArchiveMembers__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2609:1: ( ( () ) )
            // InternalMapFile.g:2610:1: ( () )
            {
            // InternalMapFile.g:2610:1: ( () )
            // InternalMapFile.g:2611:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getMapArchiveMembersAction_0()); 
            }
            // InternalMapFile.g:2612:2: ()
            // InternalMapFile.g:2612:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getMapArchiveMembersAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__0__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group__1"
    // InternalMapFile.g:2620:1: rule__MapArchiveMembers__Group__1 : rule__MapArchiveMembers__Group__1__Impl rule__MapArchiveMembers__Group__2 ;
    public final void rule__MapArchiveMembers__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2624:1: ( rule__MapArchiveMembers__Group__1__Impl rule__MapArchiveMembers__Group__2 )
            // InternalMapFile.g:2625:2: rule__MapArchiveMembers__Group__1__Impl rule__MapArchiveMembers__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapArchiveMembers__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__1"


    // $ANTLR start "rule__MapArchiveMembers__Group__1__Impl"
    // InternalMapFile.g:2632:1: rule__MapArchiveMembers__Group__1__Impl : ( ruleMapArchiveMembersTitle ) ;
    public final void rule__MapArchiveMembers__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2636:1: ( ( ruleMapArchiveMembersTitle ) )
            // InternalMapFile.g:2637:1: ( ruleMapArchiveMembersTitle )
            {
            // InternalMapFile.g:2637:1: ( ruleMapArchiveMembersTitle )
            // InternalMapFile.g:2638:2: ruleMapArchiveMembersTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getMapArchiveMembersTitleParserRuleCall_1()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapArchiveMembersTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getMapArchiveMembersTitleParserRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__1__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group__2"
    // InternalMapFile.g:2647:1: rule__MapArchiveMembers__Group__2 : rule__MapArchiveMembers__Group__2__Impl rule__MapArchiveMembers__Group__3 ;
    public final void rule__MapArchiveMembers__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2651:1: ( rule__MapArchiveMembers__Group__2__Impl rule__MapArchiveMembers__Group__3 )
            // InternalMapFile.g:2652:2: rule__MapArchiveMembers__Group__2__Impl rule__MapArchiveMembers__Group__3
            {
            pushFollow(FOLLOW_3);
            rule__MapArchiveMembers__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__2"


    // $ANTLR start "rule__MapArchiveMembers__Group__2__Impl"
    // InternalMapFile.g:2659:1: rule__MapArchiveMembers__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapArchiveMembers__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2663:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2664:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2664:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2665:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__2__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group__3"
    // InternalMapFile.g:2674:1: rule__MapArchiveMembers__Group__3 : rule__MapArchiveMembers__Group__3__Impl rule__MapArchiveMembers__Group__4 ;
    public final void rule__MapArchiveMembers__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2678:1: ( rule__MapArchiveMembers__Group__3__Impl rule__MapArchiveMembers__Group__4 )
            // InternalMapFile.g:2679:2: rule__MapArchiveMembers__Group__3__Impl rule__MapArchiveMembers__Group__4
            {
            pushFollow(FOLLOW_20);
            rule__MapArchiveMembers__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__3"


    // $ANTLR start "rule__MapArchiveMembers__Group__3__Impl"
    // InternalMapFile.g:2686:1: rule__MapArchiveMembers__Group__3__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapArchiveMembers__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2690:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2691:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2691:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2692:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_3()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__3__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group__4"
    // InternalMapFile.g:2701:1: rule__MapArchiveMembers__Group__4 : rule__MapArchiveMembers__Group__4__Impl ;
    public final void rule__MapArchiveMembers__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2705:1: ( rule__MapArchiveMembers__Group__4__Impl )
            // InternalMapFile.g:2706:2: rule__MapArchiveMembers__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__4"


    // $ANTLR start "rule__MapArchiveMembers__Group__4__Impl"
    // InternalMapFile.g:2712:1: rule__MapArchiveMembers__Group__4__Impl : ( ( rule__MapArchiveMembers__Group_4__0 )* ) ;
    public final void rule__MapArchiveMembers__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2716:1: ( ( ( rule__MapArchiveMembers__Group_4__0 )* ) )
            // InternalMapFile.g:2717:1: ( ( rule__MapArchiveMembers__Group_4__0 )* )
            {
            // InternalMapFile.g:2717:1: ( ( rule__MapArchiveMembers__Group_4__0 )* )
            // InternalMapFile.g:2718:2: ( rule__MapArchiveMembers__Group_4__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getGroup_4()); 
            }
            // InternalMapFile.g:2719:2: ( rule__MapArchiveMembers__Group_4__0 )*
            loop25:
            do {
                int alt25=2;
                int LA25_0 = input.LA(1);

                if ( (LA25_0==RULE_ENTRY||(LA25_0>=9 && LA25_0<=17)||(LA25_0>=21 && LA25_0<=48)) ) {
                    alt25=1;
                }


                switch (alt25) {
            	case 1 :
            	    // InternalMapFile.g:2719:3: rule__MapArchiveMembers__Group_4__0
            	    {
            	    pushFollow(FOLLOW_21);
            	    rule__MapArchiveMembers__Group_4__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop25;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getGroup_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group__4__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group_4__0"
    // InternalMapFile.g:2728:1: rule__MapArchiveMembers__Group_4__0 : rule__MapArchiveMembers__Group_4__0__Impl rule__MapArchiveMembers__Group_4__1 ;
    public final void rule__MapArchiveMembers__Group_4__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2732:1: ( rule__MapArchiveMembers__Group_4__0__Impl rule__MapArchiveMembers__Group_4__1 )
            // InternalMapFile.g:2733:2: rule__MapArchiveMembers__Group_4__0__Impl rule__MapArchiveMembers__Group_4__1
            {
            pushFollow(FOLLOW_3);
            rule__MapArchiveMembers__Group_4__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group_4__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group_4__0"


    // $ANTLR start "rule__MapArchiveMembers__Group_4__0__Impl"
    // InternalMapFile.g:2740:1: rule__MapArchiveMembers__Group_4__0__Impl : ( ( rule__MapArchiveMembers__MembersAssignment_4_0 ) ) ;
    public final void rule__MapArchiveMembers__Group_4__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2744:1: ( ( ( rule__MapArchiveMembers__MembersAssignment_4_0 ) ) )
            // InternalMapFile.g:2745:1: ( ( rule__MapArchiveMembers__MembersAssignment_4_0 ) )
            {
            // InternalMapFile.g:2745:1: ( ( rule__MapArchiveMembers__MembersAssignment_4_0 ) )
            // InternalMapFile.g:2746:2: ( rule__MapArchiveMembers__MembersAssignment_4_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getMembersAssignment_4_0()); 
            }
            // InternalMapFile.g:2747:2: ( rule__MapArchiveMembers__MembersAssignment_4_0 )
            // InternalMapFile.g:2747:3: rule__MapArchiveMembers__MembersAssignment_4_0
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__MembersAssignment_4_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getMembersAssignment_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group_4__0__Impl"


    // $ANTLR start "rule__MapArchiveMembers__Group_4__1"
    // InternalMapFile.g:2755:1: rule__MapArchiveMembers__Group_4__1 : rule__MapArchiveMembers__Group_4__1__Impl ;
    public final void rule__MapArchiveMembers__Group_4__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2759:1: ( rule__MapArchiveMembers__Group_4__1__Impl )
            // InternalMapFile.g:2760:2: rule__MapArchiveMembers__Group_4__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMembers__Group_4__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group_4__1"


    // $ANTLR start "rule__MapArchiveMembers__Group_4__1__Impl"
    // InternalMapFile.g:2766:1: rule__MapArchiveMembers__Group_4__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapArchiveMembers__Group_4__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2770:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2771:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2771:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2772:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_4_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_4_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__Group_4__1__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__0"
    // InternalMapFile.g:2782:1: rule__MapArchiveMemberEntry__Group__0 : rule__MapArchiveMemberEntry__Group__0__Impl rule__MapArchiveMemberEntry__Group__1 ;
    public final void rule__MapArchiveMemberEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2786:1: ( rule__MapArchiveMemberEntry__Group__0__Impl rule__MapArchiveMemberEntry__Group__1 )
            // InternalMapFile.g:2787:2: rule__MapArchiveMemberEntry__Group__0__Impl rule__MapArchiveMemberEntry__Group__1
            {
            pushFollow(FOLLOW_20);
            rule__MapArchiveMemberEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__0"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__0__Impl"
    // InternalMapFile.g:2794:1: rule__MapArchiveMemberEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapArchiveMemberEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2798:1: ( ( () ) )
            // InternalMapFile.g:2799:1: ( () )
            {
            // InternalMapFile.g:2799:1: ( () )
            // InternalMapFile.g:2800:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getMapArchiveMemberEntryAction_0()); 
            }
            // InternalMapFile.g:2801:2: ()
            // InternalMapFile.g:2801:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getMapArchiveMemberEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__0__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__1"
    // InternalMapFile.g:2809:1: rule__MapArchiveMemberEntry__Group__1 : rule__MapArchiveMemberEntry__Group__1__Impl rule__MapArchiveMemberEntry__Group__2 ;
    public final void rule__MapArchiveMemberEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2813:1: ( rule__MapArchiveMemberEntry__Group__1__Impl rule__MapArchiveMemberEntry__Group__2 )
            // InternalMapFile.g:2814:2: rule__MapArchiveMemberEntry__Group__1__Impl rule__MapArchiveMemberEntry__Group__2
            {
            pushFollow(FOLLOW_16);
            rule__MapArchiveMemberEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__1"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__1__Impl"
    // InternalMapFile.g:2821:1: rule__MapArchiveMemberEntry__Group__1__Impl : ( ( rule__MapArchiveMemberEntry__NameAssignment_1 ) ) ;
    public final void rule__MapArchiveMemberEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2825:1: ( ( ( rule__MapArchiveMemberEntry__NameAssignment_1 ) ) )
            // InternalMapFile.g:2826:1: ( ( rule__MapArchiveMemberEntry__NameAssignment_1 ) )
            {
            // InternalMapFile.g:2826:1: ( ( rule__MapArchiveMemberEntry__NameAssignment_1 ) )
            // InternalMapFile.g:2827:2: ( rule__MapArchiveMemberEntry__NameAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getNameAssignment_1()); 
            }
            // InternalMapFile.g:2828:2: ( rule__MapArchiveMemberEntry__NameAssignment_1 )
            // InternalMapFile.g:2828:3: rule__MapArchiveMemberEntry__NameAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__NameAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getNameAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__1__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__2"
    // InternalMapFile.g:2836:1: rule__MapArchiveMemberEntry__Group__2 : rule__MapArchiveMemberEntry__Group__2__Impl rule__MapArchiveMemberEntry__Group__3 ;
    public final void rule__MapArchiveMemberEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2840:1: ( rule__MapArchiveMemberEntry__Group__2__Impl rule__MapArchiveMemberEntry__Group__3 )
            // InternalMapFile.g:2841:2: rule__MapArchiveMemberEntry__Group__2__Impl rule__MapArchiveMemberEntry__Group__3
            {
            pushFollow(FOLLOW_20);
            rule__MapArchiveMemberEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__2"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__2__Impl"
    // InternalMapFile.g:2848:1: rule__MapArchiveMemberEntry__Group__2__Impl : ( '(' ) ;
    public final void rule__MapArchiveMemberEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2852:1: ( ( '(' ) )
            // InternalMapFile.g:2853:1: ( '(' )
            {
            // InternalMapFile.g:2853:1: ( '(' )
            // InternalMapFile.g:2854:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getLeftParenthesisKeyword_2()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getLeftParenthesisKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__2__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__3"
    // InternalMapFile.g:2863:1: rule__MapArchiveMemberEntry__Group__3 : rule__MapArchiveMemberEntry__Group__3__Impl rule__MapArchiveMemberEntry__Group__4 ;
    public final void rule__MapArchiveMemberEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2867:1: ( rule__MapArchiveMemberEntry__Group__3__Impl rule__MapArchiveMemberEntry__Group__4 )
            // InternalMapFile.g:2868:2: rule__MapArchiveMemberEntry__Group__3__Impl rule__MapArchiveMemberEntry__Group__4
            {
            pushFollow(FOLLOW_18);
            rule__MapArchiveMemberEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__3"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__3__Impl"
    // InternalMapFile.g:2875:1: rule__MapArchiveMemberEntry__Group__3__Impl : ( ( rule__MapArchiveMemberEntry__FileAssignment_3 ) ) ;
    public final void rule__MapArchiveMemberEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2879:1: ( ( ( rule__MapArchiveMemberEntry__FileAssignment_3 ) ) )
            // InternalMapFile.g:2880:1: ( ( rule__MapArchiveMemberEntry__FileAssignment_3 ) )
            {
            // InternalMapFile.g:2880:1: ( ( rule__MapArchiveMemberEntry__FileAssignment_3 ) )
            // InternalMapFile.g:2881:2: ( rule__MapArchiveMemberEntry__FileAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getFileAssignment_3()); 
            }
            // InternalMapFile.g:2882:2: ( rule__MapArchiveMemberEntry__FileAssignment_3 )
            // InternalMapFile.g:2882:3: rule__MapArchiveMemberEntry__FileAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__FileAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getFileAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__3__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__4"
    // InternalMapFile.g:2890:1: rule__MapArchiveMemberEntry__Group__4 : rule__MapArchiveMemberEntry__Group__4__Impl rule__MapArchiveMemberEntry__Group__5 ;
    public final void rule__MapArchiveMemberEntry__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2894:1: ( rule__MapArchiveMemberEntry__Group__4__Impl rule__MapArchiveMemberEntry__Group__5 )
            // InternalMapFile.g:2895:2: rule__MapArchiveMemberEntry__Group__4__Impl rule__MapArchiveMemberEntry__Group__5
            {
            pushFollow(FOLLOW_3);
            rule__MapArchiveMemberEntry__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__4"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__4__Impl"
    // InternalMapFile.g:2902:1: rule__MapArchiveMemberEntry__Group__4__Impl : ( ')' ) ;
    public final void rule__MapArchiveMemberEntry__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2906:1: ( ( ')' ) )
            // InternalMapFile.g:2907:1: ( ')' )
            {
            // InternalMapFile.g:2907:1: ( ')' )
            // InternalMapFile.g:2908:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getRightParenthesisKeyword_4()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getRightParenthesisKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__4__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__5"
    // InternalMapFile.g:2917:1: rule__MapArchiveMemberEntry__Group__5 : rule__MapArchiveMemberEntry__Group__5__Impl rule__MapArchiveMemberEntry__Group__6 ;
    public final void rule__MapArchiveMemberEntry__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2921:1: ( rule__MapArchiveMemberEntry__Group__5__Impl rule__MapArchiveMemberEntry__Group__6 )
            // InternalMapFile.g:2922:2: rule__MapArchiveMemberEntry__Group__5__Impl rule__MapArchiveMemberEntry__Group__6
            {
            pushFollow(FOLLOW_20);
            rule__MapArchiveMemberEntry__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__6();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__5"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__5__Impl"
    // InternalMapFile.g:2929:1: rule__MapArchiveMemberEntry__Group__5__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapArchiveMemberEntry__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2933:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:2934:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:2934:1: ( RULE_NEWLINE )
            // InternalMapFile.g:2935:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getNEWLINETerminalRuleCall_5()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getNEWLINETerminalRuleCall_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__5__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__6"
    // InternalMapFile.g:2944:1: rule__MapArchiveMemberEntry__Group__6 : rule__MapArchiveMemberEntry__Group__6__Impl rule__MapArchiveMemberEntry__Group__7 ;
    public final void rule__MapArchiveMemberEntry__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2948:1: ( rule__MapArchiveMemberEntry__Group__6__Impl rule__MapArchiveMemberEntry__Group__7 )
            // InternalMapFile.g:2949:2: rule__MapArchiveMemberEntry__Group__6__Impl rule__MapArchiveMemberEntry__Group__7
            {
            pushFollow(FOLLOW_16);
            rule__MapArchiveMemberEntry__Group__6__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__7();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__6"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__6__Impl"
    // InternalMapFile.g:2956:1: rule__MapArchiveMemberEntry__Group__6__Impl : ( ( rule__MapArchiveMemberEntry__PathAssignment_6 ) ) ;
    public final void rule__MapArchiveMemberEntry__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2960:1: ( ( ( rule__MapArchiveMemberEntry__PathAssignment_6 ) ) )
            // InternalMapFile.g:2961:1: ( ( rule__MapArchiveMemberEntry__PathAssignment_6 ) )
            {
            // InternalMapFile.g:2961:1: ( ( rule__MapArchiveMemberEntry__PathAssignment_6 ) )
            // InternalMapFile.g:2962:2: ( rule__MapArchiveMemberEntry__PathAssignment_6 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getPathAssignment_6()); 
            }
            // InternalMapFile.g:2963:2: ( rule__MapArchiveMemberEntry__PathAssignment_6 )
            // InternalMapFile.g:2963:3: rule__MapArchiveMemberEntry__PathAssignment_6
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__PathAssignment_6();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getPathAssignment_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__6__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__7"
    // InternalMapFile.g:2971:1: rule__MapArchiveMemberEntry__Group__7 : rule__MapArchiveMemberEntry__Group__7__Impl rule__MapArchiveMemberEntry__Group__8 ;
    public final void rule__MapArchiveMemberEntry__Group__7() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2975:1: ( rule__MapArchiveMemberEntry__Group__7__Impl rule__MapArchiveMemberEntry__Group__8 )
            // InternalMapFile.g:2976:2: rule__MapArchiveMemberEntry__Group__7__Impl rule__MapArchiveMemberEntry__Group__8
            {
            pushFollow(FOLLOW_22);
            rule__MapArchiveMemberEntry__Group__7__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__8();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__7"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__7__Impl"
    // InternalMapFile.g:2983:1: rule__MapArchiveMemberEntry__Group__7__Impl : ( '(' ) ;
    public final void rule__MapArchiveMemberEntry__Group__7__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:2987:1: ( ( '(' ) )
            // InternalMapFile.g:2988:1: ( '(' )
            {
            // InternalMapFile.g:2988:1: ( '(' )
            // InternalMapFile.g:2989:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getLeftParenthesisKeyword_7()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getLeftParenthesisKeyword_7()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__7__Impl"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__8"
    // InternalMapFile.g:2998:1: rule__MapArchiveMemberEntry__Group__8 : rule__MapArchiveMemberEntry__Group__8__Impl ;
    public final void rule__MapArchiveMemberEntry__Group__8() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3002:1: ( rule__MapArchiveMemberEntry__Group__8__Impl )
            // InternalMapFile.g:3003:2: rule__MapArchiveMemberEntry__Group__8__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__Group__8__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__8"


    // $ANTLR start "rule__MapArchiveMemberEntry__Group__8__Impl"
    // InternalMapFile.g:3009:1: rule__MapArchiveMemberEntry__Group__8__Impl : ( ( rule__MapArchiveMemberEntry__ReferencesAssignment_8 )* ) ;
    public final void rule__MapArchiveMemberEntry__Group__8__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3013:1: ( ( ( rule__MapArchiveMemberEntry__ReferencesAssignment_8 )* ) )
            // InternalMapFile.g:3014:1: ( ( rule__MapArchiveMemberEntry__ReferencesAssignment_8 )* )
            {
            // InternalMapFile.g:3014:1: ( ( rule__MapArchiveMemberEntry__ReferencesAssignment_8 )* )
            // InternalMapFile.g:3015:2: ( rule__MapArchiveMemberEntry__ReferencesAssignment_8 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesAssignment_8()); 
            }
            // InternalMapFile.g:3016:2: ( rule__MapArchiveMemberEntry__ReferencesAssignment_8 )*
            loop26:
            do {
                int alt26=2;
                int LA26_0 = input.LA(1);

                if ( (LA26_0==RULE_ENTRY||(LA26_0>=9 && LA26_0<=48)) ) {
                    alt26=1;
                }


                switch (alt26) {
            	case 1 :
            	    // InternalMapFile.g:3016:3: rule__MapArchiveMemberEntry__ReferencesAssignment_8
            	    {
            	    pushFollow(FOLLOW_23);
            	    rule__MapArchiveMemberEntry__ReferencesAssignment_8();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop26;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesAssignment_8()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__Group__8__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsTitle__Group__0"
    // InternalMapFile.g:3025:1: rule__MapAllocatingCommonSymbolsTitle__Group__0 : rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl rule__MapAllocatingCommonSymbolsTitle__Group__1 ;
    public final void rule__MapAllocatingCommonSymbolsTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3029:1: ( rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl rule__MapAllocatingCommonSymbolsTitle__Group__1 )
            // InternalMapFile.g:3030:2: rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl rule__MapAllocatingCommonSymbolsTitle__Group__1
            {
            pushFollow(FOLLOW_24);
            rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsTitle__Group__0"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl"
    // InternalMapFile.g:3037:1: rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl : ( 'Allocating' ) ;
    public final void rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3041:1: ( ( 'Allocating' ) )
            // InternalMapFile.g:3042:1: ( 'Allocating' )
            {
            // InternalMapFile.g:3042:1: ( 'Allocating' )
            // InternalMapFile.g:3043:2: 'Allocating'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getAllocatingKeyword_0()); 
            }
            match(input,21,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getAllocatingKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsTitle__Group__0__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsTitle__Group__1"
    // InternalMapFile.g:3052:1: rule__MapAllocatingCommonSymbolsTitle__Group__1 : rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl rule__MapAllocatingCommonSymbolsTitle__Group__2 ;
    public final void rule__MapAllocatingCommonSymbolsTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3056:1: ( rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl rule__MapAllocatingCommonSymbolsTitle__Group__2 )
            // InternalMapFile.g:3057:2: rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl rule__MapAllocatingCommonSymbolsTitle__Group__2
            {
            pushFollow(FOLLOW_25);
            rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsTitle__Group__1"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl"
    // InternalMapFile.g:3064:1: rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl : ( 'common' ) ;
    public final void rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3068:1: ( ( 'common' ) )
            // InternalMapFile.g:3069:1: ( 'common' )
            {
            // InternalMapFile.g:3069:1: ( 'common' )
            // InternalMapFile.g:3070:2: 'common'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getCommonKeyword_1()); 
            }
            match(input,22,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getCommonKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsTitle__Group__1__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsTitle__Group__2"
    // InternalMapFile.g:3079:1: rule__MapAllocatingCommonSymbolsTitle__Group__2 : rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl ;
    public final void rule__MapAllocatingCommonSymbolsTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3083:1: ( rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl )
            // InternalMapFile.g:3084:2: rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsTitle__Group__2"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl"
    // InternalMapFile.g:3090:1: rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl : ( 'symbols' ) ;
    public final void rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3094:1: ( ( 'symbols' ) )
            // InternalMapFile.g:3095:1: ( 'symbols' )
            {
            // InternalMapFile.g:3095:1: ( 'symbols' )
            // InternalMapFile.g:3096:2: 'symbols'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getSymbolsKeyword_2()); 
            }
            match(input,23,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getSymbolsKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsTitle__Group__2__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__0"
    // InternalMapFile.g:3106:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__0 : rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__1 ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3110:1: ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__1 )
            // InternalMapFile.g:3111:2: rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__1
            {
            pushFollow(FOLLOW_17);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__0"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl"
    // InternalMapFile.g:3118:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl : ( 'Common' ) ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3122:1: ( ( 'Common' ) )
            // InternalMapFile.g:3123:1: ( 'Common' )
            {
            // InternalMapFile.g:3123:1: ( 'Common' )
            // InternalMapFile.g:3124:2: 'Common'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getCommonKeyword_0()); 
            }
            match(input,24,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getCommonKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__0__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__1"
    // InternalMapFile.g:3133:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__1 : rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__2 ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3137:1: ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__2 )
            // InternalMapFile.g:3138:2: rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__2
            {
            pushFollow(FOLLOW_26);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__1"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl"
    // InternalMapFile.g:3145:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl : ( 'symbol' ) ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3149:1: ( ( 'symbol' ) )
            // InternalMapFile.g:3150:1: ( 'symbol' )
            {
            // InternalMapFile.g:3150:1: ( 'symbol' )
            // InternalMapFile.g:3151:2: 'symbol'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getSymbolKeyword_1()); 
            }
            match(input,17,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getSymbolKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__1__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__2"
    // InternalMapFile.g:3160:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__2 : rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__3 ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3164:1: ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__3 )
            // InternalMapFile.g:3165:2: rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl rule__MapAllocatingCommonSymbolsSecondTitle__Group__3
            {
            pushFollow(FOLLOW_15);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__2"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl"
    // InternalMapFile.g:3172:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl : ( 'size' ) ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3176:1: ( ( 'size' ) )
            // InternalMapFile.g:3177:1: ( 'size' )
            {
            // InternalMapFile.g:3177:1: ( 'size' )
            // InternalMapFile.g:3178:2: 'size'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getSizeKeyword_2()); 
            }
            match(input,25,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getSizeKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__2__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__3"
    // InternalMapFile.g:3187:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__3 : rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3191:1: ( rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl )
            // InternalMapFile.g:3192:2: rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__3"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl"
    // InternalMapFile.g:3198:1: rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl : ( 'file' ) ;
    public final void rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3202:1: ( ( 'file' ) )
            // InternalMapFile.g:3203:1: ( 'file' )
            {
            // InternalMapFile.g:3203:1: ( 'file' )
            // InternalMapFile.g:3204:2: 'file'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getFileKeyword_3()); 
            }
            match(input,16,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getFileKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsSecondTitle__Group__3__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__0"
    // InternalMapFile.g:3214:1: rule__MapAllocatingCommonSymbols__Group__0 : rule__MapAllocatingCommonSymbols__Group__0__Impl rule__MapAllocatingCommonSymbols__Group__1 ;
    public final void rule__MapAllocatingCommonSymbols__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3218:1: ( rule__MapAllocatingCommonSymbols__Group__0__Impl rule__MapAllocatingCommonSymbols__Group__1 )
            // InternalMapFile.g:3219:2: rule__MapAllocatingCommonSymbols__Group__0__Impl rule__MapAllocatingCommonSymbols__Group__1
            {
            pushFollow(FOLLOW_4);
            rule__MapAllocatingCommonSymbols__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__0"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__0__Impl"
    // InternalMapFile.g:3226:1: rule__MapAllocatingCommonSymbols__Group__0__Impl : ( () ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3230:1: ( ( () ) )
            // InternalMapFile.g:3231:1: ( () )
            {
            // InternalMapFile.g:3231:1: ( () )
            // InternalMapFile.g:3232:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsAction_0()); 
            }
            // InternalMapFile.g:3233:2: ()
            // InternalMapFile.g:3233:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__0__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__1"
    // InternalMapFile.g:3241:1: rule__MapAllocatingCommonSymbols__Group__1 : rule__MapAllocatingCommonSymbols__Group__1__Impl rule__MapAllocatingCommonSymbols__Group__2 ;
    public final void rule__MapAllocatingCommonSymbols__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3245:1: ( rule__MapAllocatingCommonSymbols__Group__1__Impl rule__MapAllocatingCommonSymbols__Group__2 )
            // InternalMapFile.g:3246:2: rule__MapAllocatingCommonSymbols__Group__1__Impl rule__MapAllocatingCommonSymbols__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapAllocatingCommonSymbols__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__1"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__1__Impl"
    // InternalMapFile.g:3253:1: rule__MapAllocatingCommonSymbols__Group__1__Impl : ( ruleMapAllocatingCommonSymbolsTitle ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3257:1: ( ( ruleMapAllocatingCommonSymbolsTitle ) )
            // InternalMapFile.g:3258:1: ( ruleMapAllocatingCommonSymbolsTitle )
            {
            // InternalMapFile.g:3258:1: ( ruleMapAllocatingCommonSymbolsTitle )
            // InternalMapFile.g:3259:2: ruleMapAllocatingCommonSymbolsTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsTitleParserRuleCall_1()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapAllocatingCommonSymbolsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsTitleParserRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__1__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__2"
    // InternalMapFile.g:3268:1: rule__MapAllocatingCommonSymbols__Group__2 : rule__MapAllocatingCommonSymbols__Group__2__Impl rule__MapAllocatingCommonSymbols__Group__3 ;
    public final void rule__MapAllocatingCommonSymbols__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3272:1: ( rule__MapAllocatingCommonSymbols__Group__2__Impl rule__MapAllocatingCommonSymbols__Group__3 )
            // InternalMapFile.g:3273:2: rule__MapAllocatingCommonSymbols__Group__2__Impl rule__MapAllocatingCommonSymbols__Group__3
            {
            pushFollow(FOLLOW_27);
            rule__MapAllocatingCommonSymbols__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__2"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__2__Impl"
    // InternalMapFile.g:3280:1: rule__MapAllocatingCommonSymbols__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3284:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3285:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3285:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3286:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__2__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__3"
    // InternalMapFile.g:3295:1: rule__MapAllocatingCommonSymbols__Group__3 : rule__MapAllocatingCommonSymbols__Group__3__Impl rule__MapAllocatingCommonSymbols__Group__4 ;
    public final void rule__MapAllocatingCommonSymbols__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3299:1: ( rule__MapAllocatingCommonSymbols__Group__3__Impl rule__MapAllocatingCommonSymbols__Group__4 )
            // InternalMapFile.g:3300:2: rule__MapAllocatingCommonSymbols__Group__3__Impl rule__MapAllocatingCommonSymbols__Group__4
            {
            pushFollow(FOLLOW_3);
            rule__MapAllocatingCommonSymbols__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__3"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__3__Impl"
    // InternalMapFile.g:3307:1: rule__MapAllocatingCommonSymbols__Group__3__Impl : ( ruleMapAllocatingCommonSymbolsSecondTitle ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3311:1: ( ( ruleMapAllocatingCommonSymbolsSecondTitle ) )
            // InternalMapFile.g:3312:1: ( ruleMapAllocatingCommonSymbolsSecondTitle )
            {
            // InternalMapFile.g:3312:1: ( ruleMapAllocatingCommonSymbolsSecondTitle )
            // InternalMapFile.g:3313:2: ruleMapAllocatingCommonSymbolsSecondTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsSecondTitleParserRuleCall_3()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapAllocatingCommonSymbolsSecondTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsSecondTitleParserRuleCall_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__3__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__4"
    // InternalMapFile.g:3322:1: rule__MapAllocatingCommonSymbols__Group__4 : rule__MapAllocatingCommonSymbols__Group__4__Impl rule__MapAllocatingCommonSymbols__Group__5 ;
    public final void rule__MapAllocatingCommonSymbols__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3326:1: ( rule__MapAllocatingCommonSymbols__Group__4__Impl rule__MapAllocatingCommonSymbols__Group__5 )
            // InternalMapFile.g:3327:2: rule__MapAllocatingCommonSymbols__Group__4__Impl rule__MapAllocatingCommonSymbols__Group__5
            {
            pushFollow(FOLLOW_3);
            rule__MapAllocatingCommonSymbols__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__4"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__4__Impl"
    // InternalMapFile.g:3334:1: rule__MapAllocatingCommonSymbols__Group__4__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3338:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3339:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3339:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3340:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_4()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__4__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__5"
    // InternalMapFile.g:3349:1: rule__MapAllocatingCommonSymbols__Group__5 : rule__MapAllocatingCommonSymbols__Group__5__Impl rule__MapAllocatingCommonSymbols__Group__6 ;
    public final void rule__MapAllocatingCommonSymbols__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3353:1: ( rule__MapAllocatingCommonSymbols__Group__5__Impl rule__MapAllocatingCommonSymbols__Group__6 )
            // InternalMapFile.g:3354:2: rule__MapAllocatingCommonSymbols__Group__5__Impl rule__MapAllocatingCommonSymbols__Group__6
            {
            pushFollow(FOLLOW_20);
            rule__MapAllocatingCommonSymbols__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__6();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__5"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__5__Impl"
    // InternalMapFile.g:3361:1: rule__MapAllocatingCommonSymbols__Group__5__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3365:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3366:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3366:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3367:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_5()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__5__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__6"
    // InternalMapFile.g:3376:1: rule__MapAllocatingCommonSymbols__Group__6 : rule__MapAllocatingCommonSymbols__Group__6__Impl ;
    public final void rule__MapAllocatingCommonSymbols__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3380:1: ( rule__MapAllocatingCommonSymbols__Group__6__Impl )
            // InternalMapFile.g:3381:2: rule__MapAllocatingCommonSymbols__Group__6__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group__6__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__6"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group__6__Impl"
    // InternalMapFile.g:3387:1: rule__MapAllocatingCommonSymbols__Group__6__Impl : ( ( rule__MapAllocatingCommonSymbols__Group_6__0 )* ) ;
    public final void rule__MapAllocatingCommonSymbols__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3391:1: ( ( ( rule__MapAllocatingCommonSymbols__Group_6__0 )* ) )
            // InternalMapFile.g:3392:1: ( ( rule__MapAllocatingCommonSymbols__Group_6__0 )* )
            {
            // InternalMapFile.g:3392:1: ( ( rule__MapAllocatingCommonSymbols__Group_6__0 )* )
            // InternalMapFile.g:3393:2: ( rule__MapAllocatingCommonSymbols__Group_6__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getGroup_6()); 
            }
            // InternalMapFile.g:3394:2: ( rule__MapAllocatingCommonSymbols__Group_6__0 )*
            loop27:
            do {
                int alt27=2;
                int LA27_0 = input.LA(1);

                if ( (LA27_0==RULE_ENTRY||(LA27_0>=9 && LA27_0<=17)||(LA27_0>=21 && LA27_0<=48)) ) {
                    alt27=1;
                }


                switch (alt27) {
            	case 1 :
            	    // InternalMapFile.g:3394:3: rule__MapAllocatingCommonSymbols__Group_6__0
            	    {
            	    pushFollow(FOLLOW_21);
            	    rule__MapAllocatingCommonSymbols__Group_6__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop27;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getGroup_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group__6__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group_6__0"
    // InternalMapFile.g:3403:1: rule__MapAllocatingCommonSymbols__Group_6__0 : rule__MapAllocatingCommonSymbols__Group_6__0__Impl rule__MapAllocatingCommonSymbols__Group_6__1 ;
    public final void rule__MapAllocatingCommonSymbols__Group_6__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3407:1: ( rule__MapAllocatingCommonSymbols__Group_6__0__Impl rule__MapAllocatingCommonSymbols__Group_6__1 )
            // InternalMapFile.g:3408:2: rule__MapAllocatingCommonSymbols__Group_6__0__Impl rule__MapAllocatingCommonSymbols__Group_6__1
            {
            pushFollow(FOLLOW_3);
            rule__MapAllocatingCommonSymbols__Group_6__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group_6__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group_6__0"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group_6__0__Impl"
    // InternalMapFile.g:3415:1: rule__MapAllocatingCommonSymbols__Group_6__0__Impl : ( ( rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 ) ) ;
    public final void rule__MapAllocatingCommonSymbols__Group_6__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3419:1: ( ( ( rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 ) ) )
            // InternalMapFile.g:3420:1: ( ( rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 ) )
            {
            // InternalMapFile.g:3420:1: ( ( rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 ) )
            // InternalMapFile.g:3421:2: ( rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getEntriesAssignment_6_0()); 
            }
            // InternalMapFile.g:3422:2: ( rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 )
            // InternalMapFile.g:3422:3: rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getEntriesAssignment_6_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group_6__0__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group_6__1"
    // InternalMapFile.g:3430:1: rule__MapAllocatingCommonSymbols__Group_6__1 : rule__MapAllocatingCommonSymbols__Group_6__1__Impl ;
    public final void rule__MapAllocatingCommonSymbols__Group_6__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3434:1: ( rule__MapAllocatingCommonSymbols__Group_6__1__Impl )
            // InternalMapFile.g:3435:2: rule__MapAllocatingCommonSymbols__Group_6__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbols__Group_6__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group_6__1"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__Group_6__1__Impl"
    // InternalMapFile.g:3441:1: rule__MapAllocatingCommonSymbols__Group_6__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapAllocatingCommonSymbols__Group_6__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3445:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3446:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3446:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3447:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_6_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_6_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__Group_6__1__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__0"
    // InternalMapFile.g:3457:1: rule__MapAllocatingCommonSymbolsEntry__Group__0 : rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl rule__MapAllocatingCommonSymbolsEntry__Group__1 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3461:1: ( rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl rule__MapAllocatingCommonSymbolsEntry__Group__1 )
            // InternalMapFile.g:3462:2: rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl rule__MapAllocatingCommonSymbolsEntry__Group__1
            {
            pushFollow(FOLLOW_20);
            rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__0"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl"
    // InternalMapFile.g:3469:1: rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3473:1: ( ( () ) )
            // InternalMapFile.g:3474:1: ( () )
            {
            // InternalMapFile.g:3474:1: ( () )
            // InternalMapFile.g:3475:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getMapAllocatingCommonSymbolsEntryAction_0()); 
            }
            // InternalMapFile.g:3476:2: ()
            // InternalMapFile.g:3476:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getMapAllocatingCommonSymbolsEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__0__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__1"
    // InternalMapFile.g:3484:1: rule__MapAllocatingCommonSymbolsEntry__Group__1 : rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl rule__MapAllocatingCommonSymbolsEntry__Group__2 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3488:1: ( rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl rule__MapAllocatingCommonSymbolsEntry__Group__2 )
            // InternalMapFile.g:3489:2: rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl rule__MapAllocatingCommonSymbolsEntry__Group__2
            {
            pushFollow(FOLLOW_28);
            rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__1"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl"
    // InternalMapFile.g:3496:1: rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl : ( ( rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 ) ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3500:1: ( ( ( rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 ) ) )
            // InternalMapFile.g:3501:1: ( ( rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 ) )
            {
            // InternalMapFile.g:3501:1: ( ( rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 ) )
            // InternalMapFile.g:3502:2: ( rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNameAssignment_1()); 
            }
            // InternalMapFile.g:3503:2: ( rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 )
            // InternalMapFile.g:3503:3: rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNameAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__1__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__2"
    // InternalMapFile.g:3511:1: rule__MapAllocatingCommonSymbolsEntry__Group__2 : rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl rule__MapAllocatingCommonSymbolsEntry__Group__3 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3515:1: ( rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl rule__MapAllocatingCommonSymbolsEntry__Group__3 )
            // InternalMapFile.g:3516:2: rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl rule__MapAllocatingCommonSymbolsEntry__Group__3
            {
            pushFollow(FOLLOW_28);
            rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__2"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl"
    // InternalMapFile.g:3523:1: rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl : ( ( RULE_NEWLINE )? ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3527:1: ( ( ( RULE_NEWLINE )? ) )
            // InternalMapFile.g:3528:1: ( ( RULE_NEWLINE )? )
            {
            // InternalMapFile.g:3528:1: ( ( RULE_NEWLINE )? )
            // InternalMapFile.g:3529:2: ( RULE_NEWLINE )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }
            // InternalMapFile.g:3530:2: ( RULE_NEWLINE )?
            int alt28=2;
            int LA28_0 = input.LA(1);

            if ( (LA28_0==RULE_NEWLINE) ) {
                alt28=1;
            }
            switch (alt28) {
                case 1 :
                    // InternalMapFile.g:3530:3: RULE_NEWLINE
                    {
                    match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__2__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__3"
    // InternalMapFile.g:3538:1: rule__MapAllocatingCommonSymbolsEntry__Group__3 : rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl rule__MapAllocatingCommonSymbolsEntry__Group__4 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3542:1: ( rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl rule__MapAllocatingCommonSymbolsEntry__Group__4 )
            // InternalMapFile.g:3543:2: rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl rule__MapAllocatingCommonSymbolsEntry__Group__4
            {
            pushFollow(FOLLOW_20);
            rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__3"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl"
    // InternalMapFile.g:3550:1: rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl : ( ( rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 ) ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3554:1: ( ( ( rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 ) ) )
            // InternalMapFile.g:3555:1: ( ( rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 ) )
            {
            // InternalMapFile.g:3555:1: ( ( rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 ) )
            // InternalMapFile.g:3556:2: ( rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getSizeAssignment_3()); 
            }
            // InternalMapFile.g:3557:2: ( rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 )
            // InternalMapFile.g:3557:3: rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getSizeAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__3__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__4"
    // InternalMapFile.g:3565:1: rule__MapAllocatingCommonSymbolsEntry__Group__4 : rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl rule__MapAllocatingCommonSymbolsEntry__Group__5 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3569:1: ( rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl rule__MapAllocatingCommonSymbolsEntry__Group__5 )
            // InternalMapFile.g:3570:2: rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl rule__MapAllocatingCommonSymbolsEntry__Group__5
            {
            pushFollow(FOLLOW_16);
            rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__4"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl"
    // InternalMapFile.g:3577:1: rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl : ( ( rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 ) ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3581:1: ( ( ( rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 ) ) )
            // InternalMapFile.g:3582:1: ( ( rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 ) )
            {
            // InternalMapFile.g:3582:1: ( ( rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 ) )
            // InternalMapFile.g:3583:2: ( rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getPathAssignment_4()); 
            }
            // InternalMapFile.g:3584:2: ( rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 )
            // InternalMapFile.g:3584:3: rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getPathAssignment_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__4__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__5"
    // InternalMapFile.g:3592:1: rule__MapAllocatingCommonSymbolsEntry__Group__5 : rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3596:1: ( rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl )
            // InternalMapFile.g:3597:2: rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__5"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl"
    // InternalMapFile.g:3603:1: rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl : ( ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0 )? ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3607:1: ( ( ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0 )? ) )
            // InternalMapFile.g:3608:1: ( ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0 )? )
            {
            // InternalMapFile.g:3608:1: ( ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0 )? )
            // InternalMapFile.g:3609:2: ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getGroup_5()); 
            }
            // InternalMapFile.g:3610:2: ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0 )?
            int alt29=2;
            int LA29_0 = input.LA(1);

            if ( (LA29_0==18) ) {
                alt29=1;
            }
            switch (alt29) {
                case 1 :
                    // InternalMapFile.g:3610:3: rule__MapAllocatingCommonSymbolsEntry__Group_5__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapAllocatingCommonSymbolsEntry__Group_5__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getGroup_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group__5__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group_5__0"
    // InternalMapFile.g:3619:1: rule__MapAllocatingCommonSymbolsEntry__Group_5__0 : rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl rule__MapAllocatingCommonSymbolsEntry__Group_5__1 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group_5__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3623:1: ( rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl rule__MapAllocatingCommonSymbolsEntry__Group_5__1 )
            // InternalMapFile.g:3624:2: rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl rule__MapAllocatingCommonSymbolsEntry__Group_5__1
            {
            pushFollow(FOLLOW_20);
            rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group_5__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group_5__0"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl"
    // InternalMapFile.g:3631:1: rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl : ( '(' ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3635:1: ( ( '(' ) )
            // InternalMapFile.g:3636:1: ( '(' )
            {
            // InternalMapFile.g:3636:1: ( '(' )
            // InternalMapFile.g:3637:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getLeftParenthesisKeyword_5_0()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getLeftParenthesisKeyword_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group_5__0__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group_5__1"
    // InternalMapFile.g:3646:1: rule__MapAllocatingCommonSymbolsEntry__Group_5__1 : rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl rule__MapAllocatingCommonSymbolsEntry__Group_5__2 ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group_5__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3650:1: ( rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl rule__MapAllocatingCommonSymbolsEntry__Group_5__2 )
            // InternalMapFile.g:3651:2: rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl rule__MapAllocatingCommonSymbolsEntry__Group_5__2
            {
            pushFollow(FOLLOW_18);
            rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group_5__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group_5__1"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl"
    // InternalMapFile.g:3658:1: rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl : ( ( rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 ) ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3662:1: ( ( ( rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 ) ) )
            // InternalMapFile.g:3663:1: ( ( rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 ) )
            {
            // InternalMapFile.g:3663:1: ( ( rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 ) )
            // InternalMapFile.g:3664:2: ( rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getObjectAssignment_5_1()); 
            }
            // InternalMapFile.g:3665:2: ( rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 )
            // InternalMapFile.g:3665:3: rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getObjectAssignment_5_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group_5__1__Impl"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group_5__2"
    // InternalMapFile.g:3673:1: rule__MapAllocatingCommonSymbolsEntry__Group_5__2 : rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group_5__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3677:1: ( rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl )
            // InternalMapFile.g:3678:2: rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group_5__2"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl"
    // InternalMapFile.g:3684:1: rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl : ( ')' ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3688:1: ( ( ')' ) )
            // InternalMapFile.g:3689:1: ( ')' )
            {
            // InternalMapFile.g:3689:1: ( ')' )
            // InternalMapFile.g:3690:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getRightParenthesisKeyword_5_2()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getRightParenthesisKeyword_5_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__Group_5__2__Impl"


    // $ANTLR start "rule__MapDicardedSectionsTitle__Group__0"
    // InternalMapFile.g:3700:1: rule__MapDicardedSectionsTitle__Group__0 : rule__MapDicardedSectionsTitle__Group__0__Impl rule__MapDicardedSectionsTitle__Group__1 ;
    public final void rule__MapDicardedSectionsTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3704:1: ( rule__MapDicardedSectionsTitle__Group__0__Impl rule__MapDicardedSectionsTitle__Group__1 )
            // InternalMapFile.g:3705:2: rule__MapDicardedSectionsTitle__Group__0__Impl rule__MapDicardedSectionsTitle__Group__1
            {
            pushFollow(FOLLOW_29);
            rule__MapDicardedSectionsTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSectionsTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsTitle__Group__0"


    // $ANTLR start "rule__MapDicardedSectionsTitle__Group__0__Impl"
    // InternalMapFile.g:3712:1: rule__MapDicardedSectionsTitle__Group__0__Impl : ( 'Discarded' ) ;
    public final void rule__MapDicardedSectionsTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3716:1: ( ( 'Discarded' ) )
            // InternalMapFile.g:3717:1: ( 'Discarded' )
            {
            // InternalMapFile.g:3717:1: ( 'Discarded' )
            // InternalMapFile.g:3718:2: 'Discarded'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsTitleAccess().getDiscardedKeyword_0()); 
            }
            match(input,26,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsTitleAccess().getDiscardedKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsTitle__Group__0__Impl"


    // $ANTLR start "rule__MapDicardedSectionsTitle__Group__1"
    // InternalMapFile.g:3727:1: rule__MapDicardedSectionsTitle__Group__1 : rule__MapDicardedSectionsTitle__Group__1__Impl rule__MapDicardedSectionsTitle__Group__2 ;
    public final void rule__MapDicardedSectionsTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3731:1: ( rule__MapDicardedSectionsTitle__Group__1__Impl rule__MapDicardedSectionsTitle__Group__2 )
            // InternalMapFile.g:3732:2: rule__MapDicardedSectionsTitle__Group__1__Impl rule__MapDicardedSectionsTitle__Group__2
            {
            pushFollow(FOLLOW_30);
            rule__MapDicardedSectionsTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSectionsTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsTitle__Group__1"


    // $ANTLR start "rule__MapDicardedSectionsTitle__Group__1__Impl"
    // InternalMapFile.g:3739:1: rule__MapDicardedSectionsTitle__Group__1__Impl : ( 'input' ) ;
    public final void rule__MapDicardedSectionsTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3743:1: ( ( 'input' ) )
            // InternalMapFile.g:3744:1: ( 'input' )
            {
            // InternalMapFile.g:3744:1: ( 'input' )
            // InternalMapFile.g:3745:2: 'input'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsTitleAccess().getInputKeyword_1()); 
            }
            match(input,27,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsTitleAccess().getInputKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsTitle__Group__1__Impl"


    // $ANTLR start "rule__MapDicardedSectionsTitle__Group__2"
    // InternalMapFile.g:3754:1: rule__MapDicardedSectionsTitle__Group__2 : rule__MapDicardedSectionsTitle__Group__2__Impl ;
    public final void rule__MapDicardedSectionsTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3758:1: ( rule__MapDicardedSectionsTitle__Group__2__Impl )
            // InternalMapFile.g:3759:2: rule__MapDicardedSectionsTitle__Group__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSectionsTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsTitle__Group__2"


    // $ANTLR start "rule__MapDicardedSectionsTitle__Group__2__Impl"
    // InternalMapFile.g:3765:1: rule__MapDicardedSectionsTitle__Group__2__Impl : ( 'sections' ) ;
    public final void rule__MapDicardedSectionsTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3769:1: ( ( 'sections' ) )
            // InternalMapFile.g:3770:1: ( 'sections' )
            {
            // InternalMapFile.g:3770:1: ( 'sections' )
            // InternalMapFile.g:3771:2: 'sections'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsTitleAccess().getSectionsKeyword_2()); 
            }
            match(input,28,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsTitleAccess().getSectionsKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSectionsTitle__Group__2__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group__0"
    // InternalMapFile.g:3781:1: rule__MapDicardedSections__Group__0 : rule__MapDicardedSections__Group__0__Impl rule__MapDicardedSections__Group__1 ;
    public final void rule__MapDicardedSections__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3785:1: ( rule__MapDicardedSections__Group__0__Impl rule__MapDicardedSections__Group__1 )
            // InternalMapFile.g:3786:2: rule__MapDicardedSections__Group__0__Impl rule__MapDicardedSections__Group__1
            {
            pushFollow(FOLLOW_5);
            rule__MapDicardedSections__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__0"


    // $ANTLR start "rule__MapDicardedSections__Group__0__Impl"
    // InternalMapFile.g:3793:1: rule__MapDicardedSections__Group__0__Impl : ( () ) ;
    public final void rule__MapDicardedSections__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3797:1: ( ( () ) )
            // InternalMapFile.g:3798:1: ( () )
            {
            // InternalMapFile.g:3798:1: ( () )
            // InternalMapFile.g:3799:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getMapDicardedSectionsAction_0()); 
            }
            // InternalMapFile.g:3800:2: ()
            // InternalMapFile.g:3800:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getMapDicardedSectionsAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__0__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group__1"
    // InternalMapFile.g:3808:1: rule__MapDicardedSections__Group__1 : rule__MapDicardedSections__Group__1__Impl rule__MapDicardedSections__Group__2 ;
    public final void rule__MapDicardedSections__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3812:1: ( rule__MapDicardedSections__Group__1__Impl rule__MapDicardedSections__Group__2 )
            // InternalMapFile.g:3813:2: rule__MapDicardedSections__Group__1__Impl rule__MapDicardedSections__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapDicardedSections__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__1"


    // $ANTLR start "rule__MapDicardedSections__Group__1__Impl"
    // InternalMapFile.g:3820:1: rule__MapDicardedSections__Group__1__Impl : ( ruleMapDicardedSectionsTitle ) ;
    public final void rule__MapDicardedSections__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3824:1: ( ( ruleMapDicardedSectionsTitle ) )
            // InternalMapFile.g:3825:1: ( ruleMapDicardedSectionsTitle )
            {
            // InternalMapFile.g:3825:1: ( ruleMapDicardedSectionsTitle )
            // InternalMapFile.g:3826:2: ruleMapDicardedSectionsTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getMapDicardedSectionsTitleParserRuleCall_1()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapDicardedSectionsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getMapDicardedSectionsTitleParserRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__1__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group__2"
    // InternalMapFile.g:3835:1: rule__MapDicardedSections__Group__2 : rule__MapDicardedSections__Group__2__Impl rule__MapDicardedSections__Group__3 ;
    public final void rule__MapDicardedSections__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3839:1: ( rule__MapDicardedSections__Group__2__Impl rule__MapDicardedSections__Group__3 )
            // InternalMapFile.g:3840:2: rule__MapDicardedSections__Group__2__Impl rule__MapDicardedSections__Group__3
            {
            pushFollow(FOLLOW_3);
            rule__MapDicardedSections__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__2"


    // $ANTLR start "rule__MapDicardedSections__Group__2__Impl"
    // InternalMapFile.g:3847:1: rule__MapDicardedSections__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapDicardedSections__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3851:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3852:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3852:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3853:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__2__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group__3"
    // InternalMapFile.g:3862:1: rule__MapDicardedSections__Group__3 : rule__MapDicardedSections__Group__3__Impl rule__MapDicardedSections__Group__4 ;
    public final void rule__MapDicardedSections__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3866:1: ( rule__MapDicardedSections__Group__3__Impl rule__MapDicardedSections__Group__4 )
            // InternalMapFile.g:3867:2: rule__MapDicardedSections__Group__3__Impl rule__MapDicardedSections__Group__4
            {
            pushFollow(FOLLOW_20);
            rule__MapDicardedSections__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__3"


    // $ANTLR start "rule__MapDicardedSections__Group__3__Impl"
    // InternalMapFile.g:3874:1: rule__MapDicardedSections__Group__3__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapDicardedSections__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3878:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3879:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3879:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3880:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_3()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__3__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group__4"
    // InternalMapFile.g:3889:1: rule__MapDicardedSections__Group__4 : rule__MapDicardedSections__Group__4__Impl ;
    public final void rule__MapDicardedSections__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3893:1: ( rule__MapDicardedSections__Group__4__Impl )
            // InternalMapFile.g:3894:2: rule__MapDicardedSections__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__4"


    // $ANTLR start "rule__MapDicardedSections__Group__4__Impl"
    // InternalMapFile.g:3900:1: rule__MapDicardedSections__Group__4__Impl : ( ( rule__MapDicardedSections__Group_4__0 )* ) ;
    public final void rule__MapDicardedSections__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3904:1: ( ( ( rule__MapDicardedSections__Group_4__0 )* ) )
            // InternalMapFile.g:3905:1: ( ( rule__MapDicardedSections__Group_4__0 )* )
            {
            // InternalMapFile.g:3905:1: ( ( rule__MapDicardedSections__Group_4__0 )* )
            // InternalMapFile.g:3906:2: ( rule__MapDicardedSections__Group_4__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getGroup_4()); 
            }
            // InternalMapFile.g:3907:2: ( rule__MapDicardedSections__Group_4__0 )*
            loop30:
            do {
                int alt30=2;
                int LA30_0 = input.LA(1);

                if ( (LA30_0==RULE_ENTRY||(LA30_0>=9 && LA30_0<=17)||(LA30_0>=21 && LA30_0<=48)) ) {
                    alt30=1;
                }


                switch (alt30) {
            	case 1 :
            	    // InternalMapFile.g:3907:3: rule__MapDicardedSections__Group_4__0
            	    {
            	    pushFollow(FOLLOW_21);
            	    rule__MapDicardedSections__Group_4__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop30;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getGroup_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group__4__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group_4__0"
    // InternalMapFile.g:3916:1: rule__MapDicardedSections__Group_4__0 : rule__MapDicardedSections__Group_4__0__Impl rule__MapDicardedSections__Group_4__1 ;
    public final void rule__MapDicardedSections__Group_4__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3920:1: ( rule__MapDicardedSections__Group_4__0__Impl rule__MapDicardedSections__Group_4__1 )
            // InternalMapFile.g:3921:2: rule__MapDicardedSections__Group_4__0__Impl rule__MapDicardedSections__Group_4__1
            {
            pushFollow(FOLLOW_3);
            rule__MapDicardedSections__Group_4__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group_4__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group_4__0"


    // $ANTLR start "rule__MapDicardedSections__Group_4__0__Impl"
    // InternalMapFile.g:3928:1: rule__MapDicardedSections__Group_4__0__Impl : ( ( rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 ) ) ;
    public final void rule__MapDicardedSections__Group_4__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3932:1: ( ( ( rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 ) ) )
            // InternalMapFile.g:3933:1: ( ( rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 ) )
            {
            // InternalMapFile.g:3933:1: ( ( rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 ) )
            // InternalMapFile.g:3934:2: ( rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getDiscardedSectionsAssignment_4_0()); 
            }
            // InternalMapFile.g:3935:2: ( rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 )
            // InternalMapFile.g:3935:3: rule__MapDicardedSections__DiscardedSectionsAssignment_4_0
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__DiscardedSectionsAssignment_4_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getDiscardedSectionsAssignment_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group_4__0__Impl"


    // $ANTLR start "rule__MapDicardedSections__Group_4__1"
    // InternalMapFile.g:3943:1: rule__MapDicardedSections__Group_4__1 : rule__MapDicardedSections__Group_4__1__Impl ;
    public final void rule__MapDicardedSections__Group_4__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3947:1: ( rule__MapDicardedSections__Group_4__1__Impl )
            // InternalMapFile.g:3948:2: rule__MapDicardedSections__Group_4__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapDicardedSections__Group_4__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group_4__1"


    // $ANTLR start "rule__MapDicardedSections__Group_4__1__Impl"
    // InternalMapFile.g:3954:1: rule__MapDicardedSections__Group_4__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapDicardedSections__Group_4__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3958:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:3959:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:3959:1: ( RULE_NEWLINE )
            // InternalMapFile.g:3960:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_4_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_4_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__Group_4__1__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__0"
    // InternalMapFile.g:3970:1: rule__MapDiscardedSectionEntry__Group__0 : rule__MapDiscardedSectionEntry__Group__0__Impl rule__MapDiscardedSectionEntry__Group__1 ;
    public final void rule__MapDiscardedSectionEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3974:1: ( rule__MapDiscardedSectionEntry__Group__0__Impl rule__MapDiscardedSectionEntry__Group__1 )
            // InternalMapFile.g:3975:2: rule__MapDiscardedSectionEntry__Group__0__Impl rule__MapDiscardedSectionEntry__Group__1
            {
            pushFollow(FOLLOW_20);
            rule__MapDiscardedSectionEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__0"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__0__Impl"
    // InternalMapFile.g:3982:1: rule__MapDiscardedSectionEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapDiscardedSectionEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:3986:1: ( ( () ) )
            // InternalMapFile.g:3987:1: ( () )
            {
            // InternalMapFile.g:3987:1: ( () )
            // InternalMapFile.g:3988:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getMapDiscardedSectionEntryAction_0()); 
            }
            // InternalMapFile.g:3989:2: ()
            // InternalMapFile.g:3989:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getMapDiscardedSectionEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__0__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__1"
    // InternalMapFile.g:3997:1: rule__MapDiscardedSectionEntry__Group__1 : rule__MapDiscardedSectionEntry__Group__1__Impl rule__MapDiscardedSectionEntry__Group__2 ;
    public final void rule__MapDiscardedSectionEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4001:1: ( rule__MapDiscardedSectionEntry__Group__1__Impl rule__MapDiscardedSectionEntry__Group__2 )
            // InternalMapFile.g:4002:2: rule__MapDiscardedSectionEntry__Group__1__Impl rule__MapDiscardedSectionEntry__Group__2
            {
            pushFollow(FOLLOW_28);
            rule__MapDiscardedSectionEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__1"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__1__Impl"
    // InternalMapFile.g:4009:1: rule__MapDiscardedSectionEntry__Group__1__Impl : ( ( rule__MapDiscardedSectionEntry__NameAssignment_1 ) ) ;
    public final void rule__MapDiscardedSectionEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4013:1: ( ( ( rule__MapDiscardedSectionEntry__NameAssignment_1 ) ) )
            // InternalMapFile.g:4014:1: ( ( rule__MapDiscardedSectionEntry__NameAssignment_1 ) )
            {
            // InternalMapFile.g:4014:1: ( ( rule__MapDiscardedSectionEntry__NameAssignment_1 ) )
            // InternalMapFile.g:4015:2: ( rule__MapDiscardedSectionEntry__NameAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getNameAssignment_1()); 
            }
            // InternalMapFile.g:4016:2: ( rule__MapDiscardedSectionEntry__NameAssignment_1 )
            // InternalMapFile.g:4016:3: rule__MapDiscardedSectionEntry__NameAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__NameAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getNameAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__1__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__2"
    // InternalMapFile.g:4024:1: rule__MapDiscardedSectionEntry__Group__2 : rule__MapDiscardedSectionEntry__Group__2__Impl rule__MapDiscardedSectionEntry__Group__3 ;
    public final void rule__MapDiscardedSectionEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4028:1: ( rule__MapDiscardedSectionEntry__Group__2__Impl rule__MapDiscardedSectionEntry__Group__3 )
            // InternalMapFile.g:4029:2: rule__MapDiscardedSectionEntry__Group__2__Impl rule__MapDiscardedSectionEntry__Group__3
            {
            pushFollow(FOLLOW_28);
            rule__MapDiscardedSectionEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__2"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__2__Impl"
    // InternalMapFile.g:4036:1: rule__MapDiscardedSectionEntry__Group__2__Impl : ( ( RULE_NEWLINE )? ) ;
    public final void rule__MapDiscardedSectionEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4040:1: ( ( ( RULE_NEWLINE )? ) )
            // InternalMapFile.g:4041:1: ( ( RULE_NEWLINE )? )
            {
            // InternalMapFile.g:4041:1: ( ( RULE_NEWLINE )? )
            // InternalMapFile.g:4042:2: ( RULE_NEWLINE )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }
            // InternalMapFile.g:4043:2: ( RULE_NEWLINE )?
            int alt31=2;
            int LA31_0 = input.LA(1);

            if ( (LA31_0==RULE_NEWLINE) ) {
                alt31=1;
            }
            switch (alt31) {
                case 1 :
                    // InternalMapFile.g:4043:3: RULE_NEWLINE
                    {
                    match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__2__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__3"
    // InternalMapFile.g:4051:1: rule__MapDiscardedSectionEntry__Group__3 : rule__MapDiscardedSectionEntry__Group__3__Impl rule__MapDiscardedSectionEntry__Group__4 ;
    public final void rule__MapDiscardedSectionEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4055:1: ( rule__MapDiscardedSectionEntry__Group__3__Impl rule__MapDiscardedSectionEntry__Group__4 )
            // InternalMapFile.g:4056:2: rule__MapDiscardedSectionEntry__Group__3__Impl rule__MapDiscardedSectionEntry__Group__4
            {
            pushFollow(FOLLOW_31);
            rule__MapDiscardedSectionEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__3"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__3__Impl"
    // InternalMapFile.g:4063:1: rule__MapDiscardedSectionEntry__Group__3__Impl : ( ( rule__MapDiscardedSectionEntry__AddressAssignment_3 ) ) ;
    public final void rule__MapDiscardedSectionEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4067:1: ( ( ( rule__MapDiscardedSectionEntry__AddressAssignment_3 ) ) )
            // InternalMapFile.g:4068:1: ( ( rule__MapDiscardedSectionEntry__AddressAssignment_3 ) )
            {
            // InternalMapFile.g:4068:1: ( ( rule__MapDiscardedSectionEntry__AddressAssignment_3 ) )
            // InternalMapFile.g:4069:2: ( rule__MapDiscardedSectionEntry__AddressAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getAddressAssignment_3()); 
            }
            // InternalMapFile.g:4070:2: ( rule__MapDiscardedSectionEntry__AddressAssignment_3 )
            // InternalMapFile.g:4070:3: rule__MapDiscardedSectionEntry__AddressAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__AddressAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getAddressAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__3__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__4"
    // InternalMapFile.g:4078:1: rule__MapDiscardedSectionEntry__Group__4 : rule__MapDiscardedSectionEntry__Group__4__Impl rule__MapDiscardedSectionEntry__Group__5 ;
    public final void rule__MapDiscardedSectionEntry__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4082:1: ( rule__MapDiscardedSectionEntry__Group__4__Impl rule__MapDiscardedSectionEntry__Group__5 )
            // InternalMapFile.g:4083:2: rule__MapDiscardedSectionEntry__Group__4__Impl rule__MapDiscardedSectionEntry__Group__5
            {
            pushFollow(FOLLOW_20);
            rule__MapDiscardedSectionEntry__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__4"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__4__Impl"
    // InternalMapFile.g:4090:1: rule__MapDiscardedSectionEntry__Group__4__Impl : ( ( rule__MapDiscardedSectionEntry__SizeAssignment_4 ) ) ;
    public final void rule__MapDiscardedSectionEntry__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4094:1: ( ( ( rule__MapDiscardedSectionEntry__SizeAssignment_4 ) ) )
            // InternalMapFile.g:4095:1: ( ( rule__MapDiscardedSectionEntry__SizeAssignment_4 ) )
            {
            // InternalMapFile.g:4095:1: ( ( rule__MapDiscardedSectionEntry__SizeAssignment_4 ) )
            // InternalMapFile.g:4096:2: ( rule__MapDiscardedSectionEntry__SizeAssignment_4 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getSizeAssignment_4()); 
            }
            // InternalMapFile.g:4097:2: ( rule__MapDiscardedSectionEntry__SizeAssignment_4 )
            // InternalMapFile.g:4097:3: rule__MapDiscardedSectionEntry__SizeAssignment_4
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__SizeAssignment_4();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getSizeAssignment_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__4__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__5"
    // InternalMapFile.g:4105:1: rule__MapDiscardedSectionEntry__Group__5 : rule__MapDiscardedSectionEntry__Group__5__Impl rule__MapDiscardedSectionEntry__Group__6 ;
    public final void rule__MapDiscardedSectionEntry__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4109:1: ( rule__MapDiscardedSectionEntry__Group__5__Impl rule__MapDiscardedSectionEntry__Group__6 )
            // InternalMapFile.g:4110:2: rule__MapDiscardedSectionEntry__Group__5__Impl rule__MapDiscardedSectionEntry__Group__6
            {
            pushFollow(FOLLOW_16);
            rule__MapDiscardedSectionEntry__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__6();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__5"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__5__Impl"
    // InternalMapFile.g:4117:1: rule__MapDiscardedSectionEntry__Group__5__Impl : ( ( rule__MapDiscardedSectionEntry__PathAssignment_5 ) ) ;
    public final void rule__MapDiscardedSectionEntry__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4121:1: ( ( ( rule__MapDiscardedSectionEntry__PathAssignment_5 ) ) )
            // InternalMapFile.g:4122:1: ( ( rule__MapDiscardedSectionEntry__PathAssignment_5 ) )
            {
            // InternalMapFile.g:4122:1: ( ( rule__MapDiscardedSectionEntry__PathAssignment_5 ) )
            // InternalMapFile.g:4123:2: ( rule__MapDiscardedSectionEntry__PathAssignment_5 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getPathAssignment_5()); 
            }
            // InternalMapFile.g:4124:2: ( rule__MapDiscardedSectionEntry__PathAssignment_5 )
            // InternalMapFile.g:4124:3: rule__MapDiscardedSectionEntry__PathAssignment_5
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__PathAssignment_5();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getPathAssignment_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__5__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__6"
    // InternalMapFile.g:4132:1: rule__MapDiscardedSectionEntry__Group__6 : rule__MapDiscardedSectionEntry__Group__6__Impl ;
    public final void rule__MapDiscardedSectionEntry__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4136:1: ( rule__MapDiscardedSectionEntry__Group__6__Impl )
            // InternalMapFile.g:4137:2: rule__MapDiscardedSectionEntry__Group__6__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group__6__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__6"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group__6__Impl"
    // InternalMapFile.g:4143:1: rule__MapDiscardedSectionEntry__Group__6__Impl : ( ( rule__MapDiscardedSectionEntry__Group_6__0 )? ) ;
    public final void rule__MapDiscardedSectionEntry__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4147:1: ( ( ( rule__MapDiscardedSectionEntry__Group_6__0 )? ) )
            // InternalMapFile.g:4148:1: ( ( rule__MapDiscardedSectionEntry__Group_6__0 )? )
            {
            // InternalMapFile.g:4148:1: ( ( rule__MapDiscardedSectionEntry__Group_6__0 )? )
            // InternalMapFile.g:4149:2: ( rule__MapDiscardedSectionEntry__Group_6__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getGroup_6()); 
            }
            // InternalMapFile.g:4150:2: ( rule__MapDiscardedSectionEntry__Group_6__0 )?
            int alt32=2;
            int LA32_0 = input.LA(1);

            if ( (LA32_0==18) ) {
                alt32=1;
            }
            switch (alt32) {
                case 1 :
                    // InternalMapFile.g:4150:3: rule__MapDiscardedSectionEntry__Group_6__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapDiscardedSectionEntry__Group_6__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getGroup_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group__6__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group_6__0"
    // InternalMapFile.g:4159:1: rule__MapDiscardedSectionEntry__Group_6__0 : rule__MapDiscardedSectionEntry__Group_6__0__Impl rule__MapDiscardedSectionEntry__Group_6__1 ;
    public final void rule__MapDiscardedSectionEntry__Group_6__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4163:1: ( rule__MapDiscardedSectionEntry__Group_6__0__Impl rule__MapDiscardedSectionEntry__Group_6__1 )
            // InternalMapFile.g:4164:2: rule__MapDiscardedSectionEntry__Group_6__0__Impl rule__MapDiscardedSectionEntry__Group_6__1
            {
            pushFollow(FOLLOW_20);
            rule__MapDiscardedSectionEntry__Group_6__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group_6__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group_6__0"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group_6__0__Impl"
    // InternalMapFile.g:4171:1: rule__MapDiscardedSectionEntry__Group_6__0__Impl : ( '(' ) ;
    public final void rule__MapDiscardedSectionEntry__Group_6__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4175:1: ( ( '(' ) )
            // InternalMapFile.g:4176:1: ( '(' )
            {
            // InternalMapFile.g:4176:1: ( '(' )
            // InternalMapFile.g:4177:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getLeftParenthesisKeyword_6_0()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getLeftParenthesisKeyword_6_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group_6__0__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group_6__1"
    // InternalMapFile.g:4186:1: rule__MapDiscardedSectionEntry__Group_6__1 : rule__MapDiscardedSectionEntry__Group_6__1__Impl rule__MapDiscardedSectionEntry__Group_6__2 ;
    public final void rule__MapDiscardedSectionEntry__Group_6__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4190:1: ( rule__MapDiscardedSectionEntry__Group_6__1__Impl rule__MapDiscardedSectionEntry__Group_6__2 )
            // InternalMapFile.g:4191:2: rule__MapDiscardedSectionEntry__Group_6__1__Impl rule__MapDiscardedSectionEntry__Group_6__2
            {
            pushFollow(FOLLOW_18);
            rule__MapDiscardedSectionEntry__Group_6__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group_6__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group_6__1"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group_6__1__Impl"
    // InternalMapFile.g:4198:1: rule__MapDiscardedSectionEntry__Group_6__1__Impl : ( ( rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 ) ) ;
    public final void rule__MapDiscardedSectionEntry__Group_6__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4202:1: ( ( ( rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 ) ) )
            // InternalMapFile.g:4203:1: ( ( rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 ) )
            {
            // InternalMapFile.g:4203:1: ( ( rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 ) )
            // InternalMapFile.g:4204:2: ( rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getObjectAssignment_6_1()); 
            }
            // InternalMapFile.g:4205:2: ( rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 )
            // InternalMapFile.g:4205:3: rule__MapDiscardedSectionEntry__ObjectAssignment_6_1
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__ObjectAssignment_6_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getObjectAssignment_6_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group_6__1__Impl"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group_6__2"
    // InternalMapFile.g:4213:1: rule__MapDiscardedSectionEntry__Group_6__2 : rule__MapDiscardedSectionEntry__Group_6__2__Impl ;
    public final void rule__MapDiscardedSectionEntry__Group_6__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4217:1: ( rule__MapDiscardedSectionEntry__Group_6__2__Impl )
            // InternalMapFile.g:4218:2: rule__MapDiscardedSectionEntry__Group_6__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapDiscardedSectionEntry__Group_6__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group_6__2"


    // $ANTLR start "rule__MapDiscardedSectionEntry__Group_6__2__Impl"
    // InternalMapFile.g:4224:1: rule__MapDiscardedSectionEntry__Group_6__2__Impl : ( ')' ) ;
    public final void rule__MapDiscardedSectionEntry__Group_6__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4228:1: ( ( ')' ) )
            // InternalMapFile.g:4229:1: ( ')' )
            {
            // InternalMapFile.g:4229:1: ( ')' )
            // InternalMapFile.g:4230:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getRightParenthesisKeyword_6_2()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getRightParenthesisKeyword_6_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__Group_6__2__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationsTitle__Group__0"
    // InternalMapFile.g:4240:1: rule__MapMemoryConfigurationsTitle__Group__0 : rule__MapMemoryConfigurationsTitle__Group__0__Impl rule__MapMemoryConfigurationsTitle__Group__1 ;
    public final void rule__MapMemoryConfigurationsTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4244:1: ( rule__MapMemoryConfigurationsTitle__Group__0__Impl rule__MapMemoryConfigurationsTitle__Group__1 )
            // InternalMapFile.g:4245:2: rule__MapMemoryConfigurationsTitle__Group__0__Impl rule__MapMemoryConfigurationsTitle__Group__1
            {
            pushFollow(FOLLOW_32);
            rule__MapMemoryConfigurationsTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsTitle__Group__0"


    // $ANTLR start "rule__MapMemoryConfigurationsTitle__Group__0__Impl"
    // InternalMapFile.g:4252:1: rule__MapMemoryConfigurationsTitle__Group__0__Impl : ( 'Memory' ) ;
    public final void rule__MapMemoryConfigurationsTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4256:1: ( ( 'Memory' ) )
            // InternalMapFile.g:4257:1: ( 'Memory' )
            {
            // InternalMapFile.g:4257:1: ( 'Memory' )
            // InternalMapFile.g:4258:2: 'Memory'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsTitleAccess().getMemoryKeyword_0()); 
            }
            match(input,29,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsTitleAccess().getMemoryKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsTitle__Group__0__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationsTitle__Group__1"
    // InternalMapFile.g:4267:1: rule__MapMemoryConfigurationsTitle__Group__1 : rule__MapMemoryConfigurationsTitle__Group__1__Impl ;
    public final void rule__MapMemoryConfigurationsTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4271:1: ( rule__MapMemoryConfigurationsTitle__Group__1__Impl )
            // InternalMapFile.g:4272:2: rule__MapMemoryConfigurationsTitle__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsTitle__Group__1"


    // $ANTLR start "rule__MapMemoryConfigurationsTitle__Group__1__Impl"
    // InternalMapFile.g:4278:1: rule__MapMemoryConfigurationsTitle__Group__1__Impl : ( 'Configuration' ) ;
    public final void rule__MapMemoryConfigurationsTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4282:1: ( ( 'Configuration' ) )
            // InternalMapFile.g:4283:1: ( 'Configuration' )
            {
            // InternalMapFile.g:4283:1: ( 'Configuration' )
            // InternalMapFile.g:4284:2: 'Configuration'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsTitleAccess().getConfigurationKeyword_1()); 
            }
            match(input,30,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsTitleAccess().getConfigurationKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsTitle__Group__1__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__0"
    // InternalMapFile.g:4294:1: rule__MapMemoryConfigurationsSecondTitle__Group__0 : rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl rule__MapMemoryConfigurationsSecondTitle__Group__1 ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4298:1: ( rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl rule__MapMemoryConfigurationsSecondTitle__Group__1 )
            // InternalMapFile.g:4299:2: rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl rule__MapMemoryConfigurationsSecondTitle__Group__1
            {
            pushFollow(FOLLOW_33);
            rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsSecondTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__0"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl"
    // InternalMapFile.g:4306:1: rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl : ( 'Name' ) ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4310:1: ( ( 'Name' ) )
            // InternalMapFile.g:4311:1: ( 'Name' )
            {
            // InternalMapFile.g:4311:1: ( 'Name' )
            // InternalMapFile.g:4312:2: 'Name'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getNameKeyword_0()); 
            }
            match(input,31,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getNameKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__0__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__1"
    // InternalMapFile.g:4321:1: rule__MapMemoryConfigurationsSecondTitle__Group__1 : rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl rule__MapMemoryConfigurationsSecondTitle__Group__2 ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4325:1: ( rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl rule__MapMemoryConfigurationsSecondTitle__Group__2 )
            // InternalMapFile.g:4326:2: rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl rule__MapMemoryConfigurationsSecondTitle__Group__2
            {
            pushFollow(FOLLOW_34);
            rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsSecondTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__1"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl"
    // InternalMapFile.g:4333:1: rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl : ( 'Origin' ) ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4337:1: ( ( 'Origin' ) )
            // InternalMapFile.g:4338:1: ( 'Origin' )
            {
            // InternalMapFile.g:4338:1: ( 'Origin' )
            // InternalMapFile.g:4339:2: 'Origin'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getOriginKeyword_1()); 
            }
            match(input,32,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getOriginKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__1__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__2"
    // InternalMapFile.g:4348:1: rule__MapMemoryConfigurationsSecondTitle__Group__2 : rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl rule__MapMemoryConfigurationsSecondTitle__Group__3 ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4352:1: ( rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl rule__MapMemoryConfigurationsSecondTitle__Group__3 )
            // InternalMapFile.g:4353:2: rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl rule__MapMemoryConfigurationsSecondTitle__Group__3
            {
            pushFollow(FOLLOW_35);
            rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsSecondTitle__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__2"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl"
    // InternalMapFile.g:4360:1: rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl : ( 'Length' ) ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4364:1: ( ( 'Length' ) )
            // InternalMapFile.g:4365:1: ( 'Length' )
            {
            // InternalMapFile.g:4365:1: ( 'Length' )
            // InternalMapFile.g:4366:2: 'Length'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getLengthKeyword_2()); 
            }
            match(input,33,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getLengthKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__2__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__3"
    // InternalMapFile.g:4375:1: rule__MapMemoryConfigurationsSecondTitle__Group__3 : rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4379:1: ( rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl )
            // InternalMapFile.g:4380:2: rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__3"


    // $ANTLR start "rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl"
    // InternalMapFile.g:4386:1: rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl : ( 'Attributes' ) ;
    public final void rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4390:1: ( ( 'Attributes' ) )
            // InternalMapFile.g:4391:1: ( 'Attributes' )
            {
            // InternalMapFile.g:4391:1: ( 'Attributes' )
            // InternalMapFile.g:4392:2: 'Attributes'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getAttributesKeyword_3()); 
            }
            match(input,34,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getAttributesKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationsSecondTitle__Group__3__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__0"
    // InternalMapFile.g:4402:1: rule__MapMemoryConfigurations__Group__0 : rule__MapMemoryConfigurations__Group__0__Impl rule__MapMemoryConfigurations__Group__1 ;
    public final void rule__MapMemoryConfigurations__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4406:1: ( rule__MapMemoryConfigurations__Group__0__Impl rule__MapMemoryConfigurations__Group__1 )
            // InternalMapFile.g:4407:2: rule__MapMemoryConfigurations__Group__0__Impl rule__MapMemoryConfigurations__Group__1
            {
            pushFollow(FOLLOW_6);
            rule__MapMemoryConfigurations__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__0"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__0__Impl"
    // InternalMapFile.g:4414:1: rule__MapMemoryConfigurations__Group__0__Impl : ( () ) ;
    public final void rule__MapMemoryConfigurations__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4418:1: ( ( () ) )
            // InternalMapFile.g:4419:1: ( () )
            {
            // InternalMapFile.g:4419:1: ( () )
            // InternalMapFile.g:4420:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsAction_0()); 
            }
            // InternalMapFile.g:4421:2: ()
            // InternalMapFile.g:4421:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__0__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__1"
    // InternalMapFile.g:4429:1: rule__MapMemoryConfigurations__Group__1 : rule__MapMemoryConfigurations__Group__1__Impl rule__MapMemoryConfigurations__Group__2 ;
    public final void rule__MapMemoryConfigurations__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4433:1: ( rule__MapMemoryConfigurations__Group__1__Impl rule__MapMemoryConfigurations__Group__2 )
            // InternalMapFile.g:4434:2: rule__MapMemoryConfigurations__Group__1__Impl rule__MapMemoryConfigurations__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapMemoryConfigurations__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__1"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__1__Impl"
    // InternalMapFile.g:4441:1: rule__MapMemoryConfigurations__Group__1__Impl : ( ruleMapMemoryConfigurationsTitle ) ;
    public final void rule__MapMemoryConfigurations__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4445:1: ( ( ruleMapMemoryConfigurationsTitle ) )
            // InternalMapFile.g:4446:1: ( ruleMapMemoryConfigurationsTitle )
            {
            // InternalMapFile.g:4446:1: ( ruleMapMemoryConfigurationsTitle )
            // InternalMapFile.g:4447:2: ruleMapMemoryConfigurationsTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsTitleParserRuleCall_1()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapMemoryConfigurationsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsTitleParserRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__1__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__2"
    // InternalMapFile.g:4456:1: rule__MapMemoryConfigurations__Group__2 : rule__MapMemoryConfigurations__Group__2__Impl rule__MapMemoryConfigurations__Group__3 ;
    public final void rule__MapMemoryConfigurations__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4460:1: ( rule__MapMemoryConfigurations__Group__2__Impl rule__MapMemoryConfigurations__Group__3 )
            // InternalMapFile.g:4461:2: rule__MapMemoryConfigurations__Group__2__Impl rule__MapMemoryConfigurations__Group__3
            {
            pushFollow(FOLLOW_3);
            rule__MapMemoryConfigurations__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__2"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__2__Impl"
    // InternalMapFile.g:4468:1: rule__MapMemoryConfigurations__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapMemoryConfigurations__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4472:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:4473:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:4473:1: ( RULE_NEWLINE )
            // InternalMapFile.g:4474:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__2__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__3"
    // InternalMapFile.g:4483:1: rule__MapMemoryConfigurations__Group__3 : rule__MapMemoryConfigurations__Group__3__Impl rule__MapMemoryConfigurations__Group__4 ;
    public final void rule__MapMemoryConfigurations__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4487:1: ( rule__MapMemoryConfigurations__Group__3__Impl rule__MapMemoryConfigurations__Group__4 )
            // InternalMapFile.g:4488:2: rule__MapMemoryConfigurations__Group__3__Impl rule__MapMemoryConfigurations__Group__4
            {
            pushFollow(FOLLOW_36);
            rule__MapMemoryConfigurations__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__3"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__3__Impl"
    // InternalMapFile.g:4495:1: rule__MapMemoryConfigurations__Group__3__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapMemoryConfigurations__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4499:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:4500:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:4500:1: ( RULE_NEWLINE )
            // InternalMapFile.g:4501:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_3()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__3__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__4"
    // InternalMapFile.g:4510:1: rule__MapMemoryConfigurations__Group__4 : rule__MapMemoryConfigurations__Group__4__Impl rule__MapMemoryConfigurations__Group__5 ;
    public final void rule__MapMemoryConfigurations__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4514:1: ( rule__MapMemoryConfigurations__Group__4__Impl rule__MapMemoryConfigurations__Group__5 )
            // InternalMapFile.g:4515:2: rule__MapMemoryConfigurations__Group__4__Impl rule__MapMemoryConfigurations__Group__5
            {
            pushFollow(FOLLOW_3);
            rule__MapMemoryConfigurations__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__4"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__4__Impl"
    // InternalMapFile.g:4522:1: rule__MapMemoryConfigurations__Group__4__Impl : ( ruleMapMemoryConfigurationsSecondTitle ) ;
    public final void rule__MapMemoryConfigurations__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4526:1: ( ( ruleMapMemoryConfigurationsSecondTitle ) )
            // InternalMapFile.g:4527:1: ( ruleMapMemoryConfigurationsSecondTitle )
            {
            // InternalMapFile.g:4527:1: ( ruleMapMemoryConfigurationsSecondTitle )
            // InternalMapFile.g:4528:2: ruleMapMemoryConfigurationsSecondTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsSecondTitleParserRuleCall_4()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapMemoryConfigurationsSecondTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsSecondTitleParserRuleCall_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__4__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__5"
    // InternalMapFile.g:4537:1: rule__MapMemoryConfigurations__Group__5 : rule__MapMemoryConfigurations__Group__5__Impl rule__MapMemoryConfigurations__Group__6 ;
    public final void rule__MapMemoryConfigurations__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4541:1: ( rule__MapMemoryConfigurations__Group__5__Impl rule__MapMemoryConfigurations__Group__6 )
            // InternalMapFile.g:4542:2: rule__MapMemoryConfigurations__Group__5__Impl rule__MapMemoryConfigurations__Group__6
            {
            pushFollow(FOLLOW_20);
            rule__MapMemoryConfigurations__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__6();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__5"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__5__Impl"
    // InternalMapFile.g:4549:1: rule__MapMemoryConfigurations__Group__5__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapMemoryConfigurations__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4553:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:4554:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:4554:1: ( RULE_NEWLINE )
            // InternalMapFile.g:4555:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_5()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__5__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__6"
    // InternalMapFile.g:4564:1: rule__MapMemoryConfigurations__Group__6 : rule__MapMemoryConfigurations__Group__6__Impl ;
    public final void rule__MapMemoryConfigurations__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4568:1: ( rule__MapMemoryConfigurations__Group__6__Impl )
            // InternalMapFile.g:4569:2: rule__MapMemoryConfigurations__Group__6__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group__6__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__6"


    // $ANTLR start "rule__MapMemoryConfigurations__Group__6__Impl"
    // InternalMapFile.g:4575:1: rule__MapMemoryConfigurations__Group__6__Impl : ( ( rule__MapMemoryConfigurations__Group_6__0 )* ) ;
    public final void rule__MapMemoryConfigurations__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4579:1: ( ( ( rule__MapMemoryConfigurations__Group_6__0 )* ) )
            // InternalMapFile.g:4580:1: ( ( rule__MapMemoryConfigurations__Group_6__0 )* )
            {
            // InternalMapFile.g:4580:1: ( ( rule__MapMemoryConfigurations__Group_6__0 )* )
            // InternalMapFile.g:4581:2: ( rule__MapMemoryConfigurations__Group_6__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getGroup_6()); 
            }
            // InternalMapFile.g:4582:2: ( rule__MapMemoryConfigurations__Group_6__0 )*
            loop33:
            do {
                int alt33=2;
                int LA33_0 = input.LA(1);

                if ( (LA33_0==RULE_ENTRY||(LA33_0>=9 && LA33_0<=17)||(LA33_0>=21 && LA33_0<=48)) ) {
                    alt33=1;
                }


                switch (alt33) {
            	case 1 :
            	    // InternalMapFile.g:4582:3: rule__MapMemoryConfigurations__Group_6__0
            	    {
            	    pushFollow(FOLLOW_21);
            	    rule__MapMemoryConfigurations__Group_6__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop33;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getGroup_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group__6__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group_6__0"
    // InternalMapFile.g:4591:1: rule__MapMemoryConfigurations__Group_6__0 : rule__MapMemoryConfigurations__Group_6__0__Impl rule__MapMemoryConfigurations__Group_6__1 ;
    public final void rule__MapMemoryConfigurations__Group_6__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4595:1: ( rule__MapMemoryConfigurations__Group_6__0__Impl rule__MapMemoryConfigurations__Group_6__1 )
            // InternalMapFile.g:4596:2: rule__MapMemoryConfigurations__Group_6__0__Impl rule__MapMemoryConfigurations__Group_6__1
            {
            pushFollow(FOLLOW_3);
            rule__MapMemoryConfigurations__Group_6__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group_6__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group_6__0"


    // $ANTLR start "rule__MapMemoryConfigurations__Group_6__0__Impl"
    // InternalMapFile.g:4603:1: rule__MapMemoryConfigurations__Group_6__0__Impl : ( ( rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 ) ) ;
    public final void rule__MapMemoryConfigurations__Group_6__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4607:1: ( ( ( rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 ) ) )
            // InternalMapFile.g:4608:1: ( ( rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 ) )
            {
            // InternalMapFile.g:4608:1: ( ( rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 ) )
            // InternalMapFile.g:4609:2: ( rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getMemoryConfigurationsAssignment_6_0()); 
            }
            // InternalMapFile.g:4610:2: ( rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 )
            // InternalMapFile.g:4610:3: rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getMemoryConfigurationsAssignment_6_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group_6__0__Impl"


    // $ANTLR start "rule__MapMemoryConfigurations__Group_6__1"
    // InternalMapFile.g:4618:1: rule__MapMemoryConfigurations__Group_6__1 : rule__MapMemoryConfigurations__Group_6__1__Impl ;
    public final void rule__MapMemoryConfigurations__Group_6__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4622:1: ( rule__MapMemoryConfigurations__Group_6__1__Impl )
            // InternalMapFile.g:4623:2: rule__MapMemoryConfigurations__Group_6__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurations__Group_6__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group_6__1"


    // $ANTLR start "rule__MapMemoryConfigurations__Group_6__1__Impl"
    // InternalMapFile.g:4629:1: rule__MapMemoryConfigurations__Group_6__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapMemoryConfigurations__Group_6__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4633:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:4634:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:4634:1: ( RULE_NEWLINE )
            // InternalMapFile.g:4635:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_6_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_6_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__Group_6__1__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__0"
    // InternalMapFile.g:4645:1: rule__MapMemoryConfigurationEntry__Group__0 : rule__MapMemoryConfigurationEntry__Group__0__Impl rule__MapMemoryConfigurationEntry__Group__1 ;
    public final void rule__MapMemoryConfigurationEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4649:1: ( rule__MapMemoryConfigurationEntry__Group__0__Impl rule__MapMemoryConfigurationEntry__Group__1 )
            // InternalMapFile.g:4650:2: rule__MapMemoryConfigurationEntry__Group__0__Impl rule__MapMemoryConfigurationEntry__Group__1
            {
            pushFollow(FOLLOW_20);
            rule__MapMemoryConfigurationEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__0"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__0__Impl"
    // InternalMapFile.g:4657:1: rule__MapMemoryConfigurationEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapMemoryConfigurationEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4661:1: ( ( () ) )
            // InternalMapFile.g:4662:1: ( () )
            {
            // InternalMapFile.g:4662:1: ( () )
            // InternalMapFile.g:4663:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getMapMemoryConfigurationEntryAction_0()); 
            }
            // InternalMapFile.g:4664:2: ()
            // InternalMapFile.g:4664:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getMapMemoryConfigurationEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__0__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__1"
    // InternalMapFile.g:4672:1: rule__MapMemoryConfigurationEntry__Group__1 : rule__MapMemoryConfigurationEntry__Group__1__Impl rule__MapMemoryConfigurationEntry__Group__2 ;
    public final void rule__MapMemoryConfigurationEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4676:1: ( rule__MapMemoryConfigurationEntry__Group__1__Impl rule__MapMemoryConfigurationEntry__Group__2 )
            // InternalMapFile.g:4677:2: rule__MapMemoryConfigurationEntry__Group__1__Impl rule__MapMemoryConfigurationEntry__Group__2
            {
            pushFollow(FOLLOW_31);
            rule__MapMemoryConfigurationEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__1"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__1__Impl"
    // InternalMapFile.g:4684:1: rule__MapMemoryConfigurationEntry__Group__1__Impl : ( ( rule__MapMemoryConfigurationEntry__NameAssignment_1 ) ) ;
    public final void rule__MapMemoryConfigurationEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4688:1: ( ( ( rule__MapMemoryConfigurationEntry__NameAssignment_1 ) ) )
            // InternalMapFile.g:4689:1: ( ( rule__MapMemoryConfigurationEntry__NameAssignment_1 ) )
            {
            // InternalMapFile.g:4689:1: ( ( rule__MapMemoryConfigurationEntry__NameAssignment_1 ) )
            // InternalMapFile.g:4690:2: ( rule__MapMemoryConfigurationEntry__NameAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getNameAssignment_1()); 
            }
            // InternalMapFile.g:4691:2: ( rule__MapMemoryConfigurationEntry__NameAssignment_1 )
            // InternalMapFile.g:4691:3: rule__MapMemoryConfigurationEntry__NameAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__NameAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getNameAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__1__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__2"
    // InternalMapFile.g:4699:1: rule__MapMemoryConfigurationEntry__Group__2 : rule__MapMemoryConfigurationEntry__Group__2__Impl rule__MapMemoryConfigurationEntry__Group__3 ;
    public final void rule__MapMemoryConfigurationEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4703:1: ( rule__MapMemoryConfigurationEntry__Group__2__Impl rule__MapMemoryConfigurationEntry__Group__3 )
            // InternalMapFile.g:4704:2: rule__MapMemoryConfigurationEntry__Group__2__Impl rule__MapMemoryConfigurationEntry__Group__3
            {
            pushFollow(FOLLOW_31);
            rule__MapMemoryConfigurationEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__2"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__2__Impl"
    // InternalMapFile.g:4711:1: rule__MapMemoryConfigurationEntry__Group__2__Impl : ( ( rule__MapMemoryConfigurationEntry__OriginAssignment_2 ) ) ;
    public final void rule__MapMemoryConfigurationEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4715:1: ( ( ( rule__MapMemoryConfigurationEntry__OriginAssignment_2 ) ) )
            // InternalMapFile.g:4716:1: ( ( rule__MapMemoryConfigurationEntry__OriginAssignment_2 ) )
            {
            // InternalMapFile.g:4716:1: ( ( rule__MapMemoryConfigurationEntry__OriginAssignment_2 ) )
            // InternalMapFile.g:4717:2: ( rule__MapMemoryConfigurationEntry__OriginAssignment_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getOriginAssignment_2()); 
            }
            // InternalMapFile.g:4718:2: ( rule__MapMemoryConfigurationEntry__OriginAssignment_2 )
            // InternalMapFile.g:4718:3: rule__MapMemoryConfigurationEntry__OriginAssignment_2
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__OriginAssignment_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getOriginAssignment_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__2__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__3"
    // InternalMapFile.g:4726:1: rule__MapMemoryConfigurationEntry__Group__3 : rule__MapMemoryConfigurationEntry__Group__3__Impl rule__MapMemoryConfigurationEntry__Group__4 ;
    public final void rule__MapMemoryConfigurationEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4730:1: ( rule__MapMemoryConfigurationEntry__Group__3__Impl rule__MapMemoryConfigurationEntry__Group__4 )
            // InternalMapFile.g:4731:2: rule__MapMemoryConfigurationEntry__Group__3__Impl rule__MapMemoryConfigurationEntry__Group__4
            {
            pushFollow(FOLLOW_20);
            rule__MapMemoryConfigurationEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__3"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__3__Impl"
    // InternalMapFile.g:4738:1: rule__MapMemoryConfigurationEntry__Group__3__Impl : ( ( rule__MapMemoryConfigurationEntry__LengthAssignment_3 ) ) ;
    public final void rule__MapMemoryConfigurationEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4742:1: ( ( ( rule__MapMemoryConfigurationEntry__LengthAssignment_3 ) ) )
            // InternalMapFile.g:4743:1: ( ( rule__MapMemoryConfigurationEntry__LengthAssignment_3 ) )
            {
            // InternalMapFile.g:4743:1: ( ( rule__MapMemoryConfigurationEntry__LengthAssignment_3 ) )
            // InternalMapFile.g:4744:2: ( rule__MapMemoryConfigurationEntry__LengthAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getLengthAssignment_3()); 
            }
            // InternalMapFile.g:4745:2: ( rule__MapMemoryConfigurationEntry__LengthAssignment_3 )
            // InternalMapFile.g:4745:3: rule__MapMemoryConfigurationEntry__LengthAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__LengthAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getLengthAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__3__Impl"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__4"
    // InternalMapFile.g:4753:1: rule__MapMemoryConfigurationEntry__Group__4 : rule__MapMemoryConfigurationEntry__Group__4__Impl ;
    public final void rule__MapMemoryConfigurationEntry__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4757:1: ( rule__MapMemoryConfigurationEntry__Group__4__Impl )
            // InternalMapFile.g:4758:2: rule__MapMemoryConfigurationEntry__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapMemoryConfigurationEntry__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__4"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__Group__4__Impl"
    // InternalMapFile.g:4764:1: rule__MapMemoryConfigurationEntry__Group__4__Impl : ( ( rule__MapMemoryConfigurationEntry__AttributesAssignment_4 )? ) ;
    public final void rule__MapMemoryConfigurationEntry__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4768:1: ( ( ( rule__MapMemoryConfigurationEntry__AttributesAssignment_4 )? ) )
            // InternalMapFile.g:4769:1: ( ( rule__MapMemoryConfigurationEntry__AttributesAssignment_4 )? )
            {
            // InternalMapFile.g:4769:1: ( ( rule__MapMemoryConfigurationEntry__AttributesAssignment_4 )? )
            // InternalMapFile.g:4770:2: ( rule__MapMemoryConfigurationEntry__AttributesAssignment_4 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getAttributesAssignment_4()); 
            }
            // InternalMapFile.g:4771:2: ( rule__MapMemoryConfigurationEntry__AttributesAssignment_4 )?
            int alt34=2;
            int LA34_0 = input.LA(1);

            if ( (LA34_0==RULE_ENTRY||(LA34_0>=9 && LA34_0<=17)||(LA34_0>=21 && LA34_0<=48)) ) {
                alt34=1;
            }
            switch (alt34) {
                case 1 :
                    // InternalMapFile.g:4771:3: rule__MapMemoryConfigurationEntry__AttributesAssignment_4
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapMemoryConfigurationEntry__AttributesAssignment_4();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getAttributesAssignment_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__Group__4__Impl"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__0"
    // InternalMapFile.g:4780:1: rule__MapLinkerScriptTitle__Group__0 : rule__MapLinkerScriptTitle__Group__0__Impl rule__MapLinkerScriptTitle__Group__1 ;
    public final void rule__MapLinkerScriptTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4784:1: ( rule__MapLinkerScriptTitle__Group__0__Impl rule__MapLinkerScriptTitle__Group__1 )
            // InternalMapFile.g:4785:2: rule__MapLinkerScriptTitle__Group__0__Impl rule__MapLinkerScriptTitle__Group__1
            {
            pushFollow(FOLLOW_37);
            rule__MapLinkerScriptTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__0"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__0__Impl"
    // InternalMapFile.g:4792:1: rule__MapLinkerScriptTitle__Group__0__Impl : ( 'Linker' ) ;
    public final void rule__MapLinkerScriptTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4796:1: ( ( 'Linker' ) )
            // InternalMapFile.g:4797:1: ( 'Linker' )
            {
            // InternalMapFile.g:4797:1: ( 'Linker' )
            // InternalMapFile.g:4798:2: 'Linker'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleAccess().getLinkerKeyword_0()); 
            }
            match(input,35,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleAccess().getLinkerKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__1"
    // InternalMapFile.g:4807:1: rule__MapLinkerScriptTitle__Group__1 : rule__MapLinkerScriptTitle__Group__1__Impl rule__MapLinkerScriptTitle__Group__2 ;
    public final void rule__MapLinkerScriptTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4811:1: ( rule__MapLinkerScriptTitle__Group__1__Impl rule__MapLinkerScriptTitle__Group__2 )
            // InternalMapFile.g:4812:2: rule__MapLinkerScriptTitle__Group__1__Impl rule__MapLinkerScriptTitle__Group__2
            {
            pushFollow(FOLLOW_38);
            rule__MapLinkerScriptTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__1"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__1__Impl"
    // InternalMapFile.g:4819:1: rule__MapLinkerScriptTitle__Group__1__Impl : ( 'script' ) ;
    public final void rule__MapLinkerScriptTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4823:1: ( ( 'script' ) )
            // InternalMapFile.g:4824:1: ( 'script' )
            {
            // InternalMapFile.g:4824:1: ( 'script' )
            // InternalMapFile.g:4825:2: 'script'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleAccess().getScriptKeyword_1()); 
            }
            match(input,36,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleAccess().getScriptKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__2"
    // InternalMapFile.g:4834:1: rule__MapLinkerScriptTitle__Group__2 : rule__MapLinkerScriptTitle__Group__2__Impl rule__MapLinkerScriptTitle__Group__3 ;
    public final void rule__MapLinkerScriptTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4838:1: ( rule__MapLinkerScriptTitle__Group__2__Impl rule__MapLinkerScriptTitle__Group__3 )
            // InternalMapFile.g:4839:2: rule__MapLinkerScriptTitle__Group__2__Impl rule__MapLinkerScriptTitle__Group__3
            {
            pushFollow(FOLLOW_39);
            rule__MapLinkerScriptTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptTitle__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__2"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__2__Impl"
    // InternalMapFile.g:4846:1: rule__MapLinkerScriptTitle__Group__2__Impl : ( 'and' ) ;
    public final void rule__MapLinkerScriptTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4850:1: ( ( 'and' ) )
            // InternalMapFile.g:4851:1: ( 'and' )
            {
            // InternalMapFile.g:4851:1: ( 'and' )
            // InternalMapFile.g:4852:2: 'and'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleAccess().getAndKeyword_2()); 
            }
            match(input,37,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleAccess().getAndKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__2__Impl"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__3"
    // InternalMapFile.g:4861:1: rule__MapLinkerScriptTitle__Group__3 : rule__MapLinkerScriptTitle__Group__3__Impl rule__MapLinkerScriptTitle__Group__4 ;
    public final void rule__MapLinkerScriptTitle__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4865:1: ( rule__MapLinkerScriptTitle__Group__3__Impl rule__MapLinkerScriptTitle__Group__4 )
            // InternalMapFile.g:4866:2: rule__MapLinkerScriptTitle__Group__3__Impl rule__MapLinkerScriptTitle__Group__4
            {
            pushFollow(FOLLOW_40);
            rule__MapLinkerScriptTitle__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptTitle__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__3"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__3__Impl"
    // InternalMapFile.g:4873:1: rule__MapLinkerScriptTitle__Group__3__Impl : ( 'memory' ) ;
    public final void rule__MapLinkerScriptTitle__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4877:1: ( ( 'memory' ) )
            // InternalMapFile.g:4878:1: ( 'memory' )
            {
            // InternalMapFile.g:4878:1: ( 'memory' )
            // InternalMapFile.g:4879:2: 'memory'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleAccess().getMemoryKeyword_3()); 
            }
            match(input,38,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleAccess().getMemoryKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__3__Impl"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__4"
    // InternalMapFile.g:4888:1: rule__MapLinkerScriptTitle__Group__4 : rule__MapLinkerScriptTitle__Group__4__Impl ;
    public final void rule__MapLinkerScriptTitle__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4892:1: ( rule__MapLinkerScriptTitle__Group__4__Impl )
            // InternalMapFile.g:4893:2: rule__MapLinkerScriptTitle__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptTitle__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__4"


    // $ANTLR start "rule__MapLinkerScriptTitle__Group__4__Impl"
    // InternalMapFile.g:4899:1: rule__MapLinkerScriptTitle__Group__4__Impl : ( 'map' ) ;
    public final void rule__MapLinkerScriptTitle__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4903:1: ( ( 'map' ) )
            // InternalMapFile.g:4904:1: ( 'map' )
            {
            // InternalMapFile.g:4904:1: ( 'map' )
            // InternalMapFile.g:4905:2: 'map'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptTitleAccess().getMapKeyword_4()); 
            }
            match(input,39,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptTitleAccess().getMapKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptTitle__Group__4__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group__0"
    // InternalMapFile.g:4915:1: rule__MapLinkerScript__Group__0 : rule__MapLinkerScript__Group__0__Impl rule__MapLinkerScript__Group__1 ;
    public final void rule__MapLinkerScript__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4919:1: ( rule__MapLinkerScript__Group__0__Impl rule__MapLinkerScript__Group__1 )
            // InternalMapFile.g:4920:2: rule__MapLinkerScript__Group__0__Impl rule__MapLinkerScript__Group__1
            {
            pushFollow(FOLLOW_7);
            rule__MapLinkerScript__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__0"


    // $ANTLR start "rule__MapLinkerScript__Group__0__Impl"
    // InternalMapFile.g:4927:1: rule__MapLinkerScript__Group__0__Impl : ( () ) ;
    public final void rule__MapLinkerScript__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4931:1: ( ( () ) )
            // InternalMapFile.g:4932:1: ( () )
            {
            // InternalMapFile.g:4932:1: ( () )
            // InternalMapFile.g:4933:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getMapLinkerScriptAction_0()); 
            }
            // InternalMapFile.g:4934:2: ()
            // InternalMapFile.g:4934:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getMapLinkerScriptAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group__1"
    // InternalMapFile.g:4942:1: rule__MapLinkerScript__Group__1 : rule__MapLinkerScript__Group__1__Impl rule__MapLinkerScript__Group__2 ;
    public final void rule__MapLinkerScript__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4946:1: ( rule__MapLinkerScript__Group__1__Impl rule__MapLinkerScript__Group__2 )
            // InternalMapFile.g:4947:2: rule__MapLinkerScript__Group__1__Impl rule__MapLinkerScript__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapLinkerScript__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__1"


    // $ANTLR start "rule__MapLinkerScript__Group__1__Impl"
    // InternalMapFile.g:4954:1: rule__MapLinkerScript__Group__1__Impl : ( ruleMapLinkerScriptTitle ) ;
    public final void rule__MapLinkerScript__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4958:1: ( ( ruleMapLinkerScriptTitle ) )
            // InternalMapFile.g:4959:1: ( ruleMapLinkerScriptTitle )
            {
            // InternalMapFile.g:4959:1: ( ruleMapLinkerScriptTitle )
            // InternalMapFile.g:4960:2: ruleMapLinkerScriptTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getMapLinkerScriptTitleParserRuleCall_1()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerScriptTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getMapLinkerScriptTitleParserRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group__2"
    // InternalMapFile.g:4969:1: rule__MapLinkerScript__Group__2 : rule__MapLinkerScript__Group__2__Impl rule__MapLinkerScript__Group__3 ;
    public final void rule__MapLinkerScript__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4973:1: ( rule__MapLinkerScript__Group__2__Impl rule__MapLinkerScript__Group__3 )
            // InternalMapFile.g:4974:2: rule__MapLinkerScript__Group__2__Impl rule__MapLinkerScript__Group__3
            {
            pushFollow(FOLLOW_3);
            rule__MapLinkerScript__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__2"


    // $ANTLR start "rule__MapLinkerScript__Group__2__Impl"
    // InternalMapFile.g:4981:1: rule__MapLinkerScript__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapLinkerScript__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:4985:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:4986:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:4986:1: ( RULE_NEWLINE )
            // InternalMapFile.g:4987:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__2__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group__3"
    // InternalMapFile.g:4996:1: rule__MapLinkerScript__Group__3 : rule__MapLinkerScript__Group__3__Impl rule__MapLinkerScript__Group__4 ;
    public final void rule__MapLinkerScript__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5000:1: ( rule__MapLinkerScript__Group__3__Impl rule__MapLinkerScript__Group__4 )
            // InternalMapFile.g:5001:2: rule__MapLinkerScript__Group__3__Impl rule__MapLinkerScript__Group__4
            {
            pushFollow(FOLLOW_41);
            rule__MapLinkerScript__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__3"


    // $ANTLR start "rule__MapLinkerScript__Group__3__Impl"
    // InternalMapFile.g:5008:1: rule__MapLinkerScript__Group__3__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapLinkerScript__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5012:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:5013:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:5013:1: ( RULE_NEWLINE )
            // InternalMapFile.g:5014:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_3()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__3__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group__4"
    // InternalMapFile.g:5023:1: rule__MapLinkerScript__Group__4 : rule__MapLinkerScript__Group__4__Impl ;
    public final void rule__MapLinkerScript__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5027:1: ( rule__MapLinkerScript__Group__4__Impl )
            // InternalMapFile.g:5028:2: rule__MapLinkerScript__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__4"


    // $ANTLR start "rule__MapLinkerScript__Group__4__Impl"
    // InternalMapFile.g:5034:1: rule__MapLinkerScript__Group__4__Impl : ( ( rule__MapLinkerScript__Alternatives_4 )* ) ;
    public final void rule__MapLinkerScript__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5038:1: ( ( ( rule__MapLinkerScript__Alternatives_4 )* ) )
            // InternalMapFile.g:5039:1: ( ( rule__MapLinkerScript__Alternatives_4 )* )
            {
            // InternalMapFile.g:5039:1: ( ( rule__MapLinkerScript__Alternatives_4 )* )
            // InternalMapFile.g:5040:2: ( rule__MapLinkerScript__Alternatives_4 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getAlternatives_4()); 
            }
            // InternalMapFile.g:5041:2: ( rule__MapLinkerScript__Alternatives_4 )*
            loop35:
            do {
                int alt35=2;
                int LA35_0 = input.LA(1);

                if ( (LA35_0==RULE_NEWLINE) ) {
                    int LA35_2 = input.LA(2);

                    if ( (LA35_2==EOF||(LA35_2>=RULE_NEWLINE && LA35_2<=RULE_ENTRY)||(LA35_2>=8 && LA35_2<=17)||(LA35_2>=21 && LA35_2<=48)) ) {
                        alt35=1;
                    }


                }
                else if ( ((LA35_0>=RULE_HEX && LA35_0<=RULE_ENTRY)||(LA35_0>=8 && LA35_0<=17)||(LA35_0>=21 && LA35_0<=48)) ) {
                    alt35=1;
                }


                switch (alt35) {
            	case 1 :
            	    // InternalMapFile.g:5041:3: rule__MapLinkerScript__Alternatives_4
            	    {
            	    pushFollow(FOLLOW_42);
            	    rule__MapLinkerScript__Alternatives_4();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop35;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getAlternatives_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group__4__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group_4_2__0"
    // InternalMapFile.g:5050:1: rule__MapLinkerScript__Group_4_2__0 : rule__MapLinkerScript__Group_4_2__0__Impl rule__MapLinkerScript__Group_4_2__1 ;
    public final void rule__MapLinkerScript__Group_4_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5054:1: ( rule__MapLinkerScript__Group_4_2__0__Impl rule__MapLinkerScript__Group_4_2__1 )
            // InternalMapFile.g:5055:2: rule__MapLinkerScript__Group_4_2__0__Impl rule__MapLinkerScript__Group_4_2__1
            {
            pushFollow(FOLLOW_3);
            rule__MapLinkerScript__Group_4_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group_4_2__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group_4_2__0"


    // $ANTLR start "rule__MapLinkerScript__Group_4_2__0__Impl"
    // InternalMapFile.g:5062:1: rule__MapLinkerScript__Group_4_2__0__Impl : ( ( rule__MapLinkerScript__EntriesAssignment_4_2_0 ) ) ;
    public final void rule__MapLinkerScript__Group_4_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5066:1: ( ( ( rule__MapLinkerScript__EntriesAssignment_4_2_0 ) ) )
            // InternalMapFile.g:5067:1: ( ( rule__MapLinkerScript__EntriesAssignment_4_2_0 ) )
            {
            // InternalMapFile.g:5067:1: ( ( rule__MapLinkerScript__EntriesAssignment_4_2_0 ) )
            // InternalMapFile.g:5068:2: ( rule__MapLinkerScript__EntriesAssignment_4_2_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getEntriesAssignment_4_2_0()); 
            }
            // InternalMapFile.g:5069:2: ( rule__MapLinkerScript__EntriesAssignment_4_2_0 )
            // InternalMapFile.g:5069:3: rule__MapLinkerScript__EntriesAssignment_4_2_0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__EntriesAssignment_4_2_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getEntriesAssignment_4_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group_4_2__0__Impl"


    // $ANTLR start "rule__MapLinkerScript__Group_4_2__1"
    // InternalMapFile.g:5077:1: rule__MapLinkerScript__Group_4_2__1 : rule__MapLinkerScript__Group_4_2__1__Impl ;
    public final void rule__MapLinkerScript__Group_4_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5081:1: ( rule__MapLinkerScript__Group_4_2__1__Impl )
            // InternalMapFile.g:5082:2: rule__MapLinkerScript__Group_4_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__Group_4_2__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group_4_2__1"


    // $ANTLR start "rule__MapLinkerScript__Group_4_2__1__Impl"
    // InternalMapFile.g:5088:1: rule__MapLinkerScript__Group_4_2__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapLinkerScript__Group_4_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5092:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:5093:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:5093:1: ( RULE_NEWLINE )
            // InternalMapFile.g:5094:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_2_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__Group_4_2__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__0"
    // InternalMapFile.g:5104:1: rule__MapLinkerScriptLoadEntry__Group__0 : rule__MapLinkerScriptLoadEntry__Group__0__Impl rule__MapLinkerScriptLoadEntry__Group__1 ;
    public final void rule__MapLinkerScriptLoadEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5108:1: ( rule__MapLinkerScriptLoadEntry__Group__0__Impl rule__MapLinkerScriptLoadEntry__Group__1 )
            // InternalMapFile.g:5109:2: rule__MapLinkerScriptLoadEntry__Group__0__Impl rule__MapLinkerScriptLoadEntry__Group__1
            {
            pushFollow(FOLLOW_43);
            rule__MapLinkerScriptLoadEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__0"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__0__Impl"
    // InternalMapFile.g:5116:1: rule__MapLinkerScriptLoadEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapLinkerScriptLoadEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5120:1: ( ( () ) )
            // InternalMapFile.g:5121:1: ( () )
            {
            // InternalMapFile.g:5121:1: ( () )
            // InternalMapFile.g:5122:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getMapLinkerScriptLoadEntryAction_0()); 
            }
            // InternalMapFile.g:5123:2: ()
            // InternalMapFile.g:5123:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getMapLinkerScriptLoadEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__1"
    // InternalMapFile.g:5131:1: rule__MapLinkerScriptLoadEntry__Group__1 : rule__MapLinkerScriptLoadEntry__Group__1__Impl rule__MapLinkerScriptLoadEntry__Group__2 ;
    public final void rule__MapLinkerScriptLoadEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5135:1: ( rule__MapLinkerScriptLoadEntry__Group__1__Impl rule__MapLinkerScriptLoadEntry__Group__2 )
            // InternalMapFile.g:5136:2: rule__MapLinkerScriptLoadEntry__Group__1__Impl rule__MapLinkerScriptLoadEntry__Group__2
            {
            pushFollow(FOLLOW_44);
            rule__MapLinkerScriptLoadEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__1"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__1__Impl"
    // InternalMapFile.g:5143:1: rule__MapLinkerScriptLoadEntry__Group__1__Impl : ( ( rule__MapLinkerScriptLoadEntry__TitleAssignment_1 ) ) ;
    public final void rule__MapLinkerScriptLoadEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5147:1: ( ( ( rule__MapLinkerScriptLoadEntry__TitleAssignment_1 ) ) )
            // InternalMapFile.g:5148:1: ( ( rule__MapLinkerScriptLoadEntry__TitleAssignment_1 ) )
            {
            // InternalMapFile.g:5148:1: ( ( rule__MapLinkerScriptLoadEntry__TitleAssignment_1 ) )
            // InternalMapFile.g:5149:2: ( rule__MapLinkerScriptLoadEntry__TitleAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getTitleAssignment_1()); 
            }
            // InternalMapFile.g:5150:2: ( rule__MapLinkerScriptLoadEntry__TitleAssignment_1 )
            // InternalMapFile.g:5150:3: rule__MapLinkerScriptLoadEntry__TitleAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__TitleAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getTitleAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__2"
    // InternalMapFile.g:5158:1: rule__MapLinkerScriptLoadEntry__Group__2 : rule__MapLinkerScriptLoadEntry__Group__2__Impl rule__MapLinkerScriptLoadEntry__Group__3 ;
    public final void rule__MapLinkerScriptLoadEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5162:1: ( rule__MapLinkerScriptLoadEntry__Group__2__Impl rule__MapLinkerScriptLoadEntry__Group__3 )
            // InternalMapFile.g:5163:2: rule__MapLinkerScriptLoadEntry__Group__2__Impl rule__MapLinkerScriptLoadEntry__Group__3
            {
            pushFollow(FOLLOW_20);
            rule__MapLinkerScriptLoadEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__2"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__2__Impl"
    // InternalMapFile.g:5170:1: rule__MapLinkerScriptLoadEntry__Group__2__Impl : ( RULE_WS ) ;
    public final void rule__MapLinkerScriptLoadEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5174:1: ( ( RULE_WS ) )
            // InternalMapFile.g:5175:1: ( RULE_WS )
            {
            // InternalMapFile.g:5175:1: ( RULE_WS )
            // InternalMapFile.g:5176:2: RULE_WS
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getWSTerminalRuleCall_2()); 
            }
            match(input,RULE_WS,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getWSTerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__2__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__3"
    // InternalMapFile.g:5185:1: rule__MapLinkerScriptLoadEntry__Group__3 : rule__MapLinkerScriptLoadEntry__Group__3__Impl ;
    public final void rule__MapLinkerScriptLoadEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5189:1: ( rule__MapLinkerScriptLoadEntry__Group__3__Impl )
            // InternalMapFile.g:5190:2: rule__MapLinkerScriptLoadEntry__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__3"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__Group__3__Impl"
    // InternalMapFile.g:5196:1: rule__MapLinkerScriptLoadEntry__Group__3__Impl : ( ( rule__MapLinkerScriptLoadEntry__NameAssignment_3 ) ) ;
    public final void rule__MapLinkerScriptLoadEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5200:1: ( ( ( rule__MapLinkerScriptLoadEntry__NameAssignment_3 ) ) )
            // InternalMapFile.g:5201:1: ( ( rule__MapLinkerScriptLoadEntry__NameAssignment_3 ) )
            {
            // InternalMapFile.g:5201:1: ( ( rule__MapLinkerScriptLoadEntry__NameAssignment_3 ) )
            // InternalMapFile.g:5202:2: ( rule__MapLinkerScriptLoadEntry__NameAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getNameAssignment_3()); 
            }
            // InternalMapFile.g:5203:2: ( rule__MapLinkerScriptLoadEntry__NameAssignment_3 )
            // InternalMapFile.g:5203:3: rule__MapLinkerScriptLoadEntry__NameAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadEntry__NameAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getNameAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__Group__3__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0"
    // InternalMapFile.g:5212:1: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0 : rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1 ;
    public final void rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5216:1: ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1 )
            // InternalMapFile.g:5217:2: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1
            {
            pushFollow(FOLLOW_45);
            rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl"
    // InternalMapFile.g:5224:1: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl : ( 'START' ) ;
    public final void rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5228:1: ( ( 'START' ) )
            // InternalMapFile.g:5229:1: ( 'START' )
            {
            // InternalMapFile.g:5229:1: ( 'START' )
            // InternalMapFile.g:5230:2: 'START'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getSTARTKeyword_0()); 
            }
            match(input,40,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getSTARTKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1"
    // InternalMapFile.g:5239:1: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1 : rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl ;
    public final void rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5243:1: ( rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl )
            // InternalMapFile.g:5244:2: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl"
    // InternalMapFile.g:5250:1: rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl : ( 'GROUP' ) ;
    public final void rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5254:1: ( ( 'GROUP' ) )
            // InternalMapFile.g:5255:1: ( 'GROUP' )
            {
            // InternalMapFile.g:5255:1: ( 'GROUP' )
            // InternalMapFile.g:5256:2: 'GROUP'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getGROUPKeyword_1()); 
            }
            match(input,42,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getGROUPKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryStartTitle__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0"
    // InternalMapFile.g:5266:1: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0 : rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1 ;
    public final void rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5270:1: ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1 )
            // InternalMapFile.g:5271:2: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1
            {
            pushFollow(FOLLOW_45);
            rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl"
    // InternalMapFile.g:5278:1: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl : ( 'END' ) ;
    public final void rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5282:1: ( ( 'END' ) )
            // InternalMapFile.g:5283:1: ( 'END' )
            {
            // InternalMapFile.g:5283:1: ( 'END' )
            // InternalMapFile.g:5284:2: 'END'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getENDKeyword_0()); 
            }
            match(input,41,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getENDKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1"
    // InternalMapFile.g:5293:1: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1 : rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl ;
    public final void rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5297:1: ( rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl )
            // InternalMapFile.g:5298:2: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl"
    // InternalMapFile.g:5304:1: rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl : ( 'GROUP' ) ;
    public final void rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5308:1: ( ( 'GROUP' ) )
            // InternalMapFile.g:5309:1: ( 'GROUP' )
            {
            // InternalMapFile.g:5309:1: ( 'GROUP' )
            // InternalMapFile.g:5310:2: 'GROUP'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getGROUPKeyword_1()); 
            }
            match(input,42,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getGROUPKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntryEndTitle__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__0"
    // InternalMapFile.g:5320:1: rule__MapLinkerScriptLoadGroupEntry__Group__0 : rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl rule__MapLinkerScriptLoadGroupEntry__Group__1 ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5324:1: ( rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl rule__MapLinkerScriptLoadGroupEntry__Group__1 )
            // InternalMapFile.g:5325:2: rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl rule__MapLinkerScriptLoadGroupEntry__Group__1
            {
            pushFollow(FOLLOW_46);
            rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__0"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl"
    // InternalMapFile.g:5332:1: rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5336:1: ( ( () ) )
            // InternalMapFile.g:5337:1: ( () )
            {
            // InternalMapFile.g:5337:1: ( () )
            // InternalMapFile.g:5338:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getMapLinkerScriptLoadGroupEntryAction_0()); 
            }
            // InternalMapFile.g:5339:2: ()
            // InternalMapFile.g:5339:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getMapLinkerScriptLoadGroupEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__1"
    // InternalMapFile.g:5347:1: rule__MapLinkerScriptLoadGroupEntry__Group__1 : rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl rule__MapLinkerScriptLoadGroupEntry__Group__2 ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5351:1: ( rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl rule__MapLinkerScriptLoadGroupEntry__Group__2 )
            // InternalMapFile.g:5352:2: rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl rule__MapLinkerScriptLoadGroupEntry__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__1"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl"
    // InternalMapFile.g:5359:1: rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl : ( ( rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 ) ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5363:1: ( ( ( rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 ) ) )
            // InternalMapFile.g:5364:1: ( ( rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 ) )
            {
            // InternalMapFile.g:5364:1: ( ( rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 ) )
            // InternalMapFile.g:5365:2: ( rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getStart_titleAssignment_1()); 
            }
            // InternalMapFile.g:5366:2: ( rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 )
            // InternalMapFile.g:5366:3: rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getStart_titleAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__2"
    // InternalMapFile.g:5374:1: rule__MapLinkerScriptLoadGroupEntry__Group__2 : rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl rule__MapLinkerScriptLoadGroupEntry__Group__3 ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5378:1: ( rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl rule__MapLinkerScriptLoadGroupEntry__Group__3 )
            // InternalMapFile.g:5379:2: rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl rule__MapLinkerScriptLoadGroupEntry__Group__3
            {
            pushFollow(FOLLOW_47);
            rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__2"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl"
    // InternalMapFile.g:5386:1: rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5390:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:5391:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:5391:1: ( RULE_NEWLINE )
            // InternalMapFile.g:5392:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__2__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__3"
    // InternalMapFile.g:5401:1: rule__MapLinkerScriptLoadGroupEntry__Group__3 : rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl rule__MapLinkerScriptLoadGroupEntry__Group__4 ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5405:1: ( rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl rule__MapLinkerScriptLoadGroupEntry__Group__4 )
            // InternalMapFile.g:5406:2: rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl rule__MapLinkerScriptLoadGroupEntry__Group__4
            {
            pushFollow(FOLLOW_47);
            rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__3"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl"
    // InternalMapFile.g:5413:1: rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl : ( ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0 )* ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5417:1: ( ( ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0 )* ) )
            // InternalMapFile.g:5418:1: ( ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0 )* )
            {
            // InternalMapFile.g:5418:1: ( ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0 )* )
            // InternalMapFile.g:5419:2: ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getGroup_3()); 
            }
            // InternalMapFile.g:5420:2: ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0 )*
            loop36:
            do {
                int alt36=2;
                int LA36_0 = input.LA(1);

                if ( (LA36_0==8) ) {
                    alt36=1;
                }


                switch (alt36) {
            	case 1 :
            	    // InternalMapFile.g:5420:3: rule__MapLinkerScriptLoadGroupEntry__Group_3__0
            	    {
            	    pushFollow(FOLLOW_48);
            	    rule__MapLinkerScriptLoadGroupEntry__Group_3__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop36;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getGroup_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__3__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__4"
    // InternalMapFile.g:5428:1: rule__MapLinkerScriptLoadGroupEntry__Group__4 : rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5432:1: ( rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl )
            // InternalMapFile.g:5433:2: rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__4"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl"
    // InternalMapFile.g:5439:1: rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl : ( ( rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 ) ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5443:1: ( ( ( rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 ) ) )
            // InternalMapFile.g:5444:1: ( ( rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 ) )
            {
            // InternalMapFile.g:5444:1: ( ( rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 ) )
            // InternalMapFile.g:5445:2: ( rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEnd_titleAssignment_4()); 
            }
            // InternalMapFile.g:5446:2: ( rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 )
            // InternalMapFile.g:5446:3: rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEnd_titleAssignment_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group__4__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group_3__0"
    // InternalMapFile.g:5455:1: rule__MapLinkerScriptLoadGroupEntry__Group_3__0 : rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl rule__MapLinkerScriptLoadGroupEntry__Group_3__1 ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5459:1: ( rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl rule__MapLinkerScriptLoadGroupEntry__Group_3__1 )
            // InternalMapFile.g:5460:2: rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl rule__MapLinkerScriptLoadGroupEntry__Group_3__1
            {
            pushFollow(FOLLOW_3);
            rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group_3__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group_3__0"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl"
    // InternalMapFile.g:5467:1: rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl : ( ( rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 ) ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5471:1: ( ( ( rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 ) ) )
            // InternalMapFile.g:5472:1: ( ( rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 ) )
            {
            // InternalMapFile.g:5472:1: ( ( rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 ) )
            // InternalMapFile.g:5473:2: ( rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEntriesAssignment_3_0()); 
            }
            // InternalMapFile.g:5474:2: ( rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 )
            // InternalMapFile.g:5474:3: rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEntriesAssignment_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group_3__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group_3__1"
    // InternalMapFile.g:5482:1: rule__MapLinkerScriptLoadGroupEntry__Group_3__1 : rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5486:1: ( rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl )
            // InternalMapFile.g:5487:2: rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group_3__1"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl"
    // InternalMapFile.g:5493:1: rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5497:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:5498:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:5498:1: ( RULE_NEWLINE )
            // InternalMapFile.g:5499:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getNEWLINETerminalRuleCall_3_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getNEWLINETerminalRuleCall_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Group_3__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__0"
    // InternalMapFile.g:5509:1: rule__MapLinkerScriptSymbolEntry__Group__0 : rule__MapLinkerScriptSymbolEntry__Group__0__Impl rule__MapLinkerScriptSymbolEntry__Group__1 ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5513:1: ( rule__MapLinkerScriptSymbolEntry__Group__0__Impl rule__MapLinkerScriptSymbolEntry__Group__1 )
            // InternalMapFile.g:5514:2: rule__MapLinkerScriptSymbolEntry__Group__0__Impl rule__MapLinkerScriptSymbolEntry__Group__1
            {
            pushFollow(FOLLOW_49);
            rule__MapLinkerScriptSymbolEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__0"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__0__Impl"
    // InternalMapFile.g:5521:1: rule__MapLinkerScriptSymbolEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5525:1: ( ( () ) )
            // InternalMapFile.g:5526:1: ( () )
            {
            // InternalMapFile.g:5526:1: ( () )
            // InternalMapFile.g:5527:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getMapLinkerScriptSymbolEntryAction_0()); 
            }
            // InternalMapFile.g:5528:2: ()
            // InternalMapFile.g:5528:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getMapLinkerScriptSymbolEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__1"
    // InternalMapFile.g:5536:1: rule__MapLinkerScriptSymbolEntry__Group__1 : rule__MapLinkerScriptSymbolEntry__Group__1__Impl rule__MapLinkerScriptSymbolEntry__Group__2 ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5540:1: ( rule__MapLinkerScriptSymbolEntry__Group__1__Impl rule__MapLinkerScriptSymbolEntry__Group__2 )
            // InternalMapFile.g:5541:2: rule__MapLinkerScriptSymbolEntry__Group__1__Impl rule__MapLinkerScriptSymbolEntry__Group__2
            {
            pushFollow(FOLLOW_20);
            rule__MapLinkerScriptSymbolEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__1"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__1__Impl"
    // InternalMapFile.g:5548:1: rule__MapLinkerScriptSymbolEntry__Group__1__Impl : ( ( rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 ) ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5552:1: ( ( ( rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 ) ) )
            // InternalMapFile.g:5553:1: ( ( rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 ) )
            {
            // InternalMapFile.g:5553:1: ( ( rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 ) )
            // InternalMapFile.g:5554:2: ( rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getAddressAssignment_1()); 
            }
            // InternalMapFile.g:5555:2: ( rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 )
            // InternalMapFile.g:5555:3: rule__MapLinkerScriptSymbolEntry__AddressAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__AddressAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getAddressAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__1__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__2"
    // InternalMapFile.g:5563:1: rule__MapLinkerScriptSymbolEntry__Group__2 : rule__MapLinkerScriptSymbolEntry__Group__2__Impl rule__MapLinkerScriptSymbolEntry__Group__3 ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5567:1: ( rule__MapLinkerScriptSymbolEntry__Group__2__Impl rule__MapLinkerScriptSymbolEntry__Group__3 )
            // InternalMapFile.g:5568:2: rule__MapLinkerScriptSymbolEntry__Group__2__Impl rule__MapLinkerScriptSymbolEntry__Group__3
            {
            pushFollow(FOLLOW_20);
            rule__MapLinkerScriptSymbolEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__2"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__2__Impl"
    // InternalMapFile.g:5575:1: rule__MapLinkerScriptSymbolEntry__Group__2__Impl : ( ( rule__MapLinkerScriptSymbolEntry__Group_2__0 )? ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5579:1: ( ( ( rule__MapLinkerScriptSymbolEntry__Group_2__0 )? ) )
            // InternalMapFile.g:5580:1: ( ( rule__MapLinkerScriptSymbolEntry__Group_2__0 )? )
            {
            // InternalMapFile.g:5580:1: ( ( rule__MapLinkerScriptSymbolEntry__Group_2__0 )? )
            // InternalMapFile.g:5581:2: ( rule__MapLinkerScriptSymbolEntry__Group_2__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getGroup_2()); 
            }
            // InternalMapFile.g:5582:2: ( rule__MapLinkerScriptSymbolEntry__Group_2__0 )?
            int alt37=2;
            int LA37_0 = input.LA(1);

            if ( (LA37_0==45) ) {
                int LA37_1 = input.LA(2);

                if ( (LA37_1==18) ) {
                    alt37=1;
                }
            }
            switch (alt37) {
                case 1 :
                    // InternalMapFile.g:5582:3: rule__MapLinkerScriptSymbolEntry__Group_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapLinkerScriptSymbolEntry__Group_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__2__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__3"
    // InternalMapFile.g:5590:1: rule__MapLinkerScriptSymbolEntry__Group__3 : rule__MapLinkerScriptSymbolEntry__Group__3__Impl rule__MapLinkerScriptSymbolEntry__Group__4 ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5594:1: ( rule__MapLinkerScriptSymbolEntry__Group__3__Impl rule__MapLinkerScriptSymbolEntry__Group__4 )
            // InternalMapFile.g:5595:2: rule__MapLinkerScriptSymbolEntry__Group__3__Impl rule__MapLinkerScriptSymbolEntry__Group__4
            {
            pushFollow(FOLLOW_50);
            rule__MapLinkerScriptSymbolEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__3"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__3__Impl"
    // InternalMapFile.g:5602:1: rule__MapLinkerScriptSymbolEntry__Group__3__Impl : ( ( rule__MapLinkerScriptSymbolEntry__NameAssignment_3 ) ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5606:1: ( ( ( rule__MapLinkerScriptSymbolEntry__NameAssignment_3 ) ) )
            // InternalMapFile.g:5607:1: ( ( rule__MapLinkerScriptSymbolEntry__NameAssignment_3 ) )
            {
            // InternalMapFile.g:5607:1: ( ( rule__MapLinkerScriptSymbolEntry__NameAssignment_3 ) )
            // InternalMapFile.g:5608:2: ( rule__MapLinkerScriptSymbolEntry__NameAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getNameAssignment_3()); 
            }
            // InternalMapFile.g:5609:2: ( rule__MapLinkerScriptSymbolEntry__NameAssignment_3 )
            // InternalMapFile.g:5609:3: rule__MapLinkerScriptSymbolEntry__NameAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__NameAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getNameAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__3__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__4"
    // InternalMapFile.g:5617:1: rule__MapLinkerScriptSymbolEntry__Group__4 : rule__MapLinkerScriptSymbolEntry__Group__4__Impl rule__MapLinkerScriptSymbolEntry__Group__5 ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5621:1: ( rule__MapLinkerScriptSymbolEntry__Group__4__Impl rule__MapLinkerScriptSymbolEntry__Group__5 )
            // InternalMapFile.g:5622:2: rule__MapLinkerScriptSymbolEntry__Group__4__Impl rule__MapLinkerScriptSymbolEntry__Group__5
            {
            pushFollow(FOLLOW_51);
            rule__MapLinkerScriptSymbolEntry__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__4"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__4__Impl"
    // InternalMapFile.g:5629:1: rule__MapLinkerScriptSymbolEntry__Group__4__Impl : ( '=' ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5633:1: ( ( '=' ) )
            // InternalMapFile.g:5634:1: ( '=' )
            {
            // InternalMapFile.g:5634:1: ( '=' )
            // InternalMapFile.g:5635:2: '='
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getEqualsSignKeyword_4()); 
            }
            match(input,20,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getEqualsSignKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__4__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__5"
    // InternalMapFile.g:5644:1: rule__MapLinkerScriptSymbolEntry__Group__5 : rule__MapLinkerScriptSymbolEntry__Group__5__Impl ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5648:1: ( rule__MapLinkerScriptSymbolEntry__Group__5__Impl )
            // InternalMapFile.g:5649:2: rule__MapLinkerScriptSymbolEntry__Group__5__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__5"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group__5__Impl"
    // InternalMapFile.g:5655:1: rule__MapLinkerScriptSymbolEntry__Group__5__Impl : ( ( rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 )* ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5659:1: ( ( ( rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 )* ) )
            // InternalMapFile.g:5660:1: ( ( rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 )* )
            {
            // InternalMapFile.g:5660:1: ( ( rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 )* )
            // InternalMapFile.g:5661:2: ( rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueAssignment_5()); 
            }
            // InternalMapFile.g:5662:2: ( rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 )*
            loop38:
            do {
                int alt38=2;
                int LA38_0 = input.LA(1);

                if ( ((LA38_0>=RULE_HEX && LA38_0<=RULE_ENTRY)||(LA38_0>=9 && LA38_0<=48)) ) {
                    alt38=1;
                }


                switch (alt38) {
            	case 1 :
            	    // InternalMapFile.g:5662:3: rule__MapLinkerScriptSymbolEntry__ValueAssignment_5
            	    {
            	    pushFollow(FOLLOW_52);
            	    rule__MapLinkerScriptSymbolEntry__ValueAssignment_5();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop38;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueAssignment_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group__5__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group_2__0"
    // InternalMapFile.g:5671:1: rule__MapLinkerScriptSymbolEntry__Group_2__0 : rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl rule__MapLinkerScriptSymbolEntry__Group_2__1 ;
    public final void rule__MapLinkerScriptSymbolEntry__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5675:1: ( rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl rule__MapLinkerScriptSymbolEntry__Group_2__1 )
            // InternalMapFile.g:5676:2: rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl rule__MapLinkerScriptSymbolEntry__Group_2__1
            {
            pushFollow(FOLLOW_16);
            rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group_2__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group_2__0"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl"
    // InternalMapFile.g:5683:1: rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl : ( 'PROVIDE' ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5687:1: ( ( 'PROVIDE' ) )
            // InternalMapFile.g:5688:1: ( 'PROVIDE' )
            {
            // InternalMapFile.g:5688:1: ( 'PROVIDE' )
            // InternalMapFile.g:5689:2: 'PROVIDE'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getPROVIDEKeyword_2_0()); 
            }
            match(input,45,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getPROVIDEKeyword_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group_2__0__Impl"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group_2__1"
    // InternalMapFile.g:5698:1: rule__MapLinkerScriptSymbolEntry__Group_2__1 : rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl ;
    public final void rule__MapLinkerScriptSymbolEntry__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5702:1: ( rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl )
            // InternalMapFile.g:5703:2: rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group_2__1"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl"
    // InternalMapFile.g:5709:1: rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl : ( '(' ) ;
    public final void rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5713:1: ( ( '(' ) )
            // InternalMapFile.g:5714:1: ( '(' )
            {
            // InternalMapFile.g:5714:1: ( '(' )
            // InternalMapFile.g:5715:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getLeftParenthesisKeyword_2_1()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getLeftParenthesisKeyword_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__Group_2__1__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__0"
    // InternalMapFile.g:5725:1: rule__MapSectionEntryTitle__Group__0 : rule__MapSectionEntryTitle__Group__0__Impl rule__MapSectionEntryTitle__Group__1 ;
    public final void rule__MapSectionEntryTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5729:1: ( rule__MapSectionEntryTitle__Group__0__Impl rule__MapSectionEntryTitle__Group__1 )
            // InternalMapFile.g:5730:2: rule__MapSectionEntryTitle__Group__0__Impl rule__MapSectionEntryTitle__Group__1
            {
            pushFollow(FOLLOW_53);
            rule__MapSectionEntryTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__0"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__0__Impl"
    // InternalMapFile.g:5737:1: rule__MapSectionEntryTitle__Group__0__Impl : ( ( rule__MapSectionEntryTitle__NameAssignment_0 ) ) ;
    public final void rule__MapSectionEntryTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5741:1: ( ( ( rule__MapSectionEntryTitle__NameAssignment_0 ) ) )
            // InternalMapFile.g:5742:1: ( ( rule__MapSectionEntryTitle__NameAssignment_0 ) )
            {
            // InternalMapFile.g:5742:1: ( ( rule__MapSectionEntryTitle__NameAssignment_0 ) )
            // InternalMapFile.g:5743:2: ( rule__MapSectionEntryTitle__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getNameAssignment_0()); 
            }
            // InternalMapFile.g:5744:2: ( rule__MapSectionEntryTitle__NameAssignment_0 )
            // InternalMapFile.g:5744:3: rule__MapSectionEntryTitle__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__0__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__1"
    // InternalMapFile.g:5752:1: rule__MapSectionEntryTitle__Group__1 : rule__MapSectionEntryTitle__Group__1__Impl rule__MapSectionEntryTitle__Group__2 ;
    public final void rule__MapSectionEntryTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5756:1: ( rule__MapSectionEntryTitle__Group__1__Impl rule__MapSectionEntryTitle__Group__2 )
            // InternalMapFile.g:5757:2: rule__MapSectionEntryTitle__Group__1__Impl rule__MapSectionEntryTitle__Group__2
            {
            pushFollow(FOLLOW_53);
            rule__MapSectionEntryTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__1"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__1__Impl"
    // InternalMapFile.g:5764:1: rule__MapSectionEntryTitle__Group__1__Impl : ( ( RULE_NEWLINE )? ) ;
    public final void rule__MapSectionEntryTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5768:1: ( ( ( RULE_NEWLINE )? ) )
            // InternalMapFile.g:5769:1: ( ( RULE_NEWLINE )? )
            {
            // InternalMapFile.g:5769:1: ( ( RULE_NEWLINE )? )
            // InternalMapFile.g:5770:2: ( RULE_NEWLINE )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getNEWLINETerminalRuleCall_1()); 
            }
            // InternalMapFile.g:5771:2: ( RULE_NEWLINE )?
            int alt39=2;
            int LA39_0 = input.LA(1);

            if ( (LA39_0==RULE_NEWLINE) ) {
                switch ( input.LA(2) ) {
                    case RULE_HEX:
                        {
                        int LA39_3 = input.LA(3);

                        if ( (LA39_3==RULE_HEX) ) {
                            alt39=1;
                        }
                        }
                        break;
                    case 43:
                        {
                        int LA39_4 = input.LA(3);

                        if ( (LA39_4==44) ) {
                            alt39=1;
                        }
                        }
                        break;
                    case EOF:
                        {
                        int LA39_5 = input.LA(3);

                        if ( (LA39_5==EOF) ) {
                            alt39=1;
                        }
                        }
                        break;
                    case RULE_NEWLINE:
                        {
                        int LA39_6 = input.LA(3);

                        if ( (synpred81_InternalMapFile()) ) {
                            alt39=1;
                        }
                        }
                        break;
                }

            }
            switch (alt39) {
                case 1 :
                    // InternalMapFile.g:5771:3: RULE_NEWLINE
                    {
                    match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getNEWLINETerminalRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__1__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__2"
    // InternalMapFile.g:5779:1: rule__MapSectionEntryTitle__Group__2 : rule__MapSectionEntryTitle__Group__2__Impl rule__MapSectionEntryTitle__Group__3 ;
    public final void rule__MapSectionEntryTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5783:1: ( rule__MapSectionEntryTitle__Group__2__Impl rule__MapSectionEntryTitle__Group__3 )
            // InternalMapFile.g:5784:2: rule__MapSectionEntryTitle__Group__2__Impl rule__MapSectionEntryTitle__Group__3
            {
            pushFollow(FOLLOW_53);
            rule__MapSectionEntryTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__2"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__2__Impl"
    // InternalMapFile.g:5791:1: rule__MapSectionEntryTitle__Group__2__Impl : ( ( rule__MapSectionEntryTitle__Group_2__0 )? ) ;
    public final void rule__MapSectionEntryTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5795:1: ( ( ( rule__MapSectionEntryTitle__Group_2__0 )? ) )
            // InternalMapFile.g:5796:1: ( ( rule__MapSectionEntryTitle__Group_2__0 )? )
            {
            // InternalMapFile.g:5796:1: ( ( rule__MapSectionEntryTitle__Group_2__0 )? )
            // InternalMapFile.g:5797:2: ( rule__MapSectionEntryTitle__Group_2__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getGroup_2()); 
            }
            // InternalMapFile.g:5798:2: ( rule__MapSectionEntryTitle__Group_2__0 )?
            int alt40=2;
            int LA40_0 = input.LA(1);

            if ( (LA40_0==RULE_HEX) ) {
                alt40=1;
            }
            switch (alt40) {
                case 1 :
                    // InternalMapFile.g:5798:3: rule__MapSectionEntryTitle__Group_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapSectionEntryTitle__Group_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__2__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__3"
    // InternalMapFile.g:5806:1: rule__MapSectionEntryTitle__Group__3 : rule__MapSectionEntryTitle__Group__3__Impl ;
    public final void rule__MapSectionEntryTitle__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5810:1: ( rule__MapSectionEntryTitle__Group__3__Impl )
            // InternalMapFile.g:5811:2: rule__MapSectionEntryTitle__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__3"


    // $ANTLR start "rule__MapSectionEntryTitle__Group__3__Impl"
    // InternalMapFile.g:5817:1: rule__MapSectionEntryTitle__Group__3__Impl : ( ( rule__MapSectionEntryTitle__Group_3__0 )? ) ;
    public final void rule__MapSectionEntryTitle__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5821:1: ( ( ( rule__MapSectionEntryTitle__Group_3__0 )? ) )
            // InternalMapFile.g:5822:1: ( ( rule__MapSectionEntryTitle__Group_3__0 )? )
            {
            // InternalMapFile.g:5822:1: ( ( rule__MapSectionEntryTitle__Group_3__0 )? )
            // InternalMapFile.g:5823:2: ( rule__MapSectionEntryTitle__Group_3__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getGroup_3()); 
            }
            // InternalMapFile.g:5824:2: ( rule__MapSectionEntryTitle__Group_3__0 )?
            int alt41=2;
            int LA41_0 = input.LA(1);

            if ( (LA41_0==43) ) {
                alt41=1;
            }
            switch (alt41) {
                case 1 :
                    // InternalMapFile.g:5824:3: rule__MapSectionEntryTitle__Group_3__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapSectionEntryTitle__Group_3__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getGroup_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group__3__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_2__0"
    // InternalMapFile.g:5833:1: rule__MapSectionEntryTitle__Group_2__0 : rule__MapSectionEntryTitle__Group_2__0__Impl rule__MapSectionEntryTitle__Group_2__1 ;
    public final void rule__MapSectionEntryTitle__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5837:1: ( rule__MapSectionEntryTitle__Group_2__0__Impl rule__MapSectionEntryTitle__Group_2__1 )
            // InternalMapFile.g:5838:2: rule__MapSectionEntryTitle__Group_2__0__Impl rule__MapSectionEntryTitle__Group_2__1
            {
            pushFollow(FOLLOW_31);
            rule__MapSectionEntryTitle__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group_2__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_2__0"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_2__0__Impl"
    // InternalMapFile.g:5845:1: rule__MapSectionEntryTitle__Group_2__0__Impl : ( ( rule__MapSectionEntryTitle__AddressAssignment_2_0 ) ) ;
    public final void rule__MapSectionEntryTitle__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5849:1: ( ( ( rule__MapSectionEntryTitle__AddressAssignment_2_0 ) ) )
            // InternalMapFile.g:5850:1: ( ( rule__MapSectionEntryTitle__AddressAssignment_2_0 ) )
            {
            // InternalMapFile.g:5850:1: ( ( rule__MapSectionEntryTitle__AddressAssignment_2_0 ) )
            // InternalMapFile.g:5851:2: ( rule__MapSectionEntryTitle__AddressAssignment_2_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getAddressAssignment_2_0()); 
            }
            // InternalMapFile.g:5852:2: ( rule__MapSectionEntryTitle__AddressAssignment_2_0 )
            // InternalMapFile.g:5852:3: rule__MapSectionEntryTitle__AddressAssignment_2_0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__AddressAssignment_2_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getAddressAssignment_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_2__0__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_2__1"
    // InternalMapFile.g:5860:1: rule__MapSectionEntryTitle__Group_2__1 : rule__MapSectionEntryTitle__Group_2__1__Impl ;
    public final void rule__MapSectionEntryTitle__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5864:1: ( rule__MapSectionEntryTitle__Group_2__1__Impl )
            // InternalMapFile.g:5865:2: rule__MapSectionEntryTitle__Group_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group_2__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_2__1"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_2__1__Impl"
    // InternalMapFile.g:5871:1: rule__MapSectionEntryTitle__Group_2__1__Impl : ( ( rule__MapSectionEntryTitle__SizeAssignment_2_1 ) ) ;
    public final void rule__MapSectionEntryTitle__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5875:1: ( ( ( rule__MapSectionEntryTitle__SizeAssignment_2_1 ) ) )
            // InternalMapFile.g:5876:1: ( ( rule__MapSectionEntryTitle__SizeAssignment_2_1 ) )
            {
            // InternalMapFile.g:5876:1: ( ( rule__MapSectionEntryTitle__SizeAssignment_2_1 ) )
            // InternalMapFile.g:5877:2: ( rule__MapSectionEntryTitle__SizeAssignment_2_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getSizeAssignment_2_1()); 
            }
            // InternalMapFile.g:5878:2: ( rule__MapSectionEntryTitle__SizeAssignment_2_1 )
            // InternalMapFile.g:5878:3: rule__MapSectionEntryTitle__SizeAssignment_2_1
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__SizeAssignment_2_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getSizeAssignment_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_2__1__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_3__0"
    // InternalMapFile.g:5887:1: rule__MapSectionEntryTitle__Group_3__0 : rule__MapSectionEntryTitle__Group_3__0__Impl rule__MapSectionEntryTitle__Group_3__1 ;
    public final void rule__MapSectionEntryTitle__Group_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5891:1: ( rule__MapSectionEntryTitle__Group_3__0__Impl rule__MapSectionEntryTitle__Group_3__1 )
            // InternalMapFile.g:5892:2: rule__MapSectionEntryTitle__Group_3__0__Impl rule__MapSectionEntryTitle__Group_3__1
            {
            pushFollow(FOLLOW_54);
            rule__MapSectionEntryTitle__Group_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group_3__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_3__0"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_3__0__Impl"
    // InternalMapFile.g:5899:1: rule__MapSectionEntryTitle__Group_3__0__Impl : ( 'load' ) ;
    public final void rule__MapSectionEntryTitle__Group_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5903:1: ( ( 'load' ) )
            // InternalMapFile.g:5904:1: ( 'load' )
            {
            // InternalMapFile.g:5904:1: ( 'load' )
            // InternalMapFile.g:5905:2: 'load'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getLoadKeyword_3_0()); 
            }
            match(input,43,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getLoadKeyword_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_3__0__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_3__1"
    // InternalMapFile.g:5914:1: rule__MapSectionEntryTitle__Group_3__1 : rule__MapSectionEntryTitle__Group_3__1__Impl rule__MapSectionEntryTitle__Group_3__2 ;
    public final void rule__MapSectionEntryTitle__Group_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5918:1: ( rule__MapSectionEntryTitle__Group_3__1__Impl rule__MapSectionEntryTitle__Group_3__2 )
            // InternalMapFile.g:5919:2: rule__MapSectionEntryTitle__Group_3__1__Impl rule__MapSectionEntryTitle__Group_3__2
            {
            pushFollow(FOLLOW_31);
            rule__MapSectionEntryTitle__Group_3__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group_3__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_3__1"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_3__1__Impl"
    // InternalMapFile.g:5926:1: rule__MapSectionEntryTitle__Group_3__1__Impl : ( 'address' ) ;
    public final void rule__MapSectionEntryTitle__Group_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5930:1: ( ( 'address' ) )
            // InternalMapFile.g:5931:1: ( 'address' )
            {
            // InternalMapFile.g:5931:1: ( 'address' )
            // InternalMapFile.g:5932:2: 'address'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getAddressKeyword_3_1()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getAddressKeyword_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_3__1__Impl"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_3__2"
    // InternalMapFile.g:5941:1: rule__MapSectionEntryTitle__Group_3__2 : rule__MapSectionEntryTitle__Group_3__2__Impl ;
    public final void rule__MapSectionEntryTitle__Group_3__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5945:1: ( rule__MapSectionEntryTitle__Group_3__2__Impl )
            // InternalMapFile.g:5946:2: rule__MapSectionEntryTitle__Group_3__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntryTitle__Group_3__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_3__2"


    // $ANTLR start "rule__MapSectionEntryTitle__Group_3__2__Impl"
    // InternalMapFile.g:5952:1: rule__MapSectionEntryTitle__Group_3__2__Impl : ( RULE_HEX ) ;
    public final void rule__MapSectionEntryTitle__Group_3__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5956:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:5957:1: ( RULE_HEX )
            {
            // InternalMapFile.g:5957:1: ( RULE_HEX )
            // InternalMapFile.g:5958:2: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getHEXTerminalRuleCall_3_2()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getHEXTerminalRuleCall_3_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__Group_3__2__Impl"


    // $ANTLR start "rule__MapSectionEntry__Group__0"
    // InternalMapFile.g:5968:1: rule__MapSectionEntry__Group__0 : rule__MapSectionEntry__Group__0__Impl rule__MapSectionEntry__Group__1 ;
    public final void rule__MapSectionEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5972:1: ( rule__MapSectionEntry__Group__0__Impl rule__MapSectionEntry__Group__1 )
            // InternalMapFile.g:5973:2: rule__MapSectionEntry__Group__0__Impl rule__MapSectionEntry__Group__1
            {
            pushFollow(FOLLOW_20);
            rule__MapSectionEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__0"


    // $ANTLR start "rule__MapSectionEntry__Group__0__Impl"
    // InternalMapFile.g:5980:1: rule__MapSectionEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapSectionEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5984:1: ( ( () ) )
            // InternalMapFile.g:5985:1: ( () )
            {
            // InternalMapFile.g:5985:1: ( () )
            // InternalMapFile.g:5986:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getMapSectionEntryAction_0()); 
            }
            // InternalMapFile.g:5987:2: ()
            // InternalMapFile.g:5987:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getMapSectionEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__0__Impl"


    // $ANTLR start "rule__MapSectionEntry__Group__1"
    // InternalMapFile.g:5995:1: rule__MapSectionEntry__Group__1 : rule__MapSectionEntry__Group__1__Impl rule__MapSectionEntry__Group__2 ;
    public final void rule__MapSectionEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:5999:1: ( rule__MapSectionEntry__Group__1__Impl rule__MapSectionEntry__Group__2 )
            // InternalMapFile.g:6000:2: rule__MapSectionEntry__Group__1__Impl rule__MapSectionEntry__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapSectionEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__1"


    // $ANTLR start "rule__MapSectionEntry__Group__1__Impl"
    // InternalMapFile.g:6007:1: rule__MapSectionEntry__Group__1__Impl : ( ( rule__MapSectionEntry__TitleAssignment_1 ) ) ;
    public final void rule__MapSectionEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6011:1: ( ( ( rule__MapSectionEntry__TitleAssignment_1 ) ) )
            // InternalMapFile.g:6012:1: ( ( rule__MapSectionEntry__TitleAssignment_1 ) )
            {
            // InternalMapFile.g:6012:1: ( ( rule__MapSectionEntry__TitleAssignment_1 ) )
            // InternalMapFile.g:6013:2: ( rule__MapSectionEntry__TitleAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getTitleAssignment_1()); 
            }
            // InternalMapFile.g:6014:2: ( rule__MapSectionEntry__TitleAssignment_1 )
            // InternalMapFile.g:6014:3: rule__MapSectionEntry__TitleAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__TitleAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getTitleAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__1__Impl"


    // $ANTLR start "rule__MapSectionEntry__Group__2"
    // InternalMapFile.g:6022:1: rule__MapSectionEntry__Group__2 : rule__MapSectionEntry__Group__2__Impl rule__MapSectionEntry__Group__3 ;
    public final void rule__MapSectionEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6026:1: ( rule__MapSectionEntry__Group__2__Impl rule__MapSectionEntry__Group__3 )
            // InternalMapFile.g:6027:2: rule__MapSectionEntry__Group__2__Impl rule__MapSectionEntry__Group__3
            {
            pushFollow(FOLLOW_44);
            rule__MapSectionEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__2"


    // $ANTLR start "rule__MapSectionEntry__Group__2__Impl"
    // InternalMapFile.g:6034:1: rule__MapSectionEntry__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapSectionEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6038:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6039:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6039:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6040:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__2__Impl"


    // $ANTLR start "rule__MapSectionEntry__Group__3"
    // InternalMapFile.g:6049:1: rule__MapSectionEntry__Group__3 : rule__MapSectionEntry__Group__3__Impl ;
    public final void rule__MapSectionEntry__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6053:1: ( rule__MapSectionEntry__Group__3__Impl )
            // InternalMapFile.g:6054:2: rule__MapSectionEntry__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__3"


    // $ANTLR start "rule__MapSectionEntry__Group__3__Impl"
    // InternalMapFile.g:6060:1: rule__MapSectionEntry__Group__3__Impl : ( ( rule__MapSectionEntry__Group_3__0 )* ) ;
    public final void rule__MapSectionEntry__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6064:1: ( ( ( rule__MapSectionEntry__Group_3__0 )* ) )
            // InternalMapFile.g:6065:1: ( ( rule__MapSectionEntry__Group_3__0 )* )
            {
            // InternalMapFile.g:6065:1: ( ( rule__MapSectionEntry__Group_3__0 )* )
            // InternalMapFile.g:6066:2: ( rule__MapSectionEntry__Group_3__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getGroup_3()); 
            }
            // InternalMapFile.g:6067:2: ( rule__MapSectionEntry__Group_3__0 )*
            loop42:
            do {
                int alt42=2;
                int LA42_0 = input.LA(1);

                if ( (LA42_0==RULE_WS) ) {
                    alt42=1;
                }


                switch (alt42) {
            	case 1 :
            	    // InternalMapFile.g:6067:3: rule__MapSectionEntry__Group_3__0
            	    {
            	    pushFollow(FOLLOW_55);
            	    rule__MapSectionEntry__Group_3__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop42;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getGroup_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group__3__Impl"


    // $ANTLR start "rule__MapSectionEntry__Group_3__0"
    // InternalMapFile.g:6076:1: rule__MapSectionEntry__Group_3__0 : rule__MapSectionEntry__Group_3__0__Impl rule__MapSectionEntry__Group_3__1 ;
    public final void rule__MapSectionEntry__Group_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6080:1: ( rule__MapSectionEntry__Group_3__0__Impl rule__MapSectionEntry__Group_3__1 )
            // InternalMapFile.g:6081:2: rule__MapSectionEntry__Group_3__0__Impl rule__MapSectionEntry__Group_3__1
            {
            pushFollow(FOLLOW_3);
            rule__MapSectionEntry__Group_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group_3__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group_3__0"


    // $ANTLR start "rule__MapSectionEntry__Group_3__0__Impl"
    // InternalMapFile.g:6088:1: rule__MapSectionEntry__Group_3__0__Impl : ( ( rule__MapSectionEntry__EntriesAssignment_3_0 ) ) ;
    public final void rule__MapSectionEntry__Group_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6092:1: ( ( ( rule__MapSectionEntry__EntriesAssignment_3_0 ) ) )
            // InternalMapFile.g:6093:1: ( ( rule__MapSectionEntry__EntriesAssignment_3_0 ) )
            {
            // InternalMapFile.g:6093:1: ( ( rule__MapSectionEntry__EntriesAssignment_3_0 ) )
            // InternalMapFile.g:6094:2: ( rule__MapSectionEntry__EntriesAssignment_3_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getEntriesAssignment_3_0()); 
            }
            // InternalMapFile.g:6095:2: ( rule__MapSectionEntry__EntriesAssignment_3_0 )
            // InternalMapFile.g:6095:3: rule__MapSectionEntry__EntriesAssignment_3_0
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__EntriesAssignment_3_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getEntriesAssignment_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group_3__0__Impl"


    // $ANTLR start "rule__MapSectionEntry__Group_3__1"
    // InternalMapFile.g:6103:1: rule__MapSectionEntry__Group_3__1 : rule__MapSectionEntry__Group_3__1__Impl ;
    public final void rule__MapSectionEntry__Group_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6107:1: ( rule__MapSectionEntry__Group_3__1__Impl )
            // InternalMapFile.g:6108:2: rule__MapSectionEntry__Group_3__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionEntry__Group_3__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group_3__1"


    // $ANTLR start "rule__MapSectionEntry__Group_3__1__Impl"
    // InternalMapFile.g:6114:1: rule__MapSectionEntry__Group_3__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapSectionEntry__Group_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6118:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6119:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6119:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6120:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getNEWLINETerminalRuleCall_3_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getNEWLINETerminalRuleCall_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__Group_3__1__Impl"


    // $ANTLR start "rule__MapSectionContentEntry__Group__0"
    // InternalMapFile.g:6130:1: rule__MapSectionContentEntry__Group__0 : rule__MapSectionContentEntry__Group__0__Impl rule__MapSectionContentEntry__Group__1 ;
    public final void rule__MapSectionContentEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6134:1: ( rule__MapSectionContentEntry__Group__0__Impl rule__MapSectionContentEntry__Group__1 )
            // InternalMapFile.g:6135:2: rule__MapSectionContentEntry__Group__0__Impl rule__MapSectionContentEntry__Group__1
            {
            pushFollow(FOLLOW_44);
            rule__MapSectionContentEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__Group__0"


    // $ANTLR start "rule__MapSectionContentEntry__Group__0__Impl"
    // InternalMapFile.g:6142:1: rule__MapSectionContentEntry__Group__0__Impl : ( () ) ;
    public final void rule__MapSectionContentEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6146:1: ( ( () ) )
            // InternalMapFile.g:6147:1: ( () )
            {
            // InternalMapFile.g:6147:1: ( () )
            // InternalMapFile.g:6148:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryAccess().getMapSectionContentEntryAction_0()); 
            }
            // InternalMapFile.g:6149:2: ()
            // InternalMapFile.g:6149:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryAccess().getMapSectionContentEntryAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__Group__0__Impl"


    // $ANTLR start "rule__MapSectionContentEntry__Group__1"
    // InternalMapFile.g:6157:1: rule__MapSectionContentEntry__Group__1 : rule__MapSectionContentEntry__Group__1__Impl rule__MapSectionContentEntry__Group__2 ;
    public final void rule__MapSectionContentEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6161:1: ( rule__MapSectionContentEntry__Group__1__Impl rule__MapSectionContentEntry__Group__2 )
            // InternalMapFile.g:6162:2: rule__MapSectionContentEntry__Group__1__Impl rule__MapSectionContentEntry__Group__2
            {
            pushFollow(FOLLOW_51);
            rule__MapSectionContentEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__Group__1"


    // $ANTLR start "rule__MapSectionContentEntry__Group__1__Impl"
    // InternalMapFile.g:6169:1: rule__MapSectionContentEntry__Group__1__Impl : ( RULE_WS ) ;
    public final void rule__MapSectionContentEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6173:1: ( ( RULE_WS ) )
            // InternalMapFile.g:6174:1: ( RULE_WS )
            {
            // InternalMapFile.g:6174:1: ( RULE_WS )
            // InternalMapFile.g:6175:2: RULE_WS
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryAccess().getWSTerminalRuleCall_1()); 
            }
            match(input,RULE_WS,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryAccess().getWSTerminalRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__Group__1__Impl"


    // $ANTLR start "rule__MapSectionContentEntry__Group__2"
    // InternalMapFile.g:6184:1: rule__MapSectionContentEntry__Group__2 : rule__MapSectionContentEntry__Group__2__Impl ;
    public final void rule__MapSectionContentEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6188:1: ( rule__MapSectionContentEntry__Group__2__Impl )
            // InternalMapFile.g:6189:2: rule__MapSectionContentEntry__Group__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__Group__2"


    // $ANTLR start "rule__MapSectionContentEntry__Group__2__Impl"
    // InternalMapFile.g:6195:1: rule__MapSectionContentEntry__Group__2__Impl : ( ( rule__MapSectionContentEntry__ValueAssignment_2 ) ) ;
    public final void rule__MapSectionContentEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6199:1: ( ( ( rule__MapSectionContentEntry__ValueAssignment_2 ) ) )
            // InternalMapFile.g:6200:1: ( ( rule__MapSectionContentEntry__ValueAssignment_2 ) )
            {
            // InternalMapFile.g:6200:1: ( ( rule__MapSectionContentEntry__ValueAssignment_2 ) )
            // InternalMapFile.g:6201:2: ( rule__MapSectionContentEntry__ValueAssignment_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryAccess().getValueAssignment_2()); 
            }
            // InternalMapFile.g:6202:2: ( rule__MapSectionContentEntry__ValueAssignment_2 )
            // InternalMapFile.g:6202:3: rule__MapSectionContentEntry__ValueAssignment_2
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntry__ValueAssignment_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryAccess().getValueAssignment_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__Group__2__Impl"


    // $ANTLR start "rule__MapSectionContentEntryIgnored__Group__0"
    // InternalMapFile.g:6211:1: rule__MapSectionContentEntryIgnored__Group__0 : rule__MapSectionContentEntryIgnored__Group__0__Impl rule__MapSectionContentEntryIgnored__Group__1 ;
    public final void rule__MapSectionContentEntryIgnored__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6215:1: ( rule__MapSectionContentEntryIgnored__Group__0__Impl rule__MapSectionContentEntryIgnored__Group__1 )
            // InternalMapFile.g:6216:2: rule__MapSectionContentEntryIgnored__Group__0__Impl rule__MapSectionContentEntryIgnored__Group__1
            {
            pushFollow(FOLLOW_51);
            rule__MapSectionContentEntryIgnored__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntryIgnored__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntryIgnored__Group__0"


    // $ANTLR start "rule__MapSectionContentEntryIgnored__Group__0__Impl"
    // InternalMapFile.g:6223:1: rule__MapSectionContentEntryIgnored__Group__0__Impl : ( () ) ;
    public final void rule__MapSectionContentEntryIgnored__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6227:1: ( ( () ) )
            // InternalMapFile.g:6228:1: ( () )
            {
            // InternalMapFile.g:6228:1: ( () )
            // InternalMapFile.g:6229:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryIgnoredAccess().getMapSectionContentEntryIgnoredAction_0()); 
            }
            // InternalMapFile.g:6230:2: ()
            // InternalMapFile.g:6230:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryIgnoredAccess().getMapSectionContentEntryIgnoredAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntryIgnored__Group__0__Impl"


    // $ANTLR start "rule__MapSectionContentEntryIgnored__Group__1"
    // InternalMapFile.g:6238:1: rule__MapSectionContentEntryIgnored__Group__1 : rule__MapSectionContentEntryIgnored__Group__1__Impl ;
    public final void rule__MapSectionContentEntryIgnored__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6242:1: ( rule__MapSectionContentEntryIgnored__Group__1__Impl )
            // InternalMapFile.g:6243:2: rule__MapSectionContentEntryIgnored__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionContentEntryIgnored__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntryIgnored__Group__1"


    // $ANTLR start "rule__MapSectionContentEntryIgnored__Group__1__Impl"
    // InternalMapFile.g:6249:1: rule__MapSectionContentEntryIgnored__Group__1__Impl : ( ( rule__MapSectionContentEntryIgnored__ValueAssignment_1 )* ) ;
    public final void rule__MapSectionContentEntryIgnored__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6253:1: ( ( ( rule__MapSectionContentEntryIgnored__ValueAssignment_1 )* ) )
            // InternalMapFile.g:6254:1: ( ( rule__MapSectionContentEntryIgnored__ValueAssignment_1 )* )
            {
            // InternalMapFile.g:6254:1: ( ( rule__MapSectionContentEntryIgnored__ValueAssignment_1 )* )
            // InternalMapFile.g:6255:2: ( rule__MapSectionContentEntryIgnored__ValueAssignment_1 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryIgnoredAccess().getValueAssignment_1()); 
            }
            // InternalMapFile.g:6256:2: ( rule__MapSectionContentEntryIgnored__ValueAssignment_1 )*
            loop43:
            do {
                int alt43=2;
                int LA43_0 = input.LA(1);

                if ( ((LA43_0>=RULE_HEX && LA43_0<=RULE_ENTRY)||(LA43_0>=9 && LA43_0<=48)) ) {
                    alt43=1;
                }


                switch (alt43) {
            	case 1 :
            	    // InternalMapFile.g:6256:3: rule__MapSectionContentEntryIgnored__ValueAssignment_1
            	    {
            	    pushFollow(FOLLOW_52);
            	    rule__MapSectionContentEntryIgnored__ValueAssignment_1();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop43;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryIgnoredAccess().getValueAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntryIgnored__Group__1__Impl"


    // $ANTLR start "rule__MapSectionKeywords__Group__0"
    // InternalMapFile.g:6265:1: rule__MapSectionKeywords__Group__0 : rule__MapSectionKeywords__Group__0__Impl rule__MapSectionKeywords__Group__1 ;
    public final void rule__MapSectionKeywords__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6269:1: ( rule__MapSectionKeywords__Group__0__Impl rule__MapSectionKeywords__Group__1 )
            // InternalMapFile.g:6270:2: rule__MapSectionKeywords__Group__0__Impl rule__MapSectionKeywords__Group__1
            {
            pushFollow(FOLLOW_56);
            rule__MapSectionKeywords__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__0"


    // $ANTLR start "rule__MapSectionKeywords__Group__0__Impl"
    // InternalMapFile.g:6277:1: rule__MapSectionKeywords__Group__0__Impl : ( () ) ;
    public final void rule__MapSectionKeywords__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6281:1: ( ( () ) )
            // InternalMapFile.g:6282:1: ( () )
            {
            // InternalMapFile.g:6282:1: ( () )
            // InternalMapFile.g:6283:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getMapSectionKeywordsAction_0()); 
            }
            // InternalMapFile.g:6284:2: ()
            // InternalMapFile.g:6284:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getMapSectionKeywordsAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__0__Impl"


    // $ANTLR start "rule__MapSectionKeywords__Group__1"
    // InternalMapFile.g:6292:1: rule__MapSectionKeywords__Group__1 : rule__MapSectionKeywords__Group__1__Impl rule__MapSectionKeywords__Group__2 ;
    public final void rule__MapSectionKeywords__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6296:1: ( rule__MapSectionKeywords__Group__1__Impl rule__MapSectionKeywords__Group__2 )
            // InternalMapFile.g:6297:2: rule__MapSectionKeywords__Group__1__Impl rule__MapSectionKeywords__Group__2
            {
            pushFollow(FOLLOW_16);
            rule__MapSectionKeywords__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__1"


    // $ANTLR start "rule__MapSectionKeywords__Group__1__Impl"
    // InternalMapFile.g:6304:1: rule__MapSectionKeywords__Group__1__Impl : ( ( rule__MapSectionKeywords__NameAssignment_1 ) ) ;
    public final void rule__MapSectionKeywords__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6308:1: ( ( ( rule__MapSectionKeywords__NameAssignment_1 ) ) )
            // InternalMapFile.g:6309:1: ( ( rule__MapSectionKeywords__NameAssignment_1 ) )
            {
            // InternalMapFile.g:6309:1: ( ( rule__MapSectionKeywords__NameAssignment_1 ) )
            // InternalMapFile.g:6310:2: ( rule__MapSectionKeywords__NameAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getNameAssignment_1()); 
            }
            // InternalMapFile.g:6311:2: ( rule__MapSectionKeywords__NameAssignment_1 )
            // InternalMapFile.g:6311:3: rule__MapSectionKeywords__NameAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__NameAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getNameAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__1__Impl"


    // $ANTLR start "rule__MapSectionKeywords__Group__2"
    // InternalMapFile.g:6319:1: rule__MapSectionKeywords__Group__2 : rule__MapSectionKeywords__Group__2__Impl rule__MapSectionKeywords__Group__3 ;
    public final void rule__MapSectionKeywords__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6323:1: ( rule__MapSectionKeywords__Group__2__Impl rule__MapSectionKeywords__Group__3 )
            // InternalMapFile.g:6324:2: rule__MapSectionKeywords__Group__2__Impl rule__MapSectionKeywords__Group__3
            {
            pushFollow(FOLLOW_57);
            rule__MapSectionKeywords__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__2"


    // $ANTLR start "rule__MapSectionKeywords__Group__2__Impl"
    // InternalMapFile.g:6331:1: rule__MapSectionKeywords__Group__2__Impl : ( '(' ) ;
    public final void rule__MapSectionKeywords__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6335:1: ( ( '(' ) )
            // InternalMapFile.g:6336:1: ( '(' )
            {
            // InternalMapFile.g:6336:1: ( '(' )
            // InternalMapFile.g:6337:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getLeftParenthesisKeyword_2()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getLeftParenthesisKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__2__Impl"


    // $ANTLR start "rule__MapSectionKeywords__Group__3"
    // InternalMapFile.g:6346:1: rule__MapSectionKeywords__Group__3 : rule__MapSectionKeywords__Group__3__Impl rule__MapSectionKeywords__Group__4 ;
    public final void rule__MapSectionKeywords__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6350:1: ( rule__MapSectionKeywords__Group__3__Impl rule__MapSectionKeywords__Group__4 )
            // InternalMapFile.g:6351:2: rule__MapSectionKeywords__Group__3__Impl rule__MapSectionKeywords__Group__4
            {
            pushFollow(FOLLOW_57);
            rule__MapSectionKeywords__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__3"


    // $ANTLR start "rule__MapSectionKeywords__Group__3__Impl"
    // InternalMapFile.g:6358:1: rule__MapSectionKeywords__Group__3__Impl : ( ( rule__MapSectionKeywords__ValueAssignment_3 )* ) ;
    public final void rule__MapSectionKeywords__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6362:1: ( ( ( rule__MapSectionKeywords__ValueAssignment_3 )* ) )
            // InternalMapFile.g:6363:1: ( ( rule__MapSectionKeywords__ValueAssignment_3 )* )
            {
            // InternalMapFile.g:6363:1: ( ( rule__MapSectionKeywords__ValueAssignment_3 )* )
            // InternalMapFile.g:6364:2: ( rule__MapSectionKeywords__ValueAssignment_3 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getValueAssignment_3()); 
            }
            // InternalMapFile.g:6365:2: ( rule__MapSectionKeywords__ValueAssignment_3 )*
            loop44:
            do {
                int alt44=2;
                int LA44_0 = input.LA(1);

                if ( (LA44_0==RULE_ENTRY||(LA44_0>=9 && LA44_0<=17)||(LA44_0>=21 && LA44_0<=48)) ) {
                    alt44=1;
                }


                switch (alt44) {
            	case 1 :
            	    // InternalMapFile.g:6365:3: rule__MapSectionKeywords__ValueAssignment_3
            	    {
            	    pushFollow(FOLLOW_21);
            	    rule__MapSectionKeywords__ValueAssignment_3();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop44;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getValueAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__3__Impl"


    // $ANTLR start "rule__MapSectionKeywords__Group__4"
    // InternalMapFile.g:6373:1: rule__MapSectionKeywords__Group__4 : rule__MapSectionKeywords__Group__4__Impl ;
    public final void rule__MapSectionKeywords__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6377:1: ( rule__MapSectionKeywords__Group__4__Impl )
            // InternalMapFile.g:6378:2: rule__MapSectionKeywords__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapSectionKeywords__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__4"


    // $ANTLR start "rule__MapSectionKeywords__Group__4__Impl"
    // InternalMapFile.g:6384:1: rule__MapSectionKeywords__Group__4__Impl : ( ')' ) ;
    public final void rule__MapSectionKeywords__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6388:1: ( ( ')' ) )
            // InternalMapFile.g:6389:1: ( ')' )
            {
            // InternalMapFile.g:6389:1: ( ')' )
            // InternalMapFile.g:6390:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getRightParenthesisKeyword_4()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getRightParenthesisKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__Group__4__Impl"


    // $ANTLR start "rule__IgnoredContent__Group__0"
    // InternalMapFile.g:6400:1: rule__IgnoredContent__Group__0 : rule__IgnoredContent__Group__0__Impl rule__IgnoredContent__Group__1 ;
    public final void rule__IgnoredContent__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6404:1: ( rule__IgnoredContent__Group__0__Impl rule__IgnoredContent__Group__1 )
            // InternalMapFile.g:6405:2: rule__IgnoredContent__Group__0__Impl rule__IgnoredContent__Group__1
            {
            pushFollow(FOLLOW_51);
            rule__IgnoredContent__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__IgnoredContent__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__IgnoredContent__Group__0"


    // $ANTLR start "rule__IgnoredContent__Group__0__Impl"
    // InternalMapFile.g:6412:1: rule__IgnoredContent__Group__0__Impl : ( () ) ;
    public final void rule__IgnoredContent__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6416:1: ( ( () ) )
            // InternalMapFile.g:6417:1: ( () )
            {
            // InternalMapFile.g:6417:1: ( () )
            // InternalMapFile.g:6418:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getIgnoredContentAccess().getIgnoredContentAction_0()); 
            }
            // InternalMapFile.g:6419:2: ()
            // InternalMapFile.g:6419:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getIgnoredContentAccess().getIgnoredContentAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__IgnoredContent__Group__0__Impl"


    // $ANTLR start "rule__IgnoredContent__Group__1"
    // InternalMapFile.g:6427:1: rule__IgnoredContent__Group__1 : rule__IgnoredContent__Group__1__Impl ;
    public final void rule__IgnoredContent__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6431:1: ( rule__IgnoredContent__Group__1__Impl )
            // InternalMapFile.g:6432:2: rule__IgnoredContent__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__IgnoredContent__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__IgnoredContent__Group__1"


    // $ANTLR start "rule__IgnoredContent__Group__1__Impl"
    // InternalMapFile.g:6438:1: rule__IgnoredContent__Group__1__Impl : ( ( rule__IgnoredContent__Alternatives_1 ) ) ;
    public final void rule__IgnoredContent__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6442:1: ( ( ( rule__IgnoredContent__Alternatives_1 ) ) )
            // InternalMapFile.g:6443:1: ( ( rule__IgnoredContent__Alternatives_1 ) )
            {
            // InternalMapFile.g:6443:1: ( ( rule__IgnoredContent__Alternatives_1 ) )
            // InternalMapFile.g:6444:2: ( rule__IgnoredContent__Alternatives_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getIgnoredContentAccess().getAlternatives_1()); 
            }
            // InternalMapFile.g:6445:2: ( rule__IgnoredContent__Alternatives_1 )
            // InternalMapFile.g:6445:3: rule__IgnoredContent__Alternatives_1
            {
            pushFollow(FOLLOW_2);
            rule__IgnoredContent__Alternatives_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getIgnoredContentAccess().getAlternatives_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__IgnoredContent__Group__1__Impl"


    // $ANTLR start "rule__MapCrossReference__Group__0"
    // InternalMapFile.g:6454:1: rule__MapCrossReference__Group__0 : rule__MapCrossReference__Group__0__Impl rule__MapCrossReference__Group__1 ;
    public final void rule__MapCrossReference__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6458:1: ( rule__MapCrossReference__Group__0__Impl rule__MapCrossReference__Group__1 )
            // InternalMapFile.g:6459:2: rule__MapCrossReference__Group__0__Impl rule__MapCrossReference__Group__1
            {
            pushFollow(FOLLOW_3);
            rule__MapCrossReference__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__0"


    // $ANTLR start "rule__MapCrossReference__Group__0__Impl"
    // InternalMapFile.g:6466:1: rule__MapCrossReference__Group__0__Impl : ( ruleMapCrossReferenceTitle ) ;
    public final void rule__MapCrossReference__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6470:1: ( ( ruleMapCrossReferenceTitle ) )
            // InternalMapFile.g:6471:1: ( ruleMapCrossReferenceTitle )
            {
            // InternalMapFile.g:6471:1: ( ruleMapCrossReferenceTitle )
            // InternalMapFile.g:6472:2: ruleMapCrossReferenceTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getMapCrossReferenceTitleParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapCrossReferenceTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getMapCrossReferenceTitleParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__0__Impl"


    // $ANTLR start "rule__MapCrossReference__Group__1"
    // InternalMapFile.g:6481:1: rule__MapCrossReference__Group__1 : rule__MapCrossReference__Group__1__Impl rule__MapCrossReference__Group__2 ;
    public final void rule__MapCrossReference__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6485:1: ( rule__MapCrossReference__Group__1__Impl rule__MapCrossReference__Group__2 )
            // InternalMapFile.g:6486:2: rule__MapCrossReference__Group__1__Impl rule__MapCrossReference__Group__2
            {
            pushFollow(FOLLOW_3);
            rule__MapCrossReference__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__1"


    // $ANTLR start "rule__MapCrossReference__Group__1__Impl"
    // InternalMapFile.g:6493:1: rule__MapCrossReference__Group__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapCrossReference__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6497:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6498:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6498:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6499:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__1__Impl"


    // $ANTLR start "rule__MapCrossReference__Group__2"
    // InternalMapFile.g:6508:1: rule__MapCrossReference__Group__2 : rule__MapCrossReference__Group__2__Impl rule__MapCrossReference__Group__3 ;
    public final void rule__MapCrossReference__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6512:1: ( rule__MapCrossReference__Group__2__Impl rule__MapCrossReference__Group__3 )
            // InternalMapFile.g:6513:2: rule__MapCrossReference__Group__2__Impl rule__MapCrossReference__Group__3
            {
            pushFollow(FOLLOW_58);
            rule__MapCrossReference__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__2"


    // $ANTLR start "rule__MapCrossReference__Group__2__Impl"
    // InternalMapFile.g:6520:1: rule__MapCrossReference__Group__2__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapCrossReference__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6524:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6525:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6525:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6526:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_2()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__2__Impl"


    // $ANTLR start "rule__MapCrossReference__Group__3"
    // InternalMapFile.g:6535:1: rule__MapCrossReference__Group__3 : rule__MapCrossReference__Group__3__Impl rule__MapCrossReference__Group__4 ;
    public final void rule__MapCrossReference__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6539:1: ( rule__MapCrossReference__Group__3__Impl rule__MapCrossReference__Group__4 )
            // InternalMapFile.g:6540:2: rule__MapCrossReference__Group__3__Impl rule__MapCrossReference__Group__4
            {
            pushFollow(FOLLOW_3);
            rule__MapCrossReference__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__4();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__3"


    // $ANTLR start "rule__MapCrossReference__Group__3__Impl"
    // InternalMapFile.g:6547:1: rule__MapCrossReference__Group__3__Impl : ( ruleMapCrossReferenceSecondTitle ) ;
    public final void rule__MapCrossReference__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6551:1: ( ( ruleMapCrossReferenceSecondTitle ) )
            // InternalMapFile.g:6552:1: ( ruleMapCrossReferenceSecondTitle )
            {
            // InternalMapFile.g:6552:1: ( ruleMapCrossReferenceSecondTitle )
            // InternalMapFile.g:6553:2: ruleMapCrossReferenceSecondTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getMapCrossReferenceSecondTitleParserRuleCall_3()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapCrossReferenceSecondTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getMapCrossReferenceSecondTitleParserRuleCall_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__3__Impl"


    // $ANTLR start "rule__MapCrossReference__Group__4"
    // InternalMapFile.g:6562:1: rule__MapCrossReference__Group__4 : rule__MapCrossReference__Group__4__Impl rule__MapCrossReference__Group__5 ;
    public final void rule__MapCrossReference__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6566:1: ( rule__MapCrossReference__Group__4__Impl rule__MapCrossReference__Group__5 )
            // InternalMapFile.g:6567:2: rule__MapCrossReference__Group__4__Impl rule__MapCrossReference__Group__5
            {
            pushFollow(FOLLOW_20);
            rule__MapCrossReference__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__5();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__4"


    // $ANTLR start "rule__MapCrossReference__Group__4__Impl"
    // InternalMapFile.g:6574:1: rule__MapCrossReference__Group__4__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapCrossReference__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6578:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6579:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6579:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6580:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_4()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__4__Impl"


    // $ANTLR start "rule__MapCrossReference__Group__5"
    // InternalMapFile.g:6589:1: rule__MapCrossReference__Group__5 : rule__MapCrossReference__Group__5__Impl ;
    public final void rule__MapCrossReference__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6593:1: ( rule__MapCrossReference__Group__5__Impl )
            // InternalMapFile.g:6594:2: rule__MapCrossReference__Group__5__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__5"


    // $ANTLR start "rule__MapCrossReference__Group__5__Impl"
    // InternalMapFile.g:6600:1: rule__MapCrossReference__Group__5__Impl : ( ( rule__MapCrossReference__Group_5__0 )* ) ;
    public final void rule__MapCrossReference__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6604:1: ( ( ( rule__MapCrossReference__Group_5__0 )* ) )
            // InternalMapFile.g:6605:1: ( ( rule__MapCrossReference__Group_5__0 )* )
            {
            // InternalMapFile.g:6605:1: ( ( rule__MapCrossReference__Group_5__0 )* )
            // InternalMapFile.g:6606:2: ( rule__MapCrossReference__Group_5__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getGroup_5()); 
            }
            // InternalMapFile.g:6607:2: ( rule__MapCrossReference__Group_5__0 )*
            loop45:
            do {
                int alt45=2;
                int LA45_0 = input.LA(1);

                if ( (LA45_0==RULE_ENTRY||(LA45_0>=9 && LA45_0<=17)||(LA45_0>=21 && LA45_0<=48)) ) {
                    alt45=1;
                }


                switch (alt45) {
            	case 1 :
            	    // InternalMapFile.g:6607:3: rule__MapCrossReference__Group_5__0
            	    {
            	    pushFollow(FOLLOW_21);
            	    rule__MapCrossReference__Group_5__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop45;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getGroup_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group__5__Impl"


    // $ANTLR start "rule__MapCrossReference__Group_5__0"
    // InternalMapFile.g:6616:1: rule__MapCrossReference__Group_5__0 : rule__MapCrossReference__Group_5__0__Impl rule__MapCrossReference__Group_5__1 ;
    public final void rule__MapCrossReference__Group_5__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6620:1: ( rule__MapCrossReference__Group_5__0__Impl rule__MapCrossReference__Group_5__1 )
            // InternalMapFile.g:6621:2: rule__MapCrossReference__Group_5__0__Impl rule__MapCrossReference__Group_5__1
            {
            pushFollow(FOLLOW_3);
            rule__MapCrossReference__Group_5__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group_5__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group_5__0"


    // $ANTLR start "rule__MapCrossReference__Group_5__0__Impl"
    // InternalMapFile.g:6628:1: rule__MapCrossReference__Group_5__0__Impl : ( ( rule__MapCrossReference__EntriesAssignment_5_0 ) ) ;
    public final void rule__MapCrossReference__Group_5__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6632:1: ( ( ( rule__MapCrossReference__EntriesAssignment_5_0 ) ) )
            // InternalMapFile.g:6633:1: ( ( rule__MapCrossReference__EntriesAssignment_5_0 ) )
            {
            // InternalMapFile.g:6633:1: ( ( rule__MapCrossReference__EntriesAssignment_5_0 ) )
            // InternalMapFile.g:6634:2: ( rule__MapCrossReference__EntriesAssignment_5_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getEntriesAssignment_5_0()); 
            }
            // InternalMapFile.g:6635:2: ( rule__MapCrossReference__EntriesAssignment_5_0 )
            // InternalMapFile.g:6635:3: rule__MapCrossReference__EntriesAssignment_5_0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__EntriesAssignment_5_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getEntriesAssignment_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group_5__0__Impl"


    // $ANTLR start "rule__MapCrossReference__Group_5__1"
    // InternalMapFile.g:6643:1: rule__MapCrossReference__Group_5__1 : rule__MapCrossReference__Group_5__1__Impl ;
    public final void rule__MapCrossReference__Group_5__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6647:1: ( rule__MapCrossReference__Group_5__1__Impl )
            // InternalMapFile.g:6648:2: rule__MapCrossReference__Group_5__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReference__Group_5__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group_5__1"


    // $ANTLR start "rule__MapCrossReference__Group_5__1__Impl"
    // InternalMapFile.g:6654:1: rule__MapCrossReference__Group_5__1__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapCrossReference__Group_5__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6658:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6659:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6659:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6660:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_5_1()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_5_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__Group_5__1__Impl"


    // $ANTLR start "rule__MapCrossReferenceTitle__Group__0"
    // InternalMapFile.g:6670:1: rule__MapCrossReferenceTitle__Group__0 : rule__MapCrossReferenceTitle__Group__0__Impl rule__MapCrossReferenceTitle__Group__1 ;
    public final void rule__MapCrossReferenceTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6674:1: ( rule__MapCrossReferenceTitle__Group__0__Impl rule__MapCrossReferenceTitle__Group__1 )
            // InternalMapFile.g:6675:2: rule__MapCrossReferenceTitle__Group__0__Impl rule__MapCrossReferenceTitle__Group__1
            {
            pushFollow(FOLLOW_59);
            rule__MapCrossReferenceTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceTitle__Group__0"


    // $ANTLR start "rule__MapCrossReferenceTitle__Group__0__Impl"
    // InternalMapFile.g:6682:1: rule__MapCrossReferenceTitle__Group__0__Impl : ( 'Cross' ) ;
    public final void rule__MapCrossReferenceTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6686:1: ( ( 'Cross' ) )
            // InternalMapFile.g:6687:1: ( 'Cross' )
            {
            // InternalMapFile.g:6687:1: ( 'Cross' )
            // InternalMapFile.g:6688:2: 'Cross'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceTitleAccess().getCrossKeyword_0()); 
            }
            match(input,49,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceTitleAccess().getCrossKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceTitle__Group__0__Impl"


    // $ANTLR start "rule__MapCrossReferenceTitle__Group__1"
    // InternalMapFile.g:6697:1: rule__MapCrossReferenceTitle__Group__1 : rule__MapCrossReferenceTitle__Group__1__Impl rule__MapCrossReferenceTitle__Group__2 ;
    public final void rule__MapCrossReferenceTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6701:1: ( rule__MapCrossReferenceTitle__Group__1__Impl rule__MapCrossReferenceTitle__Group__2 )
            // InternalMapFile.g:6702:2: rule__MapCrossReferenceTitle__Group__1__Impl rule__MapCrossReferenceTitle__Group__2
            {
            pushFollow(FOLLOW_60);
            rule__MapCrossReferenceTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceTitle__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceTitle__Group__1"


    // $ANTLR start "rule__MapCrossReferenceTitle__Group__1__Impl"
    // InternalMapFile.g:6709:1: rule__MapCrossReferenceTitle__Group__1__Impl : ( 'Reference' ) ;
    public final void rule__MapCrossReferenceTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6713:1: ( ( 'Reference' ) )
            // InternalMapFile.g:6714:1: ( 'Reference' )
            {
            // InternalMapFile.g:6714:1: ( 'Reference' )
            // InternalMapFile.g:6715:2: 'Reference'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceTitleAccess().getReferenceKeyword_1()); 
            }
            match(input,50,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceTitleAccess().getReferenceKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceTitle__Group__1__Impl"


    // $ANTLR start "rule__MapCrossReferenceTitle__Group__2"
    // InternalMapFile.g:6724:1: rule__MapCrossReferenceTitle__Group__2 : rule__MapCrossReferenceTitle__Group__2__Impl ;
    public final void rule__MapCrossReferenceTitle__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6728:1: ( rule__MapCrossReferenceTitle__Group__2__Impl )
            // InternalMapFile.g:6729:2: rule__MapCrossReferenceTitle__Group__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceTitle__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceTitle__Group__2"


    // $ANTLR start "rule__MapCrossReferenceTitle__Group__2__Impl"
    // InternalMapFile.g:6735:1: rule__MapCrossReferenceTitle__Group__2__Impl : ( 'Table' ) ;
    public final void rule__MapCrossReferenceTitle__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6739:1: ( ( 'Table' ) )
            // InternalMapFile.g:6740:1: ( 'Table' )
            {
            // InternalMapFile.g:6740:1: ( 'Table' )
            // InternalMapFile.g:6741:2: 'Table'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceTitleAccess().getTableKeyword_2()); 
            }
            match(input,51,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceTitleAccess().getTableKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceTitle__Group__2__Impl"


    // $ANTLR start "rule__MapCrossReferenceSecondTitle__Group__0"
    // InternalMapFile.g:6751:1: rule__MapCrossReferenceSecondTitle__Group__0 : rule__MapCrossReferenceSecondTitle__Group__0__Impl rule__MapCrossReferenceSecondTitle__Group__1 ;
    public final void rule__MapCrossReferenceSecondTitle__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6755:1: ( rule__MapCrossReferenceSecondTitle__Group__0__Impl rule__MapCrossReferenceSecondTitle__Group__1 )
            // InternalMapFile.g:6756:2: rule__MapCrossReferenceSecondTitle__Group__0__Impl rule__MapCrossReferenceSecondTitle__Group__1
            {
            pushFollow(FOLLOW_61);
            rule__MapCrossReferenceSecondTitle__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceSecondTitle__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceSecondTitle__Group__0"


    // $ANTLR start "rule__MapCrossReferenceSecondTitle__Group__0__Impl"
    // InternalMapFile.g:6763:1: rule__MapCrossReferenceSecondTitle__Group__0__Impl : ( 'Symbol' ) ;
    public final void rule__MapCrossReferenceSecondTitle__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6767:1: ( ( 'Symbol' ) )
            // InternalMapFile.g:6768:1: ( 'Symbol' )
            {
            // InternalMapFile.g:6768:1: ( 'Symbol' )
            // InternalMapFile.g:6769:2: 'Symbol'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceSecondTitleAccess().getSymbolKeyword_0()); 
            }
            match(input,52,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceSecondTitleAccess().getSymbolKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceSecondTitle__Group__0__Impl"


    // $ANTLR start "rule__MapCrossReferenceSecondTitle__Group__1"
    // InternalMapFile.g:6778:1: rule__MapCrossReferenceSecondTitle__Group__1 : rule__MapCrossReferenceSecondTitle__Group__1__Impl ;
    public final void rule__MapCrossReferenceSecondTitle__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6782:1: ( rule__MapCrossReferenceSecondTitle__Group__1__Impl )
            // InternalMapFile.g:6783:2: rule__MapCrossReferenceSecondTitle__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceSecondTitle__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceSecondTitle__Group__1"


    // $ANTLR start "rule__MapCrossReferenceSecondTitle__Group__1__Impl"
    // InternalMapFile.g:6789:1: rule__MapCrossReferenceSecondTitle__Group__1__Impl : ( 'File' ) ;
    public final void rule__MapCrossReferenceSecondTitle__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6793:1: ( ( 'File' ) )
            // InternalMapFile.g:6794:1: ( 'File' )
            {
            // InternalMapFile.g:6794:1: ( 'File' )
            // InternalMapFile.g:6795:2: 'File'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceSecondTitleAccess().getFileKeyword_1()); 
            }
            match(input,53,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceSecondTitleAccess().getFileKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceSecondTitle__Group__1__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group__0"
    // InternalMapFile.g:6805:1: rule__MapCrossReferenceEntry__Group__0 : rule__MapCrossReferenceEntry__Group__0__Impl rule__MapCrossReferenceEntry__Group__1 ;
    public final void rule__MapCrossReferenceEntry__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6809:1: ( rule__MapCrossReferenceEntry__Group__0__Impl rule__MapCrossReferenceEntry__Group__1 )
            // InternalMapFile.g:6810:2: rule__MapCrossReferenceEntry__Group__0__Impl rule__MapCrossReferenceEntry__Group__1
            {
            pushFollow(FOLLOW_62);
            rule__MapCrossReferenceEntry__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group__0"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group__0__Impl"
    // InternalMapFile.g:6817:1: rule__MapCrossReferenceEntry__Group__0__Impl : ( ( rule__MapCrossReferenceEntry__NameAssignment_0 ) ) ;
    public final void rule__MapCrossReferenceEntry__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6821:1: ( ( ( rule__MapCrossReferenceEntry__NameAssignment_0 ) ) )
            // InternalMapFile.g:6822:1: ( ( rule__MapCrossReferenceEntry__NameAssignment_0 ) )
            {
            // InternalMapFile.g:6822:1: ( ( rule__MapCrossReferenceEntry__NameAssignment_0 ) )
            // InternalMapFile.g:6823:2: ( rule__MapCrossReferenceEntry__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getNameAssignment_0()); 
            }
            // InternalMapFile.g:6824:2: ( rule__MapCrossReferenceEntry__NameAssignment_0 )
            // InternalMapFile.g:6824:3: rule__MapCrossReferenceEntry__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group__0__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group__1"
    // InternalMapFile.g:6832:1: rule__MapCrossReferenceEntry__Group__1 : rule__MapCrossReferenceEntry__Group__1__Impl rule__MapCrossReferenceEntry__Group__2 ;
    public final void rule__MapCrossReferenceEntry__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6836:1: ( rule__MapCrossReferenceEntry__Group__1__Impl rule__MapCrossReferenceEntry__Group__2 )
            // InternalMapFile.g:6837:2: rule__MapCrossReferenceEntry__Group__1__Impl rule__MapCrossReferenceEntry__Group__2
            {
            pushFollow(FOLLOW_62);
            rule__MapCrossReferenceEntry__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group__1"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group__1__Impl"
    // InternalMapFile.g:6844:1: rule__MapCrossReferenceEntry__Group__1__Impl : ( ( rule__MapCrossReferenceEntry__Name_pathAssignment_1 )* ) ;
    public final void rule__MapCrossReferenceEntry__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6848:1: ( ( ( rule__MapCrossReferenceEntry__Name_pathAssignment_1 )* ) )
            // InternalMapFile.g:6849:1: ( ( rule__MapCrossReferenceEntry__Name_pathAssignment_1 )* )
            {
            // InternalMapFile.g:6849:1: ( ( rule__MapCrossReferenceEntry__Name_pathAssignment_1 )* )
            // InternalMapFile.g:6850:2: ( rule__MapCrossReferenceEntry__Name_pathAssignment_1 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathAssignment_1()); 
            }
            // InternalMapFile.g:6851:2: ( rule__MapCrossReferenceEntry__Name_pathAssignment_1 )*
            loop46:
            do {
                int alt46=2;
                int LA46_0 = input.LA(1);

                if ( ((LA46_0>=RULE_ENTRY && LA46_0<=RULE_WS)||(LA46_0>=9 && LA46_0<=48)) ) {
                    alt46=1;
                }


                switch (alt46) {
            	case 1 :
            	    // InternalMapFile.g:6851:3: rule__MapCrossReferenceEntry__Name_pathAssignment_1
            	    {
            	    pushFollow(FOLLOW_63);
            	    rule__MapCrossReferenceEntry__Name_pathAssignment_1();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop46;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group__1__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group__2"
    // InternalMapFile.g:6859:1: rule__MapCrossReferenceEntry__Group__2 : rule__MapCrossReferenceEntry__Group__2__Impl ;
    public final void rule__MapCrossReferenceEntry__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6863:1: ( rule__MapCrossReferenceEntry__Group__2__Impl )
            // InternalMapFile.g:6864:2: rule__MapCrossReferenceEntry__Group__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group__2"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group__2__Impl"
    // InternalMapFile.g:6870:1: rule__MapCrossReferenceEntry__Group__2__Impl : ( ( rule__MapCrossReferenceEntry__Group_2__0 )* ) ;
    public final void rule__MapCrossReferenceEntry__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6874:1: ( ( ( rule__MapCrossReferenceEntry__Group_2__0 )* ) )
            // InternalMapFile.g:6875:1: ( ( rule__MapCrossReferenceEntry__Group_2__0 )* )
            {
            // InternalMapFile.g:6875:1: ( ( rule__MapCrossReferenceEntry__Group_2__0 )* )
            // InternalMapFile.g:6876:2: ( rule__MapCrossReferenceEntry__Group_2__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getGroup_2()); 
            }
            // InternalMapFile.g:6877:2: ( rule__MapCrossReferenceEntry__Group_2__0 )*
            loop47:
            do {
                int alt47=2;
                int LA47_0 = input.LA(1);

                if ( (LA47_0==RULE_NEWLINE) ) {
                    int LA47_2 = input.LA(2);

                    if ( (LA47_2==RULE_WS) ) {
                        alt47=1;
                    }


                }


                switch (alt47) {
            	case 1 :
            	    // InternalMapFile.g:6877:3: rule__MapCrossReferenceEntry__Group_2__0
            	    {
            	    pushFollow(FOLLOW_64);
            	    rule__MapCrossReferenceEntry__Group_2__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop47;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group__2__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__0"
    // InternalMapFile.g:6886:1: rule__MapCrossReferenceEntry__Group_2__0 : rule__MapCrossReferenceEntry__Group_2__0__Impl rule__MapCrossReferenceEntry__Group_2__1 ;
    public final void rule__MapCrossReferenceEntry__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6890:1: ( rule__MapCrossReferenceEntry__Group_2__0__Impl rule__MapCrossReferenceEntry__Group_2__1 )
            // InternalMapFile.g:6891:2: rule__MapCrossReferenceEntry__Group_2__0__Impl rule__MapCrossReferenceEntry__Group_2__1
            {
            pushFollow(FOLLOW_44);
            rule__MapCrossReferenceEntry__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__0"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__0__Impl"
    // InternalMapFile.g:6898:1: rule__MapCrossReferenceEntry__Group_2__0__Impl : ( RULE_NEWLINE ) ;
    public final void rule__MapCrossReferenceEntry__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6902:1: ( ( RULE_NEWLINE ) )
            // InternalMapFile.g:6903:1: ( RULE_NEWLINE )
            {
            // InternalMapFile.g:6903:1: ( RULE_NEWLINE )
            // InternalMapFile.g:6904:2: RULE_NEWLINE
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getNEWLINETerminalRuleCall_2_0()); 
            }
            match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getNEWLINETerminalRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__0__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__1"
    // InternalMapFile.g:6913:1: rule__MapCrossReferenceEntry__Group_2__1 : rule__MapCrossReferenceEntry__Group_2__1__Impl rule__MapCrossReferenceEntry__Group_2__2 ;
    public final void rule__MapCrossReferenceEntry__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6917:1: ( rule__MapCrossReferenceEntry__Group_2__1__Impl rule__MapCrossReferenceEntry__Group_2__2 )
            // InternalMapFile.g:6918:2: rule__MapCrossReferenceEntry__Group_2__1__Impl rule__MapCrossReferenceEntry__Group_2__2
            {
            pushFollow(FOLLOW_20);
            rule__MapCrossReferenceEntry__Group_2__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__1"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__1__Impl"
    // InternalMapFile.g:6925:1: rule__MapCrossReferenceEntry__Group_2__1__Impl : ( ( ( RULE_WS ) ) ( ( RULE_WS )* ) ) ;
    public final void rule__MapCrossReferenceEntry__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6929:1: ( ( ( ( RULE_WS ) ) ( ( RULE_WS )* ) ) )
            // InternalMapFile.g:6930:1: ( ( ( RULE_WS ) ) ( ( RULE_WS )* ) )
            {
            // InternalMapFile.g:6930:1: ( ( ( RULE_WS ) ) ( ( RULE_WS )* ) )
            // InternalMapFile.g:6931:2: ( ( RULE_WS ) ) ( ( RULE_WS )* )
            {
            // InternalMapFile.g:6931:2: ( ( RULE_WS ) )
            // InternalMapFile.g:6932:3: ( RULE_WS )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_1()); 
            }
            // InternalMapFile.g:6933:3: ( RULE_WS )
            // InternalMapFile.g:6933:4: RULE_WS
            {
            match(input,RULE_WS,FOLLOW_55); if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_1()); 
            }

            }

            // InternalMapFile.g:6936:2: ( ( RULE_WS )* )
            // InternalMapFile.g:6937:3: ( RULE_WS )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_1()); 
            }
            // InternalMapFile.g:6938:3: ( RULE_WS )*
            loop48:
            do {
                int alt48=2;
                int LA48_0 = input.LA(1);

                if ( (LA48_0==RULE_WS) ) {
                    alt48=1;
                }


                switch (alt48) {
            	case 1 :
            	    // InternalMapFile.g:6938:4: RULE_WS
            	    {
            	    match(input,RULE_WS,FOLLOW_55); if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop48;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_1()); 
            }

            }


            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__1__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__2"
    // InternalMapFile.g:6947:1: rule__MapCrossReferenceEntry__Group_2__2 : rule__MapCrossReferenceEntry__Group_2__2__Impl rule__MapCrossReferenceEntry__Group_2__3 ;
    public final void rule__MapCrossReferenceEntry__Group_2__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6951:1: ( rule__MapCrossReferenceEntry__Group_2__2__Impl rule__MapCrossReferenceEntry__Group_2__3 )
            // InternalMapFile.g:6952:2: rule__MapCrossReferenceEntry__Group_2__2__Impl rule__MapCrossReferenceEntry__Group_2__3
            {
            pushFollow(FOLLOW_16);
            rule__MapCrossReferenceEntry__Group_2__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2__3();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__2"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__2__Impl"
    // InternalMapFile.g:6959:1: rule__MapCrossReferenceEntry__Group_2__2__Impl : ( ( rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 ) ) ;
    public final void rule__MapCrossReferenceEntry__Group_2__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6963:1: ( ( ( rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 ) ) )
            // InternalMapFile.g:6964:1: ( ( rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 ) )
            {
            // InternalMapFile.g:6964:1: ( ( rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 ) )
            // InternalMapFile.g:6965:2: ( rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getSecondary_pathAssignment_2_2()); 
            }
            // InternalMapFile.g:6966:2: ( rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 )
            // InternalMapFile.g:6966:3: rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getSecondary_pathAssignment_2_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__2__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__3"
    // InternalMapFile.g:6974:1: rule__MapCrossReferenceEntry__Group_2__3 : rule__MapCrossReferenceEntry__Group_2__3__Impl ;
    public final void rule__MapCrossReferenceEntry__Group_2__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6978:1: ( rule__MapCrossReferenceEntry__Group_2__3__Impl )
            // InternalMapFile.g:6979:2: rule__MapCrossReferenceEntry__Group_2__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2__3__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__3"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2__3__Impl"
    // InternalMapFile.g:6985:1: rule__MapCrossReferenceEntry__Group_2__3__Impl : ( ( rule__MapCrossReferenceEntry__Group_2_3__0 )? ) ;
    public final void rule__MapCrossReferenceEntry__Group_2__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:6989:1: ( ( ( rule__MapCrossReferenceEntry__Group_2_3__0 )? ) )
            // InternalMapFile.g:6990:1: ( ( rule__MapCrossReferenceEntry__Group_2_3__0 )? )
            {
            // InternalMapFile.g:6990:1: ( ( rule__MapCrossReferenceEntry__Group_2_3__0 )? )
            // InternalMapFile.g:6991:2: ( rule__MapCrossReferenceEntry__Group_2_3__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getGroup_2_3()); 
            }
            // InternalMapFile.g:6992:2: ( rule__MapCrossReferenceEntry__Group_2_3__0 )?
            int alt49=2;
            int LA49_0 = input.LA(1);

            if ( (LA49_0==18) ) {
                alt49=1;
            }
            switch (alt49) {
                case 1 :
                    // InternalMapFile.g:6992:3: rule__MapCrossReferenceEntry__Group_2_3__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__MapCrossReferenceEntry__Group_2_3__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getGroup_2_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2__3__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2_3__0"
    // InternalMapFile.g:7001:1: rule__MapCrossReferenceEntry__Group_2_3__0 : rule__MapCrossReferenceEntry__Group_2_3__0__Impl rule__MapCrossReferenceEntry__Group_2_3__1 ;
    public final void rule__MapCrossReferenceEntry__Group_2_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7005:1: ( rule__MapCrossReferenceEntry__Group_2_3__0__Impl rule__MapCrossReferenceEntry__Group_2_3__1 )
            // InternalMapFile.g:7006:2: rule__MapCrossReferenceEntry__Group_2_3__0__Impl rule__MapCrossReferenceEntry__Group_2_3__1
            {
            pushFollow(FOLLOW_65);
            rule__MapCrossReferenceEntry__Group_2_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2_3__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2_3__0"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2_3__0__Impl"
    // InternalMapFile.g:7013:1: rule__MapCrossReferenceEntry__Group_2_3__0__Impl : ( '(' ) ;
    public final void rule__MapCrossReferenceEntry__Group_2_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7017:1: ( ( '(' ) )
            // InternalMapFile.g:7018:1: ( '(' )
            {
            // InternalMapFile.g:7018:1: ( '(' )
            // InternalMapFile.g:7019:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getLeftParenthesisKeyword_2_3_0()); 
            }
            match(input,18,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getLeftParenthesisKeyword_2_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2_3__0__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2_3__1"
    // InternalMapFile.g:7028:1: rule__MapCrossReferenceEntry__Group_2_3__1 : rule__MapCrossReferenceEntry__Group_2_3__1__Impl rule__MapCrossReferenceEntry__Group_2_3__2 ;
    public final void rule__MapCrossReferenceEntry__Group_2_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7032:1: ( rule__MapCrossReferenceEntry__Group_2_3__1__Impl rule__MapCrossReferenceEntry__Group_2_3__2 )
            // InternalMapFile.g:7033:2: rule__MapCrossReferenceEntry__Group_2_3__1__Impl rule__MapCrossReferenceEntry__Group_2_3__2
            {
            pushFollow(FOLLOW_65);
            rule__MapCrossReferenceEntry__Group_2_3__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2_3__2();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2_3__1"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2_3__1__Impl"
    // InternalMapFile.g:7040:1: rule__MapCrossReferenceEntry__Group_2_3__1__Impl : ( ( rule__MapCrossReferenceEntry__Alternatives_2_3_1 )* ) ;
    public final void rule__MapCrossReferenceEntry__Group_2_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7044:1: ( ( ( rule__MapCrossReferenceEntry__Alternatives_2_3_1 )* ) )
            // InternalMapFile.g:7045:1: ( ( rule__MapCrossReferenceEntry__Alternatives_2_3_1 )* )
            {
            // InternalMapFile.g:7045:1: ( ( rule__MapCrossReferenceEntry__Alternatives_2_3_1 )* )
            // InternalMapFile.g:7046:2: ( rule__MapCrossReferenceEntry__Alternatives_2_3_1 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getAlternatives_2_3_1()); 
            }
            // InternalMapFile.g:7047:2: ( rule__MapCrossReferenceEntry__Alternatives_2_3_1 )*
            loop50:
            do {
                int alt50=2;
                int LA50_0 = input.LA(1);

                if ( ((LA50_0>=RULE_ENTRY && LA50_0<=RULE_WS)||(LA50_0>=9 && LA50_0<=17)||(LA50_0>=21 && LA50_0<=48)) ) {
                    alt50=1;
                }


                switch (alt50) {
            	case 1 :
            	    // InternalMapFile.g:7047:3: rule__MapCrossReferenceEntry__Alternatives_2_3_1
            	    {
            	    pushFollow(FOLLOW_66);
            	    rule__MapCrossReferenceEntry__Alternatives_2_3_1();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop50;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getAlternatives_2_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2_3__1__Impl"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2_3__2"
    // InternalMapFile.g:7055:1: rule__MapCrossReferenceEntry__Group_2_3__2 : rule__MapCrossReferenceEntry__Group_2_3__2__Impl ;
    public final void rule__MapCrossReferenceEntry__Group_2_3__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7059:1: ( rule__MapCrossReferenceEntry__Group_2_3__2__Impl )
            // InternalMapFile.g:7060:2: rule__MapCrossReferenceEntry__Group_2_3__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Group_2_3__2__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2_3__2"


    // $ANTLR start "rule__MapCrossReferenceEntry__Group_2_3__2__Impl"
    // InternalMapFile.g:7066:1: rule__MapCrossReferenceEntry__Group_2_3__2__Impl : ( ')' ) ;
    public final void rule__MapCrossReferenceEntry__Group_2_3__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7070:1: ( ( ')' ) )
            // InternalMapFile.g:7071:1: ( ')' )
            {
            // InternalMapFile.g:7071:1: ( ')' )
            // InternalMapFile.g:7072:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getRightParenthesisKeyword_2_3_2()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getRightParenthesisKeyword_2_3_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Group_2_3__2__Impl"


    // $ANTLR start "rule__MapFilePath__Group__0"
    // InternalMapFile.g:7082:1: rule__MapFilePath__Group__0 : rule__MapFilePath__Group__0__Impl rule__MapFilePath__Group__1 ;
    public final void rule__MapFilePath__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7086:1: ( rule__MapFilePath__Group__0__Impl rule__MapFilePath__Group__1 )
            // InternalMapFile.g:7087:2: rule__MapFilePath__Group__0__Impl rule__MapFilePath__Group__1
            {
            pushFollow(FOLLOW_67);
            rule__MapFilePath__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__MapFilePath__Group__1();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__Group__0"


    // $ANTLR start "rule__MapFilePath__Group__0__Impl"
    // InternalMapFile.g:7094:1: rule__MapFilePath__Group__0__Impl : ( ( rule__MapFilePath__NameAssignment_0 ) ) ;
    public final void rule__MapFilePath__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7098:1: ( ( ( rule__MapFilePath__NameAssignment_0 ) ) )
            // InternalMapFile.g:7099:1: ( ( rule__MapFilePath__NameAssignment_0 ) )
            {
            // InternalMapFile.g:7099:1: ( ( rule__MapFilePath__NameAssignment_0 ) )
            // InternalMapFile.g:7100:2: ( rule__MapFilePath__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFilePathAccess().getNameAssignment_0()); 
            }
            // InternalMapFile.g:7101:2: ( rule__MapFilePath__NameAssignment_0 )
            // InternalMapFile.g:7101:3: rule__MapFilePath__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__MapFilePath__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFilePathAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__Group__0__Impl"


    // $ANTLR start "rule__MapFilePath__Group__1"
    // InternalMapFile.g:7109:1: rule__MapFilePath__Group__1 : rule__MapFilePath__Group__1__Impl ;
    public final void rule__MapFilePath__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7113:1: ( rule__MapFilePath__Group__1__Impl )
            // InternalMapFile.g:7114:2: rule__MapFilePath__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__MapFilePath__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__Group__1"


    // $ANTLR start "rule__MapFilePath__Group__1__Impl"
    // InternalMapFile.g:7120:1: rule__MapFilePath__Group__1__Impl : ( ( rule__MapFilePath__NameAssignment_1 )* ) ;
    public final void rule__MapFilePath__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7124:1: ( ( ( rule__MapFilePath__NameAssignment_1 )* ) )
            // InternalMapFile.g:7125:1: ( ( rule__MapFilePath__NameAssignment_1 )* )
            {
            // InternalMapFile.g:7125:1: ( ( rule__MapFilePath__NameAssignment_1 )* )
            // InternalMapFile.g:7126:2: ( rule__MapFilePath__NameAssignment_1 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFilePathAccess().getNameAssignment_1()); 
            }
            // InternalMapFile.g:7127:2: ( rule__MapFilePath__NameAssignment_1 )*
            loop51:
            do {
                int alt51=2;
                int LA51_0 = input.LA(1);

                if ( ((LA51_0>=RULE_ENTRY && LA51_0<=RULE_WS)||(LA51_0>=9 && LA51_0<=17)||(LA51_0>=21 && LA51_0<=48)) ) {
                    alt51=1;
                }


                switch (alt51) {
            	case 1 :
            	    // InternalMapFile.g:7127:3: rule__MapFilePath__NameAssignment_1
            	    {
            	    pushFollow(FOLLOW_66);
            	    rule__MapFilePath__NameAssignment_1();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop51;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFilePathAccess().getNameAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__Group__1__Impl"


    // $ANTLR start "rule__Model__MapAssignment_0"
    // InternalMapFile.g:7136:1: rule__Model__MapAssignment_0 : ( ruleMapArchiveMembers ) ;
    public final void rule__Model__MapAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7140:1: ( ( ruleMapArchiveMembers ) )
            // InternalMapFile.g:7141:2: ( ruleMapArchiveMembers )
            {
            // InternalMapFile.g:7141:2: ( ruleMapArchiveMembers )
            // InternalMapFile.g:7142:3: ruleMapArchiveMembers
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getMapMapArchiveMembersParserRuleCall_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapArchiveMembers();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getMapMapArchiveMembersParserRuleCall_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__MapAssignment_0"


    // $ANTLR start "rule__Model__SymbolsAssignment_1_1"
    // InternalMapFile.g:7151:1: rule__Model__SymbolsAssignment_1_1 : ( ruleMapAllocatingCommonSymbols ) ;
    public final void rule__Model__SymbolsAssignment_1_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7155:1: ( ( ruleMapAllocatingCommonSymbols ) )
            // InternalMapFile.g:7156:2: ( ruleMapAllocatingCommonSymbols )
            {
            // InternalMapFile.g:7156:2: ( ruleMapAllocatingCommonSymbols )
            // InternalMapFile.g:7157:3: ruleMapAllocatingCommonSymbols
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getSymbolsMapAllocatingCommonSymbolsParserRuleCall_1_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapAllocatingCommonSymbols();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getSymbolsMapAllocatingCommonSymbolsParserRuleCall_1_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__SymbolsAssignment_1_1"


    // $ANTLR start "rule__Model__DiscardsAssignment_2_1"
    // InternalMapFile.g:7166:1: rule__Model__DiscardsAssignment_2_1 : ( ruleMapDicardedSections ) ;
    public final void rule__Model__DiscardsAssignment_2_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7170:1: ( ( ruleMapDicardedSections ) )
            // InternalMapFile.g:7171:2: ( ruleMapDicardedSections )
            {
            // InternalMapFile.g:7171:2: ( ruleMapDicardedSections )
            // InternalMapFile.g:7172:3: ruleMapDicardedSections
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getDiscardsMapDicardedSectionsParserRuleCall_2_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapDicardedSections();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getDiscardsMapDicardedSectionsParserRuleCall_2_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__DiscardsAssignment_2_1"


    // $ANTLR start "rule__Model__MemoryAssignment_3_1"
    // InternalMapFile.g:7181:1: rule__Model__MemoryAssignment_3_1 : ( ruleMapMemoryConfigurations ) ;
    public final void rule__Model__MemoryAssignment_3_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7185:1: ( ( ruleMapMemoryConfigurations ) )
            // InternalMapFile.g:7186:2: ( ruleMapMemoryConfigurations )
            {
            // InternalMapFile.g:7186:2: ( ruleMapMemoryConfigurations )
            // InternalMapFile.g:7187:3: ruleMapMemoryConfigurations
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getMemoryMapMemoryConfigurationsParserRuleCall_3_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapMemoryConfigurations();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getMemoryMapMemoryConfigurationsParserRuleCall_3_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__MemoryAssignment_3_1"


    // $ANTLR start "rule__Model__LinkerAssignment_4_1"
    // InternalMapFile.g:7196:1: rule__Model__LinkerAssignment_4_1 : ( ruleMapLinkerScript ) ;
    public final void rule__Model__LinkerAssignment_4_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7200:1: ( ( ruleMapLinkerScript ) )
            // InternalMapFile.g:7201:2: ( ruleMapLinkerScript )
            {
            // InternalMapFile.g:7201:2: ( ruleMapLinkerScript )
            // InternalMapFile.g:7202:3: ruleMapLinkerScript
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getLinkerMapLinkerScriptParserRuleCall_4_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerScript();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getLinkerMapLinkerScriptParserRuleCall_4_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__LinkerAssignment_4_1"


    // $ANTLR start "rule__Model__CrossAssignment_5_1"
    // InternalMapFile.g:7211:1: rule__Model__CrossAssignment_5_1 : ( ruleMapCrossReference ) ;
    public final void rule__Model__CrossAssignment_5_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7215:1: ( ( ruleMapCrossReference ) )
            // InternalMapFile.g:7216:2: ( ruleMapCrossReference )
            {
            // InternalMapFile.g:7216:2: ( ruleMapCrossReference )
            // InternalMapFile.g:7217:3: ruleMapCrossReference
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getCrossMapCrossReferenceParserRuleCall_5_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapCrossReference();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getCrossMapCrossReferenceParserRuleCall_5_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__CrossAssignment_5_1"


    // $ANTLR start "rule__MapArchiveMembers__MembersAssignment_4_0"
    // InternalMapFile.g:7226:1: rule__MapArchiveMembers__MembersAssignment_4_0 : ( ruleMapArchiveMemberEntry ) ;
    public final void rule__MapArchiveMembers__MembersAssignment_4_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7230:1: ( ( ruleMapArchiveMemberEntry ) )
            // InternalMapFile.g:7231:2: ( ruleMapArchiveMemberEntry )
            {
            // InternalMapFile.g:7231:2: ( ruleMapArchiveMemberEntry )
            // InternalMapFile.g:7232:3: ruleMapArchiveMemberEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMembersAccess().getMembersMapArchiveMemberEntryParserRuleCall_4_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapArchiveMemberEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMembersAccess().getMembersMapArchiveMemberEntryParserRuleCall_4_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMembers__MembersAssignment_4_0"


    // $ANTLR start "rule__MapArchiveMemberEntry__NameAssignment_1"
    // InternalMapFile.g:7241:1: rule__MapArchiveMemberEntry__NameAssignment_1 : ( ruleMapFilePath ) ;
    public final void rule__MapArchiveMemberEntry__NameAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7245:1: ( ( ruleMapFilePath ) )
            // InternalMapFile.g:7246:2: ( ruleMapFilePath )
            {
            // InternalMapFile.g:7246:2: ( ruleMapFilePath )
            // InternalMapFile.g:7247:3: ruleMapFilePath
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getNameMapFilePathParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapFilePath();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getNameMapFilePathParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__NameAssignment_1"


    // $ANTLR start "rule__MapArchiveMemberEntry__FileAssignment_3"
    // InternalMapFile.g:7256:1: rule__MapArchiveMemberEntry__FileAssignment_3 : ( ruleValidID ) ;
    public final void rule__MapArchiveMemberEntry__FileAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7260:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7261:2: ( ruleValidID )
            {
            // InternalMapFile.g:7261:2: ( ruleValidID )
            // InternalMapFile.g:7262:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getFileValidIDParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getFileValidIDParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__FileAssignment_3"


    // $ANTLR start "rule__MapArchiveMemberEntry__PathAssignment_6"
    // InternalMapFile.g:7271:1: rule__MapArchiveMemberEntry__PathAssignment_6 : ( ruleMapFilePath ) ;
    public final void rule__MapArchiveMemberEntry__PathAssignment_6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7275:1: ( ( ruleMapFilePath ) )
            // InternalMapFile.g:7276:2: ( ruleMapFilePath )
            {
            // InternalMapFile.g:7276:2: ( ruleMapFilePath )
            // InternalMapFile.g:7277:3: ruleMapFilePath
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getPathMapFilePathParserRuleCall_6_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapFilePath();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getPathMapFilePathParserRuleCall_6_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__PathAssignment_6"


    // $ANTLR start "rule__MapArchiveMemberEntry__ReferencesAssignment_8"
    // InternalMapFile.g:7286:1: rule__MapArchiveMemberEntry__ReferencesAssignment_8 : ( ( rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 ) ) ;
    public final void rule__MapArchiveMemberEntry__ReferencesAssignment_8() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7290:1: ( ( ( rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 ) ) )
            // InternalMapFile.g:7291:2: ( ( rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 ) )
            {
            // InternalMapFile.g:7291:2: ( ( rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 ) )
            // InternalMapFile.g:7292:3: ( rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesAlternatives_8_0()); 
            }
            // InternalMapFile.g:7293:3: ( rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0 )
            // InternalMapFile.g:7293:4: rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0
            {
            pushFollow(FOLLOW_2);
            rule__MapArchiveMemberEntry__ReferencesAlternatives_8_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesAlternatives_8_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapArchiveMemberEntry__ReferencesAssignment_8"


    // $ANTLR start "rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0"
    // InternalMapFile.g:7301:1: rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0 : ( ruleMapAllocatingCommonSymbolsEntry ) ;
    public final void rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7305:1: ( ( ruleMapAllocatingCommonSymbolsEntry ) )
            // InternalMapFile.g:7306:2: ( ruleMapAllocatingCommonSymbolsEntry )
            {
            // InternalMapFile.g:7306:2: ( ruleMapAllocatingCommonSymbolsEntry )
            // InternalMapFile.g:7307:3: ruleMapAllocatingCommonSymbolsEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsAccess().getEntriesMapAllocatingCommonSymbolsEntryParserRuleCall_6_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapAllocatingCommonSymbolsEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsAccess().getEntriesMapAllocatingCommonSymbolsEntryParserRuleCall_6_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbols__EntriesAssignment_6_0"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1"
    // InternalMapFile.g:7316:1: rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1 : ( ruleValidID ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7320:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7321:2: ( ruleValidID )
            {
            // InternalMapFile.g:7321:2: ( ruleValidID )
            // InternalMapFile.g:7322:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNameValidIDParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNameValidIDParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__NameAssignment_1"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3"
    // InternalMapFile.g:7331:1: rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3 : ( RULE_HEX ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7335:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7336:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7336:2: ( RULE_HEX )
            // InternalMapFile.g:7337:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getSizeHEXTerminalRuleCall_3_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getSizeHEXTerminalRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__SizeAssignment_3"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4"
    // InternalMapFile.g:7346:1: rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4 : ( ruleValidID ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7350:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7351:2: ( ruleValidID )
            {
            // InternalMapFile.g:7351:2: ( ruleValidID )
            // InternalMapFile.g:7352:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getPathValidIDParserRuleCall_4_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getPathValidIDParserRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__PathAssignment_4"


    // $ANTLR start "rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1"
    // InternalMapFile.g:7361:1: rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1 : ( ruleValidID ) ;
    public final void rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7365:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7366:2: ( ruleValidID )
            {
            // InternalMapFile.g:7366:2: ( ruleValidID )
            // InternalMapFile.g:7367:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getObjectValidIDParserRuleCall_5_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getObjectValidIDParserRuleCall_5_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapAllocatingCommonSymbolsEntry__ObjectAssignment_5_1"


    // $ANTLR start "rule__MapDicardedSections__DiscardedSectionsAssignment_4_0"
    // InternalMapFile.g:7376:1: rule__MapDicardedSections__DiscardedSectionsAssignment_4_0 : ( ruleMapDiscardedSectionEntry ) ;
    public final void rule__MapDicardedSections__DiscardedSectionsAssignment_4_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7380:1: ( ( ruleMapDiscardedSectionEntry ) )
            // InternalMapFile.g:7381:2: ( ruleMapDiscardedSectionEntry )
            {
            // InternalMapFile.g:7381:2: ( ruleMapDiscardedSectionEntry )
            // InternalMapFile.g:7382:3: ruleMapDiscardedSectionEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDicardedSectionsAccess().getDiscardedSectionsMapDiscardedSectionEntryParserRuleCall_4_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapDiscardedSectionEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDicardedSectionsAccess().getDiscardedSectionsMapDiscardedSectionEntryParserRuleCall_4_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDicardedSections__DiscardedSectionsAssignment_4_0"


    // $ANTLR start "rule__MapDiscardedSectionEntry__NameAssignment_1"
    // InternalMapFile.g:7391:1: rule__MapDiscardedSectionEntry__NameAssignment_1 : ( ruleValidID ) ;
    public final void rule__MapDiscardedSectionEntry__NameAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7395:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7396:2: ( ruleValidID )
            {
            // InternalMapFile.g:7396:2: ( ruleValidID )
            // InternalMapFile.g:7397:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getNameValidIDParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getNameValidIDParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__NameAssignment_1"


    // $ANTLR start "rule__MapDiscardedSectionEntry__AddressAssignment_3"
    // InternalMapFile.g:7406:1: rule__MapDiscardedSectionEntry__AddressAssignment_3 : ( RULE_HEX ) ;
    public final void rule__MapDiscardedSectionEntry__AddressAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7410:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7411:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7411:2: ( RULE_HEX )
            // InternalMapFile.g:7412:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getAddressHEXTerminalRuleCall_3_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getAddressHEXTerminalRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__AddressAssignment_3"


    // $ANTLR start "rule__MapDiscardedSectionEntry__SizeAssignment_4"
    // InternalMapFile.g:7421:1: rule__MapDiscardedSectionEntry__SizeAssignment_4 : ( RULE_HEX ) ;
    public final void rule__MapDiscardedSectionEntry__SizeAssignment_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7425:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7426:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7426:2: ( RULE_HEX )
            // InternalMapFile.g:7427:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getSizeHEXTerminalRuleCall_4_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getSizeHEXTerminalRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__SizeAssignment_4"


    // $ANTLR start "rule__MapDiscardedSectionEntry__PathAssignment_5"
    // InternalMapFile.g:7436:1: rule__MapDiscardedSectionEntry__PathAssignment_5 : ( ruleMapFilePath ) ;
    public final void rule__MapDiscardedSectionEntry__PathAssignment_5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7440:1: ( ( ruleMapFilePath ) )
            // InternalMapFile.g:7441:2: ( ruleMapFilePath )
            {
            // InternalMapFile.g:7441:2: ( ruleMapFilePath )
            // InternalMapFile.g:7442:3: ruleMapFilePath
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getPathMapFilePathParserRuleCall_5_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapFilePath();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getPathMapFilePathParserRuleCall_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__PathAssignment_5"


    // $ANTLR start "rule__MapDiscardedSectionEntry__ObjectAssignment_6_1"
    // InternalMapFile.g:7451:1: rule__MapDiscardedSectionEntry__ObjectAssignment_6_1 : ( ruleValidID ) ;
    public final void rule__MapDiscardedSectionEntry__ObjectAssignment_6_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7455:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7456:2: ( ruleValidID )
            {
            // InternalMapFile.g:7456:2: ( ruleValidID )
            // InternalMapFile.g:7457:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapDiscardedSectionEntryAccess().getObjectValidIDParserRuleCall_6_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapDiscardedSectionEntryAccess().getObjectValidIDParserRuleCall_6_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapDiscardedSectionEntry__ObjectAssignment_6_1"


    // $ANTLR start "rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0"
    // InternalMapFile.g:7466:1: rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0 : ( ruleMapMemoryConfigurationEntry ) ;
    public final void rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7470:1: ( ( ruleMapMemoryConfigurationEntry ) )
            // InternalMapFile.g:7471:2: ( ruleMapMemoryConfigurationEntry )
            {
            // InternalMapFile.g:7471:2: ( ruleMapMemoryConfigurationEntry )
            // InternalMapFile.g:7472:3: ruleMapMemoryConfigurationEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationsAccess().getMemoryConfigurationsMapMemoryConfigurationEntryParserRuleCall_6_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapMemoryConfigurationEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationsAccess().getMemoryConfigurationsMapMemoryConfigurationEntryParserRuleCall_6_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurations__MemoryConfigurationsAssignment_6_0"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__NameAssignment_1"
    // InternalMapFile.g:7481:1: rule__MapMemoryConfigurationEntry__NameAssignment_1 : ( ruleValidID ) ;
    public final void rule__MapMemoryConfigurationEntry__NameAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7485:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7486:2: ( ruleValidID )
            {
            // InternalMapFile.g:7486:2: ( ruleValidID )
            // InternalMapFile.g:7487:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getNameValidIDParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getNameValidIDParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__NameAssignment_1"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__OriginAssignment_2"
    // InternalMapFile.g:7496:1: rule__MapMemoryConfigurationEntry__OriginAssignment_2 : ( RULE_HEX ) ;
    public final void rule__MapMemoryConfigurationEntry__OriginAssignment_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7500:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7501:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7501:2: ( RULE_HEX )
            // InternalMapFile.g:7502:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getOriginHEXTerminalRuleCall_2_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getOriginHEXTerminalRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__OriginAssignment_2"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__LengthAssignment_3"
    // InternalMapFile.g:7511:1: rule__MapMemoryConfigurationEntry__LengthAssignment_3 : ( RULE_HEX ) ;
    public final void rule__MapMemoryConfigurationEntry__LengthAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7515:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7516:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7516:2: ( RULE_HEX )
            // InternalMapFile.g:7517:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getLengthHEXTerminalRuleCall_3_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getLengthHEXTerminalRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__LengthAssignment_3"


    // $ANTLR start "rule__MapMemoryConfigurationEntry__AttributesAssignment_4"
    // InternalMapFile.g:7526:1: rule__MapMemoryConfigurationEntry__AttributesAssignment_4 : ( ruleValidID ) ;
    public final void rule__MapMemoryConfigurationEntry__AttributesAssignment_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7530:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7531:2: ( ruleValidID )
            {
            // InternalMapFile.g:7531:2: ( ruleValidID )
            // InternalMapFile.g:7532:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapMemoryConfigurationEntryAccess().getAttributesValidIDParserRuleCall_4_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapMemoryConfigurationEntryAccess().getAttributesValidIDParserRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapMemoryConfigurationEntry__AttributesAssignment_4"


    // $ANTLR start "rule__MapLinkerScript__SectionsAssignment_4_0"
    // InternalMapFile.g:7541:1: rule__MapLinkerScript__SectionsAssignment_4_0 : ( ruleMapSectionEntry ) ;
    public final void rule__MapLinkerScript__SectionsAssignment_4_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7545:1: ( ( ruleMapSectionEntry ) )
            // InternalMapFile.g:7546:2: ( ruleMapSectionEntry )
            {
            // InternalMapFile.g:7546:2: ( ruleMapSectionEntry )
            // InternalMapFile.g:7547:3: ruleMapSectionEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getSectionsMapSectionEntryParserRuleCall_4_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapSectionEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getSectionsMapSectionEntryParserRuleCall_4_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__SectionsAssignment_4_0"


    // $ANTLR start "rule__MapLinkerScript__KeywordsAssignment_4_1"
    // InternalMapFile.g:7556:1: rule__MapLinkerScript__KeywordsAssignment_4_1 : ( ruleMapSectionKeywords ) ;
    public final void rule__MapLinkerScript__KeywordsAssignment_4_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7560:1: ( ( ruleMapSectionKeywords ) )
            // InternalMapFile.g:7561:2: ( ruleMapSectionKeywords )
            {
            // InternalMapFile.g:7561:2: ( ruleMapSectionKeywords )
            // InternalMapFile.g:7562:3: ruleMapSectionKeywords
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getKeywordsMapSectionKeywordsParserRuleCall_4_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapSectionKeywords();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getKeywordsMapSectionKeywordsParserRuleCall_4_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__KeywordsAssignment_4_1"


    // $ANTLR start "rule__MapLinkerScript__EntriesAssignment_4_2_0"
    // InternalMapFile.g:7571:1: rule__MapLinkerScript__EntriesAssignment_4_2_0 : ( ( rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 ) ) ;
    public final void rule__MapLinkerScript__EntriesAssignment_4_2_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7575:1: ( ( ( rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 ) ) )
            // InternalMapFile.g:7576:2: ( ( rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 ) )
            {
            // InternalMapFile.g:7576:2: ( ( rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 ) )
            // InternalMapFile.g:7577:3: ( rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptAccess().getEntriesAlternatives_4_2_0_0()); 
            }
            // InternalMapFile.g:7578:3: ( rule__MapLinkerScript__EntriesAlternatives_4_2_0_0 )
            // InternalMapFile.g:7578:4: rule__MapLinkerScript__EntriesAlternatives_4_2_0_0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScript__EntriesAlternatives_4_2_0_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptAccess().getEntriesAlternatives_4_2_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScript__EntriesAssignment_4_2_0"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__TitleAssignment_1"
    // InternalMapFile.g:7586:1: rule__MapLinkerScriptLoadEntry__TitleAssignment_1 : ( ruleMapLinkerScriptLoadEntryTitle ) ;
    public final void rule__MapLinkerScriptLoadEntry__TitleAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7590:1: ( ( ruleMapLinkerScriptLoadEntryTitle ) )
            // InternalMapFile.g:7591:2: ( ruleMapLinkerScriptLoadEntryTitle )
            {
            // InternalMapFile.g:7591:2: ( ruleMapLinkerScriptLoadEntryTitle )
            // InternalMapFile.g:7592:3: ruleMapLinkerScriptLoadEntryTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerScriptLoadEntryTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__TitleAssignment_1"


    // $ANTLR start "rule__MapLinkerScriptLoadEntry__NameAssignment_3"
    // InternalMapFile.g:7601:1: rule__MapLinkerScriptLoadEntry__NameAssignment_3 : ( ruleMapFilePath ) ;
    public final void rule__MapLinkerScriptLoadEntry__NameAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7605:1: ( ( ruleMapFilePath ) )
            // InternalMapFile.g:7606:2: ( ruleMapFilePath )
            {
            // InternalMapFile.g:7606:2: ( ruleMapFilePath )
            // InternalMapFile.g:7607:3: ruleMapFilePath
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadEntryAccess().getNameMapFilePathParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapFilePath();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadEntryAccess().getNameMapFilePathParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadEntry__NameAssignment_3"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1"
    // InternalMapFile.g:7616:1: rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1 : ( ruleMapLinkerScriptLoadGroupEntryStartTitle ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7620:1: ( ( ruleMapLinkerScriptLoadGroupEntryStartTitle ) )
            // InternalMapFile.g:7621:2: ( ruleMapLinkerScriptLoadGroupEntryStartTitle )
            {
            // InternalMapFile.g:7621:2: ( ruleMapLinkerScriptLoadGroupEntryStartTitle )
            // InternalMapFile.g:7622:3: ruleMapLinkerScriptLoadGroupEntryStartTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getStart_titleMapLinkerScriptLoadGroupEntryStartTitleParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerScriptLoadGroupEntryStartTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getStart_titleMapLinkerScriptLoadGroupEntryStartTitleParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__Start_titleAssignment_1"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0"
    // InternalMapFile.g:7631:1: rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0 : ( ruleMapLinkerScriptLoadEntry ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7635:1: ( ( ruleMapLinkerScriptLoadEntry ) )
            // InternalMapFile.g:7636:2: ( ruleMapLinkerScriptLoadEntry )
            {
            // InternalMapFile.g:7636:2: ( ruleMapLinkerScriptLoadEntry )
            // InternalMapFile.g:7637:3: ruleMapLinkerScriptLoadEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEntriesMapLinkerScriptLoadEntryParserRuleCall_3_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerScriptLoadEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEntriesMapLinkerScriptLoadEntryParserRuleCall_3_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__EntriesAssignment_3_0"


    // $ANTLR start "rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4"
    // InternalMapFile.g:7646:1: rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4 : ( ruleMapLinkerScriptLoadGroupEntryEndTitle ) ;
    public final void rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7650:1: ( ( ruleMapLinkerScriptLoadGroupEntryEndTitle ) )
            // InternalMapFile.g:7651:2: ( ruleMapLinkerScriptLoadGroupEntryEndTitle )
            {
            // InternalMapFile.g:7651:2: ( ruleMapLinkerScriptLoadGroupEntryEndTitle )
            // InternalMapFile.g:7652:3: ruleMapLinkerScriptLoadGroupEntryEndTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEnd_titleMapLinkerScriptLoadGroupEntryEndTitleParserRuleCall_4_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerScriptLoadGroupEntryEndTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEnd_titleMapLinkerScriptLoadGroupEntryEndTitleParserRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptLoadGroupEntry__End_titleAssignment_4"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__AddressAssignment_1"
    // InternalMapFile.g:7661:1: rule__MapLinkerScriptSymbolEntry__AddressAssignment_1 : ( RULE_HEX ) ;
    public final void rule__MapLinkerScriptSymbolEntry__AddressAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7665:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7666:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7666:2: ( RULE_HEX )
            // InternalMapFile.g:7667:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getAddressHEXTerminalRuleCall_1_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getAddressHEXTerminalRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__AddressAssignment_1"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__NameAssignment_3"
    // InternalMapFile.g:7676:1: rule__MapLinkerScriptSymbolEntry__NameAssignment_3 : ( ruleValidID ) ;
    public final void rule__MapLinkerScriptSymbolEntry__NameAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7680:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7681:2: ( ruleValidID )
            {
            // InternalMapFile.g:7681:2: ( ruleValidID )
            // InternalMapFile.g:7682:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getNameValidIDParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getNameValidIDParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__NameAssignment_3"


    // $ANTLR start "rule__MapLinkerScriptSymbolEntry__ValueAssignment_5"
    // InternalMapFile.g:7691:1: rule__MapLinkerScriptSymbolEntry__ValueAssignment_5 : ( ( rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 ) ) ;
    public final void rule__MapLinkerScriptSymbolEntry__ValueAssignment_5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7695:1: ( ( ( rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 ) ) )
            // InternalMapFile.g:7696:2: ( ( rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 ) )
            {
            // InternalMapFile.g:7696:2: ( ( rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 ) )
            // InternalMapFile.g:7697:3: ( rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueAlternatives_5_0()); 
            }
            // InternalMapFile.g:7698:3: ( rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0 )
            // InternalMapFile.g:7698:4: rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0
            {
            pushFollow(FOLLOW_2);
            rule__MapLinkerScriptSymbolEntry__ValueAlternatives_5_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueAlternatives_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapLinkerScriptSymbolEntry__ValueAssignment_5"


    // $ANTLR start "rule__MapSectionEntryTitle__NameAssignment_0"
    // InternalMapFile.g:7706:1: rule__MapSectionEntryTitle__NameAssignment_0 : ( ruleValidID ) ;
    public final void rule__MapSectionEntryTitle__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7710:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7711:2: ( ruleValidID )
            {
            // InternalMapFile.g:7711:2: ( ruleValidID )
            // InternalMapFile.g:7712:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getNameValidIDParserRuleCall_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getNameValidIDParserRuleCall_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__NameAssignment_0"


    // $ANTLR start "rule__MapSectionEntryTitle__AddressAssignment_2_0"
    // InternalMapFile.g:7721:1: rule__MapSectionEntryTitle__AddressAssignment_2_0 : ( RULE_HEX ) ;
    public final void rule__MapSectionEntryTitle__AddressAssignment_2_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7725:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7726:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7726:2: ( RULE_HEX )
            // InternalMapFile.g:7727:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getAddressHEXTerminalRuleCall_2_0_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getAddressHEXTerminalRuleCall_2_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__AddressAssignment_2_0"


    // $ANTLR start "rule__MapSectionEntryTitle__SizeAssignment_2_1"
    // InternalMapFile.g:7736:1: rule__MapSectionEntryTitle__SizeAssignment_2_1 : ( RULE_HEX ) ;
    public final void rule__MapSectionEntryTitle__SizeAssignment_2_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7740:1: ( ( RULE_HEX ) )
            // InternalMapFile.g:7741:2: ( RULE_HEX )
            {
            // InternalMapFile.g:7741:2: ( RULE_HEX )
            // InternalMapFile.g:7742:3: RULE_HEX
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryTitleAccess().getSizeHEXTerminalRuleCall_2_1_0()); 
            }
            match(input,RULE_HEX,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryTitleAccess().getSizeHEXTerminalRuleCall_2_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntryTitle__SizeAssignment_2_1"


    // $ANTLR start "rule__MapSectionEntry__TitleAssignment_1"
    // InternalMapFile.g:7751:1: rule__MapSectionEntry__TitleAssignment_1 : ( ruleMapSectionEntryTitle ) ;
    public final void rule__MapSectionEntry__TitleAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7755:1: ( ( ruleMapSectionEntryTitle ) )
            // InternalMapFile.g:7756:2: ( ruleMapSectionEntryTitle )
            {
            // InternalMapFile.g:7756:2: ( ruleMapSectionEntryTitle )
            // InternalMapFile.g:7757:3: ruleMapSectionEntryTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getTitleMapSectionEntryTitleParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapSectionEntryTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getTitleMapSectionEntryTitleParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__TitleAssignment_1"


    // $ANTLR start "rule__MapSectionEntry__EntriesAssignment_3_0"
    // InternalMapFile.g:7766:1: rule__MapSectionEntry__EntriesAssignment_3_0 : ( ruleMapSectionContentEntry ) ;
    public final void rule__MapSectionEntry__EntriesAssignment_3_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7770:1: ( ( ruleMapSectionContentEntry ) )
            // InternalMapFile.g:7771:2: ( ruleMapSectionContentEntry )
            {
            // InternalMapFile.g:7771:2: ( ruleMapSectionContentEntry )
            // InternalMapFile.g:7772:3: ruleMapSectionContentEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionEntryAccess().getEntriesMapSectionContentEntryParserRuleCall_3_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapSectionContentEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionEntryAccess().getEntriesMapSectionContentEntryParserRuleCall_3_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionEntry__EntriesAssignment_3_0"


    // $ANTLR start "rule__MapSectionContentEntry__ValueAssignment_2"
    // InternalMapFile.g:7781:1: rule__MapSectionContentEntry__ValueAssignment_2 : ( ruleMapSectionContentEntryIgnored ) ;
    public final void rule__MapSectionContentEntry__ValueAssignment_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7785:1: ( ( ruleMapSectionContentEntryIgnored ) )
            // InternalMapFile.g:7786:2: ( ruleMapSectionContentEntryIgnored )
            {
            // InternalMapFile.g:7786:2: ( ruleMapSectionContentEntryIgnored )
            // InternalMapFile.g:7787:3: ruleMapSectionContentEntryIgnored
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryAccess().getValueMapSectionContentEntryIgnoredParserRuleCall_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapSectionContentEntryIgnored();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryAccess().getValueMapSectionContentEntryIgnoredParserRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntry__ValueAssignment_2"


    // $ANTLR start "rule__MapSectionContentEntryIgnored__ValueAssignment_1"
    // InternalMapFile.g:7796:1: rule__MapSectionContentEntryIgnored__ValueAssignment_1 : ( ruleIgnoredContent ) ;
    public final void rule__MapSectionContentEntryIgnored__ValueAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7800:1: ( ( ruleIgnoredContent ) )
            // InternalMapFile.g:7801:2: ( ruleIgnoredContent )
            {
            // InternalMapFile.g:7801:2: ( ruleIgnoredContent )
            // InternalMapFile.g:7802:3: ruleIgnoredContent
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionContentEntryIgnoredAccess().getValueIgnoredContentParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleIgnoredContent();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionContentEntryIgnoredAccess().getValueIgnoredContentParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionContentEntryIgnored__ValueAssignment_1"


    // $ANTLR start "rule__MapSectionKeywords__NameAssignment_1"
    // InternalMapFile.g:7811:1: rule__MapSectionKeywords__NameAssignment_1 : ( ruleMapLinkerKeywordsTitle ) ;
    public final void rule__MapSectionKeywords__NameAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7815:1: ( ( ruleMapLinkerKeywordsTitle ) )
            // InternalMapFile.g:7816:2: ( ruleMapLinkerKeywordsTitle )
            {
            // InternalMapFile.g:7816:2: ( ruleMapLinkerKeywordsTitle )
            // InternalMapFile.g:7817:3: ruleMapLinkerKeywordsTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getNameMapLinkerKeywordsTitleParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapLinkerKeywordsTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getNameMapLinkerKeywordsTitleParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__NameAssignment_1"


    // $ANTLR start "rule__MapSectionKeywords__ValueAssignment_3"
    // InternalMapFile.g:7826:1: rule__MapSectionKeywords__ValueAssignment_3 : ( ruleValidID ) ;
    public final void rule__MapSectionKeywords__ValueAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7830:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7831:2: ( ruleValidID )
            {
            // InternalMapFile.g:7831:2: ( ruleValidID )
            // InternalMapFile.g:7832:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapSectionKeywordsAccess().getValueValidIDParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapSectionKeywordsAccess().getValueValidIDParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapSectionKeywords__ValueAssignment_3"


    // $ANTLR start "rule__MapCrossReference__EntriesAssignment_5_0"
    // InternalMapFile.g:7841:1: rule__MapCrossReference__EntriesAssignment_5_0 : ( ruleMapCrossReferenceEntry ) ;
    public final void rule__MapCrossReference__EntriesAssignment_5_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7845:1: ( ( ruleMapCrossReferenceEntry ) )
            // InternalMapFile.g:7846:2: ( ruleMapCrossReferenceEntry )
            {
            // InternalMapFile.g:7846:2: ( ruleMapCrossReferenceEntry )
            // InternalMapFile.g:7847:3: ruleMapCrossReferenceEntry
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceAccess().getEntriesMapCrossReferenceEntryParserRuleCall_5_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapCrossReferenceEntry();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceAccess().getEntriesMapCrossReferenceEntryParserRuleCall_5_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReference__EntriesAssignment_5_0"


    // $ANTLR start "rule__MapCrossReferenceEntryTitle__NameAssignment"
    // InternalMapFile.g:7856:1: rule__MapCrossReferenceEntryTitle__NameAssignment : ( ruleValidID ) ;
    public final void rule__MapCrossReferenceEntryTitle__NameAssignment() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7860:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7861:2: ( ruleValidID )
            {
            // InternalMapFile.g:7861:2: ( ruleValidID )
            // InternalMapFile.g:7862:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryTitleAccess().getNameValidIDParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryTitleAccess().getNameValidIDParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntryTitle__NameAssignment"


    // $ANTLR start "rule__MapCrossReferenceEntry__NameAssignment_0"
    // InternalMapFile.g:7871:1: rule__MapCrossReferenceEntry__NameAssignment_0 : ( ruleMapCrossReferenceEntryTitle ) ;
    public final void rule__MapCrossReferenceEntry__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7875:1: ( ( ruleMapCrossReferenceEntryTitle ) )
            // InternalMapFile.g:7876:2: ( ruleMapCrossReferenceEntryTitle )
            {
            // InternalMapFile.g:7876:2: ( ruleMapCrossReferenceEntryTitle )
            // InternalMapFile.g:7877:3: ruleMapCrossReferenceEntryTitle
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getNameMapCrossReferenceEntryTitleParserRuleCall_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapCrossReferenceEntryTitle();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getNameMapCrossReferenceEntryTitleParserRuleCall_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__NameAssignment_0"


    // $ANTLR start "rule__MapCrossReferenceEntry__Name_pathAssignment_1"
    // InternalMapFile.g:7886:1: rule__MapCrossReferenceEntry__Name_pathAssignment_1 : ( ( rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 ) ) ;
    public final void rule__MapCrossReferenceEntry__Name_pathAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7890:1: ( ( ( rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 ) ) )
            // InternalMapFile.g:7891:2: ( ( rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 ) )
            {
            // InternalMapFile.g:7891:2: ( ( rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 ) )
            // InternalMapFile.g:7892:3: ( rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathAlternatives_1_0()); 
            }
            // InternalMapFile.g:7893:3: ( rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0 )
            // InternalMapFile.g:7893:4: rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0
            {
            pushFollow(FOLLOW_2);
            rule__MapCrossReferenceEntry__Name_pathAlternatives_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathAlternatives_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Name_pathAssignment_1"


    // $ANTLR start "rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2"
    // InternalMapFile.g:7901:1: rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2 : ( ruleMapFilePath ) ;
    public final void rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7905:1: ( ( ruleMapFilePath ) )
            // InternalMapFile.g:7906:2: ( ruleMapFilePath )
            {
            // InternalMapFile.g:7906:2: ( ruleMapFilePath )
            // InternalMapFile.g:7907:3: ruleMapFilePath
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapCrossReferenceEntryAccess().getSecondary_pathMapFilePathParserRuleCall_2_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleMapFilePath();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapCrossReferenceEntryAccess().getSecondary_pathMapFilePathParserRuleCall_2_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapCrossReferenceEntry__Secondary_pathAssignment_2_2"


    // $ANTLR start "rule__MapFilePath__NameAssignment_0"
    // InternalMapFile.g:7916:1: rule__MapFilePath__NameAssignment_0 : ( ruleValidID ) ;
    public final void rule__MapFilePath__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7920:1: ( ( ruleValidID ) )
            // InternalMapFile.g:7921:2: ( ruleValidID )
            {
            // InternalMapFile.g:7921:2: ( ruleValidID )
            // InternalMapFile.g:7922:3: ruleValidID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFilePathAccess().getNameValidIDParserRuleCall_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleValidID();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFilePathAccess().getNameValidIDParserRuleCall_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__NameAssignment_0"


    // $ANTLR start "rule__MapFilePath__NameAssignment_1"
    // InternalMapFile.g:7931:1: rule__MapFilePath__NameAssignment_1 : ( ( rule__MapFilePath__NameAlternatives_1_0 ) ) ;
    public final void rule__MapFilePath__NameAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalMapFile.g:7935:1: ( ( ( rule__MapFilePath__NameAlternatives_1_0 ) ) )
            // InternalMapFile.g:7936:2: ( ( rule__MapFilePath__NameAlternatives_1_0 ) )
            {
            // InternalMapFile.g:7936:2: ( ( rule__MapFilePath__NameAlternatives_1_0 ) )
            // InternalMapFile.g:7937:3: ( rule__MapFilePath__NameAlternatives_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getMapFilePathAccess().getNameAlternatives_1_0()); 
            }
            // InternalMapFile.g:7938:3: ( rule__MapFilePath__NameAlternatives_1_0 )
            // InternalMapFile.g:7938:4: rule__MapFilePath__NameAlternatives_1_0
            {
            pushFollow(FOLLOW_2);
            rule__MapFilePath__NameAlternatives_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getMapFilePathAccess().getNameAlternatives_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__MapFilePath__NameAssignment_1"

    // $ANTLR start synpred81_InternalMapFile
    public final void synpred81_InternalMapFile_fragment() throws RecognitionException {   
        // InternalMapFile.g:5771:3: ( RULE_NEWLINE )
        // InternalMapFile.g:5771:3: RULE_NEWLINE
        {
        match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred81_InternalMapFile

    // Delegated rules

    public final boolean synpred81_InternalMapFile() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred81_InternalMapFile_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }


 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x0000000000000010L});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x0000000000200000L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x0000000020000000L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x0000000800000000L});
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x0002000000000000L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000000400L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000000000001000L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000000000002000L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0000000000004000L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x0000000000008000L});
    public static final BitSet FOLLOW_15 = new BitSet(new long[]{0x0000000000010000L});
    public static final BitSet FOLLOW_16 = new BitSet(new long[]{0x0000000000040000L});
    public static final BitSet FOLLOW_17 = new BitSet(new long[]{0x0000000000020000L});
    public static final BitSet FOLLOW_18 = new BitSet(new long[]{0x0000000000080000L});
    public static final BitSet FOLLOW_19 = new BitSet(new long[]{0x0000000000000200L});
    public static final BitSet FOLLOW_20 = new BitSet(new long[]{0x0001FFFFFFE3FE40L});
    public static final BitSet FOLLOW_21 = new BitSet(new long[]{0x0001FFFFFFE3FE42L});
    public static final BitSet FOLLOW_22 = new BitSet(new long[]{0x0001FFFFFFFFFE40L});
    public static final BitSet FOLLOW_23 = new BitSet(new long[]{0x0001FFFFFFFFFE42L});
    public static final BitSet FOLLOW_24 = new BitSet(new long[]{0x0000000000400000L});
    public static final BitSet FOLLOW_25 = new BitSet(new long[]{0x0000000000800000L});
    public static final BitSet FOLLOW_26 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_27 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_28 = new BitSet(new long[]{0x0000000000000030L});
    public static final BitSet FOLLOW_29 = new BitSet(new long[]{0x0000000008000000L});
    public static final BitSet FOLLOW_30 = new BitSet(new long[]{0x0000000010000000L});
    public static final BitSet FOLLOW_31 = new BitSet(new long[]{0x0000000000000020L});
    public static final BitSet FOLLOW_32 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_33 = new BitSet(new long[]{0x0000000100000000L});
    public static final BitSet FOLLOW_34 = new BitSet(new long[]{0x0000000200000000L});
    public static final BitSet FOLLOW_35 = new BitSet(new long[]{0x0000000400000000L});
    public static final BitSet FOLLOW_36 = new BitSet(new long[]{0x0000000080000000L});
    public static final BitSet FOLLOW_37 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_38 = new BitSet(new long[]{0x0000002000000000L});
    public static final BitSet FOLLOW_39 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_40 = new BitSet(new long[]{0x0000008000000000L});
    public static final BitSet FOLLOW_41 = new BitSet(new long[]{0x0001FFFFFFE3FF70L});
    public static final BitSet FOLLOW_42 = new BitSet(new long[]{0x0001FFFFFFE3FF72L});
    public static final BitSet FOLLOW_43 = new BitSet(new long[]{0x0000000000000100L});
    public static final BitSet FOLLOW_44 = new BitSet(new long[]{0x0000000000000080L});
    public static final BitSet FOLLOW_45 = new BitSet(new long[]{0x0000040000000000L});
    public static final BitSet FOLLOW_46 = new BitSet(new long[]{0x0000010000000000L});
    public static final BitSet FOLLOW_47 = new BitSet(new long[]{0x0000020000000100L});
    public static final BitSet FOLLOW_48 = new BitSet(new long[]{0x0000000000000102L});
    public static final BitSet FOLLOW_49 = new BitSet(new long[]{0x0000010000000120L});
    public static final BitSet FOLLOW_50 = new BitSet(new long[]{0x0000000000100000L});
    public static final BitSet FOLLOW_51 = new BitSet(new long[]{0x0001FFFFFFFFFE60L});
    public static final BitSet FOLLOW_52 = new BitSet(new long[]{0x0001FFFFFFFFFE62L});
    public static final BitSet FOLLOW_53 = new BitSet(new long[]{0x0000080000000030L});
    public static final BitSet FOLLOW_54 = new BitSet(new long[]{0x0000100000000000L});
    public static final BitSet FOLLOW_55 = new BitSet(new long[]{0x0000000000000082L});
    public static final BitSet FOLLOW_56 = new BitSet(new long[]{0x0001C00000000000L});
    public static final BitSet FOLLOW_57 = new BitSet(new long[]{0x0001FFFFFFEBFE40L});
    public static final BitSet FOLLOW_58 = new BitSet(new long[]{0x0010000000000000L});
    public static final BitSet FOLLOW_59 = new BitSet(new long[]{0x0004000000000000L});
    public static final BitSet FOLLOW_60 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_61 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_62 = new BitSet(new long[]{0x0001FFFFFFFFFED0L});
    public static final BitSet FOLLOW_63 = new BitSet(new long[]{0x0001FFFFFFFFFEC2L});
    public static final BitSet FOLLOW_64 = new BitSet(new long[]{0x0000000000000012L});
    public static final BitSet FOLLOW_65 = new BitSet(new long[]{0x0001FFFFFFEBFEC0L});
    public static final BitSet FOLLOW_66 = new BitSet(new long[]{0x0001FFFFFFE3FEC2L});
    public static final BitSet FOLLOW_67 = new BitSet(new long[]{0x0001FFFFFFE3FEC0L});

}