package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ide.contentassist.antlr.internal;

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
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.services.LdtFileGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
@SuppressWarnings("all")
public class InternalLdtFileParser extends AbstractInternalContentAssistParser {
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_WS", "RULE_ID", "RULE_INT", "RULE_STRING", "RULE_ANY_OTHER", "RULE_ML_COMMENT", "'!'", "'#'", "'$'", "'%'", "'&'", "'('", "')'", "'*'", "'+'", "','", "'-'", "'.'", "'/'", "':'", "';'", "'='", "'?'", "'@'", "'['", "'\\\\'", "']'", "'^'", "'_'", "'{'", "'|'", "'}'", "'~'", "'gt'", "'lt'", "'lte'", "'gte'", "'in'", "'as'", "'<'", "'>'", "'+='", "'-='", "'*='", "'/='", "'%='", "'=='", "'!='", "'++'", "'--'", "'||'", "'&&'", "'if'", "'assign'", "'encoding'", "'parse'", "'ignore_missing'", "'list'", "'else'", "'??'", "'elseif'", "'include'"
    };
    public static final int T__50=50;
    public static final int T__19=19;
    public static final int T__15=15;
    public static final int T__59=59;
    public static final int T__16=16;
    public static final int T__17=17;
    public static final int T__18=18;
    public static final int T__11=11;
    public static final int T__55=55;
    public static final int T__12=12;
    public static final int T__56=56;
    public static final int T__13=13;
    public static final int T__57=57;
    public static final int T__14=14;
    public static final int T__58=58;
    public static final int T__51=51;
    public static final int T__52=52;
    public static final int T__53=53;
    public static final int T__10=10;
    public static final int T__54=54;
    public static final int T__60=60;
    public static final int T__61=61;
    public static final int RULE_ID=5;
    public static final int T__26=26;
    public static final int T__27=27;
    public static final int T__28=28;
    public static final int RULE_INT=6;
    public static final int T__29=29;
    public static final int T__22=22;
    public static final int RULE_ML_COMMENT=9;
    public static final int T__23=23;
    public static final int T__24=24;
    public static final int T__25=25;
    public static final int T__62=62;
    public static final int T__63=63;
    public static final int T__20=20;
    public static final int T__64=64;
    public static final int T__21=21;
    public static final int T__65=65;
    public static final int RULE_STRING=7;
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
    public static final int RULE_WS=4;
    public static final int RULE_ANY_OTHER=8;
    public static final int T__48=48;
    public static final int T__49=49;
    public static final int T__44=44;
    public static final int T__45=45;
    public static final int T__46=46;
    public static final int T__47=47;
    public static final int T__40=40;
    public static final int T__41=41;
    public static final int T__42=42;
    public static final int T__43=43;

    // delegates
    // delegators


        public InternalLdtFileParser(TokenStream input) {
            this(input, new RecognizerSharedState());
        }
        public InternalLdtFileParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        

    public String[] getTokenNames() { return InternalLdtFileParser.tokenNames; }
    public String getGrammarFileName() { return "InternalLdtFile.g"; }


    	private LdtFileGrammarAccess grammarAccess;

    	public void setGrammarAccess(LdtFileGrammarAccess grammarAccess) {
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
    // InternalLdtFile.g:54:1: entryRuleModel : ruleModel EOF ;
    public final void entryRuleModel() throws RecognitionException {
        try {
            // InternalLdtFile.g:55:1: ( ruleModel EOF )
            // InternalLdtFile.g:56:1: ruleModel EOF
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
        }
        return ;
    }
    // $ANTLR end "entryRuleModel"


    // $ANTLR start "ruleModel"
    // InternalLdtFile.g:63:1: ruleModel : ( ( rule__Model__DirectivesAssignment )* ) ;
    public final void ruleModel() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:67:2: ( ( ( rule__Model__DirectivesAssignment )* ) )
            // InternalLdtFile.g:68:2: ( ( rule__Model__DirectivesAssignment )* )
            {
            // InternalLdtFile.g:68:2: ( ( rule__Model__DirectivesAssignment )* )
            // InternalLdtFile.g:69:3: ( rule__Model__DirectivesAssignment )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getDirectivesAssignment()); 
            }
            // InternalLdtFile.g:70:3: ( rule__Model__DirectivesAssignment )*
            loop1:
            do {
                int alt1=2;
                int LA1_0 = input.LA(1);

                if ( ((LA1_0>=RULE_WS && LA1_0<=53)||(LA1_0>=56 && LA1_0<=57)||LA1_0==61||LA1_0==65) ) {
                    alt1=1;
                }


                switch (alt1) {
            	case 1 :
            	    // InternalLdtFile.g:70:4: rule__Model__DirectivesAssignment
            	    {
            	    pushFollow(FOLLOW_3);
            	    rule__Model__DirectivesAssignment();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop1;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getDirectivesAssignment()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleModel"


    // $ANTLR start "entryRuleLDTMultipleDirectives"
    // InternalLdtFile.g:79:1: entryRuleLDTMultipleDirectives : ruleLDTMultipleDirectives EOF ;
    public final void entryRuleLDTMultipleDirectives() throws RecognitionException {
        try {
            // InternalLdtFile.g:80:1: ( ruleLDTMultipleDirectives EOF )
            // InternalLdtFile.g:81:1: ruleLDTMultipleDirectives EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultipleDirectivesRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultipleDirectivesRule()); 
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
    // $ANTLR end "entryRuleLDTMultipleDirectives"


    // $ANTLR start "ruleLDTMultipleDirectives"
    // InternalLdtFile.g:88:1: ruleLDTMultipleDirectives : ( ( rule__LDTMultipleDirectives__DirectivesAssignment )* ) ;
    public final void ruleLDTMultipleDirectives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:92:2: ( ( ( rule__LDTMultipleDirectives__DirectivesAssignment )* ) )
            // InternalLdtFile.g:93:2: ( ( rule__LDTMultipleDirectives__DirectivesAssignment )* )
            {
            // InternalLdtFile.g:93:2: ( ( rule__LDTMultipleDirectives__DirectivesAssignment )* )
            // InternalLdtFile.g:94:3: ( rule__LDTMultipleDirectives__DirectivesAssignment )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesAssignment()); 
            }
            // InternalLdtFile.g:95:3: ( rule__LDTMultipleDirectives__DirectivesAssignment )*
            loop2:
            do {
                int alt2=2;
                alt2 = dfa2.predict(input);
                switch (alt2) {
            	case 1 :
            	    // InternalLdtFile.g:95:4: rule__LDTMultipleDirectives__DirectivesAssignment
            	    {
            	    pushFollow(FOLLOW_3);
            	    rule__LDTMultipleDirectives__DirectivesAssignment();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop2;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesAssignment()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTMultipleDirectives"


    // $ANTLR start "entryRuleLDTDirective"
    // InternalLdtFile.g:104:1: entryRuleLDTDirective : ruleLDTDirective EOF ;
    public final void entryRuleLDTDirective() throws RecognitionException {
         
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalLdtFile.g:108:1: ( ruleLDTDirective EOF )
            // InternalLdtFile.g:109:1: ruleLDTDirective EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTDirectiveRule()); 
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
    // $ANTLR end "entryRuleLDTDirective"


    // $ANTLR start "ruleLDTDirective"
    // InternalLdtFile.g:119:1: ruleLDTDirective : ( ( rule__LDTDirective__Alternatives ) ) ;
    public final void ruleLDTDirective() throws RecognitionException {

        		HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");
        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:124:2: ( ( ( rule__LDTDirective__Alternatives ) ) )
            // InternalLdtFile.g:125:2: ( ( rule__LDTDirective__Alternatives ) )
            {
            // InternalLdtFile.g:125:2: ( ( rule__LDTDirective__Alternatives ) )
            // InternalLdtFile.g:126:3: ( rule__LDTDirective__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTDirectiveAccess().getAlternatives()); 
            }
            // InternalLdtFile.g:127:3: ( rule__LDTDirective__Alternatives )
            // InternalLdtFile.g:127:4: rule__LDTDirective__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__LDTDirective__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTDirectiveAccess().getAlternatives()); 
            }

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
    // $ANTLR end "ruleLDTDirective"


    // $ANTLR start "entryRuleLDTComment"
    // InternalLdtFile.g:137:1: entryRuleLDTComment : ruleLDTComment EOF ;
    public final void entryRuleLDTComment() throws RecognitionException {
        try {
            // InternalLdtFile.g:138:1: ( ruleLDTComment EOF )
            // InternalLdtFile.g:139:1: ruleLDTComment EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTCommentRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTComment();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTCommentRule()); 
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
    // $ANTLR end "entryRuleLDTComment"


    // $ANTLR start "ruleLDTComment"
    // InternalLdtFile.g:146:1: ruleLDTComment : ( ( rule__LDTComment__Group__0 ) ) ;
    public final void ruleLDTComment() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:150:2: ( ( ( rule__LDTComment__Group__0 ) ) )
            // InternalLdtFile.g:151:2: ( ( rule__LDTComment__Group__0 ) )
            {
            // InternalLdtFile.g:151:2: ( ( rule__LDTComment__Group__0 ) )
            // InternalLdtFile.g:152:3: ( rule__LDTComment__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTCommentAccess().getGroup()); 
            }
            // InternalLdtFile.g:153:3: ( rule__LDTComment__Group__0 )
            // InternalLdtFile.g:153:4: rule__LDTComment__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTComment__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTCommentAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTComment"


    // $ANTLR start "entryRuleLDTLinkerContent"
    // InternalLdtFile.g:162:1: entryRuleLDTLinkerContent : ruleLDTLinkerContent EOF ;
    public final void entryRuleLDTLinkerContent() throws RecognitionException {
        try {
            // InternalLdtFile.g:163:1: ( ruleLDTLinkerContent EOF )
            // InternalLdtFile.g:164:1: ruleLDTLinkerContent EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTLinkerContentRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTLinkerContent();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTLinkerContentRule()); 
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
    // $ANTLR end "entryRuleLDTLinkerContent"


    // $ANTLR start "ruleLDTLinkerContent"
    // InternalLdtFile.g:171:1: ruleLDTLinkerContent : ( ( rule__LDTLinkerContent__Group__0 ) ) ;
    public final void ruleLDTLinkerContent() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:175:2: ( ( ( rule__LDTLinkerContent__Group__0 ) ) )
            // InternalLdtFile.g:176:2: ( ( rule__LDTLinkerContent__Group__0 ) )
            {
            // InternalLdtFile.g:176:2: ( ( rule__LDTLinkerContent__Group__0 ) )
            // InternalLdtFile.g:177:3: ( rule__LDTLinkerContent__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTLinkerContentAccess().getGroup()); 
            }
            // InternalLdtFile.g:178:3: ( rule__LDTLinkerContent__Group__0 )
            // InternalLdtFile.g:178:4: rule__LDTLinkerContent__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTLinkerContent__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTLinkerContentAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTLinkerContent"


    // $ANTLR start "entryRuleLDTIfDirective"
    // InternalLdtFile.g:187:1: entryRuleLDTIfDirective : ruleLDTIfDirective EOF ;
    public final void entryRuleLDTIfDirective() throws RecognitionException {
        try {
            // InternalLdtFile.g:188:1: ( ruleLDTIfDirective EOF )
            // InternalLdtFile.g:189:1: ruleLDTIfDirective EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTIfDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveRule()); 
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
    // $ANTLR end "entryRuleLDTIfDirective"


    // $ANTLR start "ruleLDTIfDirective"
    // InternalLdtFile.g:196:1: ruleLDTIfDirective : ( ( rule__LDTIfDirective__Group__0 ) ) ;
    public final void ruleLDTIfDirective() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:200:2: ( ( ( rule__LDTIfDirective__Group__0 ) ) )
            // InternalLdtFile.g:201:2: ( ( rule__LDTIfDirective__Group__0 ) )
            {
            // InternalLdtFile.g:201:2: ( ( rule__LDTIfDirective__Group__0 ) )
            // InternalLdtFile.g:202:3: ( rule__LDTIfDirective__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getGroup()); 
            }
            // InternalLdtFile.g:203:3: ( rule__LDTIfDirective__Group__0 )
            // InternalLdtFile.g:203:4: rule__LDTIfDirective__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTIfDirective"


    // $ANTLR start "entryRuleLDTElseIfDirective"
    // InternalLdtFile.g:212:1: entryRuleLDTElseIfDirective : ruleLDTElseIfDirective EOF ;
    public final void entryRuleLDTElseIfDirective() throws RecognitionException {
        try {
            // InternalLdtFile.g:213:1: ( ruleLDTElseIfDirective EOF )
            // InternalLdtFile.g:214:1: ruleLDTElseIfDirective EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTElseIfDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveRule()); 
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
    // $ANTLR end "entryRuleLDTElseIfDirective"


    // $ANTLR start "ruleLDTElseIfDirective"
    // InternalLdtFile.g:221:1: ruleLDTElseIfDirective : ( ( rule__LDTElseIfDirective__Group__0 ) ) ;
    public final void ruleLDTElseIfDirective() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:225:2: ( ( ( rule__LDTElseIfDirective__Group__0 ) ) )
            // InternalLdtFile.g:226:2: ( ( rule__LDTElseIfDirective__Group__0 ) )
            {
            // InternalLdtFile.g:226:2: ( ( rule__LDTElseIfDirective__Group__0 ) )
            // InternalLdtFile.g:227:3: ( rule__LDTElseIfDirective__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getGroup()); 
            }
            // InternalLdtFile.g:228:3: ( rule__LDTElseIfDirective__Group__0 )
            // InternalLdtFile.g:228:4: rule__LDTElseIfDirective__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTElseIfDirective"


    // $ANTLR start "entryRuleLDTElseDirective"
    // InternalLdtFile.g:237:1: entryRuleLDTElseDirective : ruleLDTElseDirective EOF ;
    public final void entryRuleLDTElseDirective() throws RecognitionException {
        try {
            // InternalLdtFile.g:238:1: ( ruleLDTElseDirective EOF )
            // InternalLdtFile.g:239:1: ruleLDTElseDirective EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTElseDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveRule()); 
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
    // $ANTLR end "entryRuleLDTElseDirective"


    // $ANTLR start "ruleLDTElseDirective"
    // InternalLdtFile.g:246:1: ruleLDTElseDirective : ( ( rule__LDTElseDirective__Group__0 ) ) ;
    public final void ruleLDTElseDirective() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:250:2: ( ( ( rule__LDTElseDirective__Group__0 ) ) )
            // InternalLdtFile.g:251:2: ( ( rule__LDTElseDirective__Group__0 ) )
            {
            // InternalLdtFile.g:251:2: ( ( rule__LDTElseDirective__Group__0 ) )
            // InternalLdtFile.g:252:3: ( rule__LDTElseDirective__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveAccess().getGroup()); 
            }
            // InternalLdtFile.g:253:3: ( rule__LDTElseDirective__Group__0 )
            // InternalLdtFile.g:253:4: rule__LDTElseDirective__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseDirective__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTElseDirective"


    // $ANTLR start "entryRuleLDTAssignDirectiveForm1"
    // InternalLdtFile.g:262:1: entryRuleLDTAssignDirectiveForm1 : ruleLDTAssignDirectiveForm1 EOF ;
    public final void entryRuleLDTAssignDirectiveForm1() throws RecognitionException {
        try {
            // InternalLdtFile.g:263:1: ( ruleLDTAssignDirectiveForm1 EOF )
            // InternalLdtFile.g:264:1: ruleLDTAssignDirectiveForm1 EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Rule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTAssignDirectiveForm1();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Rule()); 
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
    // $ANTLR end "entryRuleLDTAssignDirectiveForm1"


    // $ANTLR start "ruleLDTAssignDirectiveForm1"
    // InternalLdtFile.g:271:1: ruleLDTAssignDirectiveForm1 : ( ( rule__LDTAssignDirectiveForm1__Group__0 ) ) ;
    public final void ruleLDTAssignDirectiveForm1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:275:2: ( ( ( rule__LDTAssignDirectiveForm1__Group__0 ) ) )
            // InternalLdtFile.g:276:2: ( ( rule__LDTAssignDirectiveForm1__Group__0 ) )
            {
            // InternalLdtFile.g:276:2: ( ( rule__LDTAssignDirectiveForm1__Group__0 ) )
            // InternalLdtFile.g:277:3: ( rule__LDTAssignDirectiveForm1__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getGroup()); 
            }
            // InternalLdtFile.g:278:3: ( rule__LDTAssignDirectiveForm1__Group__0 )
            // InternalLdtFile.g:278:4: rule__LDTAssignDirectiveForm1__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTAssignDirectiveForm1"


    // $ANTLR start "entryRuleLDTVariableAssignment"
    // InternalLdtFile.g:287:1: entryRuleLDTVariableAssignment : ruleLDTVariableAssignment EOF ;
    public final void entryRuleLDTVariableAssignment() throws RecognitionException {
        try {
            // InternalLdtFile.g:288:1: ( ruleLDTVariableAssignment EOF )
            // InternalLdtFile.g:289:1: ruleLDTVariableAssignment EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTVariableAssignment();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentRule()); 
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
    // $ANTLR end "entryRuleLDTVariableAssignment"


    // $ANTLR start "ruleLDTVariableAssignment"
    // InternalLdtFile.g:296:1: ruleLDTVariableAssignment : ( ( rule__LDTVariableAssignment__Group__0 ) ) ;
    public final void ruleLDTVariableAssignment() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:300:2: ( ( ( rule__LDTVariableAssignment__Group__0 ) ) )
            // InternalLdtFile.g:301:2: ( ( rule__LDTVariableAssignment__Group__0 ) )
            {
            // InternalLdtFile.g:301:2: ( ( rule__LDTVariableAssignment__Group__0 ) )
            // InternalLdtFile.g:302:3: ( rule__LDTVariableAssignment__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getGroup()); 
            }
            // InternalLdtFile.g:303:3: ( rule__LDTVariableAssignment__Group__0 )
            // InternalLdtFile.g:303:4: rule__LDTVariableAssignment__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTVariableAssignment"


    // $ANTLR start "entryRuleLDTVariableAssignmentOperators"
    // InternalLdtFile.g:312:1: entryRuleLDTVariableAssignmentOperators : ruleLDTVariableAssignmentOperators EOF ;
    public final void entryRuleLDTVariableAssignmentOperators() throws RecognitionException {
        try {
            // InternalLdtFile.g:313:1: ( ruleLDTVariableAssignmentOperators EOF )
            // InternalLdtFile.g:314:1: ruleLDTVariableAssignmentOperators EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentOperatorsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTVariableAssignmentOperators();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentOperatorsRule()); 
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
    // $ANTLR end "entryRuleLDTVariableAssignmentOperators"


    // $ANTLR start "ruleLDTVariableAssignmentOperators"
    // InternalLdtFile.g:321:1: ruleLDTVariableAssignmentOperators : ( ( rule__LDTVariableAssignmentOperators__Alternatives ) ) ;
    public final void ruleLDTVariableAssignmentOperators() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:325:2: ( ( ( rule__LDTVariableAssignmentOperators__Alternatives ) ) )
            // InternalLdtFile.g:326:2: ( ( rule__LDTVariableAssignmentOperators__Alternatives ) )
            {
            // InternalLdtFile.g:326:2: ( ( rule__LDTVariableAssignmentOperators__Alternatives ) )
            // InternalLdtFile.g:327:3: ( rule__LDTVariableAssignmentOperators__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getAlternatives()); 
            }
            // InternalLdtFile.g:328:3: ( rule__LDTVariableAssignmentOperators__Alternatives )
            // InternalLdtFile.g:328:4: rule__LDTVariableAssignmentOperators__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignmentOperators__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTVariableAssignmentOperators"


    // $ANTLR start "entryRuleLDTVariableAssignmentShorthandOperators"
    // InternalLdtFile.g:337:1: entryRuleLDTVariableAssignmentShorthandOperators : ruleLDTVariableAssignmentShorthandOperators EOF ;
    public final void entryRuleLDTVariableAssignmentShorthandOperators() throws RecognitionException {
        try {
            // InternalLdtFile.g:338:1: ( ruleLDTVariableAssignmentShorthandOperators EOF )
            // InternalLdtFile.g:339:1: ruleLDTVariableAssignmentShorthandOperators EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentShorthandOperatorsRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTVariableAssignmentShorthandOperators();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentShorthandOperatorsRule()); 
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
    // $ANTLR end "entryRuleLDTVariableAssignmentShorthandOperators"


    // $ANTLR start "ruleLDTVariableAssignmentShorthandOperators"
    // InternalLdtFile.g:346:1: ruleLDTVariableAssignmentShorthandOperators : ( ( rule__LDTVariableAssignmentShorthandOperators__Alternatives ) ) ;
    public final void ruleLDTVariableAssignmentShorthandOperators() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:350:2: ( ( ( rule__LDTVariableAssignmentShorthandOperators__Alternatives ) ) )
            // InternalLdtFile.g:351:2: ( ( rule__LDTVariableAssignmentShorthandOperators__Alternatives ) )
            {
            // InternalLdtFile.g:351:2: ( ( rule__LDTVariableAssignmentShorthandOperators__Alternatives ) )
            // InternalLdtFile.g:352:3: ( rule__LDTVariableAssignmentShorthandOperators__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getAlternatives()); 
            }
            // InternalLdtFile.g:353:3: ( rule__LDTVariableAssignmentShorthandOperators__Alternatives )
            // InternalLdtFile.g:353:4: rule__LDTVariableAssignmentShorthandOperators__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignmentShorthandOperators__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTVariableAssignmentShorthandOperators"


    // $ANTLR start "entryRuleLDTAssignDirectiveForm2"
    // InternalLdtFile.g:362:1: entryRuleLDTAssignDirectiveForm2 : ruleLDTAssignDirectiveForm2 EOF ;
    public final void entryRuleLDTAssignDirectiveForm2() throws RecognitionException {
        try {
            // InternalLdtFile.g:363:1: ( ruleLDTAssignDirectiveForm2 EOF )
            // InternalLdtFile.g:364:1: ruleLDTAssignDirectiveForm2 EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Rule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTAssignDirectiveForm2();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Rule()); 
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
    // $ANTLR end "entryRuleLDTAssignDirectiveForm2"


    // $ANTLR start "ruleLDTAssignDirectiveForm2"
    // InternalLdtFile.g:371:1: ruleLDTAssignDirectiveForm2 : ( ( rule__LDTAssignDirectiveForm2__Group__0 ) ) ;
    public final void ruleLDTAssignDirectiveForm2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:375:2: ( ( ( rule__LDTAssignDirectiveForm2__Group__0 ) ) )
            // InternalLdtFile.g:376:2: ( ( rule__LDTAssignDirectiveForm2__Group__0 ) )
            {
            // InternalLdtFile.g:376:2: ( ( rule__LDTAssignDirectiveForm2__Group__0 ) )
            // InternalLdtFile.g:377:3: ( rule__LDTAssignDirectiveForm2__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getGroup()); 
            }
            // InternalLdtFile.g:378:3: ( rule__LDTAssignDirectiveForm2__Group__0 )
            // InternalLdtFile.g:378:4: rule__LDTAssignDirectiveForm2__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTAssignDirectiveForm2"


    // $ANTLR start "entryRuleLDTIncludeDirective"
    // InternalLdtFile.g:387:1: entryRuleLDTIncludeDirective : ruleLDTIncludeDirective EOF ;
    public final void entryRuleLDTIncludeDirective() throws RecognitionException {
        try {
            // InternalLdtFile.g:388:1: ( ruleLDTIncludeDirective EOF )
            // InternalLdtFile.g:389:1: ruleLDTIncludeDirective EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTIncludeDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveRule()); 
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
    // $ANTLR end "entryRuleLDTIncludeDirective"


    // $ANTLR start "ruleLDTIncludeDirective"
    // InternalLdtFile.g:396:1: ruleLDTIncludeDirective : ( ( rule__LDTIncludeDirective__Group__0 ) ) ;
    public final void ruleLDTIncludeDirective() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:400:2: ( ( ( rule__LDTIncludeDirective__Group__0 ) ) )
            // InternalLdtFile.g:401:2: ( ( rule__LDTIncludeDirective__Group__0 ) )
            {
            // InternalLdtFile.g:401:2: ( ( rule__LDTIncludeDirective__Group__0 ) )
            // InternalLdtFile.g:402:3: ( rule__LDTIncludeDirective__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getGroup()); 
            }
            // InternalLdtFile.g:403:3: ( rule__LDTIncludeDirective__Group__0 )
            // InternalLdtFile.g:403:4: rule__LDTIncludeDirective__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTIncludeDirective"


    // $ANTLR start "entryRuleLDTListDirectiveForm1"
    // InternalLdtFile.g:412:1: entryRuleLDTListDirectiveForm1 : ruleLDTListDirectiveForm1 EOF ;
    public final void entryRuleLDTListDirectiveForm1() throws RecognitionException {
        try {
            // InternalLdtFile.g:413:1: ( ruleLDTListDirectiveForm1 EOF )
            // InternalLdtFile.g:414:1: ruleLDTListDirectiveForm1 EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Rule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTListDirectiveForm1();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Rule()); 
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
    // $ANTLR end "entryRuleLDTListDirectiveForm1"


    // $ANTLR start "ruleLDTListDirectiveForm1"
    // InternalLdtFile.g:421:1: ruleLDTListDirectiveForm1 : ( ( rule__LDTListDirectiveForm1__Group__0 ) ) ;
    public final void ruleLDTListDirectiveForm1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:425:2: ( ( ( rule__LDTListDirectiveForm1__Group__0 ) ) )
            // InternalLdtFile.g:426:2: ( ( rule__LDTListDirectiveForm1__Group__0 ) )
            {
            // InternalLdtFile.g:426:2: ( ( rule__LDTListDirectiveForm1__Group__0 ) )
            // InternalLdtFile.g:427:3: ( rule__LDTListDirectiveForm1__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getGroup()); 
            }
            // InternalLdtFile.g:428:3: ( rule__LDTListDirectiveForm1__Group__0 )
            // InternalLdtFile.g:428:4: rule__LDTListDirectiveForm1__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTListDirectiveForm1"


    // $ANTLR start "entryRuleLDTExpression"
    // InternalLdtFile.g:437:1: entryRuleLDTExpression : ruleLDTExpression EOF ;
    public final void entryRuleLDTExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:438:1: ( ruleLDTExpression EOF )
            // InternalLdtFile.g:439:1: ruleLDTExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTExpression"


    // $ANTLR start "ruleLDTExpression"
    // InternalLdtFile.g:446:1: ruleLDTExpression : ( ruleLDTMemeberOfExpression ) ;
    public final void ruleLDTExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:450:2: ( ( ruleLDTMemeberOfExpression ) )
            // InternalLdtFile.g:451:2: ( ruleLDTMemeberOfExpression )
            {
            // InternalLdtFile.g:451:2: ( ruleLDTMemeberOfExpression )
            // InternalLdtFile.g:452:3: ruleLDTMemeberOfExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTExpressionAccess().getLDTMemeberOfExpressionParserRuleCall()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMemeberOfExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTExpressionAccess().getLDTMemeberOfExpressionParserRuleCall()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTExpression"


    // $ANTLR start "entryRuleLDTMemeberOfExpression"
    // InternalLdtFile.g:462:1: entryRuleLDTMemeberOfExpression : ruleLDTMemeberOfExpression EOF ;
    public final void entryRuleLDTMemeberOfExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:463:1: ( ruleLDTMemeberOfExpression EOF )
            // InternalLdtFile.g:464:1: ruleLDTMemeberOfExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTMemeberOfExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTMemeberOfExpression"


    // $ANTLR start "ruleLDTMemeberOfExpression"
    // InternalLdtFile.g:471:1: ruleLDTMemeberOfExpression : ( ( rule__LDTMemeberOfExpression__Group__0 ) ) ;
    public final void ruleLDTMemeberOfExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:475:2: ( ( ( rule__LDTMemeberOfExpression__Group__0 ) ) )
            // InternalLdtFile.g:476:2: ( ( rule__LDTMemeberOfExpression__Group__0 ) )
            {
            // InternalLdtFile.g:476:2: ( ( rule__LDTMemeberOfExpression__Group__0 ) )
            // InternalLdtFile.g:477:3: ( rule__LDTMemeberOfExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:478:3: ( rule__LDTMemeberOfExpression__Group__0 )
            // InternalLdtFile.g:478:4: rule__LDTMemeberOfExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTMemeberOfExpression"


    // $ANTLR start "entryRuleLDTOrExpression"
    // InternalLdtFile.g:487:1: entryRuleLDTOrExpression : ruleLDTOrExpression EOF ;
    public final void entryRuleLDTOrExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:488:1: ( ruleLDTOrExpression EOF )
            // InternalLdtFile.g:489:1: ruleLDTOrExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTOrExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTOrExpression"


    // $ANTLR start "ruleLDTOrExpression"
    // InternalLdtFile.g:496:1: ruleLDTOrExpression : ( ( rule__LDTOrExpression__Group__0 ) ) ;
    public final void ruleLDTOrExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:500:2: ( ( ( rule__LDTOrExpression__Group__0 ) ) )
            // InternalLdtFile.g:501:2: ( ( rule__LDTOrExpression__Group__0 ) )
            {
            // InternalLdtFile.g:501:2: ( ( rule__LDTOrExpression__Group__0 ) )
            // InternalLdtFile.g:502:3: ( rule__LDTOrExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:503:3: ( rule__LDTOrExpression__Group__0 )
            // InternalLdtFile.g:503:4: rule__LDTOrExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTOrExpression"


    // $ANTLR start "entryRuleLDTAndExpression"
    // InternalLdtFile.g:512:1: entryRuleLDTAndExpression : ruleLDTAndExpression EOF ;
    public final void entryRuleLDTAndExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:513:1: ( ruleLDTAndExpression EOF )
            // InternalLdtFile.g:514:1: ruleLDTAndExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTAndExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTAndExpression"


    // $ANTLR start "ruleLDTAndExpression"
    // InternalLdtFile.g:521:1: ruleLDTAndExpression : ( ( rule__LDTAndExpression__Group__0 ) ) ;
    public final void ruleLDTAndExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:525:2: ( ( ( rule__LDTAndExpression__Group__0 ) ) )
            // InternalLdtFile.g:526:2: ( ( rule__LDTAndExpression__Group__0 ) )
            {
            // InternalLdtFile.g:526:2: ( ( rule__LDTAndExpression__Group__0 ) )
            // InternalLdtFile.g:527:3: ( rule__LDTAndExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:528:3: ( rule__LDTAndExpression__Group__0 )
            // InternalLdtFile.g:528:4: rule__LDTAndExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTAndExpression"


    // $ANTLR start "entryRuleLDTComparisionExpression"
    // InternalLdtFile.g:537:1: entryRuleLDTComparisionExpression : ruleLDTComparisionExpression EOF ;
    public final void entryRuleLDTComparisionExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:538:1: ( ruleLDTComparisionExpression EOF )
            // InternalLdtFile.g:539:1: ruleLDTComparisionExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTComparisionExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTComparisionExpression"


    // $ANTLR start "ruleLDTComparisionExpression"
    // InternalLdtFile.g:546:1: ruleLDTComparisionExpression : ( ( rule__LDTComparisionExpression__Group__0 ) ) ;
    public final void ruleLDTComparisionExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:550:2: ( ( ( rule__LDTComparisionExpression__Group__0 ) ) )
            // InternalLdtFile.g:551:2: ( ( rule__LDTComparisionExpression__Group__0 ) )
            {
            // InternalLdtFile.g:551:2: ( ( rule__LDTComparisionExpression__Group__0 ) )
            // InternalLdtFile.g:552:3: ( rule__LDTComparisionExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:553:3: ( rule__LDTComparisionExpression__Group__0 )
            // InternalLdtFile.g:553:4: rule__LDTComparisionExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTComparisionExpression"


    // $ANTLR start "entryRuleLDTAdditionExpression"
    // InternalLdtFile.g:562:1: entryRuleLDTAdditionExpression : ruleLDTAdditionExpression EOF ;
    public final void entryRuleLDTAdditionExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:563:1: ( ruleLDTAdditionExpression EOF )
            // InternalLdtFile.g:564:1: ruleLDTAdditionExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTAdditionExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTAdditionExpression"


    // $ANTLR start "ruleLDTAdditionExpression"
    // InternalLdtFile.g:571:1: ruleLDTAdditionExpression : ( ( rule__LDTAdditionExpression__Group__0 ) ) ;
    public final void ruleLDTAdditionExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:575:2: ( ( ( rule__LDTAdditionExpression__Group__0 ) ) )
            // InternalLdtFile.g:576:2: ( ( rule__LDTAdditionExpression__Group__0 ) )
            {
            // InternalLdtFile.g:576:2: ( ( rule__LDTAdditionExpression__Group__0 ) )
            // InternalLdtFile.g:577:3: ( rule__LDTAdditionExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:578:3: ( rule__LDTAdditionExpression__Group__0 )
            // InternalLdtFile.g:578:4: rule__LDTAdditionExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTAdditionExpression"


    // $ANTLR start "entryRuleLDTMultiplicationExpression"
    // InternalLdtFile.g:587:1: entryRuleLDTMultiplicationExpression : ruleLDTMultiplicationExpression EOF ;
    public final void entryRuleLDTMultiplicationExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:588:1: ( ruleLDTMultiplicationExpression EOF )
            // InternalLdtFile.g:589:1: ruleLDTMultiplicationExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTMultiplicationExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTMultiplicationExpression"


    // $ANTLR start "ruleLDTMultiplicationExpression"
    // InternalLdtFile.g:596:1: ruleLDTMultiplicationExpression : ( ( rule__LDTMultiplicationExpression__Group__0 ) ) ;
    public final void ruleLDTMultiplicationExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:600:2: ( ( ( rule__LDTMultiplicationExpression__Group__0 ) ) )
            // InternalLdtFile.g:601:2: ( ( rule__LDTMultiplicationExpression__Group__0 ) )
            {
            // InternalLdtFile.g:601:2: ( ( rule__LDTMultiplicationExpression__Group__0 ) )
            // InternalLdtFile.g:602:3: ( rule__LDTMultiplicationExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:603:3: ( rule__LDTMultiplicationExpression__Group__0 )
            // InternalLdtFile.g:603:4: rule__LDTMultiplicationExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTMultiplicationExpression"


    // $ANTLR start "entryRuleLDTMissingValueExpression"
    // InternalLdtFile.g:612:1: entryRuleLDTMissingValueExpression : ruleLDTMissingValueExpression EOF ;
    public final void entryRuleLDTMissingValueExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:613:1: ( ruleLDTMissingValueExpression EOF )
            // InternalLdtFile.g:614:1: ruleLDTMissingValueExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMissingValueExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTMissingValueExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMissingValueExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTMissingValueExpression"


    // $ANTLR start "ruleLDTMissingValueExpression"
    // InternalLdtFile.g:621:1: ruleLDTMissingValueExpression : ( ( rule__LDTMissingValueExpression__Group__0 ) ) ;
    public final void ruleLDTMissingValueExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:625:2: ( ( ( rule__LDTMissingValueExpression__Group__0 ) ) )
            // InternalLdtFile.g:626:2: ( ( rule__LDTMissingValueExpression__Group__0 ) )
            {
            // InternalLdtFile.g:626:2: ( ( rule__LDTMissingValueExpression__Group__0 ) )
            // InternalLdtFile.g:627:3: ( rule__LDTMissingValueExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMissingValueExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:628:3: ( rule__LDTMissingValueExpression__Group__0 )
            // InternalLdtFile.g:628:4: rule__LDTMissingValueExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTMissingValueExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMissingValueExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTMissingValueExpression"


    // $ANTLR start "entryRuleLDTUnaryExpression"
    // InternalLdtFile.g:637:1: entryRuleLDTUnaryExpression : ruleLDTUnaryExpression EOF ;
    public final void entryRuleLDTUnaryExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:638:1: ( ruleLDTUnaryExpression EOF )
            // InternalLdtFile.g:639:1: ruleLDTUnaryExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTUnaryExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTUnaryExpression"


    // $ANTLR start "ruleLDTUnaryExpression"
    // InternalLdtFile.g:646:1: ruleLDTUnaryExpression : ( ( rule__LDTUnaryExpression__Alternatives ) ) ;
    public final void ruleLDTUnaryExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:650:2: ( ( ( rule__LDTUnaryExpression__Alternatives ) ) )
            // InternalLdtFile.g:651:2: ( ( rule__LDTUnaryExpression__Alternatives ) )
            {
            // InternalLdtFile.g:651:2: ( ( rule__LDTUnaryExpression__Alternatives ) )
            // InternalLdtFile.g:652:3: ( rule__LDTUnaryExpression__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionAccess().getAlternatives()); 
            }
            // InternalLdtFile.g:653:3: ( rule__LDTUnaryExpression__Alternatives )
            // InternalLdtFile.g:653:4: rule__LDTUnaryExpression__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTUnaryExpression"


    // $ANTLR start "entryRuleLDTAtomicExpression"
    // InternalLdtFile.g:662:1: entryRuleLDTAtomicExpression : ruleLDTAtomicExpression EOF ;
    public final void entryRuleLDTAtomicExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:663:1: ( ruleLDTAtomicExpression EOF )
            // InternalLdtFile.g:664:1: ruleLDTAtomicExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTAtomicExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTAtomicExpression"


    // $ANTLR start "ruleLDTAtomicExpression"
    // InternalLdtFile.g:671:1: ruleLDTAtomicExpression : ( ( rule__LDTAtomicExpression__Alternatives ) ) ;
    public final void ruleLDTAtomicExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:675:2: ( ( ( rule__LDTAtomicExpression__Alternatives ) ) )
            // InternalLdtFile.g:676:2: ( ( rule__LDTAtomicExpression__Alternatives ) )
            {
            // InternalLdtFile.g:676:2: ( ( rule__LDTAtomicExpression__Alternatives ) )
            // InternalLdtFile.g:677:3: ( rule__LDTAtomicExpression__Alternatives )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getAlternatives()); 
            }
            // InternalLdtFile.g:678:3: ( rule__LDTAtomicExpression__Alternatives )
            // InternalLdtFile.g:678:4: rule__LDTAtomicExpression__Alternatives
            {
            pushFollow(FOLLOW_2);
            rule__LDTAtomicExpression__Alternatives();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getAlternatives()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTAtomicExpression"


    // $ANTLR start "entryRuleLDTParenthesizeExpression"
    // InternalLdtFile.g:687:1: entryRuleLDTParenthesizeExpression : ruleLDTParenthesizeExpression EOF ;
    public final void entryRuleLDTParenthesizeExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:688:1: ( ruleLDTParenthesizeExpression EOF )
            // InternalLdtFile.g:689:1: ruleLDTParenthesizeExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTParenthesizeExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTParenthesizeExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTParenthesizeExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTParenthesizeExpression"


    // $ANTLR start "ruleLDTParenthesizeExpression"
    // InternalLdtFile.g:696:1: ruleLDTParenthesizeExpression : ( ( rule__LDTParenthesizeExpression__Group__0 ) ) ;
    public final void ruleLDTParenthesizeExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:700:2: ( ( ( rule__LDTParenthesizeExpression__Group__0 ) ) )
            // InternalLdtFile.g:701:2: ( ( rule__LDTParenthesizeExpression__Group__0 ) )
            {
            // InternalLdtFile.g:701:2: ( ( rule__LDTParenthesizeExpression__Group__0 ) )
            // InternalLdtFile.g:702:3: ( rule__LDTParenthesizeExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTParenthesizeExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:703:3: ( rule__LDTParenthesizeExpression__Group__0 )
            // InternalLdtFile.g:703:4: rule__LDTParenthesizeExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTParenthesizeExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTParenthesizeExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTParenthesizeExpression"


    // $ANTLR start "entryRuleLDTFuncCallExpression"
    // InternalLdtFile.g:712:1: entryRuleLDTFuncCallExpression : ruleLDTFuncCallExpression EOF ;
    public final void entryRuleLDTFuncCallExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:713:1: ( ruleLDTFuncCallExpression EOF )
            // InternalLdtFile.g:714:1: ruleLDTFuncCallExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTFuncCallExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTFuncCallExpression"


    // $ANTLR start "ruleLDTFuncCallExpression"
    // InternalLdtFile.g:721:1: ruleLDTFuncCallExpression : ( ( rule__LDTFuncCallExpression__Group__0 ) ) ;
    public final void ruleLDTFuncCallExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:725:2: ( ( ( rule__LDTFuncCallExpression__Group__0 ) ) )
            // InternalLdtFile.g:726:2: ( ( rule__LDTFuncCallExpression__Group__0 ) )
            {
            // InternalLdtFile.g:726:2: ( ( rule__LDTFuncCallExpression__Group__0 ) )
            // InternalLdtFile.g:727:3: ( rule__LDTFuncCallExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:728:3: ( rule__LDTFuncCallExpression__Group__0 )
            // InternalLdtFile.g:728:4: rule__LDTFuncCallExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTFuncCallExpression"


    // $ANTLR start "entryRuleLDTVectorExpression"
    // InternalLdtFile.g:737:1: entryRuleLDTVectorExpression : ruleLDTVectorExpression EOF ;
    public final void entryRuleLDTVectorExpression() throws RecognitionException {
        try {
            // InternalLdtFile.g:738:1: ( ruleLDTVectorExpression EOF )
            // InternalLdtFile.g:739:1: ruleLDTVectorExpression EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDTVectorExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionRule()); 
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
    // $ANTLR end "entryRuleLDTVectorExpression"


    // $ANTLR start "ruleLDTVectorExpression"
    // InternalLdtFile.g:746:1: ruleLDTVectorExpression : ( ( rule__LDTVectorExpression__Group__0 ) ) ;
    public final void ruleLDTVectorExpression() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:750:2: ( ( ( rule__LDTVectorExpression__Group__0 ) ) )
            // InternalLdtFile.g:751:2: ( ( rule__LDTVectorExpression__Group__0 ) )
            {
            // InternalLdtFile.g:751:2: ( ( rule__LDTVectorExpression__Group__0 ) )
            // InternalLdtFile.g:752:3: ( rule__LDTVectorExpression__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionAccess().getGroup()); 
            }
            // InternalLdtFile.g:753:3: ( rule__LDTVectorExpression__Group__0 )
            // InternalLdtFile.g:753:4: rule__LDTVectorExpression__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDTVectorExpression__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDTVectorExpression"


    // $ANTLR start "entryRuleLDSequenceValue"
    // InternalLdtFile.g:762:1: entryRuleLDSequenceValue : ruleLDSequenceValue EOF ;
    public final void entryRuleLDSequenceValue() throws RecognitionException {
        try {
            // InternalLdtFile.g:763:1: ( ruleLDSequenceValue EOF )
            // InternalLdtFile.g:764:1: ruleLDSequenceValue EOF
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueRule()); 
            }
            pushFollow(FOLLOW_1);
            ruleLDSequenceValue();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueRule()); 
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
    // $ANTLR end "entryRuleLDSequenceValue"


    // $ANTLR start "ruleLDSequenceValue"
    // InternalLdtFile.g:771:1: ruleLDSequenceValue : ( ( rule__LDSequenceValue__Group__0 ) ) ;
    public final void ruleLDSequenceValue() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:775:2: ( ( ( rule__LDSequenceValue__Group__0 ) ) )
            // InternalLdtFile.g:776:2: ( ( rule__LDSequenceValue__Group__0 ) )
            {
            // InternalLdtFile.g:776:2: ( ( rule__LDSequenceValue__Group__0 ) )
            // InternalLdtFile.g:777:3: ( rule__LDSequenceValue__Group__0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getGroup()); 
            }
            // InternalLdtFile.g:778:3: ( rule__LDSequenceValue__Group__0 )
            // InternalLdtFile.g:778:4: rule__LDSequenceValue__Group__0
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group__0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getGroup()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "ruleLDSequenceValue"


    // $ANTLR start "rule__Model__DirectivesAlternatives_0"
    // InternalLdtFile.g:786:1: rule__Model__DirectivesAlternatives_0 : ( ( ruleLDTDirective ) | ( ruleLDTLinkerContent ) | ( ruleLDTComment ) );
    public final void rule__Model__DirectivesAlternatives_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:790:1: ( ( ruleLDTDirective ) | ( ruleLDTLinkerContent ) | ( ruleLDTComment ) )
            int alt3=3;
            switch ( input.LA(1) ) {
            case 56:
            case 57:
            case 61:
            case 65:
                {
                alt3=1;
                }
                break;
            case RULE_WS:
            case RULE_ID:
            case RULE_INT:
            case RULE_STRING:
            case RULE_ANY_OTHER:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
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
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
                {
                alt3=2;
                }
                break;
            case RULE_ML_COMMENT:
                {
                alt3=3;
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
                    // InternalLdtFile.g:791:2: ( ruleLDTDirective )
                    {
                    // InternalLdtFile.g:791:2: ( ruleLDTDirective )
                    // InternalLdtFile.g:792:3: ruleLDTDirective
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getModelAccess().getDirectivesLDTDirectiveParserRuleCall_0_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTDirective();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getModelAccess().getDirectivesLDTDirectiveParserRuleCall_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:797:2: ( ruleLDTLinkerContent )
                    {
                    // InternalLdtFile.g:797:2: ( ruleLDTLinkerContent )
                    // InternalLdtFile.g:798:3: ruleLDTLinkerContent
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getModelAccess().getDirectivesLDTLinkerContentParserRuleCall_0_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTLinkerContent();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getModelAccess().getDirectivesLDTLinkerContentParserRuleCall_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:803:2: ( ruleLDTComment )
                    {
                    // InternalLdtFile.g:803:2: ( ruleLDTComment )
                    // InternalLdtFile.g:804:3: ruleLDTComment
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getModelAccess().getDirectivesLDTCommentParserRuleCall_0_2()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTComment();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getModelAccess().getDirectivesLDTCommentParserRuleCall_0_2()); 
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
    // $ANTLR end "rule__Model__DirectivesAlternatives_0"


    // $ANTLR start "rule__LDTMultipleDirectives__DirectivesAlternatives_0"
    // InternalLdtFile.g:813:1: rule__LDTMultipleDirectives__DirectivesAlternatives_0 : ( ( ruleLDTDirective ) | ( ruleLDTLinkerContent ) | ( ruleLDTComment ) );
    public final void rule__LDTMultipleDirectives__DirectivesAlternatives_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:817:1: ( ( ruleLDTDirective ) | ( ruleLDTLinkerContent ) | ( ruleLDTComment ) )
            int alt4=3;
            switch ( input.LA(1) ) {
            case 56:
            case 57:
            case 61:
            case 65:
                {
                alt4=1;
                }
                break;
            case RULE_WS:
            case RULE_ID:
            case RULE_INT:
            case RULE_STRING:
            case RULE_ANY_OTHER:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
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
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
                {
                alt4=2;
                }
                break;
            case RULE_ML_COMMENT:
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
                    // InternalLdtFile.g:818:2: ( ruleLDTDirective )
                    {
                    // InternalLdtFile.g:818:2: ( ruleLDTDirective )
                    // InternalLdtFile.g:819:3: ruleLDTDirective
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTDirectiveParserRuleCall_0_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTDirective();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTDirectiveParserRuleCall_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:824:2: ( ruleLDTLinkerContent )
                    {
                    // InternalLdtFile.g:824:2: ( ruleLDTLinkerContent )
                    // InternalLdtFile.g:825:3: ruleLDTLinkerContent
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTLinkerContentParserRuleCall_0_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTLinkerContent();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTLinkerContentParserRuleCall_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:830:2: ( ruleLDTComment )
                    {
                    // InternalLdtFile.g:830:2: ( ruleLDTComment )
                    // InternalLdtFile.g:831:3: ruleLDTComment
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTCommentParserRuleCall_0_2()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTComment();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTCommentParserRuleCall_0_2()); 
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
    // $ANTLR end "rule__LDTMultipleDirectives__DirectivesAlternatives_0"


    // $ANTLR start "rule__LDTDirective__Alternatives"
    // InternalLdtFile.g:840:1: rule__LDTDirective__Alternatives : ( ( ruleLDTIfDirective ) | ( ruleLDTAssignDirectiveForm1 ) | ( ruleLDTAssignDirectiveForm2 ) | ( ruleLDTIncludeDirective ) | ( ruleLDTListDirectiveForm1 ) );
    public final void rule__LDTDirective__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:844:1: ( ( ruleLDTIfDirective ) | ( ruleLDTAssignDirectiveForm1 ) | ( ruleLDTAssignDirectiveForm2 ) | ( ruleLDTIncludeDirective ) | ( ruleLDTListDirectiveForm1 ) )
            int alt5=5;
            switch ( input.LA(1) ) {
            case 56:
                {
                alt5=1;
                }
                break;
            case 57:
                {
                int LA5_2 = input.LA(2);

                if ( (LA5_2==RULE_ID) ) {
                    int LA5_5 = input.LA(3);

                    if ( (LA5_5==41||LA5_5==44) ) {
                        alt5=3;
                    }
                    else if ( (LA5_5==25||(LA5_5>=45 && LA5_5<=49)||(LA5_5>=52 && LA5_5<=53)) ) {
                        alt5=2;
                    }
                    else {
                        if (state.backtracking>0) {state.failed=true; return ;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 5, 5, input);

                        throw nvae;
                    }
                }
                else {
                    if (state.backtracking>0) {state.failed=true; return ;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 5, 2, input);

                    throw nvae;
                }
                }
                break;
            case 65:
                {
                alt5=4;
                }
                break;
            case 61:
                {
                alt5=5;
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
                    // InternalLdtFile.g:845:2: ( ruleLDTIfDirective )
                    {
                    // InternalLdtFile.g:845:2: ( ruleLDTIfDirective )
                    // InternalLdtFile.g:846:3: ruleLDTIfDirective
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTDirectiveAccess().getLDTIfDirectiveParserRuleCall_0()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTIfDirective();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTDirectiveAccess().getLDTIfDirectiveParserRuleCall_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:851:2: ( ruleLDTAssignDirectiveForm1 )
                    {
                    // InternalLdtFile.g:851:2: ( ruleLDTAssignDirectiveForm1 )
                    // InternalLdtFile.g:852:3: ruleLDTAssignDirectiveForm1
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTDirectiveAccess().getLDTAssignDirectiveForm1ParserRuleCall_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTAssignDirectiveForm1();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTDirectiveAccess().getLDTAssignDirectiveForm1ParserRuleCall_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:857:2: ( ruleLDTAssignDirectiveForm2 )
                    {
                    // InternalLdtFile.g:857:2: ( ruleLDTAssignDirectiveForm2 )
                    // InternalLdtFile.g:858:3: ruleLDTAssignDirectiveForm2
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTDirectiveAccess().getLDTAssignDirectiveForm2ParserRuleCall_2()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTAssignDirectiveForm2();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTDirectiveAccess().getLDTAssignDirectiveForm2ParserRuleCall_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:863:2: ( ruleLDTIncludeDirective )
                    {
                    // InternalLdtFile.g:863:2: ( ruleLDTIncludeDirective )
                    // InternalLdtFile.g:864:3: ruleLDTIncludeDirective
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTDirectiveAccess().getLDTIncludeDirectiveParserRuleCall_3()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTIncludeDirective();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTDirectiveAccess().getLDTIncludeDirectiveParserRuleCall_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:869:2: ( ruleLDTListDirectiveForm1 )
                    {
                    // InternalLdtFile.g:869:2: ( ruleLDTListDirectiveForm1 )
                    // InternalLdtFile.g:870:3: ruleLDTListDirectiveForm1
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTDirectiveAccess().getLDTListDirectiveForm1ParserRuleCall_4()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTListDirectiveForm1();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTDirectiveAccess().getLDTListDirectiveForm1ParserRuleCall_4()); 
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
    // $ANTLR end "rule__LDTDirective__Alternatives"


    // $ANTLR start "rule__LDTLinkerContent__Alternatives_1"
    // InternalLdtFile.g:879:1: rule__LDTLinkerContent__Alternatives_1 : ( ( RULE_WS ) | ( RULE_ID ) | ( RULE_INT ) | ( RULE_STRING ) | ( RULE_ANY_OTHER ) | ( '!' ) | ( '#' ) | ( '$' ) | ( '%' ) | ( '&' ) | ( '(' ) | ( ')' ) | ( '*' ) | ( '+' ) | ( ',' ) | ( '-' ) | ( '.' ) | ( '/' ) | ( ':' ) | ( ';' ) | ( '=' ) | ( '?' ) | ( '@' ) | ( '[' ) | ( '\\\\' ) | ( ']' ) | ( '^' ) | ( '_' ) | ( '{' ) | ( '|' ) | ( '}' ) | ( '~' ) | ( 'gt' ) | ( 'lt' ) | ( 'lte' ) | ( 'gte' ) | ( 'in' ) | ( 'as' ) | ( '<' ) | ( '>' ) | ( '+=' ) | ( '-=' ) | ( '*=' ) | ( '/=' ) | ( '%=' ) | ( '==' ) | ( '!=' ) | ( '++' ) | ( '--' ) );
    public final void rule__LDTLinkerContent__Alternatives_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:883:1: ( ( RULE_WS ) | ( RULE_ID ) | ( RULE_INT ) | ( RULE_STRING ) | ( RULE_ANY_OTHER ) | ( '!' ) | ( '#' ) | ( '$' ) | ( '%' ) | ( '&' ) | ( '(' ) | ( ')' ) | ( '*' ) | ( '+' ) | ( ',' ) | ( '-' ) | ( '.' ) | ( '/' ) | ( ':' ) | ( ';' ) | ( '=' ) | ( '?' ) | ( '@' ) | ( '[' ) | ( '\\\\' ) | ( ']' ) | ( '^' ) | ( '_' ) | ( '{' ) | ( '|' ) | ( '}' ) | ( '~' ) | ( 'gt' ) | ( 'lt' ) | ( 'lte' ) | ( 'gte' ) | ( 'in' ) | ( 'as' ) | ( '<' ) | ( '>' ) | ( '+=' ) | ( '-=' ) | ( '*=' ) | ( '/=' ) | ( '%=' ) | ( '==' ) | ( '!=' ) | ( '++' ) | ( '--' ) )
            int alt6=49;
            switch ( input.LA(1) ) {
            case RULE_WS:
                {
                alt6=1;
                }
                break;
            case RULE_ID:
                {
                alt6=2;
                }
                break;
            case RULE_INT:
                {
                alt6=3;
                }
                break;
            case RULE_STRING:
                {
                alt6=4;
                }
                break;
            case RULE_ANY_OTHER:
                {
                alt6=5;
                }
                break;
            case 10:
                {
                alt6=6;
                }
                break;
            case 11:
                {
                alt6=7;
                }
                break;
            case 12:
                {
                alt6=8;
                }
                break;
            case 13:
                {
                alt6=9;
                }
                break;
            case 14:
                {
                alt6=10;
                }
                break;
            case 15:
                {
                alt6=11;
                }
                break;
            case 16:
                {
                alt6=12;
                }
                break;
            case 17:
                {
                alt6=13;
                }
                break;
            case 18:
                {
                alt6=14;
                }
                break;
            case 19:
                {
                alt6=15;
                }
                break;
            case 20:
                {
                alt6=16;
                }
                break;
            case 21:
                {
                alt6=17;
                }
                break;
            case 22:
                {
                alt6=18;
                }
                break;
            case 23:
                {
                alt6=19;
                }
                break;
            case 24:
                {
                alt6=20;
                }
                break;
            case 25:
                {
                alt6=21;
                }
                break;
            case 26:
                {
                alt6=22;
                }
                break;
            case 27:
                {
                alt6=23;
                }
                break;
            case 28:
                {
                alt6=24;
                }
                break;
            case 29:
                {
                alt6=25;
                }
                break;
            case 30:
                {
                alt6=26;
                }
                break;
            case 31:
                {
                alt6=27;
                }
                break;
            case 32:
                {
                alt6=28;
                }
                break;
            case 33:
                {
                alt6=29;
                }
                break;
            case 34:
                {
                alt6=30;
                }
                break;
            case 35:
                {
                alt6=31;
                }
                break;
            case 36:
                {
                alt6=32;
                }
                break;
            case 37:
                {
                alt6=33;
                }
                break;
            case 38:
                {
                alt6=34;
                }
                break;
            case 39:
                {
                alt6=35;
                }
                break;
            case 40:
                {
                alt6=36;
                }
                break;
            case 41:
                {
                alt6=37;
                }
                break;
            case 42:
                {
                alt6=38;
                }
                break;
            case 43:
                {
                alt6=39;
                }
                break;
            case 44:
                {
                alt6=40;
                }
                break;
            case 45:
                {
                alt6=41;
                }
                break;
            case 46:
                {
                alt6=42;
                }
                break;
            case 47:
                {
                alt6=43;
                }
                break;
            case 48:
                {
                alt6=44;
                }
                break;
            case 49:
                {
                alt6=45;
                }
                break;
            case 50:
                {
                alt6=46;
                }
                break;
            case 51:
                {
                alt6=47;
                }
                break;
            case 52:
                {
                alt6=48;
                }
                break;
            case 53:
                {
                alt6=49;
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
                    // InternalLdtFile.g:884:2: ( RULE_WS )
                    {
                    // InternalLdtFile.g:884:2: ( RULE_WS )
                    // InternalLdtFile.g:885:3: RULE_WS
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getWSTerminalRuleCall_1_0()); 
                    }
                    match(input,RULE_WS,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getWSTerminalRuleCall_1_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:890:2: ( RULE_ID )
                    {
                    // InternalLdtFile.g:890:2: ( RULE_ID )
                    // InternalLdtFile.g:891:3: RULE_ID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getIDTerminalRuleCall_1_1()); 
                    }
                    match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getIDTerminalRuleCall_1_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:896:2: ( RULE_INT )
                    {
                    // InternalLdtFile.g:896:2: ( RULE_INT )
                    // InternalLdtFile.g:897:3: RULE_INT
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getINTTerminalRuleCall_1_2()); 
                    }
                    match(input,RULE_INT,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getINTTerminalRuleCall_1_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:902:2: ( RULE_STRING )
                    {
                    // InternalLdtFile.g:902:2: ( RULE_STRING )
                    // InternalLdtFile.g:903:3: RULE_STRING
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getSTRINGTerminalRuleCall_1_3()); 
                    }
                    match(input,RULE_STRING,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getSTRINGTerminalRuleCall_1_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:908:2: ( RULE_ANY_OTHER )
                    {
                    // InternalLdtFile.g:908:2: ( RULE_ANY_OTHER )
                    // InternalLdtFile.g:909:3: RULE_ANY_OTHER
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getANY_OTHERTerminalRuleCall_1_4()); 
                    }
                    match(input,RULE_ANY_OTHER,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getANY_OTHERTerminalRuleCall_1_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:914:2: ( '!' )
                    {
                    // InternalLdtFile.g:914:2: ( '!' )
                    // InternalLdtFile.g:915:3: '!'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getExclamationMarkKeyword_1_5()); 
                    }
                    match(input,10,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getExclamationMarkKeyword_1_5()); 
                    }

                    }


                    }
                    break;
                case 7 :
                    // InternalLdtFile.g:920:2: ( '#' )
                    {
                    // InternalLdtFile.g:920:2: ( '#' )
                    // InternalLdtFile.g:921:3: '#'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getNumberSignKeyword_1_6()); 
                    }
                    match(input,11,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getNumberSignKeyword_1_6()); 
                    }

                    }


                    }
                    break;
                case 8 :
                    // InternalLdtFile.g:926:2: ( '$' )
                    {
                    // InternalLdtFile.g:926:2: ( '$' )
                    // InternalLdtFile.g:927:3: '$'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getDollarSignKeyword_1_7()); 
                    }
                    match(input,12,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getDollarSignKeyword_1_7()); 
                    }

                    }


                    }
                    break;
                case 9 :
                    // InternalLdtFile.g:932:2: ( '%' )
                    {
                    // InternalLdtFile.g:932:2: ( '%' )
                    // InternalLdtFile.g:933:3: '%'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getPercentSignKeyword_1_8()); 
                    }
                    match(input,13,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getPercentSignKeyword_1_8()); 
                    }

                    }


                    }
                    break;
                case 10 :
                    // InternalLdtFile.g:938:2: ( '&' )
                    {
                    // InternalLdtFile.g:938:2: ( '&' )
                    // InternalLdtFile.g:939:3: '&'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getAmpersandKeyword_1_9()); 
                    }
                    match(input,14,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getAmpersandKeyword_1_9()); 
                    }

                    }


                    }
                    break;
                case 11 :
                    // InternalLdtFile.g:944:2: ( '(' )
                    {
                    // InternalLdtFile.g:944:2: ( '(' )
                    // InternalLdtFile.g:945:3: '('
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getLeftParenthesisKeyword_1_10()); 
                    }
                    match(input,15,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getLeftParenthesisKeyword_1_10()); 
                    }

                    }


                    }
                    break;
                case 12 :
                    // InternalLdtFile.g:950:2: ( ')' )
                    {
                    // InternalLdtFile.g:950:2: ( ')' )
                    // InternalLdtFile.g:951:3: ')'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getRightParenthesisKeyword_1_11()); 
                    }
                    match(input,16,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getRightParenthesisKeyword_1_11()); 
                    }

                    }


                    }
                    break;
                case 13 :
                    // InternalLdtFile.g:956:2: ( '*' )
                    {
                    // InternalLdtFile.g:956:2: ( '*' )
                    // InternalLdtFile.g:957:3: '*'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getAsteriskKeyword_1_12()); 
                    }
                    match(input,17,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getAsteriskKeyword_1_12()); 
                    }

                    }


                    }
                    break;
                case 14 :
                    // InternalLdtFile.g:962:2: ( '+' )
                    {
                    // InternalLdtFile.g:962:2: ( '+' )
                    // InternalLdtFile.g:963:3: '+'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getPlusSignKeyword_1_13()); 
                    }
                    match(input,18,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getPlusSignKeyword_1_13()); 
                    }

                    }


                    }
                    break;
                case 15 :
                    // InternalLdtFile.g:968:2: ( ',' )
                    {
                    // InternalLdtFile.g:968:2: ( ',' )
                    // InternalLdtFile.g:969:3: ','
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getCommaKeyword_1_14()); 
                    }
                    match(input,19,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getCommaKeyword_1_14()); 
                    }

                    }


                    }
                    break;
                case 16 :
                    // InternalLdtFile.g:974:2: ( '-' )
                    {
                    // InternalLdtFile.g:974:2: ( '-' )
                    // InternalLdtFile.g:975:3: '-'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getHyphenMinusKeyword_1_15()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getHyphenMinusKeyword_1_15()); 
                    }

                    }


                    }
                    break;
                case 17 :
                    // InternalLdtFile.g:980:2: ( '.' )
                    {
                    // InternalLdtFile.g:980:2: ( '.' )
                    // InternalLdtFile.g:981:3: '.'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getFullStopKeyword_1_16()); 
                    }
                    match(input,21,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getFullStopKeyword_1_16()); 
                    }

                    }


                    }
                    break;
                case 18 :
                    // InternalLdtFile.g:986:2: ( '/' )
                    {
                    // InternalLdtFile.g:986:2: ( '/' )
                    // InternalLdtFile.g:987:3: '/'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getSolidusKeyword_1_17()); 
                    }
                    match(input,22,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getSolidusKeyword_1_17()); 
                    }

                    }


                    }
                    break;
                case 19 :
                    // InternalLdtFile.g:992:2: ( ':' )
                    {
                    // InternalLdtFile.g:992:2: ( ':' )
                    // InternalLdtFile.g:993:3: ':'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getColonKeyword_1_18()); 
                    }
                    match(input,23,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getColonKeyword_1_18()); 
                    }

                    }


                    }
                    break;
                case 20 :
                    // InternalLdtFile.g:998:2: ( ';' )
                    {
                    // InternalLdtFile.g:998:2: ( ';' )
                    // InternalLdtFile.g:999:3: ';'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getSemicolonKeyword_1_19()); 
                    }
                    match(input,24,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getSemicolonKeyword_1_19()); 
                    }

                    }


                    }
                    break;
                case 21 :
                    // InternalLdtFile.g:1004:2: ( '=' )
                    {
                    // InternalLdtFile.g:1004:2: ( '=' )
                    // InternalLdtFile.g:1005:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getEqualsSignKeyword_1_20()); 
                    }
                    match(input,25,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getEqualsSignKeyword_1_20()); 
                    }

                    }


                    }
                    break;
                case 22 :
                    // InternalLdtFile.g:1010:2: ( '?' )
                    {
                    // InternalLdtFile.g:1010:2: ( '?' )
                    // InternalLdtFile.g:1011:3: '?'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getQuestionMarkKeyword_1_21()); 
                    }
                    match(input,26,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getQuestionMarkKeyword_1_21()); 
                    }

                    }


                    }
                    break;
                case 23 :
                    // InternalLdtFile.g:1016:2: ( '@' )
                    {
                    // InternalLdtFile.g:1016:2: ( '@' )
                    // InternalLdtFile.g:1017:3: '@'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getCommercialAtKeyword_1_22()); 
                    }
                    match(input,27,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getCommercialAtKeyword_1_22()); 
                    }

                    }


                    }
                    break;
                case 24 :
                    // InternalLdtFile.g:1022:2: ( '[' )
                    {
                    // InternalLdtFile.g:1022:2: ( '[' )
                    // InternalLdtFile.g:1023:3: '['
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getLeftSquareBracketKeyword_1_23()); 
                    }
                    match(input,28,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getLeftSquareBracketKeyword_1_23()); 
                    }

                    }


                    }
                    break;
                case 25 :
                    // InternalLdtFile.g:1028:2: ( '\\\\' )
                    {
                    // InternalLdtFile.g:1028:2: ( '\\\\' )
                    // InternalLdtFile.g:1029:3: '\\\\'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getBackslashKeyword_1_24()); 
                    }
                    match(input,29,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getBackslashKeyword_1_24()); 
                    }

                    }


                    }
                    break;
                case 26 :
                    // InternalLdtFile.g:1034:2: ( ']' )
                    {
                    // InternalLdtFile.g:1034:2: ( ']' )
                    // InternalLdtFile.g:1035:3: ']'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getRightSquareBracketKeyword_1_25()); 
                    }
                    match(input,30,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getRightSquareBracketKeyword_1_25()); 
                    }

                    }


                    }
                    break;
                case 27 :
                    // InternalLdtFile.g:1040:2: ( '^' )
                    {
                    // InternalLdtFile.g:1040:2: ( '^' )
                    // InternalLdtFile.g:1041:3: '^'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getCircumflexAccentKeyword_1_26()); 
                    }
                    match(input,31,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getCircumflexAccentKeyword_1_26()); 
                    }

                    }


                    }
                    break;
                case 28 :
                    // InternalLdtFile.g:1046:2: ( '_' )
                    {
                    // InternalLdtFile.g:1046:2: ( '_' )
                    // InternalLdtFile.g:1047:3: '_'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().get_Keyword_1_27()); 
                    }
                    match(input,32,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().get_Keyword_1_27()); 
                    }

                    }


                    }
                    break;
                case 29 :
                    // InternalLdtFile.g:1052:2: ( '{' )
                    {
                    // InternalLdtFile.g:1052:2: ( '{' )
                    // InternalLdtFile.g:1053:3: '{'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getLeftCurlyBracketKeyword_1_28()); 
                    }
                    match(input,33,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getLeftCurlyBracketKeyword_1_28()); 
                    }

                    }


                    }
                    break;
                case 30 :
                    // InternalLdtFile.g:1058:2: ( '|' )
                    {
                    // InternalLdtFile.g:1058:2: ( '|' )
                    // InternalLdtFile.g:1059:3: '|'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getVerticalLineKeyword_1_29()); 
                    }
                    match(input,34,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getVerticalLineKeyword_1_29()); 
                    }

                    }


                    }
                    break;
                case 31 :
                    // InternalLdtFile.g:1064:2: ( '}' )
                    {
                    // InternalLdtFile.g:1064:2: ( '}' )
                    // InternalLdtFile.g:1065:3: '}'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getRightCurlyBracketKeyword_1_30()); 
                    }
                    match(input,35,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getRightCurlyBracketKeyword_1_30()); 
                    }

                    }


                    }
                    break;
                case 32 :
                    // InternalLdtFile.g:1070:2: ( '~' )
                    {
                    // InternalLdtFile.g:1070:2: ( '~' )
                    // InternalLdtFile.g:1071:3: '~'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getTildeKeyword_1_31()); 
                    }
                    match(input,36,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getTildeKeyword_1_31()); 
                    }

                    }


                    }
                    break;
                case 33 :
                    // InternalLdtFile.g:1076:2: ( 'gt' )
                    {
                    // InternalLdtFile.g:1076:2: ( 'gt' )
                    // InternalLdtFile.g:1077:3: 'gt'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getGtKeyword_1_32()); 
                    }
                    match(input,37,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getGtKeyword_1_32()); 
                    }

                    }


                    }
                    break;
                case 34 :
                    // InternalLdtFile.g:1082:2: ( 'lt' )
                    {
                    // InternalLdtFile.g:1082:2: ( 'lt' )
                    // InternalLdtFile.g:1083:3: 'lt'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getLtKeyword_1_33()); 
                    }
                    match(input,38,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getLtKeyword_1_33()); 
                    }

                    }


                    }
                    break;
                case 35 :
                    // InternalLdtFile.g:1088:2: ( 'lte' )
                    {
                    // InternalLdtFile.g:1088:2: ( 'lte' )
                    // InternalLdtFile.g:1089:3: 'lte'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getLteKeyword_1_34()); 
                    }
                    match(input,39,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getLteKeyword_1_34()); 
                    }

                    }


                    }
                    break;
                case 36 :
                    // InternalLdtFile.g:1094:2: ( 'gte' )
                    {
                    // InternalLdtFile.g:1094:2: ( 'gte' )
                    // InternalLdtFile.g:1095:3: 'gte'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getGteKeyword_1_35()); 
                    }
                    match(input,40,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getGteKeyword_1_35()); 
                    }

                    }


                    }
                    break;
                case 37 :
                    // InternalLdtFile.g:1100:2: ( 'in' )
                    {
                    // InternalLdtFile.g:1100:2: ( 'in' )
                    // InternalLdtFile.g:1101:3: 'in'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getInKeyword_1_36()); 
                    }
                    match(input,41,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getInKeyword_1_36()); 
                    }

                    }


                    }
                    break;
                case 38 :
                    // InternalLdtFile.g:1106:2: ( 'as' )
                    {
                    // InternalLdtFile.g:1106:2: ( 'as' )
                    // InternalLdtFile.g:1107:3: 'as'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getAsKeyword_1_37()); 
                    }
                    match(input,42,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getAsKeyword_1_37()); 
                    }

                    }


                    }
                    break;
                case 39 :
                    // InternalLdtFile.g:1112:2: ( '<' )
                    {
                    // InternalLdtFile.g:1112:2: ( '<' )
                    // InternalLdtFile.g:1113:3: '<'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getLessThanSignKeyword_1_38()); 
                    }
                    match(input,43,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getLessThanSignKeyword_1_38()); 
                    }

                    }


                    }
                    break;
                case 40 :
                    // InternalLdtFile.g:1118:2: ( '>' )
                    {
                    // InternalLdtFile.g:1118:2: ( '>' )
                    // InternalLdtFile.g:1119:3: '>'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getGreaterThanSignKeyword_1_39()); 
                    }
                    match(input,44,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getGreaterThanSignKeyword_1_39()); 
                    }

                    }


                    }
                    break;
                case 41 :
                    // InternalLdtFile.g:1124:2: ( '+=' )
                    {
                    // InternalLdtFile.g:1124:2: ( '+=' )
                    // InternalLdtFile.g:1125:3: '+='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getPlusSignEqualsSignKeyword_1_40()); 
                    }
                    match(input,45,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getPlusSignEqualsSignKeyword_1_40()); 
                    }

                    }


                    }
                    break;
                case 42 :
                    // InternalLdtFile.g:1130:2: ( '-=' )
                    {
                    // InternalLdtFile.g:1130:2: ( '-=' )
                    // InternalLdtFile.g:1131:3: '-='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getHyphenMinusEqualsSignKeyword_1_41()); 
                    }
                    match(input,46,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getHyphenMinusEqualsSignKeyword_1_41()); 
                    }

                    }


                    }
                    break;
                case 43 :
                    // InternalLdtFile.g:1136:2: ( '*=' )
                    {
                    // InternalLdtFile.g:1136:2: ( '*=' )
                    // InternalLdtFile.g:1137:3: '*='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getAsteriskEqualsSignKeyword_1_42()); 
                    }
                    match(input,47,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getAsteriskEqualsSignKeyword_1_42()); 
                    }

                    }


                    }
                    break;
                case 44 :
                    // InternalLdtFile.g:1142:2: ( '/=' )
                    {
                    // InternalLdtFile.g:1142:2: ( '/=' )
                    // InternalLdtFile.g:1143:3: '/='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getSolidusEqualsSignKeyword_1_43()); 
                    }
                    match(input,48,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getSolidusEqualsSignKeyword_1_43()); 
                    }

                    }


                    }
                    break;
                case 45 :
                    // InternalLdtFile.g:1148:2: ( '%=' )
                    {
                    // InternalLdtFile.g:1148:2: ( '%=' )
                    // InternalLdtFile.g:1149:3: '%='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getPercentSignEqualsSignKeyword_1_44()); 
                    }
                    match(input,49,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getPercentSignEqualsSignKeyword_1_44()); 
                    }

                    }


                    }
                    break;
                case 46 :
                    // InternalLdtFile.g:1154:2: ( '==' )
                    {
                    // InternalLdtFile.g:1154:2: ( '==' )
                    // InternalLdtFile.g:1155:3: '=='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getEqualsSignEqualsSignKeyword_1_45()); 
                    }
                    match(input,50,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getEqualsSignEqualsSignKeyword_1_45()); 
                    }

                    }


                    }
                    break;
                case 47 :
                    // InternalLdtFile.g:1160:2: ( '!=' )
                    {
                    // InternalLdtFile.g:1160:2: ( '!=' )
                    // InternalLdtFile.g:1161:3: '!='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getExclamationMarkEqualsSignKeyword_1_46()); 
                    }
                    match(input,51,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getExclamationMarkEqualsSignKeyword_1_46()); 
                    }

                    }


                    }
                    break;
                case 48 :
                    // InternalLdtFile.g:1166:2: ( '++' )
                    {
                    // InternalLdtFile.g:1166:2: ( '++' )
                    // InternalLdtFile.g:1167:3: '++'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getPlusSignPlusSignKeyword_1_47()); 
                    }
                    match(input,52,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getPlusSignPlusSignKeyword_1_47()); 
                    }

                    }


                    }
                    break;
                case 49 :
                    // InternalLdtFile.g:1172:2: ( '--' )
                    {
                    // InternalLdtFile.g:1172:2: ( '--' )
                    // InternalLdtFile.g:1173:3: '--'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTLinkerContentAccess().getHyphenMinusHyphenMinusKeyword_1_48()); 
                    }
                    match(input,53,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTLinkerContentAccess().getHyphenMinusHyphenMinusKeyword_1_48()); 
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
    // $ANTLR end "rule__LDTLinkerContent__Alternatives_1"


    // $ANTLR start "rule__LDTVariableAssignment__Alternatives_1"
    // InternalLdtFile.g:1182:1: rule__LDTVariableAssignment__Alternatives_1 : ( ( ( rule__LDTVariableAssignment__Group_1_0__0 ) ) | ( ruleLDTVariableAssignmentShorthandOperators ) );
    public final void rule__LDTVariableAssignment__Alternatives_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1186:1: ( ( ( rule__LDTVariableAssignment__Group_1_0__0 ) ) | ( ruleLDTVariableAssignmentShorthandOperators ) )
            int alt7=2;
            int LA7_0 = input.LA(1);

            if ( (LA7_0==25||(LA7_0>=45 && LA7_0<=49)) ) {
                alt7=1;
            }
            else if ( ((LA7_0>=52 && LA7_0<=53)) ) {
                alt7=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 7, 0, input);

                throw nvae;
            }
            switch (alt7) {
                case 1 :
                    // InternalLdtFile.g:1187:2: ( ( rule__LDTVariableAssignment__Group_1_0__0 ) )
                    {
                    // InternalLdtFile.g:1187:2: ( ( rule__LDTVariableAssignment__Group_1_0__0 ) )
                    // InternalLdtFile.g:1188:3: ( rule__LDTVariableAssignment__Group_1_0__0 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentAccess().getGroup_1_0()); 
                    }
                    // InternalLdtFile.g:1189:3: ( rule__LDTVariableAssignment__Group_1_0__0 )
                    // InternalLdtFile.g:1189:4: rule__LDTVariableAssignment__Group_1_0__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTVariableAssignment__Group_1_0__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentAccess().getGroup_1_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1193:2: ( ruleLDTVariableAssignmentShorthandOperators )
                    {
                    // InternalLdtFile.g:1193:2: ( ruleLDTVariableAssignmentShorthandOperators )
                    // InternalLdtFile.g:1194:3: ruleLDTVariableAssignmentShorthandOperators
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentAccess().getLDTVariableAssignmentShorthandOperatorsParserRuleCall_1_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTVariableAssignmentShorthandOperators();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentAccess().getLDTVariableAssignmentShorthandOperatorsParserRuleCall_1_1()); 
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
    // $ANTLR end "rule__LDTVariableAssignment__Alternatives_1"


    // $ANTLR start "rule__LDTVariableAssignmentOperators__Alternatives"
    // InternalLdtFile.g:1203:1: rule__LDTVariableAssignmentOperators__Alternatives : ( ( '=' ) | ( '+=' ) | ( '-=' ) | ( '*=' ) | ( '/=' ) | ( '%=' ) );
    public final void rule__LDTVariableAssignmentOperators__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1207:1: ( ( '=' ) | ( '+=' ) | ( '-=' ) | ( '*=' ) | ( '/=' ) | ( '%=' ) )
            int alt8=6;
            switch ( input.LA(1) ) {
            case 25:
                {
                alt8=1;
                }
                break;
            case 45:
                {
                alt8=2;
                }
                break;
            case 46:
                {
                alt8=3;
                }
                break;
            case 47:
                {
                alt8=4;
                }
                break;
            case 48:
                {
                alt8=5;
                }
                break;
            case 49:
                {
                alt8=6;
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
                    // InternalLdtFile.g:1208:2: ( '=' )
                    {
                    // InternalLdtFile.g:1208:2: ( '=' )
                    // InternalLdtFile.g:1209:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getEqualsSignKeyword_0()); 
                    }
                    match(input,25,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getEqualsSignKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1214:2: ( '+=' )
                    {
                    // InternalLdtFile.g:1214:2: ( '+=' )
                    // InternalLdtFile.g:1215:3: '+='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getPlusSignEqualsSignKeyword_1()); 
                    }
                    match(input,45,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getPlusSignEqualsSignKeyword_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:1220:2: ( '-=' )
                    {
                    // InternalLdtFile.g:1220:2: ( '-=' )
                    // InternalLdtFile.g:1221:3: '-='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getHyphenMinusEqualsSignKeyword_2()); 
                    }
                    match(input,46,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getHyphenMinusEqualsSignKeyword_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:1226:2: ( '*=' )
                    {
                    // InternalLdtFile.g:1226:2: ( '*=' )
                    // InternalLdtFile.g:1227:3: '*='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getAsteriskEqualsSignKeyword_3()); 
                    }
                    match(input,47,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getAsteriskEqualsSignKeyword_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:1232:2: ( '/=' )
                    {
                    // InternalLdtFile.g:1232:2: ( '/=' )
                    // InternalLdtFile.g:1233:3: '/='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getSolidusEqualsSignKeyword_4()); 
                    }
                    match(input,48,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getSolidusEqualsSignKeyword_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:1238:2: ( '%=' )
                    {
                    // InternalLdtFile.g:1238:2: ( '%=' )
                    // InternalLdtFile.g:1239:3: '%='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getPercentSignEqualsSignKeyword_5()); 
                    }
                    match(input,49,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentOperatorsAccess().getPercentSignEqualsSignKeyword_5()); 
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
    // $ANTLR end "rule__LDTVariableAssignmentOperators__Alternatives"


    // $ANTLR start "rule__LDTVariableAssignmentShorthandOperators__Alternatives"
    // InternalLdtFile.g:1248:1: rule__LDTVariableAssignmentShorthandOperators__Alternatives : ( ( '++' ) | ( '--' ) );
    public final void rule__LDTVariableAssignmentShorthandOperators__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1252:1: ( ( '++' ) | ( '--' ) )
            int alt9=2;
            int LA9_0 = input.LA(1);

            if ( (LA9_0==52) ) {
                alt9=1;
            }
            else if ( (LA9_0==53) ) {
                alt9=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 9, 0, input);

                throw nvae;
            }
            switch (alt9) {
                case 1 :
                    // InternalLdtFile.g:1253:2: ( '++' )
                    {
                    // InternalLdtFile.g:1253:2: ( '++' )
                    // InternalLdtFile.g:1254:3: '++'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getPlusSignPlusSignKeyword_0()); 
                    }
                    match(input,52,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getPlusSignPlusSignKeyword_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1259:2: ( '--' )
                    {
                    // InternalLdtFile.g:1259:2: ( '--' )
                    // InternalLdtFile.g:1260:3: '--'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getHyphenMinusHyphenMinusKeyword_1()); 
                    }
                    match(input,53,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getHyphenMinusHyphenMinusKeyword_1()); 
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
    // $ANTLR end "rule__LDTVariableAssignmentShorthandOperators__Alternatives"


    // $ANTLR start "rule__LDTOrExpression__OpAlternatives_1_1_0"
    // InternalLdtFile.g:1269:1: rule__LDTOrExpression__OpAlternatives_1_1_0 : ( ( '||' ) | ( '|' ) );
    public final void rule__LDTOrExpression__OpAlternatives_1_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1273:1: ( ( '||' ) | ( '|' ) )
            int alt10=2;
            int LA10_0 = input.LA(1);

            if ( (LA10_0==54) ) {
                alt10=1;
            }
            else if ( (LA10_0==34) ) {
                alt10=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 10, 0, input);

                throw nvae;
            }
            switch (alt10) {
                case 1 :
                    // InternalLdtFile.g:1274:2: ( '||' )
                    {
                    // InternalLdtFile.g:1274:2: ( '||' )
                    // InternalLdtFile.g:1275:3: '||'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTOrExpressionAccess().getOpVerticalLineVerticalLineKeyword_1_1_0_0()); 
                    }
                    match(input,54,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTOrExpressionAccess().getOpVerticalLineVerticalLineKeyword_1_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1280:2: ( '|' )
                    {
                    // InternalLdtFile.g:1280:2: ( '|' )
                    // InternalLdtFile.g:1281:3: '|'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTOrExpressionAccess().getOpVerticalLineKeyword_1_1_0_1()); 
                    }
                    match(input,34,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTOrExpressionAccess().getOpVerticalLineKeyword_1_1_0_1()); 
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
    // $ANTLR end "rule__LDTOrExpression__OpAlternatives_1_1_0"


    // $ANTLR start "rule__LDTAndExpression__OpAlternatives_1_1_0"
    // InternalLdtFile.g:1290:1: rule__LDTAndExpression__OpAlternatives_1_1_0 : ( ( '&&' ) | ( '&' ) );
    public final void rule__LDTAndExpression__OpAlternatives_1_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1294:1: ( ( '&&' ) | ( '&' ) )
            int alt11=2;
            int LA11_0 = input.LA(1);

            if ( (LA11_0==55) ) {
                alt11=1;
            }
            else if ( (LA11_0==14) ) {
                alt11=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 11, 0, input);

                throw nvae;
            }
            switch (alt11) {
                case 1 :
                    // InternalLdtFile.g:1295:2: ( '&&' )
                    {
                    // InternalLdtFile.g:1295:2: ( '&&' )
                    // InternalLdtFile.g:1296:3: '&&'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAndExpressionAccess().getOpAmpersandAmpersandKeyword_1_1_0_0()); 
                    }
                    match(input,55,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAndExpressionAccess().getOpAmpersandAmpersandKeyword_1_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1301:2: ( '&' )
                    {
                    // InternalLdtFile.g:1301:2: ( '&' )
                    // InternalLdtFile.g:1302:3: '&'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAndExpressionAccess().getOpAmpersandKeyword_1_1_0_1()); 
                    }
                    match(input,14,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAndExpressionAccess().getOpAmpersandKeyword_1_1_0_1()); 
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
    // $ANTLR end "rule__LDTAndExpression__OpAlternatives_1_1_0"


    // $ANTLR start "rule__LDTComparisionExpression__OpAlternatives_1_1_0"
    // InternalLdtFile.g:1311:1: rule__LDTComparisionExpression__OpAlternatives_1_1_0 : ( ( '==' ) | ( '=' ) | ( '!=' ) | ( 'gt' ) | ( 'lt' ) | ( 'lte' ) | ( 'gte' ) );
    public final void rule__LDTComparisionExpression__OpAlternatives_1_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1315:1: ( ( '==' ) | ( '=' ) | ( '!=' ) | ( 'gt' ) | ( 'lt' ) | ( 'lte' ) | ( 'gte' ) )
            int alt12=7;
            switch ( input.LA(1) ) {
            case 50:
                {
                alt12=1;
                }
                break;
            case 25:
                {
                alt12=2;
                }
                break;
            case 51:
                {
                alt12=3;
                }
                break;
            case 37:
                {
                alt12=4;
                }
                break;
            case 38:
                {
                alt12=5;
                }
                break;
            case 39:
                {
                alt12=6;
                }
                break;
            case 40:
                {
                alt12=7;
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
                    // InternalLdtFile.g:1316:2: ( '==' )
                    {
                    // InternalLdtFile.g:1316:2: ( '==' )
                    // InternalLdtFile.g:1317:3: '=='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpEqualsSignEqualsSignKeyword_1_1_0_0()); 
                    }
                    match(input,50,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpEqualsSignEqualsSignKeyword_1_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1322:2: ( '=' )
                    {
                    // InternalLdtFile.g:1322:2: ( '=' )
                    // InternalLdtFile.g:1323:3: '='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpEqualsSignKeyword_1_1_0_1()); 
                    }
                    match(input,25,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpEqualsSignKeyword_1_1_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:1328:2: ( '!=' )
                    {
                    // InternalLdtFile.g:1328:2: ( '!=' )
                    // InternalLdtFile.g:1329:3: '!='
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpExclamationMarkEqualsSignKeyword_1_1_0_2()); 
                    }
                    match(input,51,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpExclamationMarkEqualsSignKeyword_1_1_0_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:1334:2: ( 'gt' )
                    {
                    // InternalLdtFile.g:1334:2: ( 'gt' )
                    // InternalLdtFile.g:1335:3: 'gt'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpGtKeyword_1_1_0_3()); 
                    }
                    match(input,37,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpGtKeyword_1_1_0_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:1340:2: ( 'lt' )
                    {
                    // InternalLdtFile.g:1340:2: ( 'lt' )
                    // InternalLdtFile.g:1341:3: 'lt'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpLtKeyword_1_1_0_4()); 
                    }
                    match(input,38,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpLtKeyword_1_1_0_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:1346:2: ( 'lte' )
                    {
                    // InternalLdtFile.g:1346:2: ( 'lte' )
                    // InternalLdtFile.g:1347:3: 'lte'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpLteKeyword_1_1_0_5()); 
                    }
                    match(input,39,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpLteKeyword_1_1_0_5()); 
                    }

                    }


                    }
                    break;
                case 7 :
                    // InternalLdtFile.g:1352:2: ( 'gte' )
                    {
                    // InternalLdtFile.g:1352:2: ( 'gte' )
                    // InternalLdtFile.g:1353:3: 'gte'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTComparisionExpressionAccess().getOpGteKeyword_1_1_0_6()); 
                    }
                    match(input,40,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTComparisionExpressionAccess().getOpGteKeyword_1_1_0_6()); 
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
    // $ANTLR end "rule__LDTComparisionExpression__OpAlternatives_1_1_0"


    // $ANTLR start "rule__LDTAdditionExpression__OpAlternatives_1_1_0"
    // InternalLdtFile.g:1362:1: rule__LDTAdditionExpression__OpAlternatives_1_1_0 : ( ( '+' ) | ( '-' ) );
    public final void rule__LDTAdditionExpression__OpAlternatives_1_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1366:1: ( ( '+' ) | ( '-' ) )
            int alt13=2;
            int LA13_0 = input.LA(1);

            if ( (LA13_0==18) ) {
                alt13=1;
            }
            else if ( (LA13_0==20) ) {
                alt13=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 13, 0, input);

                throw nvae;
            }
            switch (alt13) {
                case 1 :
                    // InternalLdtFile.g:1367:2: ( '+' )
                    {
                    // InternalLdtFile.g:1367:2: ( '+' )
                    // InternalLdtFile.g:1368:3: '+'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAdditionExpressionAccess().getOpPlusSignKeyword_1_1_0_0()); 
                    }
                    match(input,18,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAdditionExpressionAccess().getOpPlusSignKeyword_1_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1373:2: ( '-' )
                    {
                    // InternalLdtFile.g:1373:2: ( '-' )
                    // InternalLdtFile.g:1374:3: '-'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAdditionExpressionAccess().getOpHyphenMinusKeyword_1_1_0_1()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAdditionExpressionAccess().getOpHyphenMinusKeyword_1_1_0_1()); 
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
    // $ANTLR end "rule__LDTAdditionExpression__OpAlternatives_1_1_0"


    // $ANTLR start "rule__LDTMultiplicationExpression__OpAlternatives_1_1_0"
    // InternalLdtFile.g:1383:1: rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 : ( ( '*' ) | ( '/' ) | ( '%' ) );
    public final void rule__LDTMultiplicationExpression__OpAlternatives_1_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1387:1: ( ( '*' ) | ( '/' ) | ( '%' ) )
            int alt14=3;
            switch ( input.LA(1) ) {
            case 17:
                {
                alt14=1;
                }
                break;
            case 22:
                {
                alt14=2;
                }
                break;
            case 13:
                {
                alt14=3;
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
                    // InternalLdtFile.g:1388:2: ( '*' )
                    {
                    // InternalLdtFile.g:1388:2: ( '*' )
                    // InternalLdtFile.g:1389:3: '*'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTMultiplicationExpressionAccess().getOpAsteriskKeyword_1_1_0_0()); 
                    }
                    match(input,17,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTMultiplicationExpressionAccess().getOpAsteriskKeyword_1_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1394:2: ( '/' )
                    {
                    // InternalLdtFile.g:1394:2: ( '/' )
                    // InternalLdtFile.g:1395:3: '/'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTMultiplicationExpressionAccess().getOpSolidusKeyword_1_1_0_1()); 
                    }
                    match(input,22,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTMultiplicationExpressionAccess().getOpSolidusKeyword_1_1_0_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:1400:2: ( '%' )
                    {
                    // InternalLdtFile.g:1400:2: ( '%' )
                    // InternalLdtFile.g:1401:3: '%'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTMultiplicationExpressionAccess().getOpPercentSignKeyword_1_1_0_2()); 
                    }
                    match(input,13,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTMultiplicationExpressionAccess().getOpPercentSignKeyword_1_1_0_2()); 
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
    // $ANTLR end "rule__LDTMultiplicationExpression__OpAlternatives_1_1_0"


    // $ANTLR start "rule__LDTUnaryExpression__Alternatives"
    // InternalLdtFile.g:1410:1: rule__LDTUnaryExpression__Alternatives : ( ( ( rule__LDTUnaryExpression__Group_0__0 ) ) | ( ruleLDTAtomicExpression ) );
    public final void rule__LDTUnaryExpression__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1414:1: ( ( ( rule__LDTUnaryExpression__Group_0__0 ) ) | ( ruleLDTAtomicExpression ) )
            int alt15=2;
            int LA15_0 = input.LA(1);

            if ( (LA15_0==10||LA15_0==20) ) {
                alt15=1;
            }
            else if ( ((LA15_0>=RULE_ID && LA15_0<=RULE_STRING)||LA15_0==15||LA15_0==28) ) {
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
                    // InternalLdtFile.g:1415:2: ( ( rule__LDTUnaryExpression__Group_0__0 ) )
                    {
                    // InternalLdtFile.g:1415:2: ( ( rule__LDTUnaryExpression__Group_0__0 ) )
                    // InternalLdtFile.g:1416:3: ( rule__LDTUnaryExpression__Group_0__0 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTUnaryExpressionAccess().getGroup_0()); 
                    }
                    // InternalLdtFile.g:1417:3: ( rule__LDTUnaryExpression__Group_0__0 )
                    // InternalLdtFile.g:1417:4: rule__LDTUnaryExpression__Group_0__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTUnaryExpression__Group_0__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTUnaryExpressionAccess().getGroup_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1421:2: ( ruleLDTAtomicExpression )
                    {
                    // InternalLdtFile.g:1421:2: ( ruleLDTAtomicExpression )
                    // InternalLdtFile.g:1422:3: ruleLDTAtomicExpression
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTUnaryExpressionAccess().getLDTAtomicExpressionParserRuleCall_1()); 
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTAtomicExpression();

                    state._fsp--;
                    if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTUnaryExpressionAccess().getLDTAtomicExpressionParserRuleCall_1()); 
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
    // $ANTLR end "rule__LDTUnaryExpression__Alternatives"


    // $ANTLR start "rule__LDTUnaryExpression__OpAlternatives_0_1_0"
    // InternalLdtFile.g:1431:1: rule__LDTUnaryExpression__OpAlternatives_0_1_0 : ( ( '!' ) | ( '-' ) );
    public final void rule__LDTUnaryExpression__OpAlternatives_0_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1435:1: ( ( '!' ) | ( '-' ) )
            int alt16=2;
            int LA16_0 = input.LA(1);

            if ( (LA16_0==10) ) {
                alt16=1;
            }
            else if ( (LA16_0==20) ) {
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
                    // InternalLdtFile.g:1436:2: ( '!' )
                    {
                    // InternalLdtFile.g:1436:2: ( '!' )
                    // InternalLdtFile.g:1437:3: '!'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTUnaryExpressionAccess().getOpExclamationMarkKeyword_0_1_0_0()); 
                    }
                    match(input,10,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTUnaryExpressionAccess().getOpExclamationMarkKeyword_0_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1442:2: ( '-' )
                    {
                    // InternalLdtFile.g:1442:2: ( '-' )
                    // InternalLdtFile.g:1443:3: '-'
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTUnaryExpressionAccess().getOpHyphenMinusKeyword_0_1_0_1()); 
                    }
                    match(input,20,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTUnaryExpressionAccess().getOpHyphenMinusKeyword_0_1_0_1()); 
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
    // $ANTLR end "rule__LDTUnaryExpression__OpAlternatives_0_1_0"


    // $ANTLR start "rule__LDTAtomicExpression__Alternatives"
    // InternalLdtFile.g:1452:1: rule__LDTAtomicExpression__Alternatives : ( ( ( rule__LDTAtomicExpression__Value1Assignment_0 ) ) | ( ( rule__LDTAtomicExpression__Value2Assignment_1 ) ) | ( ( rule__LDTAtomicExpression__Value3Assignment_2 ) ) | ( ( rule__LDTAtomicExpression__Value4Assignment_3 ) ) | ( ( rule__LDTAtomicExpression__Value5Assignment_4 ) ) | ( ( rule__LDTAtomicExpression__Value6Assignment_5 ) ) | ( ( rule__LDTAtomicExpression__Value7Assignment_6 ) ) );
    public final void rule__LDTAtomicExpression__Alternatives() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1456:1: ( ( ( rule__LDTAtomicExpression__Value1Assignment_0 ) ) | ( ( rule__LDTAtomicExpression__Value2Assignment_1 ) ) | ( ( rule__LDTAtomicExpression__Value3Assignment_2 ) ) | ( ( rule__LDTAtomicExpression__Value4Assignment_3 ) ) | ( ( rule__LDTAtomicExpression__Value5Assignment_4 ) ) | ( ( rule__LDTAtomicExpression__Value6Assignment_5 ) ) | ( ( rule__LDTAtomicExpression__Value7Assignment_6 ) ) )
            int alt17=7;
            switch ( input.LA(1) ) {
            case RULE_STRING:
                {
                alt17=1;
                }
                break;
            case RULE_ID:
                {
                switch ( input.LA(2) ) {
                case 28:
                    {
                    alt17=6;
                    }
                    break;
                case EOF:
                case RULE_ID:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 22:
                case 25:
                case 26:
                case 30:
                case 34:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 44:
                case 50:
                case 51:
                case 54:
                case 55:
                case 58:
                case 59:
                case 60:
                case 63:
                    {
                    alt17=2;
                    }
                    break;
                case 15:
                    {
                    alt17=5;
                    }
                    break;
                default:
                    if (state.backtracking>0) {state.failed=true; return ;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 17, 2, input);

                    throw nvae;
                }

                }
                break;
            case RULE_INT:
                {
                alt17=3;
                }
                break;
            case 15:
                {
                alt17=4;
                }
                break;
            case 28:
                {
                alt17=7;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 17, 0, input);

                throw nvae;
            }

            switch (alt17) {
                case 1 :
                    // InternalLdtFile.g:1457:2: ( ( rule__LDTAtomicExpression__Value1Assignment_0 ) )
                    {
                    // InternalLdtFile.g:1457:2: ( ( rule__LDTAtomicExpression__Value1Assignment_0 ) )
                    // InternalLdtFile.g:1458:3: ( rule__LDTAtomicExpression__Value1Assignment_0 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue1Assignment_0()); 
                    }
                    // InternalLdtFile.g:1459:3: ( rule__LDTAtomicExpression__Value1Assignment_0 )
                    // InternalLdtFile.g:1459:4: rule__LDTAtomicExpression__Value1Assignment_0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value1Assignment_0();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue1Assignment_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1463:2: ( ( rule__LDTAtomicExpression__Value2Assignment_1 ) )
                    {
                    // InternalLdtFile.g:1463:2: ( ( rule__LDTAtomicExpression__Value2Assignment_1 ) )
                    // InternalLdtFile.g:1464:3: ( rule__LDTAtomicExpression__Value2Assignment_1 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue2Assignment_1()); 
                    }
                    // InternalLdtFile.g:1465:3: ( rule__LDTAtomicExpression__Value2Assignment_1 )
                    // InternalLdtFile.g:1465:4: rule__LDTAtomicExpression__Value2Assignment_1
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value2Assignment_1();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue2Assignment_1()); 
                    }

                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:1469:2: ( ( rule__LDTAtomicExpression__Value3Assignment_2 ) )
                    {
                    // InternalLdtFile.g:1469:2: ( ( rule__LDTAtomicExpression__Value3Assignment_2 ) )
                    // InternalLdtFile.g:1470:3: ( rule__LDTAtomicExpression__Value3Assignment_2 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue3Assignment_2()); 
                    }
                    // InternalLdtFile.g:1471:3: ( rule__LDTAtomicExpression__Value3Assignment_2 )
                    // InternalLdtFile.g:1471:4: rule__LDTAtomicExpression__Value3Assignment_2
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value3Assignment_2();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue3Assignment_2()); 
                    }

                    }


                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:1475:2: ( ( rule__LDTAtomicExpression__Value4Assignment_3 ) )
                    {
                    // InternalLdtFile.g:1475:2: ( ( rule__LDTAtomicExpression__Value4Assignment_3 ) )
                    // InternalLdtFile.g:1476:3: ( rule__LDTAtomicExpression__Value4Assignment_3 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue4Assignment_3()); 
                    }
                    // InternalLdtFile.g:1477:3: ( rule__LDTAtomicExpression__Value4Assignment_3 )
                    // InternalLdtFile.g:1477:4: rule__LDTAtomicExpression__Value4Assignment_3
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value4Assignment_3();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue4Assignment_3()); 
                    }

                    }


                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:1481:2: ( ( rule__LDTAtomicExpression__Value5Assignment_4 ) )
                    {
                    // InternalLdtFile.g:1481:2: ( ( rule__LDTAtomicExpression__Value5Assignment_4 ) )
                    // InternalLdtFile.g:1482:3: ( rule__LDTAtomicExpression__Value5Assignment_4 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue5Assignment_4()); 
                    }
                    // InternalLdtFile.g:1483:3: ( rule__LDTAtomicExpression__Value5Assignment_4 )
                    // InternalLdtFile.g:1483:4: rule__LDTAtomicExpression__Value5Assignment_4
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value5Assignment_4();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue5Assignment_4()); 
                    }

                    }


                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:1487:2: ( ( rule__LDTAtomicExpression__Value6Assignment_5 ) )
                    {
                    // InternalLdtFile.g:1487:2: ( ( rule__LDTAtomicExpression__Value6Assignment_5 ) )
                    // InternalLdtFile.g:1488:3: ( rule__LDTAtomicExpression__Value6Assignment_5 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue6Assignment_5()); 
                    }
                    // InternalLdtFile.g:1489:3: ( rule__LDTAtomicExpression__Value6Assignment_5 )
                    // InternalLdtFile.g:1489:4: rule__LDTAtomicExpression__Value6Assignment_5
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value6Assignment_5();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue6Assignment_5()); 
                    }

                    }


                    }
                    break;
                case 7 :
                    // InternalLdtFile.g:1493:2: ( ( rule__LDTAtomicExpression__Value7Assignment_6 ) )
                    {
                    // InternalLdtFile.g:1493:2: ( ( rule__LDTAtomicExpression__Value7Assignment_6 ) )
                    // InternalLdtFile.g:1494:3: ( rule__LDTAtomicExpression__Value7Assignment_6 )
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDTAtomicExpressionAccess().getValue7Assignment_6()); 
                    }
                    // InternalLdtFile.g:1495:3: ( rule__LDTAtomicExpression__Value7Assignment_6 )
                    // InternalLdtFile.g:1495:4: rule__LDTAtomicExpression__Value7Assignment_6
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAtomicExpression__Value7Assignment_6();

                    state._fsp--;
                    if (state.failed) return ;

                    }

                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDTAtomicExpressionAccess().getValue7Assignment_6()); 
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
    // $ANTLR end "rule__LDTAtomicExpression__Alternatives"


    // $ANTLR start "rule__LDSequenceValue__ValueAlternatives_1_0"
    // InternalLdtFile.g:1503:1: rule__LDSequenceValue__ValueAlternatives_1_0 : ( ( RULE_ID ) | ( RULE_STRING ) );
    public final void rule__LDSequenceValue__ValueAlternatives_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1507:1: ( ( RULE_ID ) | ( RULE_STRING ) )
            int alt18=2;
            int LA18_0 = input.LA(1);

            if ( (LA18_0==RULE_ID) ) {
                alt18=1;
            }
            else if ( (LA18_0==RULE_STRING) ) {
                alt18=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 18, 0, input);

                throw nvae;
            }
            switch (alt18) {
                case 1 :
                    // InternalLdtFile.g:1508:2: ( RULE_ID )
                    {
                    // InternalLdtFile.g:1508:2: ( RULE_ID )
                    // InternalLdtFile.g:1509:3: RULE_ID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDSequenceValueAccess().getValueIDTerminalRuleCall_1_0_0()); 
                    }
                    match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDSequenceValueAccess().getValueIDTerminalRuleCall_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1514:2: ( RULE_STRING )
                    {
                    // InternalLdtFile.g:1514:2: ( RULE_STRING )
                    // InternalLdtFile.g:1515:3: RULE_STRING
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDSequenceValueAccess().getValueSTRINGTerminalRuleCall_1_0_1()); 
                    }
                    match(input,RULE_STRING,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDSequenceValueAccess().getValueSTRINGTerminalRuleCall_1_0_1()); 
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
    // $ANTLR end "rule__LDSequenceValue__ValueAlternatives_1_0"


    // $ANTLR start "rule__LDSequenceValue__ValuesAlternatives_2_1_0"
    // InternalLdtFile.g:1524:1: rule__LDSequenceValue__ValuesAlternatives_2_1_0 : ( ( RULE_ID ) | ( RULE_STRING ) );
    public final void rule__LDSequenceValue__ValuesAlternatives_2_1_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1528:1: ( ( RULE_ID ) | ( RULE_STRING ) )
            int alt19=2;
            int LA19_0 = input.LA(1);

            if ( (LA19_0==RULE_ID) ) {
                alt19=1;
            }
            else if ( (LA19_0==RULE_STRING) ) {
                alt19=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return ;}
                NoViableAltException nvae =
                    new NoViableAltException("", 19, 0, input);

                throw nvae;
            }
            switch (alt19) {
                case 1 :
                    // InternalLdtFile.g:1529:2: ( RULE_ID )
                    {
                    // InternalLdtFile.g:1529:2: ( RULE_ID )
                    // InternalLdtFile.g:1530:3: RULE_ID
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDSequenceValueAccess().getValuesIDTerminalRuleCall_2_1_0_0()); 
                    }
                    match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDSequenceValueAccess().getValuesIDTerminalRuleCall_2_1_0_0()); 
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1535:2: ( RULE_STRING )
                    {
                    // InternalLdtFile.g:1535:2: ( RULE_STRING )
                    // InternalLdtFile.g:1536:3: RULE_STRING
                    {
                    if ( state.backtracking==0 ) {
                       before(grammarAccess.getLDSequenceValueAccess().getValuesSTRINGTerminalRuleCall_2_1_0_1()); 
                    }
                    match(input,RULE_STRING,FOLLOW_2); if (state.failed) return ;
                    if ( state.backtracking==0 ) {
                       after(grammarAccess.getLDSequenceValueAccess().getValuesSTRINGTerminalRuleCall_2_1_0_1()); 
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
    // $ANTLR end "rule__LDSequenceValue__ValuesAlternatives_2_1_0"


    // $ANTLR start "rule__LDTComment__Group__0"
    // InternalLdtFile.g:1545:1: rule__LDTComment__Group__0 : rule__LDTComment__Group__0__Impl rule__LDTComment__Group__1 ;
    public final void rule__LDTComment__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1549:1: ( rule__LDTComment__Group__0__Impl rule__LDTComment__Group__1 )
            // InternalLdtFile.g:1550:2: rule__LDTComment__Group__0__Impl rule__LDTComment__Group__1
            {
            pushFollow(FOLLOW_4);
            rule__LDTComment__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTComment__Group__1();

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
    // $ANTLR end "rule__LDTComment__Group__0"


    // $ANTLR start "rule__LDTComment__Group__0__Impl"
    // InternalLdtFile.g:1557:1: rule__LDTComment__Group__0__Impl : ( () ) ;
    public final void rule__LDTComment__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1561:1: ( ( () ) )
            // InternalLdtFile.g:1562:1: ( () )
            {
            // InternalLdtFile.g:1562:1: ( () )
            // InternalLdtFile.g:1563:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTCommentAccess().getLDTCommentAction_0()); 
            }
            // InternalLdtFile.g:1564:2: ()
            // InternalLdtFile.g:1564:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTCommentAccess().getLDTCommentAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComment__Group__0__Impl"


    // $ANTLR start "rule__LDTComment__Group__1"
    // InternalLdtFile.g:1572:1: rule__LDTComment__Group__1 : rule__LDTComment__Group__1__Impl ;
    public final void rule__LDTComment__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1576:1: ( rule__LDTComment__Group__1__Impl )
            // InternalLdtFile.g:1577:2: rule__LDTComment__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTComment__Group__1__Impl();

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
    // $ANTLR end "rule__LDTComment__Group__1"


    // $ANTLR start "rule__LDTComment__Group__1__Impl"
    // InternalLdtFile.g:1583:1: rule__LDTComment__Group__1__Impl : ( RULE_ML_COMMENT ) ;
    public final void rule__LDTComment__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1587:1: ( ( RULE_ML_COMMENT ) )
            // InternalLdtFile.g:1588:1: ( RULE_ML_COMMENT )
            {
            // InternalLdtFile.g:1588:1: ( RULE_ML_COMMENT )
            // InternalLdtFile.g:1589:2: RULE_ML_COMMENT
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTCommentAccess().getML_COMMENTTerminalRuleCall_1()); 
            }
            match(input,RULE_ML_COMMENT,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTCommentAccess().getML_COMMENTTerminalRuleCall_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComment__Group__1__Impl"


    // $ANTLR start "rule__LDTLinkerContent__Group__0"
    // InternalLdtFile.g:1599:1: rule__LDTLinkerContent__Group__0 : rule__LDTLinkerContent__Group__0__Impl rule__LDTLinkerContent__Group__1 ;
    public final void rule__LDTLinkerContent__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1603:1: ( rule__LDTLinkerContent__Group__0__Impl rule__LDTLinkerContent__Group__1 )
            // InternalLdtFile.g:1604:2: rule__LDTLinkerContent__Group__0__Impl rule__LDTLinkerContent__Group__1
            {
            pushFollow(FOLLOW_5);
            rule__LDTLinkerContent__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTLinkerContent__Group__1();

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
    // $ANTLR end "rule__LDTLinkerContent__Group__0"


    // $ANTLR start "rule__LDTLinkerContent__Group__0__Impl"
    // InternalLdtFile.g:1611:1: rule__LDTLinkerContent__Group__0__Impl : ( () ) ;
    public final void rule__LDTLinkerContent__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1615:1: ( ( () ) )
            // InternalLdtFile.g:1616:1: ( () )
            {
            // InternalLdtFile.g:1616:1: ( () )
            // InternalLdtFile.g:1617:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTLinkerContentAccess().getLDTLinkerContentAction_0()); 
            }
            // InternalLdtFile.g:1618:2: ()
            // InternalLdtFile.g:1618:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTLinkerContentAccess().getLDTLinkerContentAction_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTLinkerContent__Group__0__Impl"


    // $ANTLR start "rule__LDTLinkerContent__Group__1"
    // InternalLdtFile.g:1626:1: rule__LDTLinkerContent__Group__1 : rule__LDTLinkerContent__Group__1__Impl ;
    public final void rule__LDTLinkerContent__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1630:1: ( rule__LDTLinkerContent__Group__1__Impl )
            // InternalLdtFile.g:1631:2: rule__LDTLinkerContent__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTLinkerContent__Group__1__Impl();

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
    // $ANTLR end "rule__LDTLinkerContent__Group__1"


    // $ANTLR start "rule__LDTLinkerContent__Group__1__Impl"
    // InternalLdtFile.g:1637:1: rule__LDTLinkerContent__Group__1__Impl : ( ( rule__LDTLinkerContent__Alternatives_1 ) ) ;
    public final void rule__LDTLinkerContent__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1641:1: ( ( ( rule__LDTLinkerContent__Alternatives_1 ) ) )
            // InternalLdtFile.g:1642:1: ( ( rule__LDTLinkerContent__Alternatives_1 ) )
            {
            // InternalLdtFile.g:1642:1: ( ( rule__LDTLinkerContent__Alternatives_1 ) )
            // InternalLdtFile.g:1643:2: ( rule__LDTLinkerContent__Alternatives_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTLinkerContentAccess().getAlternatives_1()); 
            }
            // InternalLdtFile.g:1644:2: ( rule__LDTLinkerContent__Alternatives_1 )
            // InternalLdtFile.g:1644:3: rule__LDTLinkerContent__Alternatives_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTLinkerContent__Alternatives_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTLinkerContentAccess().getAlternatives_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTLinkerContent__Group__1__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__0"
    // InternalLdtFile.g:1653:1: rule__LDTIfDirective__Group__0 : rule__LDTIfDirective__Group__0__Impl rule__LDTIfDirective__Group__1 ;
    public final void rule__LDTIfDirective__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1657:1: ( rule__LDTIfDirective__Group__0__Impl rule__LDTIfDirective__Group__1 )
            // InternalLdtFile.g:1658:2: rule__LDTIfDirective__Group__0__Impl rule__LDTIfDirective__Group__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTIfDirective__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__1();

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
    // $ANTLR end "rule__LDTIfDirective__Group__0"


    // $ANTLR start "rule__LDTIfDirective__Group__0__Impl"
    // InternalLdtFile.g:1665:1: rule__LDTIfDirective__Group__0__Impl : ( ( rule__LDTIfDirective__NameAssignment_0 ) ) ;
    public final void rule__LDTIfDirective__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1669:1: ( ( ( rule__LDTIfDirective__NameAssignment_0 ) ) )
            // InternalLdtFile.g:1670:1: ( ( rule__LDTIfDirective__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:1670:1: ( ( rule__LDTIfDirective__NameAssignment_0 ) )
            // InternalLdtFile.g:1671:2: ( rule__LDTIfDirective__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:1672:2: ( rule__LDTIfDirective__NameAssignment_0 )
            // InternalLdtFile.g:1672:3: rule__LDTIfDirective__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__0__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__1"
    // InternalLdtFile.g:1680:1: rule__LDTIfDirective__Group__1 : rule__LDTIfDirective__Group__1__Impl rule__LDTIfDirective__Group__2 ;
    public final void rule__LDTIfDirective__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1684:1: ( rule__LDTIfDirective__Group__1__Impl rule__LDTIfDirective__Group__2 )
            // InternalLdtFile.g:1685:2: rule__LDTIfDirective__Group__1__Impl rule__LDTIfDirective__Group__2
            {
            pushFollow(FOLLOW_7);
            rule__LDTIfDirective__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__2();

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
    // $ANTLR end "rule__LDTIfDirective__Group__1"


    // $ANTLR start "rule__LDTIfDirective__Group__1__Impl"
    // InternalLdtFile.g:1692:1: rule__LDTIfDirective__Group__1__Impl : ( ( rule__LDTIfDirective__ConditionAssignment_1 ) ) ;
    public final void rule__LDTIfDirective__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1696:1: ( ( ( rule__LDTIfDirective__ConditionAssignment_1 ) ) )
            // InternalLdtFile.g:1697:1: ( ( rule__LDTIfDirective__ConditionAssignment_1 ) )
            {
            // InternalLdtFile.g:1697:1: ( ( rule__LDTIfDirective__ConditionAssignment_1 ) )
            // InternalLdtFile.g:1698:2: ( rule__LDTIfDirective__ConditionAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getConditionAssignment_1()); 
            }
            // InternalLdtFile.g:1699:2: ( rule__LDTIfDirective__ConditionAssignment_1 )
            // InternalLdtFile.g:1699:3: rule__LDTIfDirective__ConditionAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__ConditionAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getConditionAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__1__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__2"
    // InternalLdtFile.g:1707:1: rule__LDTIfDirective__Group__2 : rule__LDTIfDirective__Group__2__Impl rule__LDTIfDirective__Group__3 ;
    public final void rule__LDTIfDirective__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1711:1: ( rule__LDTIfDirective__Group__2__Impl rule__LDTIfDirective__Group__3 )
            // InternalLdtFile.g:1712:2: rule__LDTIfDirective__Group__2__Impl rule__LDTIfDirective__Group__3
            {
            pushFollow(FOLLOW_4);
            rule__LDTIfDirective__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__3();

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
    // $ANTLR end "rule__LDTIfDirective__Group__2"


    // $ANTLR start "rule__LDTIfDirective__Group__2__Impl"
    // InternalLdtFile.g:1719:1: rule__LDTIfDirective__Group__2__Impl : ( '>' ) ;
    public final void rule__LDTIfDirective__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1723:1: ( ( '>' ) )
            // InternalLdtFile.g:1724:1: ( '>' )
            {
            // InternalLdtFile.g:1724:1: ( '>' )
            // InternalLdtFile.g:1725:2: '>'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getGreaterThanSignKeyword_2()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getGreaterThanSignKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__2__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__3"
    // InternalLdtFile.g:1734:1: rule__LDTIfDirective__Group__3 : rule__LDTIfDirective__Group__3__Impl rule__LDTIfDirective__Group__4 ;
    public final void rule__LDTIfDirective__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1738:1: ( rule__LDTIfDirective__Group__3__Impl rule__LDTIfDirective__Group__4 )
            // InternalLdtFile.g:1739:2: rule__LDTIfDirective__Group__3__Impl rule__LDTIfDirective__Group__4
            {
            pushFollow(FOLLOW_8);
            rule__LDTIfDirective__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__4();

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
    // $ANTLR end "rule__LDTIfDirective__Group__3"


    // $ANTLR start "rule__LDTIfDirective__Group__3__Impl"
    // InternalLdtFile.g:1746:1: rule__LDTIfDirective__Group__3__Impl : ( ( rule__LDTIfDirective__If_clauseAssignment_3 ) ) ;
    public final void rule__LDTIfDirective__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1750:1: ( ( ( rule__LDTIfDirective__If_clauseAssignment_3 ) ) )
            // InternalLdtFile.g:1751:1: ( ( rule__LDTIfDirective__If_clauseAssignment_3 ) )
            {
            // InternalLdtFile.g:1751:1: ( ( rule__LDTIfDirective__If_clauseAssignment_3 ) )
            // InternalLdtFile.g:1752:2: ( rule__LDTIfDirective__If_clauseAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getIf_clauseAssignment_3()); 
            }
            // InternalLdtFile.g:1753:2: ( rule__LDTIfDirective__If_clauseAssignment_3 )
            // InternalLdtFile.g:1753:3: rule__LDTIfDirective__If_clauseAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__If_clauseAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getIf_clauseAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__3__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__4"
    // InternalLdtFile.g:1761:1: rule__LDTIfDirective__Group__4 : rule__LDTIfDirective__Group__4__Impl rule__LDTIfDirective__Group__5 ;
    public final void rule__LDTIfDirective__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1765:1: ( rule__LDTIfDirective__Group__4__Impl rule__LDTIfDirective__Group__5 )
            // InternalLdtFile.g:1766:2: rule__LDTIfDirective__Group__4__Impl rule__LDTIfDirective__Group__5
            {
            pushFollow(FOLLOW_8);
            rule__LDTIfDirective__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__5();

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
    // $ANTLR end "rule__LDTIfDirective__Group__4"


    // $ANTLR start "rule__LDTIfDirective__Group__4__Impl"
    // InternalLdtFile.g:1773:1: rule__LDTIfDirective__Group__4__Impl : ( ( rule__LDTIfDirective__ElseifAssignment_4 )* ) ;
    public final void rule__LDTIfDirective__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1777:1: ( ( ( rule__LDTIfDirective__ElseifAssignment_4 )* ) )
            // InternalLdtFile.g:1778:1: ( ( rule__LDTIfDirective__ElseifAssignment_4 )* )
            {
            // InternalLdtFile.g:1778:1: ( ( rule__LDTIfDirective__ElseifAssignment_4 )* )
            // InternalLdtFile.g:1779:2: ( rule__LDTIfDirective__ElseifAssignment_4 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getElseifAssignment_4()); 
            }
            // InternalLdtFile.g:1780:2: ( rule__LDTIfDirective__ElseifAssignment_4 )*
            loop20:
            do {
                int alt20=2;
                int LA20_0 = input.LA(1);

                if ( (LA20_0==64) ) {
                    alt20=1;
                }


                switch (alt20) {
            	case 1 :
            	    // InternalLdtFile.g:1780:3: rule__LDTIfDirective__ElseifAssignment_4
            	    {
            	    pushFollow(FOLLOW_9);
            	    rule__LDTIfDirective__ElseifAssignment_4();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop20;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getElseifAssignment_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__4__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__5"
    // InternalLdtFile.g:1788:1: rule__LDTIfDirective__Group__5 : rule__LDTIfDirective__Group__5__Impl rule__LDTIfDirective__Group__6 ;
    public final void rule__LDTIfDirective__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1792:1: ( rule__LDTIfDirective__Group__5__Impl rule__LDTIfDirective__Group__6 )
            // InternalLdtFile.g:1793:2: rule__LDTIfDirective__Group__5__Impl rule__LDTIfDirective__Group__6
            {
            pushFollow(FOLLOW_8);
            rule__LDTIfDirective__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__6();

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
    // $ANTLR end "rule__LDTIfDirective__Group__5"


    // $ANTLR start "rule__LDTIfDirective__Group__5__Impl"
    // InternalLdtFile.g:1800:1: rule__LDTIfDirective__Group__5__Impl : ( ( rule__LDTIfDirective__ElseAssignment_5 )? ) ;
    public final void rule__LDTIfDirective__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1804:1: ( ( ( rule__LDTIfDirective__ElseAssignment_5 )? ) )
            // InternalLdtFile.g:1805:1: ( ( rule__LDTIfDirective__ElseAssignment_5 )? )
            {
            // InternalLdtFile.g:1805:1: ( ( rule__LDTIfDirective__ElseAssignment_5 )? )
            // InternalLdtFile.g:1806:2: ( rule__LDTIfDirective__ElseAssignment_5 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getElseAssignment_5()); 
            }
            // InternalLdtFile.g:1807:2: ( rule__LDTIfDirective__ElseAssignment_5 )?
            int alt21=2;
            int LA21_0 = input.LA(1);

            if ( (LA21_0==62) ) {
                alt21=1;
            }
            switch (alt21) {
                case 1 :
                    // InternalLdtFile.g:1807:3: rule__LDTIfDirective__ElseAssignment_5
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTIfDirective__ElseAssignment_5();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getElseAssignment_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__5__Impl"


    // $ANTLR start "rule__LDTIfDirective__Group__6"
    // InternalLdtFile.g:1815:1: rule__LDTIfDirective__Group__6 : rule__LDTIfDirective__Group__6__Impl ;
    public final void rule__LDTIfDirective__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1819:1: ( rule__LDTIfDirective__Group__6__Impl )
            // InternalLdtFile.g:1820:2: rule__LDTIfDirective__Group__6__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTIfDirective__Group__6__Impl();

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
    // $ANTLR end "rule__LDTIfDirective__Group__6"


    // $ANTLR start "rule__LDTIfDirective__Group__6__Impl"
    // InternalLdtFile.g:1826:1: rule__LDTIfDirective__Group__6__Impl : ( 'if' ) ;
    public final void rule__LDTIfDirective__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1830:1: ( ( 'if' ) )
            // InternalLdtFile.g:1831:1: ( 'if' )
            {
            // InternalLdtFile.g:1831:1: ( 'if' )
            // InternalLdtFile.g:1832:2: 'if'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getIfKeyword_6()); 
            }
            match(input,56,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getIfKeyword_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__Group__6__Impl"


    // $ANTLR start "rule__LDTElseIfDirective__Group__0"
    // InternalLdtFile.g:1842:1: rule__LDTElseIfDirective__Group__0 : rule__LDTElseIfDirective__Group__0__Impl rule__LDTElseIfDirective__Group__1 ;
    public final void rule__LDTElseIfDirective__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1846:1: ( rule__LDTElseIfDirective__Group__0__Impl rule__LDTElseIfDirective__Group__1 )
            // InternalLdtFile.g:1847:2: rule__LDTElseIfDirective__Group__0__Impl rule__LDTElseIfDirective__Group__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTElseIfDirective__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__Group__1();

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
    // $ANTLR end "rule__LDTElseIfDirective__Group__0"


    // $ANTLR start "rule__LDTElseIfDirective__Group__0__Impl"
    // InternalLdtFile.g:1854:1: rule__LDTElseIfDirective__Group__0__Impl : ( ( rule__LDTElseIfDirective__NameAssignment_0 ) ) ;
    public final void rule__LDTElseIfDirective__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1858:1: ( ( ( rule__LDTElseIfDirective__NameAssignment_0 ) ) )
            // InternalLdtFile.g:1859:1: ( ( rule__LDTElseIfDirective__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:1859:1: ( ( rule__LDTElseIfDirective__NameAssignment_0 ) )
            // InternalLdtFile.g:1860:2: ( rule__LDTElseIfDirective__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:1861:2: ( rule__LDTElseIfDirective__NameAssignment_0 )
            // InternalLdtFile.g:1861:3: rule__LDTElseIfDirective__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__Group__0__Impl"


    // $ANTLR start "rule__LDTElseIfDirective__Group__1"
    // InternalLdtFile.g:1869:1: rule__LDTElseIfDirective__Group__1 : rule__LDTElseIfDirective__Group__1__Impl rule__LDTElseIfDirective__Group__2 ;
    public final void rule__LDTElseIfDirective__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1873:1: ( rule__LDTElseIfDirective__Group__1__Impl rule__LDTElseIfDirective__Group__2 )
            // InternalLdtFile.g:1874:2: rule__LDTElseIfDirective__Group__1__Impl rule__LDTElseIfDirective__Group__2
            {
            pushFollow(FOLLOW_7);
            rule__LDTElseIfDirective__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__Group__2();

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
    // $ANTLR end "rule__LDTElseIfDirective__Group__1"


    // $ANTLR start "rule__LDTElseIfDirective__Group__1__Impl"
    // InternalLdtFile.g:1881:1: rule__LDTElseIfDirective__Group__1__Impl : ( ( rule__LDTElseIfDirective__ConditionAssignment_1 ) ) ;
    public final void rule__LDTElseIfDirective__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1885:1: ( ( ( rule__LDTElseIfDirective__ConditionAssignment_1 ) ) )
            // InternalLdtFile.g:1886:1: ( ( rule__LDTElseIfDirective__ConditionAssignment_1 ) )
            {
            // InternalLdtFile.g:1886:1: ( ( rule__LDTElseIfDirective__ConditionAssignment_1 ) )
            // InternalLdtFile.g:1887:2: ( rule__LDTElseIfDirective__ConditionAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getConditionAssignment_1()); 
            }
            // InternalLdtFile.g:1888:2: ( rule__LDTElseIfDirective__ConditionAssignment_1 )
            // InternalLdtFile.g:1888:3: rule__LDTElseIfDirective__ConditionAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__ConditionAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getConditionAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__Group__1__Impl"


    // $ANTLR start "rule__LDTElseIfDirective__Group__2"
    // InternalLdtFile.g:1896:1: rule__LDTElseIfDirective__Group__2 : rule__LDTElseIfDirective__Group__2__Impl rule__LDTElseIfDirective__Group__3 ;
    public final void rule__LDTElseIfDirective__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1900:1: ( rule__LDTElseIfDirective__Group__2__Impl rule__LDTElseIfDirective__Group__3 )
            // InternalLdtFile.g:1901:2: rule__LDTElseIfDirective__Group__2__Impl rule__LDTElseIfDirective__Group__3
            {
            pushFollow(FOLLOW_4);
            rule__LDTElseIfDirective__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__Group__3();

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
    // $ANTLR end "rule__LDTElseIfDirective__Group__2"


    // $ANTLR start "rule__LDTElseIfDirective__Group__2__Impl"
    // InternalLdtFile.g:1908:1: rule__LDTElseIfDirective__Group__2__Impl : ( '>' ) ;
    public final void rule__LDTElseIfDirective__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1912:1: ( ( '>' ) )
            // InternalLdtFile.g:1913:1: ( '>' )
            {
            // InternalLdtFile.g:1913:1: ( '>' )
            // InternalLdtFile.g:1914:2: '>'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getGreaterThanSignKeyword_2()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getGreaterThanSignKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__Group__2__Impl"


    // $ANTLR start "rule__LDTElseIfDirective__Group__3"
    // InternalLdtFile.g:1923:1: rule__LDTElseIfDirective__Group__3 : rule__LDTElseIfDirective__Group__3__Impl ;
    public final void rule__LDTElseIfDirective__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1927:1: ( rule__LDTElseIfDirective__Group__3__Impl )
            // InternalLdtFile.g:1928:2: rule__LDTElseIfDirective__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__Group__3__Impl();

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
    // $ANTLR end "rule__LDTElseIfDirective__Group__3"


    // $ANTLR start "rule__LDTElseIfDirective__Group__3__Impl"
    // InternalLdtFile.g:1934:1: rule__LDTElseIfDirective__Group__3__Impl : ( ( rule__LDTElseIfDirective__ClauseAssignment_3 ) ) ;
    public final void rule__LDTElseIfDirective__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1938:1: ( ( ( rule__LDTElseIfDirective__ClauseAssignment_3 ) ) )
            // InternalLdtFile.g:1939:1: ( ( rule__LDTElseIfDirective__ClauseAssignment_3 ) )
            {
            // InternalLdtFile.g:1939:1: ( ( rule__LDTElseIfDirective__ClauseAssignment_3 ) )
            // InternalLdtFile.g:1940:2: ( rule__LDTElseIfDirective__ClauseAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getClauseAssignment_3()); 
            }
            // InternalLdtFile.g:1941:2: ( rule__LDTElseIfDirective__ClauseAssignment_3 )
            // InternalLdtFile.g:1941:3: rule__LDTElseIfDirective__ClauseAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseIfDirective__ClauseAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getClauseAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__Group__3__Impl"


    // $ANTLR start "rule__LDTElseDirective__Group__0"
    // InternalLdtFile.g:1950:1: rule__LDTElseDirective__Group__0 : rule__LDTElseDirective__Group__0__Impl rule__LDTElseDirective__Group__1 ;
    public final void rule__LDTElseDirective__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1954:1: ( rule__LDTElseDirective__Group__0__Impl rule__LDTElseDirective__Group__1 )
            // InternalLdtFile.g:1955:2: rule__LDTElseDirective__Group__0__Impl rule__LDTElseDirective__Group__1
            {
            pushFollow(FOLLOW_4);
            rule__LDTElseDirective__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTElseDirective__Group__1();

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
    // $ANTLR end "rule__LDTElseDirective__Group__0"


    // $ANTLR start "rule__LDTElseDirective__Group__0__Impl"
    // InternalLdtFile.g:1962:1: rule__LDTElseDirective__Group__0__Impl : ( ( rule__LDTElseDirective__NameAssignment_0 ) ) ;
    public final void rule__LDTElseDirective__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1966:1: ( ( ( rule__LDTElseDirective__NameAssignment_0 ) ) )
            // InternalLdtFile.g:1967:1: ( ( rule__LDTElseDirective__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:1967:1: ( ( rule__LDTElseDirective__NameAssignment_0 ) )
            // InternalLdtFile.g:1968:2: ( rule__LDTElseDirective__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveAccess().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:1969:2: ( rule__LDTElseDirective__NameAssignment_0 )
            // InternalLdtFile.g:1969:3: rule__LDTElseDirective__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseDirective__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseDirective__Group__0__Impl"


    // $ANTLR start "rule__LDTElseDirective__Group__1"
    // InternalLdtFile.g:1977:1: rule__LDTElseDirective__Group__1 : rule__LDTElseDirective__Group__1__Impl ;
    public final void rule__LDTElseDirective__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1981:1: ( rule__LDTElseDirective__Group__1__Impl )
            // InternalLdtFile.g:1982:2: rule__LDTElseDirective__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseDirective__Group__1__Impl();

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
    // $ANTLR end "rule__LDTElseDirective__Group__1"


    // $ANTLR start "rule__LDTElseDirective__Group__1__Impl"
    // InternalLdtFile.g:1988:1: rule__LDTElseDirective__Group__1__Impl : ( ( rule__LDTElseDirective__ClauseAssignment_1 ) ) ;
    public final void rule__LDTElseDirective__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:1992:1: ( ( ( rule__LDTElseDirective__ClauseAssignment_1 ) ) )
            // InternalLdtFile.g:1993:1: ( ( rule__LDTElseDirective__ClauseAssignment_1 ) )
            {
            // InternalLdtFile.g:1993:1: ( ( rule__LDTElseDirective__ClauseAssignment_1 ) )
            // InternalLdtFile.g:1994:2: ( rule__LDTElseDirective__ClauseAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveAccess().getClauseAssignment_1()); 
            }
            // InternalLdtFile.g:1995:2: ( rule__LDTElseDirective__ClauseAssignment_1 )
            // InternalLdtFile.g:1995:3: rule__LDTElseDirective__ClauseAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTElseDirective__ClauseAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveAccess().getClauseAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseDirective__Group__1__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__0"
    // InternalLdtFile.g:2004:1: rule__LDTAssignDirectiveForm1__Group__0 : rule__LDTAssignDirectiveForm1__Group__0__Impl rule__LDTAssignDirectiveForm1__Group__1 ;
    public final void rule__LDTAssignDirectiveForm1__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2008:1: ( rule__LDTAssignDirectiveForm1__Group__0__Impl rule__LDTAssignDirectiveForm1__Group__1 )
            // InternalLdtFile.g:2009:2: rule__LDTAssignDirectiveForm1__Group__0__Impl rule__LDTAssignDirectiveForm1__Group__1
            {
            pushFollow(FOLLOW_10);
            rule__LDTAssignDirectiveForm1__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group__1();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__0"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__0__Impl"
    // InternalLdtFile.g:2016:1: rule__LDTAssignDirectiveForm1__Group__0__Impl : ( ( rule__LDTAssignDirectiveForm1__NameAssignment_0 ) ) ;
    public final void rule__LDTAssignDirectiveForm1__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2020:1: ( ( ( rule__LDTAssignDirectiveForm1__NameAssignment_0 ) ) )
            // InternalLdtFile.g:2021:1: ( ( rule__LDTAssignDirectiveForm1__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:2021:1: ( ( rule__LDTAssignDirectiveForm1__NameAssignment_0 ) )
            // InternalLdtFile.g:2022:2: ( rule__LDTAssignDirectiveForm1__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:2023:2: ( rule__LDTAssignDirectiveForm1__NameAssignment_0 )
            // InternalLdtFile.g:2023:3: rule__LDTAssignDirectiveForm1__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__0__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__1"
    // InternalLdtFile.g:2031:1: rule__LDTAssignDirectiveForm1__Group__1 : rule__LDTAssignDirectiveForm1__Group__1__Impl rule__LDTAssignDirectiveForm1__Group__2 ;
    public final void rule__LDTAssignDirectiveForm1__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2035:1: ( rule__LDTAssignDirectiveForm1__Group__1__Impl rule__LDTAssignDirectiveForm1__Group__2 )
            // InternalLdtFile.g:2036:2: rule__LDTAssignDirectiveForm1__Group__1__Impl rule__LDTAssignDirectiveForm1__Group__2
            {
            pushFollow(FOLLOW_11);
            rule__LDTAssignDirectiveForm1__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group__2();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__1"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__1__Impl"
    // InternalLdtFile.g:2043:1: rule__LDTAssignDirectiveForm1__Group__1__Impl : ( ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 ) ) ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )* ) ) ;
    public final void rule__LDTAssignDirectiveForm1__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2047:1: ( ( ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 ) ) ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )* ) ) )
            // InternalLdtFile.g:2048:1: ( ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 ) ) ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )* ) )
            {
            // InternalLdtFile.g:2048:1: ( ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 ) ) ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )* ) )
            // InternalLdtFile.g:2049:2: ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 ) ) ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )* )
            {
            // InternalLdtFile.g:2049:2: ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 ) )
            // InternalLdtFile.g:2050:3: ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsAssignment_1()); 
            }
            // InternalLdtFile.g:2051:3: ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )
            // InternalLdtFile.g:2051:4: rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1
            {
            pushFollow(FOLLOW_12);
            rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsAssignment_1()); 
            }

            }

            // InternalLdtFile.g:2054:2: ( ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )* )
            // InternalLdtFile.g:2055:3: ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsAssignment_1()); 
            }
            // InternalLdtFile.g:2056:3: ( rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 )*
            loop22:
            do {
                int alt22=2;
                int LA22_0 = input.LA(1);

                if ( (LA22_0==RULE_ID) ) {
                    alt22=1;
                }


                switch (alt22) {
            	case 1 :
            	    // InternalLdtFile.g:2056:4: rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1
            	    {
            	    pushFollow(FOLLOW_12);
            	    rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop22;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsAssignment_1()); 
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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__1__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__2"
    // InternalLdtFile.g:2065:1: rule__LDTAssignDirectiveForm1__Group__2 : rule__LDTAssignDirectiveForm1__Group__2__Impl rule__LDTAssignDirectiveForm1__Group__3 ;
    public final void rule__LDTAssignDirectiveForm1__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2069:1: ( rule__LDTAssignDirectiveForm1__Group__2__Impl rule__LDTAssignDirectiveForm1__Group__3 )
            // InternalLdtFile.g:2070:2: rule__LDTAssignDirectiveForm1__Group__2__Impl rule__LDTAssignDirectiveForm1__Group__3
            {
            pushFollow(FOLLOW_11);
            rule__LDTAssignDirectiveForm1__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group__3();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__2"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__2__Impl"
    // InternalLdtFile.g:2077:1: rule__LDTAssignDirectiveForm1__Group__2__Impl : ( ( rule__LDTAssignDirectiveForm1__Group_2__0 )? ) ;
    public final void rule__LDTAssignDirectiveForm1__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2081:1: ( ( ( rule__LDTAssignDirectiveForm1__Group_2__0 )? ) )
            // InternalLdtFile.g:2082:1: ( ( rule__LDTAssignDirectiveForm1__Group_2__0 )? )
            {
            // InternalLdtFile.g:2082:1: ( ( rule__LDTAssignDirectiveForm1__Group_2__0 )? )
            // InternalLdtFile.g:2083:2: ( rule__LDTAssignDirectiveForm1__Group_2__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getGroup_2()); 
            }
            // InternalLdtFile.g:2084:2: ( rule__LDTAssignDirectiveForm1__Group_2__0 )?
            int alt23=2;
            int LA23_0 = input.LA(1);

            if ( (LA23_0==41) ) {
                alt23=1;
            }
            switch (alt23) {
                case 1 :
                    // InternalLdtFile.g:2084:3: rule__LDTAssignDirectiveForm1__Group_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAssignDirectiveForm1__Group_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__2__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__3"
    // InternalLdtFile.g:2092:1: rule__LDTAssignDirectiveForm1__Group__3 : rule__LDTAssignDirectiveForm1__Group__3__Impl ;
    public final void rule__LDTAssignDirectiveForm1__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2096:1: ( rule__LDTAssignDirectiveForm1__Group__3__Impl )
            // InternalLdtFile.g:2097:2: rule__LDTAssignDirectiveForm1__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group__3__Impl();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__3"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group__3__Impl"
    // InternalLdtFile.g:2103:1: rule__LDTAssignDirectiveForm1__Group__3__Impl : ( '>' ) ;
    public final void rule__LDTAssignDirectiveForm1__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2107:1: ( ( '>' ) )
            // InternalLdtFile.g:2108:1: ( '>' )
            {
            // InternalLdtFile.g:2108:1: ( '>' )
            // InternalLdtFile.g:2109:2: '>'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getGreaterThanSignKeyword_3()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getGreaterThanSignKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group__3__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group_2__0"
    // InternalLdtFile.g:2119:1: rule__LDTAssignDirectiveForm1__Group_2__0 : rule__LDTAssignDirectiveForm1__Group_2__0__Impl rule__LDTAssignDirectiveForm1__Group_2__1 ;
    public final void rule__LDTAssignDirectiveForm1__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2123:1: ( rule__LDTAssignDirectiveForm1__Group_2__0__Impl rule__LDTAssignDirectiveForm1__Group_2__1 )
            // InternalLdtFile.g:2124:2: rule__LDTAssignDirectiveForm1__Group_2__0__Impl rule__LDTAssignDirectiveForm1__Group_2__1
            {
            pushFollow(FOLLOW_10);
            rule__LDTAssignDirectiveForm1__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group_2__1();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group_2__0"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group_2__0__Impl"
    // InternalLdtFile.g:2131:1: rule__LDTAssignDirectiveForm1__Group_2__0__Impl : ( 'in' ) ;
    public final void rule__LDTAssignDirectiveForm1__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2135:1: ( ( 'in' ) )
            // InternalLdtFile.g:2136:1: ( 'in' )
            {
            // InternalLdtFile.g:2136:1: ( 'in' )
            // InternalLdtFile.g:2137:2: 'in'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getInKeyword_2_0()); 
            }
            match(input,41,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getInKeyword_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group_2__0__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group_2__1"
    // InternalLdtFile.g:2146:1: rule__LDTAssignDirectiveForm1__Group_2__1 : rule__LDTAssignDirectiveForm1__Group_2__1__Impl ;
    public final void rule__LDTAssignDirectiveForm1__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2150:1: ( rule__LDTAssignDirectiveForm1__Group_2__1__Impl )
            // InternalLdtFile.g:2151:2: rule__LDTAssignDirectiveForm1__Group_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__Group_2__1__Impl();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group_2__1"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__Group_2__1__Impl"
    // InternalLdtFile.g:2157:1: rule__LDTAssignDirectiveForm1__Group_2__1__Impl : ( ( rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 ) ) ;
    public final void rule__LDTAssignDirectiveForm1__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2161:1: ( ( ( rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 ) ) )
            // InternalLdtFile.g:2162:1: ( ( rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 ) )
            {
            // InternalLdtFile.g:2162:1: ( ( rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 ) )
            // InternalLdtFile.g:2163:2: ( rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getNamespaceAssignment_2_1()); 
            }
            // InternalLdtFile.g:2164:2: ( rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 )
            // InternalLdtFile.g:2164:3: rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getNamespaceAssignment_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__Group_2__1__Impl"


    // $ANTLR start "rule__LDTVariableAssignment__Group__0"
    // InternalLdtFile.g:2173:1: rule__LDTVariableAssignment__Group__0 : rule__LDTVariableAssignment__Group__0__Impl rule__LDTVariableAssignment__Group__1 ;
    public final void rule__LDTVariableAssignment__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2177:1: ( rule__LDTVariableAssignment__Group__0__Impl rule__LDTVariableAssignment__Group__1 )
            // InternalLdtFile.g:2178:2: rule__LDTVariableAssignment__Group__0__Impl rule__LDTVariableAssignment__Group__1
            {
            pushFollow(FOLLOW_13);
            rule__LDTVariableAssignment__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__Group__1();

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
    // $ANTLR end "rule__LDTVariableAssignment__Group__0"


    // $ANTLR start "rule__LDTVariableAssignment__Group__0__Impl"
    // InternalLdtFile.g:2185:1: rule__LDTVariableAssignment__Group__0__Impl : ( ( rule__LDTVariableAssignment__NameAssignment_0 ) ) ;
    public final void rule__LDTVariableAssignment__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2189:1: ( ( ( rule__LDTVariableAssignment__NameAssignment_0 ) ) )
            // InternalLdtFile.g:2190:1: ( ( rule__LDTVariableAssignment__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:2190:1: ( ( rule__LDTVariableAssignment__NameAssignment_0 ) )
            // InternalLdtFile.g:2191:2: ( rule__LDTVariableAssignment__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:2192:2: ( rule__LDTVariableAssignment__NameAssignment_0 )
            // InternalLdtFile.g:2192:3: rule__LDTVariableAssignment__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVariableAssignment__Group__0__Impl"


    // $ANTLR start "rule__LDTVariableAssignment__Group__1"
    // InternalLdtFile.g:2200:1: rule__LDTVariableAssignment__Group__1 : rule__LDTVariableAssignment__Group__1__Impl ;
    public final void rule__LDTVariableAssignment__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2204:1: ( rule__LDTVariableAssignment__Group__1__Impl )
            // InternalLdtFile.g:2205:2: rule__LDTVariableAssignment__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__Group__1__Impl();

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
    // $ANTLR end "rule__LDTVariableAssignment__Group__1"


    // $ANTLR start "rule__LDTVariableAssignment__Group__1__Impl"
    // InternalLdtFile.g:2211:1: rule__LDTVariableAssignment__Group__1__Impl : ( ( rule__LDTVariableAssignment__Alternatives_1 ) ) ;
    public final void rule__LDTVariableAssignment__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2215:1: ( ( ( rule__LDTVariableAssignment__Alternatives_1 ) ) )
            // InternalLdtFile.g:2216:1: ( ( rule__LDTVariableAssignment__Alternatives_1 ) )
            {
            // InternalLdtFile.g:2216:1: ( ( rule__LDTVariableAssignment__Alternatives_1 ) )
            // InternalLdtFile.g:2217:2: ( rule__LDTVariableAssignment__Alternatives_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getAlternatives_1()); 
            }
            // InternalLdtFile.g:2218:2: ( rule__LDTVariableAssignment__Alternatives_1 )
            // InternalLdtFile.g:2218:3: rule__LDTVariableAssignment__Alternatives_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__Alternatives_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getAlternatives_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVariableAssignment__Group__1__Impl"


    // $ANTLR start "rule__LDTVariableAssignment__Group_1_0__0"
    // InternalLdtFile.g:2227:1: rule__LDTVariableAssignment__Group_1_0__0 : rule__LDTVariableAssignment__Group_1_0__0__Impl rule__LDTVariableAssignment__Group_1_0__1 ;
    public final void rule__LDTVariableAssignment__Group_1_0__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2231:1: ( rule__LDTVariableAssignment__Group_1_0__0__Impl rule__LDTVariableAssignment__Group_1_0__1 )
            // InternalLdtFile.g:2232:2: rule__LDTVariableAssignment__Group_1_0__0__Impl rule__LDTVariableAssignment__Group_1_0__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTVariableAssignment__Group_1_0__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__Group_1_0__1();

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
    // $ANTLR end "rule__LDTVariableAssignment__Group_1_0__0"


    // $ANTLR start "rule__LDTVariableAssignment__Group_1_0__0__Impl"
    // InternalLdtFile.g:2239:1: rule__LDTVariableAssignment__Group_1_0__0__Impl : ( ruleLDTVariableAssignmentOperators ) ;
    public final void rule__LDTVariableAssignment__Group_1_0__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2243:1: ( ( ruleLDTVariableAssignmentOperators ) )
            // InternalLdtFile.g:2244:1: ( ruleLDTVariableAssignmentOperators )
            {
            // InternalLdtFile.g:2244:1: ( ruleLDTVariableAssignmentOperators )
            // InternalLdtFile.g:2245:2: ruleLDTVariableAssignmentOperators
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getLDTVariableAssignmentOperatorsParserRuleCall_1_0_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTVariableAssignmentOperators();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getLDTVariableAssignmentOperatorsParserRuleCall_1_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVariableAssignment__Group_1_0__0__Impl"


    // $ANTLR start "rule__LDTVariableAssignment__Group_1_0__1"
    // InternalLdtFile.g:2254:1: rule__LDTVariableAssignment__Group_1_0__1 : rule__LDTVariableAssignment__Group_1_0__1__Impl ;
    public final void rule__LDTVariableAssignment__Group_1_0__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2258:1: ( rule__LDTVariableAssignment__Group_1_0__1__Impl )
            // InternalLdtFile.g:2259:2: rule__LDTVariableAssignment__Group_1_0__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__Group_1_0__1__Impl();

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
    // $ANTLR end "rule__LDTVariableAssignment__Group_1_0__1"


    // $ANTLR start "rule__LDTVariableAssignment__Group_1_0__1__Impl"
    // InternalLdtFile.g:2265:1: rule__LDTVariableAssignment__Group_1_0__1__Impl : ( ( rule__LDTVariableAssignment__ValueAssignment_1_0_1 ) ) ;
    public final void rule__LDTVariableAssignment__Group_1_0__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2269:1: ( ( ( rule__LDTVariableAssignment__ValueAssignment_1_0_1 ) ) )
            // InternalLdtFile.g:2270:1: ( ( rule__LDTVariableAssignment__ValueAssignment_1_0_1 ) )
            {
            // InternalLdtFile.g:2270:1: ( ( rule__LDTVariableAssignment__ValueAssignment_1_0_1 ) )
            // InternalLdtFile.g:2271:2: ( rule__LDTVariableAssignment__ValueAssignment_1_0_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getValueAssignment_1_0_1()); 
            }
            // InternalLdtFile.g:2272:2: ( rule__LDTVariableAssignment__ValueAssignment_1_0_1 )
            // InternalLdtFile.g:2272:3: rule__LDTVariableAssignment__ValueAssignment_1_0_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTVariableAssignment__ValueAssignment_1_0_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getValueAssignment_1_0_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVariableAssignment__Group_1_0__1__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__0"
    // InternalLdtFile.g:2281:1: rule__LDTAssignDirectiveForm2__Group__0 : rule__LDTAssignDirectiveForm2__Group__0__Impl rule__LDTAssignDirectiveForm2__Group__1 ;
    public final void rule__LDTAssignDirectiveForm2__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2285:1: ( rule__LDTAssignDirectiveForm2__Group__0__Impl rule__LDTAssignDirectiveForm2__Group__1 )
            // InternalLdtFile.g:2286:2: rule__LDTAssignDirectiveForm2__Group__0__Impl rule__LDTAssignDirectiveForm2__Group__1
            {
            pushFollow(FOLLOW_10);
            rule__LDTAssignDirectiveForm2__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group__1();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__0"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__0__Impl"
    // InternalLdtFile.g:2293:1: rule__LDTAssignDirectiveForm2__Group__0__Impl : ( ( rule__LDTAssignDirectiveForm2__NameAssignment_0 ) ) ;
    public final void rule__LDTAssignDirectiveForm2__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2297:1: ( ( ( rule__LDTAssignDirectiveForm2__NameAssignment_0 ) ) )
            // InternalLdtFile.g:2298:1: ( ( rule__LDTAssignDirectiveForm2__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:2298:1: ( ( rule__LDTAssignDirectiveForm2__NameAssignment_0 ) )
            // InternalLdtFile.g:2299:2: ( rule__LDTAssignDirectiveForm2__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:2300:2: ( rule__LDTAssignDirectiveForm2__NameAssignment_0 )
            // InternalLdtFile.g:2300:3: rule__LDTAssignDirectiveForm2__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__0__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__1"
    // InternalLdtFile.g:2308:1: rule__LDTAssignDirectiveForm2__Group__1 : rule__LDTAssignDirectiveForm2__Group__1__Impl rule__LDTAssignDirectiveForm2__Group__2 ;
    public final void rule__LDTAssignDirectiveForm2__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2312:1: ( rule__LDTAssignDirectiveForm2__Group__1__Impl rule__LDTAssignDirectiveForm2__Group__2 )
            // InternalLdtFile.g:2313:2: rule__LDTAssignDirectiveForm2__Group__1__Impl rule__LDTAssignDirectiveForm2__Group__2
            {
            pushFollow(FOLLOW_11);
            rule__LDTAssignDirectiveForm2__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group__2();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__1"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__1__Impl"
    // InternalLdtFile.g:2320:1: rule__LDTAssignDirectiveForm2__Group__1__Impl : ( ( rule__LDTAssignDirectiveForm2__VarAssignment_1 ) ) ;
    public final void rule__LDTAssignDirectiveForm2__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2324:1: ( ( ( rule__LDTAssignDirectiveForm2__VarAssignment_1 ) ) )
            // InternalLdtFile.g:2325:1: ( ( rule__LDTAssignDirectiveForm2__VarAssignment_1 ) )
            {
            // InternalLdtFile.g:2325:1: ( ( rule__LDTAssignDirectiveForm2__VarAssignment_1 ) )
            // InternalLdtFile.g:2326:2: ( rule__LDTAssignDirectiveForm2__VarAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getVarAssignment_1()); 
            }
            // InternalLdtFile.g:2327:2: ( rule__LDTAssignDirectiveForm2__VarAssignment_1 )
            // InternalLdtFile.g:2327:3: rule__LDTAssignDirectiveForm2__VarAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__VarAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getVarAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__1__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__2"
    // InternalLdtFile.g:2335:1: rule__LDTAssignDirectiveForm2__Group__2 : rule__LDTAssignDirectiveForm2__Group__2__Impl rule__LDTAssignDirectiveForm2__Group__3 ;
    public final void rule__LDTAssignDirectiveForm2__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2339:1: ( rule__LDTAssignDirectiveForm2__Group__2__Impl rule__LDTAssignDirectiveForm2__Group__3 )
            // InternalLdtFile.g:2340:2: rule__LDTAssignDirectiveForm2__Group__2__Impl rule__LDTAssignDirectiveForm2__Group__3
            {
            pushFollow(FOLLOW_11);
            rule__LDTAssignDirectiveForm2__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group__3();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__2"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__2__Impl"
    // InternalLdtFile.g:2347:1: rule__LDTAssignDirectiveForm2__Group__2__Impl : ( ( rule__LDTAssignDirectiveForm2__Group_2__0 )? ) ;
    public final void rule__LDTAssignDirectiveForm2__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2351:1: ( ( ( rule__LDTAssignDirectiveForm2__Group_2__0 )? ) )
            // InternalLdtFile.g:2352:1: ( ( rule__LDTAssignDirectiveForm2__Group_2__0 )? )
            {
            // InternalLdtFile.g:2352:1: ( ( rule__LDTAssignDirectiveForm2__Group_2__0 )? )
            // InternalLdtFile.g:2353:2: ( rule__LDTAssignDirectiveForm2__Group_2__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getGroup_2()); 
            }
            // InternalLdtFile.g:2354:2: ( rule__LDTAssignDirectiveForm2__Group_2__0 )?
            int alt24=2;
            int LA24_0 = input.LA(1);

            if ( (LA24_0==41) ) {
                alt24=1;
            }
            switch (alt24) {
                case 1 :
                    // InternalLdtFile.g:2354:3: rule__LDTAssignDirectiveForm2__Group_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAssignDirectiveForm2__Group_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__2__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__3"
    // InternalLdtFile.g:2362:1: rule__LDTAssignDirectiveForm2__Group__3 : rule__LDTAssignDirectiveForm2__Group__3__Impl rule__LDTAssignDirectiveForm2__Group__4 ;
    public final void rule__LDTAssignDirectiveForm2__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2366:1: ( rule__LDTAssignDirectiveForm2__Group__3__Impl rule__LDTAssignDirectiveForm2__Group__4 )
            // InternalLdtFile.g:2367:2: rule__LDTAssignDirectiveForm2__Group__3__Impl rule__LDTAssignDirectiveForm2__Group__4
            {
            pushFollow(FOLLOW_14);
            rule__LDTAssignDirectiveForm2__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group__4();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__3"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__3__Impl"
    // InternalLdtFile.g:2374:1: rule__LDTAssignDirectiveForm2__Group__3__Impl : ( '>' ) ;
    public final void rule__LDTAssignDirectiveForm2__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2378:1: ( ( '>' ) )
            // InternalLdtFile.g:2379:1: ( '>' )
            {
            // InternalLdtFile.g:2379:1: ( '>' )
            // InternalLdtFile.g:2380:2: '>'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getGreaterThanSignKeyword_3()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getGreaterThanSignKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__3__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__4"
    // InternalLdtFile.g:2389:1: rule__LDTAssignDirectiveForm2__Group__4 : rule__LDTAssignDirectiveForm2__Group__4__Impl ;
    public final void rule__LDTAssignDirectiveForm2__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2393:1: ( rule__LDTAssignDirectiveForm2__Group__4__Impl )
            // InternalLdtFile.g:2394:2: rule__LDTAssignDirectiveForm2__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group__4__Impl();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__4"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group__4__Impl"
    // InternalLdtFile.g:2400:1: rule__LDTAssignDirectiveForm2__Group__4__Impl : ( 'assign' ) ;
    public final void rule__LDTAssignDirectiveForm2__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2404:1: ( ( 'assign' ) )
            // InternalLdtFile.g:2405:1: ( 'assign' )
            {
            // InternalLdtFile.g:2405:1: ( 'assign' )
            // InternalLdtFile.g:2406:2: 'assign'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getAssignKeyword_4()); 
            }
            match(input,57,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getAssignKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group__4__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group_2__0"
    // InternalLdtFile.g:2416:1: rule__LDTAssignDirectiveForm2__Group_2__0 : rule__LDTAssignDirectiveForm2__Group_2__0__Impl rule__LDTAssignDirectiveForm2__Group_2__1 ;
    public final void rule__LDTAssignDirectiveForm2__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2420:1: ( rule__LDTAssignDirectiveForm2__Group_2__0__Impl rule__LDTAssignDirectiveForm2__Group_2__1 )
            // InternalLdtFile.g:2421:2: rule__LDTAssignDirectiveForm2__Group_2__0__Impl rule__LDTAssignDirectiveForm2__Group_2__1
            {
            pushFollow(FOLLOW_10);
            rule__LDTAssignDirectiveForm2__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group_2__1();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group_2__0"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group_2__0__Impl"
    // InternalLdtFile.g:2428:1: rule__LDTAssignDirectiveForm2__Group_2__0__Impl : ( 'in' ) ;
    public final void rule__LDTAssignDirectiveForm2__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2432:1: ( ( 'in' ) )
            // InternalLdtFile.g:2433:1: ( 'in' )
            {
            // InternalLdtFile.g:2433:1: ( 'in' )
            // InternalLdtFile.g:2434:2: 'in'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getInKeyword_2_0()); 
            }
            match(input,41,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getInKeyword_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group_2__0__Impl"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group_2__1"
    // InternalLdtFile.g:2443:1: rule__LDTAssignDirectiveForm2__Group_2__1 : rule__LDTAssignDirectiveForm2__Group_2__1__Impl ;
    public final void rule__LDTAssignDirectiveForm2__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2447:1: ( rule__LDTAssignDirectiveForm2__Group_2__1__Impl )
            // InternalLdtFile.g:2448:2: rule__LDTAssignDirectiveForm2__Group_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__Group_2__1__Impl();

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
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group_2__1"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__Group_2__1__Impl"
    // InternalLdtFile.g:2454:1: rule__LDTAssignDirectiveForm2__Group_2__1__Impl : ( ( rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 ) ) ;
    public final void rule__LDTAssignDirectiveForm2__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2458:1: ( ( ( rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 ) ) )
            // InternalLdtFile.g:2459:1: ( ( rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 ) )
            {
            // InternalLdtFile.g:2459:1: ( ( rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 ) )
            // InternalLdtFile.g:2460:2: ( rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getNamespaceAssignment_2_1()); 
            }
            // InternalLdtFile.g:2461:2: ( rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 )
            // InternalLdtFile.g:2461:3: rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getNamespaceAssignment_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__Group_2__1__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group__0"
    // InternalLdtFile.g:2470:1: rule__LDTIncludeDirective__Group__0 : rule__LDTIncludeDirective__Group__0__Impl rule__LDTIncludeDirective__Group__1 ;
    public final void rule__LDTIncludeDirective__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2474:1: ( rule__LDTIncludeDirective__Group__0__Impl rule__LDTIncludeDirective__Group__1 )
            // InternalLdtFile.g:2475:2: rule__LDTIncludeDirective__Group__0__Impl rule__LDTIncludeDirective__Group__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTIncludeDirective__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__1();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group__0"


    // $ANTLR start "rule__LDTIncludeDirective__Group__0__Impl"
    // InternalLdtFile.g:2482:1: rule__LDTIncludeDirective__Group__0__Impl : ( ( rule__LDTIncludeDirective__NameAssignment_0 ) ) ;
    public final void rule__LDTIncludeDirective__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2486:1: ( ( ( rule__LDTIncludeDirective__NameAssignment_0 ) ) )
            // InternalLdtFile.g:2487:1: ( ( rule__LDTIncludeDirective__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:2487:1: ( ( rule__LDTIncludeDirective__NameAssignment_0 ) )
            // InternalLdtFile.g:2488:2: ( rule__LDTIncludeDirective__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:2489:2: ( rule__LDTIncludeDirective__NameAssignment_0 )
            // InternalLdtFile.g:2489:3: rule__LDTIncludeDirective__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group__0__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group__1"
    // InternalLdtFile.g:2497:1: rule__LDTIncludeDirective__Group__1 : rule__LDTIncludeDirective__Group__1__Impl rule__LDTIncludeDirective__Group__2 ;
    public final void rule__LDTIncludeDirective__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2501:1: ( rule__LDTIncludeDirective__Group__1__Impl rule__LDTIncludeDirective__Group__2 )
            // InternalLdtFile.g:2502:2: rule__LDTIncludeDirective__Group__1__Impl rule__LDTIncludeDirective__Group__2
            {
            pushFollow(FOLLOW_15);
            rule__LDTIncludeDirective__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__2();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group__1"


    // $ANTLR start "rule__LDTIncludeDirective__Group__1__Impl"
    // InternalLdtFile.g:2509:1: rule__LDTIncludeDirective__Group__1__Impl : ( ( rule__LDTIncludeDirective__PathAssignment_1 ) ) ;
    public final void rule__LDTIncludeDirective__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2513:1: ( ( ( rule__LDTIncludeDirective__PathAssignment_1 ) ) )
            // InternalLdtFile.g:2514:1: ( ( rule__LDTIncludeDirective__PathAssignment_1 ) )
            {
            // InternalLdtFile.g:2514:1: ( ( rule__LDTIncludeDirective__PathAssignment_1 ) )
            // InternalLdtFile.g:2515:2: ( rule__LDTIncludeDirective__PathAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getPathAssignment_1()); 
            }
            // InternalLdtFile.g:2516:2: ( rule__LDTIncludeDirective__PathAssignment_1 )
            // InternalLdtFile.g:2516:3: rule__LDTIncludeDirective__PathAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__PathAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getPathAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group__1__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group__2"
    // InternalLdtFile.g:2524:1: rule__LDTIncludeDirective__Group__2 : rule__LDTIncludeDirective__Group__2__Impl rule__LDTIncludeDirective__Group__3 ;
    public final void rule__LDTIncludeDirective__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2528:1: ( rule__LDTIncludeDirective__Group__2__Impl rule__LDTIncludeDirective__Group__3 )
            // InternalLdtFile.g:2529:2: rule__LDTIncludeDirective__Group__2__Impl rule__LDTIncludeDirective__Group__3
            {
            pushFollow(FOLLOW_15);
            rule__LDTIncludeDirective__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__3();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group__2"


    // $ANTLR start "rule__LDTIncludeDirective__Group__2__Impl"
    // InternalLdtFile.g:2536:1: rule__LDTIncludeDirective__Group__2__Impl : ( ( rule__LDTIncludeDirective__Group_2__0 )? ) ;
    public final void rule__LDTIncludeDirective__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2540:1: ( ( ( rule__LDTIncludeDirective__Group_2__0 )? ) )
            // InternalLdtFile.g:2541:1: ( ( rule__LDTIncludeDirective__Group_2__0 )? )
            {
            // InternalLdtFile.g:2541:1: ( ( rule__LDTIncludeDirective__Group_2__0 )? )
            // InternalLdtFile.g:2542:2: ( rule__LDTIncludeDirective__Group_2__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getGroup_2()); 
            }
            // InternalLdtFile.g:2543:2: ( rule__LDTIncludeDirective__Group_2__0 )?
            int alt25=2;
            int LA25_0 = input.LA(1);

            if ( (LA25_0==58) ) {
                alt25=1;
            }
            switch (alt25) {
                case 1 :
                    // InternalLdtFile.g:2543:3: rule__LDTIncludeDirective__Group_2__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTIncludeDirective__Group_2__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group__2__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group__3"
    // InternalLdtFile.g:2551:1: rule__LDTIncludeDirective__Group__3 : rule__LDTIncludeDirective__Group__3__Impl rule__LDTIncludeDirective__Group__4 ;
    public final void rule__LDTIncludeDirective__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2555:1: ( rule__LDTIncludeDirective__Group__3__Impl rule__LDTIncludeDirective__Group__4 )
            // InternalLdtFile.g:2556:2: rule__LDTIncludeDirective__Group__3__Impl rule__LDTIncludeDirective__Group__4
            {
            pushFollow(FOLLOW_15);
            rule__LDTIncludeDirective__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__4();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group__3"


    // $ANTLR start "rule__LDTIncludeDirective__Group__3__Impl"
    // InternalLdtFile.g:2563:1: rule__LDTIncludeDirective__Group__3__Impl : ( ( rule__LDTIncludeDirective__Group_3__0 )? ) ;
    public final void rule__LDTIncludeDirective__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2567:1: ( ( ( rule__LDTIncludeDirective__Group_3__0 )? ) )
            // InternalLdtFile.g:2568:1: ( ( rule__LDTIncludeDirective__Group_3__0 )? )
            {
            // InternalLdtFile.g:2568:1: ( ( rule__LDTIncludeDirective__Group_3__0 )? )
            // InternalLdtFile.g:2569:2: ( rule__LDTIncludeDirective__Group_3__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getGroup_3()); 
            }
            // InternalLdtFile.g:2570:2: ( rule__LDTIncludeDirective__Group_3__0 )?
            int alt26=2;
            int LA26_0 = input.LA(1);

            if ( (LA26_0==59) ) {
                alt26=1;
            }
            switch (alt26) {
                case 1 :
                    // InternalLdtFile.g:2570:3: rule__LDTIncludeDirective__Group_3__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTIncludeDirective__Group_3__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getGroup_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group__3__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group__4"
    // InternalLdtFile.g:2578:1: rule__LDTIncludeDirective__Group__4 : rule__LDTIncludeDirective__Group__4__Impl rule__LDTIncludeDirective__Group__5 ;
    public final void rule__LDTIncludeDirective__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2582:1: ( rule__LDTIncludeDirective__Group__4__Impl rule__LDTIncludeDirective__Group__5 )
            // InternalLdtFile.g:2583:2: rule__LDTIncludeDirective__Group__4__Impl rule__LDTIncludeDirective__Group__5
            {
            pushFollow(FOLLOW_15);
            rule__LDTIncludeDirective__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__5();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group__4"


    // $ANTLR start "rule__LDTIncludeDirective__Group__4__Impl"
    // InternalLdtFile.g:2590:1: rule__LDTIncludeDirective__Group__4__Impl : ( ( rule__LDTIncludeDirective__Group_4__0 )? ) ;
    public final void rule__LDTIncludeDirective__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2594:1: ( ( ( rule__LDTIncludeDirective__Group_4__0 )? ) )
            // InternalLdtFile.g:2595:1: ( ( rule__LDTIncludeDirective__Group_4__0 )? )
            {
            // InternalLdtFile.g:2595:1: ( ( rule__LDTIncludeDirective__Group_4__0 )? )
            // InternalLdtFile.g:2596:2: ( rule__LDTIncludeDirective__Group_4__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getGroup_4()); 
            }
            // InternalLdtFile.g:2597:2: ( rule__LDTIncludeDirective__Group_4__0 )?
            int alt27=2;
            int LA27_0 = input.LA(1);

            if ( (LA27_0==60) ) {
                alt27=1;
            }
            switch (alt27) {
                case 1 :
                    // InternalLdtFile.g:2597:3: rule__LDTIncludeDirective__Group_4__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTIncludeDirective__Group_4__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getGroup_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group__4__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group__5"
    // InternalLdtFile.g:2605:1: rule__LDTIncludeDirective__Group__5 : rule__LDTIncludeDirective__Group__5__Impl ;
    public final void rule__LDTIncludeDirective__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2609:1: ( rule__LDTIncludeDirective__Group__5__Impl )
            // InternalLdtFile.g:2610:2: rule__LDTIncludeDirective__Group__5__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group__5__Impl();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group__5"


    // $ANTLR start "rule__LDTIncludeDirective__Group__5__Impl"
    // InternalLdtFile.g:2616:1: rule__LDTIncludeDirective__Group__5__Impl : ( '>' ) ;
    public final void rule__LDTIncludeDirective__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2620:1: ( ( '>' ) )
            // InternalLdtFile.g:2621:1: ( '>' )
            {
            // InternalLdtFile.g:2621:1: ( '>' )
            // InternalLdtFile.g:2622:2: '>'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getGreaterThanSignKeyword_5()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getGreaterThanSignKeyword_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group__5__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_2__0"
    // InternalLdtFile.g:2632:1: rule__LDTIncludeDirective__Group_2__0 : rule__LDTIncludeDirective__Group_2__0__Impl rule__LDTIncludeDirective__Group_2__1 ;
    public final void rule__LDTIncludeDirective__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2636:1: ( rule__LDTIncludeDirective__Group_2__0__Impl rule__LDTIncludeDirective__Group_2__1 )
            // InternalLdtFile.g:2637:2: rule__LDTIncludeDirective__Group_2__0__Impl rule__LDTIncludeDirective__Group_2__1
            {
            pushFollow(FOLLOW_16);
            rule__LDTIncludeDirective__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_2__1();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_2__0"


    // $ANTLR start "rule__LDTIncludeDirective__Group_2__0__Impl"
    // InternalLdtFile.g:2644:1: rule__LDTIncludeDirective__Group_2__0__Impl : ( 'encoding' ) ;
    public final void rule__LDTIncludeDirective__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2648:1: ( ( 'encoding' ) )
            // InternalLdtFile.g:2649:1: ( 'encoding' )
            {
            // InternalLdtFile.g:2649:1: ( 'encoding' )
            // InternalLdtFile.g:2650:2: 'encoding'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingKeyword_2_0()); 
            }
            match(input,58,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingKeyword_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_2__0__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_2__1"
    // InternalLdtFile.g:2659:1: rule__LDTIncludeDirective__Group_2__1 : rule__LDTIncludeDirective__Group_2__1__Impl rule__LDTIncludeDirective__Group_2__2 ;
    public final void rule__LDTIncludeDirective__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2663:1: ( rule__LDTIncludeDirective__Group_2__1__Impl rule__LDTIncludeDirective__Group_2__2 )
            // InternalLdtFile.g:2664:2: rule__LDTIncludeDirective__Group_2__1__Impl rule__LDTIncludeDirective__Group_2__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTIncludeDirective__Group_2__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_2__2();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_2__1"


    // $ANTLR start "rule__LDTIncludeDirective__Group_2__1__Impl"
    // InternalLdtFile.g:2671:1: rule__LDTIncludeDirective__Group_2__1__Impl : ( '=' ) ;
    public final void rule__LDTIncludeDirective__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2675:1: ( ( '=' ) )
            // InternalLdtFile.g:2676:1: ( '=' )
            {
            // InternalLdtFile.g:2676:1: ( '=' )
            // InternalLdtFile.g:2677:2: '='
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_2_1()); 
            }
            match(input,25,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_2__1__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_2__2"
    // InternalLdtFile.g:2686:1: rule__LDTIncludeDirective__Group_2__2 : rule__LDTIncludeDirective__Group_2__2__Impl ;
    public final void rule__LDTIncludeDirective__Group_2__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2690:1: ( rule__LDTIncludeDirective__Group_2__2__Impl )
            // InternalLdtFile.g:2691:2: rule__LDTIncludeDirective__Group_2__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_2__2__Impl();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_2__2"


    // $ANTLR start "rule__LDTIncludeDirective__Group_2__2__Impl"
    // InternalLdtFile.g:2697:1: rule__LDTIncludeDirective__Group_2__2__Impl : ( ( rule__LDTIncludeDirective__EncodingAssignment_2_2 ) ) ;
    public final void rule__LDTIncludeDirective__Group_2__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2701:1: ( ( ( rule__LDTIncludeDirective__EncodingAssignment_2_2 ) ) )
            // InternalLdtFile.g:2702:1: ( ( rule__LDTIncludeDirective__EncodingAssignment_2_2 ) )
            {
            // InternalLdtFile.g:2702:1: ( ( rule__LDTIncludeDirective__EncodingAssignment_2_2 ) )
            // InternalLdtFile.g:2703:2: ( rule__LDTIncludeDirective__EncodingAssignment_2_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingAssignment_2_2()); 
            }
            // InternalLdtFile.g:2704:2: ( rule__LDTIncludeDirective__EncodingAssignment_2_2 )
            // InternalLdtFile.g:2704:3: rule__LDTIncludeDirective__EncodingAssignment_2_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__EncodingAssignment_2_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingAssignment_2_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_2__2__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_3__0"
    // InternalLdtFile.g:2713:1: rule__LDTIncludeDirective__Group_3__0 : rule__LDTIncludeDirective__Group_3__0__Impl rule__LDTIncludeDirective__Group_3__1 ;
    public final void rule__LDTIncludeDirective__Group_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2717:1: ( rule__LDTIncludeDirective__Group_3__0__Impl rule__LDTIncludeDirective__Group_3__1 )
            // InternalLdtFile.g:2718:2: rule__LDTIncludeDirective__Group_3__0__Impl rule__LDTIncludeDirective__Group_3__1
            {
            pushFollow(FOLLOW_16);
            rule__LDTIncludeDirective__Group_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_3__1();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_3__0"


    // $ANTLR start "rule__LDTIncludeDirective__Group_3__0__Impl"
    // InternalLdtFile.g:2725:1: rule__LDTIncludeDirective__Group_3__0__Impl : ( 'parse' ) ;
    public final void rule__LDTIncludeDirective__Group_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2729:1: ( ( 'parse' ) )
            // InternalLdtFile.g:2730:1: ( 'parse' )
            {
            // InternalLdtFile.g:2730:1: ( 'parse' )
            // InternalLdtFile.g:2731:2: 'parse'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getParseKeyword_3_0()); 
            }
            match(input,59,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getParseKeyword_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_3__0__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_3__1"
    // InternalLdtFile.g:2740:1: rule__LDTIncludeDirective__Group_3__1 : rule__LDTIncludeDirective__Group_3__1__Impl rule__LDTIncludeDirective__Group_3__2 ;
    public final void rule__LDTIncludeDirective__Group_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2744:1: ( rule__LDTIncludeDirective__Group_3__1__Impl rule__LDTIncludeDirective__Group_3__2 )
            // InternalLdtFile.g:2745:2: rule__LDTIncludeDirective__Group_3__1__Impl rule__LDTIncludeDirective__Group_3__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTIncludeDirective__Group_3__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_3__2();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_3__1"


    // $ANTLR start "rule__LDTIncludeDirective__Group_3__1__Impl"
    // InternalLdtFile.g:2752:1: rule__LDTIncludeDirective__Group_3__1__Impl : ( '=' ) ;
    public final void rule__LDTIncludeDirective__Group_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2756:1: ( ( '=' ) )
            // InternalLdtFile.g:2757:1: ( '=' )
            {
            // InternalLdtFile.g:2757:1: ( '=' )
            // InternalLdtFile.g:2758:2: '='
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_3_1()); 
            }
            match(input,25,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_3__1__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_3__2"
    // InternalLdtFile.g:2767:1: rule__LDTIncludeDirective__Group_3__2 : rule__LDTIncludeDirective__Group_3__2__Impl ;
    public final void rule__LDTIncludeDirective__Group_3__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2771:1: ( rule__LDTIncludeDirective__Group_3__2__Impl )
            // InternalLdtFile.g:2772:2: rule__LDTIncludeDirective__Group_3__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_3__2__Impl();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_3__2"


    // $ANTLR start "rule__LDTIncludeDirective__Group_3__2__Impl"
    // InternalLdtFile.g:2778:1: rule__LDTIncludeDirective__Group_3__2__Impl : ( ( rule__LDTIncludeDirective__ParseAssignment_3_2 ) ) ;
    public final void rule__LDTIncludeDirective__Group_3__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2782:1: ( ( ( rule__LDTIncludeDirective__ParseAssignment_3_2 ) ) )
            // InternalLdtFile.g:2783:1: ( ( rule__LDTIncludeDirective__ParseAssignment_3_2 ) )
            {
            // InternalLdtFile.g:2783:1: ( ( rule__LDTIncludeDirective__ParseAssignment_3_2 ) )
            // InternalLdtFile.g:2784:2: ( rule__LDTIncludeDirective__ParseAssignment_3_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getParseAssignment_3_2()); 
            }
            // InternalLdtFile.g:2785:2: ( rule__LDTIncludeDirective__ParseAssignment_3_2 )
            // InternalLdtFile.g:2785:3: rule__LDTIncludeDirective__ParseAssignment_3_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__ParseAssignment_3_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getParseAssignment_3_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_3__2__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_4__0"
    // InternalLdtFile.g:2794:1: rule__LDTIncludeDirective__Group_4__0 : rule__LDTIncludeDirective__Group_4__0__Impl rule__LDTIncludeDirective__Group_4__1 ;
    public final void rule__LDTIncludeDirective__Group_4__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2798:1: ( rule__LDTIncludeDirective__Group_4__0__Impl rule__LDTIncludeDirective__Group_4__1 )
            // InternalLdtFile.g:2799:2: rule__LDTIncludeDirective__Group_4__0__Impl rule__LDTIncludeDirective__Group_4__1
            {
            pushFollow(FOLLOW_16);
            rule__LDTIncludeDirective__Group_4__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_4__1();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_4__0"


    // $ANTLR start "rule__LDTIncludeDirective__Group_4__0__Impl"
    // InternalLdtFile.g:2806:1: rule__LDTIncludeDirective__Group_4__0__Impl : ( 'ignore_missing' ) ;
    public final void rule__LDTIncludeDirective__Group_4__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2810:1: ( ( 'ignore_missing' ) )
            // InternalLdtFile.g:2811:1: ( 'ignore_missing' )
            {
            // InternalLdtFile.g:2811:1: ( 'ignore_missing' )
            // InternalLdtFile.g:2812:2: 'ignore_missing'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingKeyword_4_0()); 
            }
            match(input,60,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingKeyword_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_4__0__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_4__1"
    // InternalLdtFile.g:2821:1: rule__LDTIncludeDirective__Group_4__1 : rule__LDTIncludeDirective__Group_4__1__Impl rule__LDTIncludeDirective__Group_4__2 ;
    public final void rule__LDTIncludeDirective__Group_4__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2825:1: ( rule__LDTIncludeDirective__Group_4__1__Impl rule__LDTIncludeDirective__Group_4__2 )
            // InternalLdtFile.g:2826:2: rule__LDTIncludeDirective__Group_4__1__Impl rule__LDTIncludeDirective__Group_4__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTIncludeDirective__Group_4__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_4__2();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_4__1"


    // $ANTLR start "rule__LDTIncludeDirective__Group_4__1__Impl"
    // InternalLdtFile.g:2833:1: rule__LDTIncludeDirective__Group_4__1__Impl : ( '=' ) ;
    public final void rule__LDTIncludeDirective__Group_4__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2837:1: ( ( '=' ) )
            // InternalLdtFile.g:2838:1: ( '=' )
            {
            // InternalLdtFile.g:2838:1: ( '=' )
            // InternalLdtFile.g:2839:2: '='
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_4_1()); 
            }
            match(input,25,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_4_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_4__1__Impl"


    // $ANTLR start "rule__LDTIncludeDirective__Group_4__2"
    // InternalLdtFile.g:2848:1: rule__LDTIncludeDirective__Group_4__2 : rule__LDTIncludeDirective__Group_4__2__Impl ;
    public final void rule__LDTIncludeDirective__Group_4__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2852:1: ( rule__LDTIncludeDirective__Group_4__2__Impl )
            // InternalLdtFile.g:2853:2: rule__LDTIncludeDirective__Group_4__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Group_4__2__Impl();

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
    // $ANTLR end "rule__LDTIncludeDirective__Group_4__2"


    // $ANTLR start "rule__LDTIncludeDirective__Group_4__2__Impl"
    // InternalLdtFile.g:2859:1: rule__LDTIncludeDirective__Group_4__2__Impl : ( ( rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 ) ) ;
    public final void rule__LDTIncludeDirective__Group_4__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2863:1: ( ( ( rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 ) ) )
            // InternalLdtFile.g:2864:1: ( ( rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 ) )
            {
            // InternalLdtFile.g:2864:1: ( ( rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 ) )
            // InternalLdtFile.g:2865:2: ( rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingAssignment_4_2()); 
            }
            // InternalLdtFile.g:2866:2: ( rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 )
            // InternalLdtFile.g:2866:3: rule__LDTIncludeDirective__Ignore_missingAssignment_4_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTIncludeDirective__Ignore_missingAssignment_4_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingAssignment_4_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Group_4__2__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__0"
    // InternalLdtFile.g:2875:1: rule__LDTListDirectiveForm1__Group__0 : rule__LDTListDirectiveForm1__Group__0__Impl rule__LDTListDirectiveForm1__Group__1 ;
    public final void rule__LDTListDirectiveForm1__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2879:1: ( rule__LDTListDirectiveForm1__Group__0__Impl rule__LDTListDirectiveForm1__Group__1 )
            // InternalLdtFile.g:2880:2: rule__LDTListDirectiveForm1__Group__0__Impl rule__LDTListDirectiveForm1__Group__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTListDirectiveForm1__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__1();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__0"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__0__Impl"
    // InternalLdtFile.g:2887:1: rule__LDTListDirectiveForm1__Group__0__Impl : ( ( rule__LDTListDirectiveForm1__NameAssignment_0 ) ) ;
    public final void rule__LDTListDirectiveForm1__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2891:1: ( ( ( rule__LDTListDirectiveForm1__NameAssignment_0 ) ) )
            // InternalLdtFile.g:2892:1: ( ( rule__LDTListDirectiveForm1__NameAssignment_0 ) )
            {
            // InternalLdtFile.g:2892:1: ( ( rule__LDTListDirectiveForm1__NameAssignment_0 ) )
            // InternalLdtFile.g:2893:2: ( rule__LDTListDirectiveForm1__NameAssignment_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getNameAssignment_0()); 
            }
            // InternalLdtFile.g:2894:2: ( rule__LDTListDirectiveForm1__NameAssignment_0 )
            // InternalLdtFile.g:2894:3: rule__LDTListDirectiveForm1__NameAssignment_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__NameAssignment_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getNameAssignment_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__0__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__1"
    // InternalLdtFile.g:2902:1: rule__LDTListDirectiveForm1__Group__1 : rule__LDTListDirectiveForm1__Group__1__Impl rule__LDTListDirectiveForm1__Group__2 ;
    public final void rule__LDTListDirectiveForm1__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2906:1: ( rule__LDTListDirectiveForm1__Group__1__Impl rule__LDTListDirectiveForm1__Group__2 )
            // InternalLdtFile.g:2907:2: rule__LDTListDirectiveForm1__Group__1__Impl rule__LDTListDirectiveForm1__Group__2
            {
            pushFollow(FOLLOW_17);
            rule__LDTListDirectiveForm1__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__2();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__1"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__1__Impl"
    // InternalLdtFile.g:2914:1: rule__LDTListDirectiveForm1__Group__1__Impl : ( ( rule__LDTListDirectiveForm1__SequenceAssignment_1 ) ) ;
    public final void rule__LDTListDirectiveForm1__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2918:1: ( ( ( rule__LDTListDirectiveForm1__SequenceAssignment_1 ) ) )
            // InternalLdtFile.g:2919:1: ( ( rule__LDTListDirectiveForm1__SequenceAssignment_1 ) )
            {
            // InternalLdtFile.g:2919:1: ( ( rule__LDTListDirectiveForm1__SequenceAssignment_1 ) )
            // InternalLdtFile.g:2920:2: ( rule__LDTListDirectiveForm1__SequenceAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getSequenceAssignment_1()); 
            }
            // InternalLdtFile.g:2921:2: ( rule__LDTListDirectiveForm1__SequenceAssignment_1 )
            // InternalLdtFile.g:2921:3: rule__LDTListDirectiveForm1__SequenceAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__SequenceAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getSequenceAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__1__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__2"
    // InternalLdtFile.g:2929:1: rule__LDTListDirectiveForm1__Group__2 : rule__LDTListDirectiveForm1__Group__2__Impl rule__LDTListDirectiveForm1__Group__3 ;
    public final void rule__LDTListDirectiveForm1__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2933:1: ( rule__LDTListDirectiveForm1__Group__2__Impl rule__LDTListDirectiveForm1__Group__3 )
            // InternalLdtFile.g:2934:2: rule__LDTListDirectiveForm1__Group__2__Impl rule__LDTListDirectiveForm1__Group__3
            {
            pushFollow(FOLLOW_10);
            rule__LDTListDirectiveForm1__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__3();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__2"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__2__Impl"
    // InternalLdtFile.g:2941:1: rule__LDTListDirectiveForm1__Group__2__Impl : ( 'as' ) ;
    public final void rule__LDTListDirectiveForm1__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2945:1: ( ( 'as' ) )
            // InternalLdtFile.g:2946:1: ( 'as' )
            {
            // InternalLdtFile.g:2946:1: ( 'as' )
            // InternalLdtFile.g:2947:2: 'as'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getAsKeyword_2()); 
            }
            match(input,42,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getAsKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__2__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__3"
    // InternalLdtFile.g:2956:1: rule__LDTListDirectiveForm1__Group__3 : rule__LDTListDirectiveForm1__Group__3__Impl rule__LDTListDirectiveForm1__Group__4 ;
    public final void rule__LDTListDirectiveForm1__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2960:1: ( rule__LDTListDirectiveForm1__Group__3__Impl rule__LDTListDirectiveForm1__Group__4 )
            // InternalLdtFile.g:2961:2: rule__LDTListDirectiveForm1__Group__3__Impl rule__LDTListDirectiveForm1__Group__4
            {
            pushFollow(FOLLOW_7);
            rule__LDTListDirectiveForm1__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__4();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__3"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__3__Impl"
    // InternalLdtFile.g:2968:1: rule__LDTListDirectiveForm1__Group__3__Impl : ( ( rule__LDTListDirectiveForm1__ItemAssignment_3 ) ) ;
    public final void rule__LDTListDirectiveForm1__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2972:1: ( ( ( rule__LDTListDirectiveForm1__ItemAssignment_3 ) ) )
            // InternalLdtFile.g:2973:1: ( ( rule__LDTListDirectiveForm1__ItemAssignment_3 ) )
            {
            // InternalLdtFile.g:2973:1: ( ( rule__LDTListDirectiveForm1__ItemAssignment_3 ) )
            // InternalLdtFile.g:2974:2: ( rule__LDTListDirectiveForm1__ItemAssignment_3 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getItemAssignment_3()); 
            }
            // InternalLdtFile.g:2975:2: ( rule__LDTListDirectiveForm1__ItemAssignment_3 )
            // InternalLdtFile.g:2975:3: rule__LDTListDirectiveForm1__ItemAssignment_3
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__ItemAssignment_3();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getItemAssignment_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__3__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__4"
    // InternalLdtFile.g:2983:1: rule__LDTListDirectiveForm1__Group__4 : rule__LDTListDirectiveForm1__Group__4__Impl rule__LDTListDirectiveForm1__Group__5 ;
    public final void rule__LDTListDirectiveForm1__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2987:1: ( rule__LDTListDirectiveForm1__Group__4__Impl rule__LDTListDirectiveForm1__Group__5 )
            // InternalLdtFile.g:2988:2: rule__LDTListDirectiveForm1__Group__4__Impl rule__LDTListDirectiveForm1__Group__5
            {
            pushFollow(FOLLOW_4);
            rule__LDTListDirectiveForm1__Group__4__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__5();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__4"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__4__Impl"
    // InternalLdtFile.g:2995:1: rule__LDTListDirectiveForm1__Group__4__Impl : ( '>' ) ;
    public final void rule__LDTListDirectiveForm1__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:2999:1: ( ( '>' ) )
            // InternalLdtFile.g:3000:1: ( '>' )
            {
            // InternalLdtFile.g:3000:1: ( '>' )
            // InternalLdtFile.g:3001:2: '>'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getGreaterThanSignKeyword_4()); 
            }
            match(input,44,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getGreaterThanSignKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__4__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__5"
    // InternalLdtFile.g:3010:1: rule__LDTListDirectiveForm1__Group__5 : rule__LDTListDirectiveForm1__Group__5__Impl rule__LDTListDirectiveForm1__Group__6 ;
    public final void rule__LDTListDirectiveForm1__Group__5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3014:1: ( rule__LDTListDirectiveForm1__Group__5__Impl rule__LDTListDirectiveForm1__Group__6 )
            // InternalLdtFile.g:3015:2: rule__LDTListDirectiveForm1__Group__5__Impl rule__LDTListDirectiveForm1__Group__6
            {
            pushFollow(FOLLOW_18);
            rule__LDTListDirectiveForm1__Group__5__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__6();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__5"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__5__Impl"
    // InternalLdtFile.g:3022:1: rule__LDTListDirectiveForm1__Group__5__Impl : ( ( rule__LDTListDirectiveForm1__Part1Assignment_5 ) ) ;
    public final void rule__LDTListDirectiveForm1__Group__5__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3026:1: ( ( ( rule__LDTListDirectiveForm1__Part1Assignment_5 ) ) )
            // InternalLdtFile.g:3027:1: ( ( rule__LDTListDirectiveForm1__Part1Assignment_5 ) )
            {
            // InternalLdtFile.g:3027:1: ( ( rule__LDTListDirectiveForm1__Part1Assignment_5 ) )
            // InternalLdtFile.g:3028:2: ( rule__LDTListDirectiveForm1__Part1Assignment_5 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getPart1Assignment_5()); 
            }
            // InternalLdtFile.g:3029:2: ( rule__LDTListDirectiveForm1__Part1Assignment_5 )
            // InternalLdtFile.g:3029:3: rule__LDTListDirectiveForm1__Part1Assignment_5
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Part1Assignment_5();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getPart1Assignment_5()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__5__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__6"
    // InternalLdtFile.g:3037:1: rule__LDTListDirectiveForm1__Group__6 : rule__LDTListDirectiveForm1__Group__6__Impl rule__LDTListDirectiveForm1__Group__7 ;
    public final void rule__LDTListDirectiveForm1__Group__6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3041:1: ( rule__LDTListDirectiveForm1__Group__6__Impl rule__LDTListDirectiveForm1__Group__7 )
            // InternalLdtFile.g:3042:2: rule__LDTListDirectiveForm1__Group__6__Impl rule__LDTListDirectiveForm1__Group__7
            {
            pushFollow(FOLLOW_18);
            rule__LDTListDirectiveForm1__Group__6__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__7();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__6"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__6__Impl"
    // InternalLdtFile.g:3049:1: rule__LDTListDirectiveForm1__Group__6__Impl : ( ( rule__LDTListDirectiveForm1__Group_6__0 )? ) ;
    public final void rule__LDTListDirectiveForm1__Group__6__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3053:1: ( ( ( rule__LDTListDirectiveForm1__Group_6__0 )? ) )
            // InternalLdtFile.g:3054:1: ( ( rule__LDTListDirectiveForm1__Group_6__0 )? )
            {
            // InternalLdtFile.g:3054:1: ( ( rule__LDTListDirectiveForm1__Group_6__0 )? )
            // InternalLdtFile.g:3055:2: ( rule__LDTListDirectiveForm1__Group_6__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getGroup_6()); 
            }
            // InternalLdtFile.g:3056:2: ( rule__LDTListDirectiveForm1__Group_6__0 )?
            int alt28=2;
            int LA28_0 = input.LA(1);

            if ( (LA28_0==62) ) {
                alt28=1;
            }
            switch (alt28) {
                case 1 :
                    // InternalLdtFile.g:3056:3: rule__LDTListDirectiveForm1__Group_6__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTListDirectiveForm1__Group_6__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getGroup_6()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__6__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__7"
    // InternalLdtFile.g:3064:1: rule__LDTListDirectiveForm1__Group__7 : rule__LDTListDirectiveForm1__Group__7__Impl ;
    public final void rule__LDTListDirectiveForm1__Group__7() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3068:1: ( rule__LDTListDirectiveForm1__Group__7__Impl )
            // InternalLdtFile.g:3069:2: rule__LDTListDirectiveForm1__Group__7__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group__7__Impl();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__7"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group__7__Impl"
    // InternalLdtFile.g:3075:1: rule__LDTListDirectiveForm1__Group__7__Impl : ( 'list' ) ;
    public final void rule__LDTListDirectiveForm1__Group__7__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3079:1: ( ( 'list' ) )
            // InternalLdtFile.g:3080:1: ( 'list' )
            {
            // InternalLdtFile.g:3080:1: ( 'list' )
            // InternalLdtFile.g:3081:2: 'list'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getListKeyword_7()); 
            }
            match(input,61,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getListKeyword_7()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group__7__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group_6__0"
    // InternalLdtFile.g:3091:1: rule__LDTListDirectiveForm1__Group_6__0 : rule__LDTListDirectiveForm1__Group_6__0__Impl rule__LDTListDirectiveForm1__Group_6__1 ;
    public final void rule__LDTListDirectiveForm1__Group_6__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3095:1: ( rule__LDTListDirectiveForm1__Group_6__0__Impl rule__LDTListDirectiveForm1__Group_6__1 )
            // InternalLdtFile.g:3096:2: rule__LDTListDirectiveForm1__Group_6__0__Impl rule__LDTListDirectiveForm1__Group_6__1
            {
            pushFollow(FOLLOW_4);
            rule__LDTListDirectiveForm1__Group_6__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group_6__1();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group_6__0"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group_6__0__Impl"
    // InternalLdtFile.g:3103:1: rule__LDTListDirectiveForm1__Group_6__0__Impl : ( 'else' ) ;
    public final void rule__LDTListDirectiveForm1__Group_6__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3107:1: ( ( 'else' ) )
            // InternalLdtFile.g:3108:1: ( 'else' )
            {
            // InternalLdtFile.g:3108:1: ( 'else' )
            // InternalLdtFile.g:3109:2: 'else'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getElseKeyword_6_0()); 
            }
            match(input,62,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getElseKeyword_6_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group_6__0__Impl"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group_6__1"
    // InternalLdtFile.g:3118:1: rule__LDTListDirectiveForm1__Group_6__1 : rule__LDTListDirectiveForm1__Group_6__1__Impl ;
    public final void rule__LDTListDirectiveForm1__Group_6__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3122:1: ( rule__LDTListDirectiveForm1__Group_6__1__Impl )
            // InternalLdtFile.g:3123:2: rule__LDTListDirectiveForm1__Group_6__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Group_6__1__Impl();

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
    // $ANTLR end "rule__LDTListDirectiveForm1__Group_6__1"


    // $ANTLR start "rule__LDTListDirectiveForm1__Group_6__1__Impl"
    // InternalLdtFile.g:3129:1: rule__LDTListDirectiveForm1__Group_6__1__Impl : ( ( rule__LDTListDirectiveForm1__Part2Assignment_6_1 ) ) ;
    public final void rule__LDTListDirectiveForm1__Group_6__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3133:1: ( ( ( rule__LDTListDirectiveForm1__Part2Assignment_6_1 ) ) )
            // InternalLdtFile.g:3134:1: ( ( rule__LDTListDirectiveForm1__Part2Assignment_6_1 ) )
            {
            // InternalLdtFile.g:3134:1: ( ( rule__LDTListDirectiveForm1__Part2Assignment_6_1 ) )
            // InternalLdtFile.g:3135:2: ( rule__LDTListDirectiveForm1__Part2Assignment_6_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getPart2Assignment_6_1()); 
            }
            // InternalLdtFile.g:3136:2: ( rule__LDTListDirectiveForm1__Part2Assignment_6_1 )
            // InternalLdtFile.g:3136:3: rule__LDTListDirectiveForm1__Part2Assignment_6_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTListDirectiveForm1__Part2Assignment_6_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getPart2Assignment_6_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Group_6__1__Impl"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group__0"
    // InternalLdtFile.g:3145:1: rule__LDTMemeberOfExpression__Group__0 : rule__LDTMemeberOfExpression__Group__0__Impl rule__LDTMemeberOfExpression__Group__1 ;
    public final void rule__LDTMemeberOfExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3149:1: ( rule__LDTMemeberOfExpression__Group__0__Impl rule__LDTMemeberOfExpression__Group__1 )
            // InternalLdtFile.g:3150:2: rule__LDTMemeberOfExpression__Group__0__Impl rule__LDTMemeberOfExpression__Group__1
            {
            pushFollow(FOLLOW_19);
            rule__LDTMemeberOfExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__Group__1();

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
    // $ANTLR end "rule__LDTMemeberOfExpression__Group__0"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group__0__Impl"
    // InternalLdtFile.g:3157:1: rule__LDTMemeberOfExpression__Group__0__Impl : ( ruleLDTOrExpression ) ;
    public final void rule__LDTMemeberOfExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3161:1: ( ( ruleLDTOrExpression ) )
            // InternalLdtFile.g:3162:1: ( ruleLDTOrExpression )
            {
            // InternalLdtFile.g:3162:1: ( ruleLDTOrExpression )
            // InternalLdtFile.g:3163:2: ruleLDTOrExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getLDTOrExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTOrExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getLDTOrExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMemeberOfExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group__1"
    // InternalLdtFile.g:3172:1: rule__LDTMemeberOfExpression__Group__1 : rule__LDTMemeberOfExpression__Group__1__Impl ;
    public final void rule__LDTMemeberOfExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3176:1: ( rule__LDTMemeberOfExpression__Group__1__Impl )
            // InternalLdtFile.g:3177:2: rule__LDTMemeberOfExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTMemeberOfExpression__Group__1"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group__1__Impl"
    // InternalLdtFile.g:3183:1: rule__LDTMemeberOfExpression__Group__1__Impl : ( ( rule__LDTMemeberOfExpression__Group_1__0 )* ) ;
    public final void rule__LDTMemeberOfExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3187:1: ( ( ( rule__LDTMemeberOfExpression__Group_1__0 )* ) )
            // InternalLdtFile.g:3188:1: ( ( rule__LDTMemeberOfExpression__Group_1__0 )* )
            {
            // InternalLdtFile.g:3188:1: ( ( rule__LDTMemeberOfExpression__Group_1__0 )* )
            // InternalLdtFile.g:3189:2: ( rule__LDTMemeberOfExpression__Group_1__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:3190:2: ( rule__LDTMemeberOfExpression__Group_1__0 )*
            loop29:
            do {
                int alt29=2;
                int LA29_0 = input.LA(1);

                if ( (LA29_0==26) ) {
                    int LA29_2 = input.LA(2);

                    if ( (synpred96_InternalLdtFile()) ) {
                        alt29=1;
                    }


                }


                switch (alt29) {
            	case 1 :
            	    // InternalLdtFile.g:3190:3: rule__LDTMemeberOfExpression__Group_1__0
            	    {
            	    pushFollow(FOLLOW_20);
            	    rule__LDTMemeberOfExpression__Group_1__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop29;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMemeberOfExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group_1__0"
    // InternalLdtFile.g:3199:1: rule__LDTMemeberOfExpression__Group_1__0 : rule__LDTMemeberOfExpression__Group_1__0__Impl rule__LDTMemeberOfExpression__Group_1__1 ;
    public final void rule__LDTMemeberOfExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3203:1: ( rule__LDTMemeberOfExpression__Group_1__0__Impl rule__LDTMemeberOfExpression__Group_1__1 )
            // InternalLdtFile.g:3204:2: rule__LDTMemeberOfExpression__Group_1__0__Impl rule__LDTMemeberOfExpression__Group_1__1
            {
            pushFollow(FOLLOW_19);
            rule__LDTMemeberOfExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTMemeberOfExpression__Group_1__0"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group_1__0__Impl"
    // InternalLdtFile.g:3211:1: rule__LDTMemeberOfExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTMemeberOfExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3215:1: ( ( () ) )
            // InternalLdtFile.g:3216:1: ( () )
            {
            // InternalLdtFile.g:3216:1: ( () )
            // InternalLdtFile.g:3217:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getLDTMemeberOfExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:3218:2: ()
            // InternalLdtFile.g:3218:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getLDTMemeberOfExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMemeberOfExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group_1__1"
    // InternalLdtFile.g:3226:1: rule__LDTMemeberOfExpression__Group_1__1 : rule__LDTMemeberOfExpression__Group_1__1__Impl rule__LDTMemeberOfExpression__Group_1__2 ;
    public final void rule__LDTMemeberOfExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3230:1: ( rule__LDTMemeberOfExpression__Group_1__1__Impl rule__LDTMemeberOfExpression__Group_1__2 )
            // InternalLdtFile.g:3231:2: rule__LDTMemeberOfExpression__Group_1__1__Impl rule__LDTMemeberOfExpression__Group_1__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTMemeberOfExpression__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__Group_1__2();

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
    // $ANTLR end "rule__LDTMemeberOfExpression__Group_1__1"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group_1__1__Impl"
    // InternalLdtFile.g:3238:1: rule__LDTMemeberOfExpression__Group_1__1__Impl : ( '?' ) ;
    public final void rule__LDTMemeberOfExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3242:1: ( ( '?' ) )
            // InternalLdtFile.g:3243:1: ( '?' )
            {
            // InternalLdtFile.g:3243:1: ( '?' )
            // InternalLdtFile.g:3244:2: '?'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getQuestionMarkKeyword_1_1()); 
            }
            match(input,26,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getQuestionMarkKeyword_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMemeberOfExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group_1__2"
    // InternalLdtFile.g:3253:1: rule__LDTMemeberOfExpression__Group_1__2 : rule__LDTMemeberOfExpression__Group_1__2__Impl ;
    public final void rule__LDTMemeberOfExpression__Group_1__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3257:1: ( rule__LDTMemeberOfExpression__Group_1__2__Impl )
            // InternalLdtFile.g:3258:2: rule__LDTMemeberOfExpression__Group_1__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__Group_1__2__Impl();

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
    // $ANTLR end "rule__LDTMemeberOfExpression__Group_1__2"


    // $ANTLR start "rule__LDTMemeberOfExpression__Group_1__2__Impl"
    // InternalLdtFile.g:3264:1: rule__LDTMemeberOfExpression__Group_1__2__Impl : ( ( rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 ) ) ;
    public final void rule__LDTMemeberOfExpression__Group_1__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3268:1: ( ( ( rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 ) ) )
            // InternalLdtFile.g:3269:1: ( ( rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 ) )
            {
            // InternalLdtFile.g:3269:1: ( ( rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 ) )
            // InternalLdtFile.g:3270:2: ( rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandAssignment_1_2()); 
            }
            // InternalLdtFile.g:3271:2: ( rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 )
            // InternalLdtFile.g:3271:3: rule__LDTMemeberOfExpression__RightOperandAssignment_1_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTMemeberOfExpression__RightOperandAssignment_1_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandAssignment_1_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMemeberOfExpression__Group_1__2__Impl"


    // $ANTLR start "rule__LDTOrExpression__Group__0"
    // InternalLdtFile.g:3280:1: rule__LDTOrExpression__Group__0 : rule__LDTOrExpression__Group__0__Impl rule__LDTOrExpression__Group__1 ;
    public final void rule__LDTOrExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3284:1: ( rule__LDTOrExpression__Group__0__Impl rule__LDTOrExpression__Group__1 )
            // InternalLdtFile.g:3285:2: rule__LDTOrExpression__Group__0__Impl rule__LDTOrExpression__Group__1
            {
            pushFollow(FOLLOW_21);
            rule__LDTOrExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__Group__1();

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
    // $ANTLR end "rule__LDTOrExpression__Group__0"


    // $ANTLR start "rule__LDTOrExpression__Group__0__Impl"
    // InternalLdtFile.g:3292:1: rule__LDTOrExpression__Group__0__Impl : ( ruleLDTAndExpression ) ;
    public final void rule__LDTOrExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3296:1: ( ( ruleLDTAndExpression ) )
            // InternalLdtFile.g:3297:1: ( ruleLDTAndExpression )
            {
            // InternalLdtFile.g:3297:1: ( ruleLDTAndExpression )
            // InternalLdtFile.g:3298:2: ruleLDTAndExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getLDTAndExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTAndExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getLDTAndExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTOrExpression__Group__1"
    // InternalLdtFile.g:3307:1: rule__LDTOrExpression__Group__1 : rule__LDTOrExpression__Group__1__Impl ;
    public final void rule__LDTOrExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3311:1: ( rule__LDTOrExpression__Group__1__Impl )
            // InternalLdtFile.g:3312:2: rule__LDTOrExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTOrExpression__Group__1"


    // $ANTLR start "rule__LDTOrExpression__Group__1__Impl"
    // InternalLdtFile.g:3318:1: rule__LDTOrExpression__Group__1__Impl : ( ( rule__LDTOrExpression__Group_1__0 )? ) ;
    public final void rule__LDTOrExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3322:1: ( ( ( rule__LDTOrExpression__Group_1__0 )? ) )
            // InternalLdtFile.g:3323:1: ( ( rule__LDTOrExpression__Group_1__0 )? )
            {
            // InternalLdtFile.g:3323:1: ( ( rule__LDTOrExpression__Group_1__0 )? )
            // InternalLdtFile.g:3324:2: ( rule__LDTOrExpression__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:3325:2: ( rule__LDTOrExpression__Group_1__0 )?
            int alt30=2;
            int LA30_0 = input.LA(1);

            if ( (LA30_0==34||LA30_0==54) ) {
                alt30=1;
            }
            switch (alt30) {
                case 1 :
                    // InternalLdtFile.g:3325:3: rule__LDTOrExpression__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTOrExpression__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTOrExpression__Group_1__0"
    // InternalLdtFile.g:3334:1: rule__LDTOrExpression__Group_1__0 : rule__LDTOrExpression__Group_1__0__Impl rule__LDTOrExpression__Group_1__1 ;
    public final void rule__LDTOrExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3338:1: ( rule__LDTOrExpression__Group_1__0__Impl rule__LDTOrExpression__Group_1__1 )
            // InternalLdtFile.g:3339:2: rule__LDTOrExpression__Group_1__0__Impl rule__LDTOrExpression__Group_1__1
            {
            pushFollow(FOLLOW_21);
            rule__LDTOrExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTOrExpression__Group_1__0"


    // $ANTLR start "rule__LDTOrExpression__Group_1__0__Impl"
    // InternalLdtFile.g:3346:1: rule__LDTOrExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTOrExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3350:1: ( ( () ) )
            // InternalLdtFile.g:3351:1: ( () )
            {
            // InternalLdtFile.g:3351:1: ( () )
            // InternalLdtFile.g:3352:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getLDTOrExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:3353:2: ()
            // InternalLdtFile.g:3353:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getLDTOrExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTOrExpression__Group_1__1"
    // InternalLdtFile.g:3361:1: rule__LDTOrExpression__Group_1__1 : rule__LDTOrExpression__Group_1__1__Impl rule__LDTOrExpression__Group_1__2 ;
    public final void rule__LDTOrExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3365:1: ( rule__LDTOrExpression__Group_1__1__Impl rule__LDTOrExpression__Group_1__2 )
            // InternalLdtFile.g:3366:2: rule__LDTOrExpression__Group_1__1__Impl rule__LDTOrExpression__Group_1__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTOrExpression__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__Group_1__2();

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
    // $ANTLR end "rule__LDTOrExpression__Group_1__1"


    // $ANTLR start "rule__LDTOrExpression__Group_1__1__Impl"
    // InternalLdtFile.g:3373:1: rule__LDTOrExpression__Group_1__1__Impl : ( ( rule__LDTOrExpression__OpAssignment_1_1 ) ) ;
    public final void rule__LDTOrExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3377:1: ( ( ( rule__LDTOrExpression__OpAssignment_1_1 ) ) )
            // InternalLdtFile.g:3378:1: ( ( rule__LDTOrExpression__OpAssignment_1_1 ) )
            {
            // InternalLdtFile.g:3378:1: ( ( rule__LDTOrExpression__OpAssignment_1_1 ) )
            // InternalLdtFile.g:3379:2: ( rule__LDTOrExpression__OpAssignment_1_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getOpAssignment_1_1()); 
            }
            // InternalLdtFile.g:3380:2: ( rule__LDTOrExpression__OpAssignment_1_1 )
            // InternalLdtFile.g:3380:3: rule__LDTOrExpression__OpAssignment_1_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__OpAssignment_1_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getOpAssignment_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTOrExpression__Group_1__2"
    // InternalLdtFile.g:3388:1: rule__LDTOrExpression__Group_1__2 : rule__LDTOrExpression__Group_1__2__Impl ;
    public final void rule__LDTOrExpression__Group_1__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3392:1: ( rule__LDTOrExpression__Group_1__2__Impl )
            // InternalLdtFile.g:3393:2: rule__LDTOrExpression__Group_1__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__Group_1__2__Impl();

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
    // $ANTLR end "rule__LDTOrExpression__Group_1__2"


    // $ANTLR start "rule__LDTOrExpression__Group_1__2__Impl"
    // InternalLdtFile.g:3399:1: rule__LDTOrExpression__Group_1__2__Impl : ( ( rule__LDTOrExpression__RightOperandAssignment_1_2 ) ) ;
    public final void rule__LDTOrExpression__Group_1__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3403:1: ( ( ( rule__LDTOrExpression__RightOperandAssignment_1_2 ) ) )
            // InternalLdtFile.g:3404:1: ( ( rule__LDTOrExpression__RightOperandAssignment_1_2 ) )
            {
            // InternalLdtFile.g:3404:1: ( ( rule__LDTOrExpression__RightOperandAssignment_1_2 ) )
            // InternalLdtFile.g:3405:2: ( rule__LDTOrExpression__RightOperandAssignment_1_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getRightOperandAssignment_1_2()); 
            }
            // InternalLdtFile.g:3406:2: ( rule__LDTOrExpression__RightOperandAssignment_1_2 )
            // InternalLdtFile.g:3406:3: rule__LDTOrExpression__RightOperandAssignment_1_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__RightOperandAssignment_1_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getRightOperandAssignment_1_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__Group_1__2__Impl"


    // $ANTLR start "rule__LDTAndExpression__Group__0"
    // InternalLdtFile.g:3415:1: rule__LDTAndExpression__Group__0 : rule__LDTAndExpression__Group__0__Impl rule__LDTAndExpression__Group__1 ;
    public final void rule__LDTAndExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3419:1: ( rule__LDTAndExpression__Group__0__Impl rule__LDTAndExpression__Group__1 )
            // InternalLdtFile.g:3420:2: rule__LDTAndExpression__Group__0__Impl rule__LDTAndExpression__Group__1
            {
            pushFollow(FOLLOW_22);
            rule__LDTAndExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__Group__1();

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
    // $ANTLR end "rule__LDTAndExpression__Group__0"


    // $ANTLR start "rule__LDTAndExpression__Group__0__Impl"
    // InternalLdtFile.g:3427:1: rule__LDTAndExpression__Group__0__Impl : ( ruleLDTComparisionExpression ) ;
    public final void rule__LDTAndExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3431:1: ( ( ruleLDTComparisionExpression ) )
            // InternalLdtFile.g:3432:1: ( ruleLDTComparisionExpression )
            {
            // InternalLdtFile.g:3432:1: ( ruleLDTComparisionExpression )
            // InternalLdtFile.g:3433:2: ruleLDTComparisionExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getLDTComparisionExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTComparisionExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getLDTComparisionExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTAndExpression__Group__1"
    // InternalLdtFile.g:3442:1: rule__LDTAndExpression__Group__1 : rule__LDTAndExpression__Group__1__Impl ;
    public final void rule__LDTAndExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3446:1: ( rule__LDTAndExpression__Group__1__Impl )
            // InternalLdtFile.g:3447:2: rule__LDTAndExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTAndExpression__Group__1"


    // $ANTLR start "rule__LDTAndExpression__Group__1__Impl"
    // InternalLdtFile.g:3453:1: rule__LDTAndExpression__Group__1__Impl : ( ( rule__LDTAndExpression__Group_1__0 )? ) ;
    public final void rule__LDTAndExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3457:1: ( ( ( rule__LDTAndExpression__Group_1__0 )? ) )
            // InternalLdtFile.g:3458:1: ( ( rule__LDTAndExpression__Group_1__0 )? )
            {
            // InternalLdtFile.g:3458:1: ( ( rule__LDTAndExpression__Group_1__0 )? )
            // InternalLdtFile.g:3459:2: ( rule__LDTAndExpression__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:3460:2: ( rule__LDTAndExpression__Group_1__0 )?
            int alt31=2;
            int LA31_0 = input.LA(1);

            if ( (LA31_0==14||LA31_0==55) ) {
                alt31=1;
            }
            switch (alt31) {
                case 1 :
                    // InternalLdtFile.g:3460:3: rule__LDTAndExpression__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAndExpression__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTAndExpression__Group_1__0"
    // InternalLdtFile.g:3469:1: rule__LDTAndExpression__Group_1__0 : rule__LDTAndExpression__Group_1__0__Impl rule__LDTAndExpression__Group_1__1 ;
    public final void rule__LDTAndExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3473:1: ( rule__LDTAndExpression__Group_1__0__Impl rule__LDTAndExpression__Group_1__1 )
            // InternalLdtFile.g:3474:2: rule__LDTAndExpression__Group_1__0__Impl rule__LDTAndExpression__Group_1__1
            {
            pushFollow(FOLLOW_22);
            rule__LDTAndExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTAndExpression__Group_1__0"


    // $ANTLR start "rule__LDTAndExpression__Group_1__0__Impl"
    // InternalLdtFile.g:3481:1: rule__LDTAndExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTAndExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3485:1: ( ( () ) )
            // InternalLdtFile.g:3486:1: ( () )
            {
            // InternalLdtFile.g:3486:1: ( () )
            // InternalLdtFile.g:3487:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getLDTAndExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:3488:2: ()
            // InternalLdtFile.g:3488:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getLDTAndExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTAndExpression__Group_1__1"
    // InternalLdtFile.g:3496:1: rule__LDTAndExpression__Group_1__1 : rule__LDTAndExpression__Group_1__1__Impl rule__LDTAndExpression__Group_1__2 ;
    public final void rule__LDTAndExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3500:1: ( rule__LDTAndExpression__Group_1__1__Impl rule__LDTAndExpression__Group_1__2 )
            // InternalLdtFile.g:3501:2: rule__LDTAndExpression__Group_1__1__Impl rule__LDTAndExpression__Group_1__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTAndExpression__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__Group_1__2();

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
    // $ANTLR end "rule__LDTAndExpression__Group_1__1"


    // $ANTLR start "rule__LDTAndExpression__Group_1__1__Impl"
    // InternalLdtFile.g:3508:1: rule__LDTAndExpression__Group_1__1__Impl : ( ( rule__LDTAndExpression__OpAssignment_1_1 ) ) ;
    public final void rule__LDTAndExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3512:1: ( ( ( rule__LDTAndExpression__OpAssignment_1_1 ) ) )
            // InternalLdtFile.g:3513:1: ( ( rule__LDTAndExpression__OpAssignment_1_1 ) )
            {
            // InternalLdtFile.g:3513:1: ( ( rule__LDTAndExpression__OpAssignment_1_1 ) )
            // InternalLdtFile.g:3514:2: ( rule__LDTAndExpression__OpAssignment_1_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getOpAssignment_1_1()); 
            }
            // InternalLdtFile.g:3515:2: ( rule__LDTAndExpression__OpAssignment_1_1 )
            // InternalLdtFile.g:3515:3: rule__LDTAndExpression__OpAssignment_1_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__OpAssignment_1_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getOpAssignment_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTAndExpression__Group_1__2"
    // InternalLdtFile.g:3523:1: rule__LDTAndExpression__Group_1__2 : rule__LDTAndExpression__Group_1__2__Impl ;
    public final void rule__LDTAndExpression__Group_1__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3527:1: ( rule__LDTAndExpression__Group_1__2__Impl )
            // InternalLdtFile.g:3528:2: rule__LDTAndExpression__Group_1__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__Group_1__2__Impl();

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
    // $ANTLR end "rule__LDTAndExpression__Group_1__2"


    // $ANTLR start "rule__LDTAndExpression__Group_1__2__Impl"
    // InternalLdtFile.g:3534:1: rule__LDTAndExpression__Group_1__2__Impl : ( ( rule__LDTAndExpression__RightAssignment_1_2 ) ) ;
    public final void rule__LDTAndExpression__Group_1__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3538:1: ( ( ( rule__LDTAndExpression__RightAssignment_1_2 ) ) )
            // InternalLdtFile.g:3539:1: ( ( rule__LDTAndExpression__RightAssignment_1_2 ) )
            {
            // InternalLdtFile.g:3539:1: ( ( rule__LDTAndExpression__RightAssignment_1_2 ) )
            // InternalLdtFile.g:3540:2: ( rule__LDTAndExpression__RightAssignment_1_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getRightAssignment_1_2()); 
            }
            // InternalLdtFile.g:3541:2: ( rule__LDTAndExpression__RightAssignment_1_2 )
            // InternalLdtFile.g:3541:3: rule__LDTAndExpression__RightAssignment_1_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__RightAssignment_1_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getRightAssignment_1_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__Group_1__2__Impl"


    // $ANTLR start "rule__LDTComparisionExpression__Group__0"
    // InternalLdtFile.g:3550:1: rule__LDTComparisionExpression__Group__0 : rule__LDTComparisionExpression__Group__0__Impl rule__LDTComparisionExpression__Group__1 ;
    public final void rule__LDTComparisionExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3554:1: ( rule__LDTComparisionExpression__Group__0__Impl rule__LDTComparisionExpression__Group__1 )
            // InternalLdtFile.g:3555:2: rule__LDTComparisionExpression__Group__0__Impl rule__LDTComparisionExpression__Group__1
            {
            pushFollow(FOLLOW_23);
            rule__LDTComparisionExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__Group__1();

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
    // $ANTLR end "rule__LDTComparisionExpression__Group__0"


    // $ANTLR start "rule__LDTComparisionExpression__Group__0__Impl"
    // InternalLdtFile.g:3562:1: rule__LDTComparisionExpression__Group__0__Impl : ( ruleLDTAdditionExpression ) ;
    public final void rule__LDTComparisionExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3566:1: ( ( ruleLDTAdditionExpression ) )
            // InternalLdtFile.g:3567:1: ( ruleLDTAdditionExpression )
            {
            // InternalLdtFile.g:3567:1: ( ruleLDTAdditionExpression )
            // InternalLdtFile.g:3568:2: ruleLDTAdditionExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getLDTAdditionExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTAdditionExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getLDTAdditionExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTComparisionExpression__Group__1"
    // InternalLdtFile.g:3577:1: rule__LDTComparisionExpression__Group__1 : rule__LDTComparisionExpression__Group__1__Impl ;
    public final void rule__LDTComparisionExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3581:1: ( rule__LDTComparisionExpression__Group__1__Impl )
            // InternalLdtFile.g:3582:2: rule__LDTComparisionExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTComparisionExpression__Group__1"


    // $ANTLR start "rule__LDTComparisionExpression__Group__1__Impl"
    // InternalLdtFile.g:3588:1: rule__LDTComparisionExpression__Group__1__Impl : ( ( rule__LDTComparisionExpression__Group_1__0 )? ) ;
    public final void rule__LDTComparisionExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3592:1: ( ( ( rule__LDTComparisionExpression__Group_1__0 )? ) )
            // InternalLdtFile.g:3593:1: ( ( rule__LDTComparisionExpression__Group_1__0 )? )
            {
            // InternalLdtFile.g:3593:1: ( ( rule__LDTComparisionExpression__Group_1__0 )? )
            // InternalLdtFile.g:3594:2: ( rule__LDTComparisionExpression__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:3595:2: ( rule__LDTComparisionExpression__Group_1__0 )?
            int alt32=2;
            int LA32_0 = input.LA(1);

            if ( (LA32_0==25||(LA32_0>=37 && LA32_0<=40)||(LA32_0>=50 && LA32_0<=51)) ) {
                alt32=1;
            }
            switch (alt32) {
                case 1 :
                    // InternalLdtFile.g:3595:3: rule__LDTComparisionExpression__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTComparisionExpression__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTComparisionExpression__Group_1__0"
    // InternalLdtFile.g:3604:1: rule__LDTComparisionExpression__Group_1__0 : rule__LDTComparisionExpression__Group_1__0__Impl rule__LDTComparisionExpression__Group_1__1 ;
    public final void rule__LDTComparisionExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3608:1: ( rule__LDTComparisionExpression__Group_1__0__Impl rule__LDTComparisionExpression__Group_1__1 )
            // InternalLdtFile.g:3609:2: rule__LDTComparisionExpression__Group_1__0__Impl rule__LDTComparisionExpression__Group_1__1
            {
            pushFollow(FOLLOW_23);
            rule__LDTComparisionExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTComparisionExpression__Group_1__0"


    // $ANTLR start "rule__LDTComparisionExpression__Group_1__0__Impl"
    // InternalLdtFile.g:3616:1: rule__LDTComparisionExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTComparisionExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3620:1: ( ( () ) )
            // InternalLdtFile.g:3621:1: ( () )
            {
            // InternalLdtFile.g:3621:1: ( () )
            // InternalLdtFile.g:3622:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getLDTComparisionExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:3623:2: ()
            // InternalLdtFile.g:3623:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getLDTComparisionExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTComparisionExpression__Group_1__1"
    // InternalLdtFile.g:3631:1: rule__LDTComparisionExpression__Group_1__1 : rule__LDTComparisionExpression__Group_1__1__Impl rule__LDTComparisionExpression__Group_1__2 ;
    public final void rule__LDTComparisionExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3635:1: ( rule__LDTComparisionExpression__Group_1__1__Impl rule__LDTComparisionExpression__Group_1__2 )
            // InternalLdtFile.g:3636:2: rule__LDTComparisionExpression__Group_1__1__Impl rule__LDTComparisionExpression__Group_1__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTComparisionExpression__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__Group_1__2();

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
    // $ANTLR end "rule__LDTComparisionExpression__Group_1__1"


    // $ANTLR start "rule__LDTComparisionExpression__Group_1__1__Impl"
    // InternalLdtFile.g:3643:1: rule__LDTComparisionExpression__Group_1__1__Impl : ( ( rule__LDTComparisionExpression__OpAssignment_1_1 ) ) ;
    public final void rule__LDTComparisionExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3647:1: ( ( ( rule__LDTComparisionExpression__OpAssignment_1_1 ) ) )
            // InternalLdtFile.g:3648:1: ( ( rule__LDTComparisionExpression__OpAssignment_1_1 ) )
            {
            // InternalLdtFile.g:3648:1: ( ( rule__LDTComparisionExpression__OpAssignment_1_1 ) )
            // InternalLdtFile.g:3649:2: ( rule__LDTComparisionExpression__OpAssignment_1_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getOpAssignment_1_1()); 
            }
            // InternalLdtFile.g:3650:2: ( rule__LDTComparisionExpression__OpAssignment_1_1 )
            // InternalLdtFile.g:3650:3: rule__LDTComparisionExpression__OpAssignment_1_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__OpAssignment_1_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getOpAssignment_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTComparisionExpression__Group_1__2"
    // InternalLdtFile.g:3658:1: rule__LDTComparisionExpression__Group_1__2 : rule__LDTComparisionExpression__Group_1__2__Impl ;
    public final void rule__LDTComparisionExpression__Group_1__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3662:1: ( rule__LDTComparisionExpression__Group_1__2__Impl )
            // InternalLdtFile.g:3663:2: rule__LDTComparisionExpression__Group_1__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__Group_1__2__Impl();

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
    // $ANTLR end "rule__LDTComparisionExpression__Group_1__2"


    // $ANTLR start "rule__LDTComparisionExpression__Group_1__2__Impl"
    // InternalLdtFile.g:3669:1: rule__LDTComparisionExpression__Group_1__2__Impl : ( ( rule__LDTComparisionExpression__RightAssignment_1_2 ) ) ;
    public final void rule__LDTComparisionExpression__Group_1__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3673:1: ( ( ( rule__LDTComparisionExpression__RightAssignment_1_2 ) ) )
            // InternalLdtFile.g:3674:1: ( ( rule__LDTComparisionExpression__RightAssignment_1_2 ) )
            {
            // InternalLdtFile.g:3674:1: ( ( rule__LDTComparisionExpression__RightAssignment_1_2 ) )
            // InternalLdtFile.g:3675:2: ( rule__LDTComparisionExpression__RightAssignment_1_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getRightAssignment_1_2()); 
            }
            // InternalLdtFile.g:3676:2: ( rule__LDTComparisionExpression__RightAssignment_1_2 )
            // InternalLdtFile.g:3676:3: rule__LDTComparisionExpression__RightAssignment_1_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__RightAssignment_1_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getRightAssignment_1_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__Group_1__2__Impl"


    // $ANTLR start "rule__LDTAdditionExpression__Group__0"
    // InternalLdtFile.g:3685:1: rule__LDTAdditionExpression__Group__0 : rule__LDTAdditionExpression__Group__0__Impl rule__LDTAdditionExpression__Group__1 ;
    public final void rule__LDTAdditionExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3689:1: ( rule__LDTAdditionExpression__Group__0__Impl rule__LDTAdditionExpression__Group__1 )
            // InternalLdtFile.g:3690:2: rule__LDTAdditionExpression__Group__0__Impl rule__LDTAdditionExpression__Group__1
            {
            pushFollow(FOLLOW_24);
            rule__LDTAdditionExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__Group__1();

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
    // $ANTLR end "rule__LDTAdditionExpression__Group__0"


    // $ANTLR start "rule__LDTAdditionExpression__Group__0__Impl"
    // InternalLdtFile.g:3697:1: rule__LDTAdditionExpression__Group__0__Impl : ( ruleLDTMultiplicationExpression ) ;
    public final void rule__LDTAdditionExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3701:1: ( ( ruleLDTMultiplicationExpression ) )
            // InternalLdtFile.g:3702:1: ( ruleLDTMultiplicationExpression )
            {
            // InternalLdtFile.g:3702:1: ( ruleLDTMultiplicationExpression )
            // InternalLdtFile.g:3703:2: ruleLDTMultiplicationExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getLDTMultiplicationExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultiplicationExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getLDTMultiplicationExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTAdditionExpression__Group__1"
    // InternalLdtFile.g:3712:1: rule__LDTAdditionExpression__Group__1 : rule__LDTAdditionExpression__Group__1__Impl ;
    public final void rule__LDTAdditionExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3716:1: ( rule__LDTAdditionExpression__Group__1__Impl )
            // InternalLdtFile.g:3717:2: rule__LDTAdditionExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTAdditionExpression__Group__1"


    // $ANTLR start "rule__LDTAdditionExpression__Group__1__Impl"
    // InternalLdtFile.g:3723:1: rule__LDTAdditionExpression__Group__1__Impl : ( ( rule__LDTAdditionExpression__Group_1__0 )? ) ;
    public final void rule__LDTAdditionExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3727:1: ( ( ( rule__LDTAdditionExpression__Group_1__0 )? ) )
            // InternalLdtFile.g:3728:1: ( ( rule__LDTAdditionExpression__Group_1__0 )? )
            {
            // InternalLdtFile.g:3728:1: ( ( rule__LDTAdditionExpression__Group_1__0 )? )
            // InternalLdtFile.g:3729:2: ( rule__LDTAdditionExpression__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:3730:2: ( rule__LDTAdditionExpression__Group_1__0 )?
            int alt33=2;
            int LA33_0 = input.LA(1);

            if ( (LA33_0==18||LA33_0==20) ) {
                alt33=1;
            }
            switch (alt33) {
                case 1 :
                    // InternalLdtFile.g:3730:3: rule__LDTAdditionExpression__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTAdditionExpression__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTAdditionExpression__Group_1__0"
    // InternalLdtFile.g:3739:1: rule__LDTAdditionExpression__Group_1__0 : rule__LDTAdditionExpression__Group_1__0__Impl rule__LDTAdditionExpression__Group_1__1 ;
    public final void rule__LDTAdditionExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3743:1: ( rule__LDTAdditionExpression__Group_1__0__Impl rule__LDTAdditionExpression__Group_1__1 )
            // InternalLdtFile.g:3744:2: rule__LDTAdditionExpression__Group_1__0__Impl rule__LDTAdditionExpression__Group_1__1
            {
            pushFollow(FOLLOW_24);
            rule__LDTAdditionExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTAdditionExpression__Group_1__0"


    // $ANTLR start "rule__LDTAdditionExpression__Group_1__0__Impl"
    // InternalLdtFile.g:3751:1: rule__LDTAdditionExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTAdditionExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3755:1: ( ( () ) )
            // InternalLdtFile.g:3756:1: ( () )
            {
            // InternalLdtFile.g:3756:1: ( () )
            // InternalLdtFile.g:3757:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getLDTAdditionExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:3758:2: ()
            // InternalLdtFile.g:3758:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getLDTAdditionExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTAdditionExpression__Group_1__1"
    // InternalLdtFile.g:3766:1: rule__LDTAdditionExpression__Group_1__1 : rule__LDTAdditionExpression__Group_1__1__Impl rule__LDTAdditionExpression__Group_1__2 ;
    public final void rule__LDTAdditionExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3770:1: ( rule__LDTAdditionExpression__Group_1__1__Impl rule__LDTAdditionExpression__Group_1__2 )
            // InternalLdtFile.g:3771:2: rule__LDTAdditionExpression__Group_1__1__Impl rule__LDTAdditionExpression__Group_1__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTAdditionExpression__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__Group_1__2();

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
    // $ANTLR end "rule__LDTAdditionExpression__Group_1__1"


    // $ANTLR start "rule__LDTAdditionExpression__Group_1__1__Impl"
    // InternalLdtFile.g:3778:1: rule__LDTAdditionExpression__Group_1__1__Impl : ( ( rule__LDTAdditionExpression__OpAssignment_1_1 ) ) ;
    public final void rule__LDTAdditionExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3782:1: ( ( ( rule__LDTAdditionExpression__OpAssignment_1_1 ) ) )
            // InternalLdtFile.g:3783:1: ( ( rule__LDTAdditionExpression__OpAssignment_1_1 ) )
            {
            // InternalLdtFile.g:3783:1: ( ( rule__LDTAdditionExpression__OpAssignment_1_1 ) )
            // InternalLdtFile.g:3784:2: ( rule__LDTAdditionExpression__OpAssignment_1_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getOpAssignment_1_1()); 
            }
            // InternalLdtFile.g:3785:2: ( rule__LDTAdditionExpression__OpAssignment_1_1 )
            // InternalLdtFile.g:3785:3: rule__LDTAdditionExpression__OpAssignment_1_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__OpAssignment_1_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getOpAssignment_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTAdditionExpression__Group_1__2"
    // InternalLdtFile.g:3793:1: rule__LDTAdditionExpression__Group_1__2 : rule__LDTAdditionExpression__Group_1__2__Impl ;
    public final void rule__LDTAdditionExpression__Group_1__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3797:1: ( rule__LDTAdditionExpression__Group_1__2__Impl )
            // InternalLdtFile.g:3798:2: rule__LDTAdditionExpression__Group_1__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__Group_1__2__Impl();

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
    // $ANTLR end "rule__LDTAdditionExpression__Group_1__2"


    // $ANTLR start "rule__LDTAdditionExpression__Group_1__2__Impl"
    // InternalLdtFile.g:3804:1: rule__LDTAdditionExpression__Group_1__2__Impl : ( ( rule__LDTAdditionExpression__RightAssignment_1_2 ) ) ;
    public final void rule__LDTAdditionExpression__Group_1__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3808:1: ( ( ( rule__LDTAdditionExpression__RightAssignment_1_2 ) ) )
            // InternalLdtFile.g:3809:1: ( ( rule__LDTAdditionExpression__RightAssignment_1_2 ) )
            {
            // InternalLdtFile.g:3809:1: ( ( rule__LDTAdditionExpression__RightAssignment_1_2 ) )
            // InternalLdtFile.g:3810:2: ( rule__LDTAdditionExpression__RightAssignment_1_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getRightAssignment_1_2()); 
            }
            // InternalLdtFile.g:3811:2: ( rule__LDTAdditionExpression__RightAssignment_1_2 )
            // InternalLdtFile.g:3811:3: rule__LDTAdditionExpression__RightAssignment_1_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__RightAssignment_1_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getRightAssignment_1_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__Group_1__2__Impl"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group__0"
    // InternalLdtFile.g:3820:1: rule__LDTMultiplicationExpression__Group__0 : rule__LDTMultiplicationExpression__Group__0__Impl rule__LDTMultiplicationExpression__Group__1 ;
    public final void rule__LDTMultiplicationExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3824:1: ( rule__LDTMultiplicationExpression__Group__0__Impl rule__LDTMultiplicationExpression__Group__1 )
            // InternalLdtFile.g:3825:2: rule__LDTMultiplicationExpression__Group__0__Impl rule__LDTMultiplicationExpression__Group__1
            {
            pushFollow(FOLLOW_25);
            rule__LDTMultiplicationExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__Group__1();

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
    // $ANTLR end "rule__LDTMultiplicationExpression__Group__0"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group__0__Impl"
    // InternalLdtFile.g:3832:1: rule__LDTMultiplicationExpression__Group__0__Impl : ( ruleLDTMissingValueExpression ) ;
    public final void rule__LDTMultiplicationExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3836:1: ( ( ruleLDTMissingValueExpression ) )
            // InternalLdtFile.g:3837:1: ( ruleLDTMissingValueExpression )
            {
            // InternalLdtFile.g:3837:1: ( ruleLDTMissingValueExpression )
            // InternalLdtFile.g:3838:2: ruleLDTMissingValueExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMissingValueExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMissingValueExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMissingValueExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group__1"
    // InternalLdtFile.g:3847:1: rule__LDTMultiplicationExpression__Group__1 : rule__LDTMultiplicationExpression__Group__1__Impl ;
    public final void rule__LDTMultiplicationExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3851:1: ( rule__LDTMultiplicationExpression__Group__1__Impl )
            // InternalLdtFile.g:3852:2: rule__LDTMultiplicationExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTMultiplicationExpression__Group__1"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group__1__Impl"
    // InternalLdtFile.g:3858:1: rule__LDTMultiplicationExpression__Group__1__Impl : ( ( rule__LDTMultiplicationExpression__Group_1__0 )? ) ;
    public final void rule__LDTMultiplicationExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3862:1: ( ( ( rule__LDTMultiplicationExpression__Group_1__0 )? ) )
            // InternalLdtFile.g:3863:1: ( ( rule__LDTMultiplicationExpression__Group_1__0 )? )
            {
            // InternalLdtFile.g:3863:1: ( ( rule__LDTMultiplicationExpression__Group_1__0 )? )
            // InternalLdtFile.g:3864:2: ( rule__LDTMultiplicationExpression__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:3865:2: ( rule__LDTMultiplicationExpression__Group_1__0 )?
            int alt34=2;
            int LA34_0 = input.LA(1);

            if ( (LA34_0==13||LA34_0==17||LA34_0==22) ) {
                alt34=1;
            }
            switch (alt34) {
                case 1 :
                    // InternalLdtFile.g:3865:3: rule__LDTMultiplicationExpression__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTMultiplicationExpression__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group_1__0"
    // InternalLdtFile.g:3874:1: rule__LDTMultiplicationExpression__Group_1__0 : rule__LDTMultiplicationExpression__Group_1__0__Impl rule__LDTMultiplicationExpression__Group_1__1 ;
    public final void rule__LDTMultiplicationExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3878:1: ( rule__LDTMultiplicationExpression__Group_1__0__Impl rule__LDTMultiplicationExpression__Group_1__1 )
            // InternalLdtFile.g:3879:2: rule__LDTMultiplicationExpression__Group_1__0__Impl rule__LDTMultiplicationExpression__Group_1__1
            {
            pushFollow(FOLLOW_25);
            rule__LDTMultiplicationExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTMultiplicationExpression__Group_1__0"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group_1__0__Impl"
    // InternalLdtFile.g:3886:1: rule__LDTMultiplicationExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTMultiplicationExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3890:1: ( ( () ) )
            // InternalLdtFile.g:3891:1: ( () )
            {
            // InternalLdtFile.g:3891:1: ( () )
            // InternalLdtFile.g:3892:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMultiplicationExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:3893:2: ()
            // InternalLdtFile.g:3893:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMultiplicationExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group_1__1"
    // InternalLdtFile.g:3901:1: rule__LDTMultiplicationExpression__Group_1__1 : rule__LDTMultiplicationExpression__Group_1__1__Impl rule__LDTMultiplicationExpression__Group_1__2 ;
    public final void rule__LDTMultiplicationExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3905:1: ( rule__LDTMultiplicationExpression__Group_1__1__Impl rule__LDTMultiplicationExpression__Group_1__2 )
            // InternalLdtFile.g:3906:2: rule__LDTMultiplicationExpression__Group_1__1__Impl rule__LDTMultiplicationExpression__Group_1__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTMultiplicationExpression__Group_1__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__Group_1__2();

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
    // $ANTLR end "rule__LDTMultiplicationExpression__Group_1__1"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group_1__1__Impl"
    // InternalLdtFile.g:3913:1: rule__LDTMultiplicationExpression__Group_1__1__Impl : ( ( rule__LDTMultiplicationExpression__OpAssignment_1_1 ) ) ;
    public final void rule__LDTMultiplicationExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3917:1: ( ( ( rule__LDTMultiplicationExpression__OpAssignment_1_1 ) ) )
            // InternalLdtFile.g:3918:1: ( ( rule__LDTMultiplicationExpression__OpAssignment_1_1 ) )
            {
            // InternalLdtFile.g:3918:1: ( ( rule__LDTMultiplicationExpression__OpAssignment_1_1 ) )
            // InternalLdtFile.g:3919:2: ( rule__LDTMultiplicationExpression__OpAssignment_1_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getOpAssignment_1_1()); 
            }
            // InternalLdtFile.g:3920:2: ( rule__LDTMultiplicationExpression__OpAssignment_1_1 )
            // InternalLdtFile.g:3920:3: rule__LDTMultiplicationExpression__OpAssignment_1_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__OpAssignment_1_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getOpAssignment_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group_1__2"
    // InternalLdtFile.g:3928:1: rule__LDTMultiplicationExpression__Group_1__2 : rule__LDTMultiplicationExpression__Group_1__2__Impl ;
    public final void rule__LDTMultiplicationExpression__Group_1__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3932:1: ( rule__LDTMultiplicationExpression__Group_1__2__Impl )
            // InternalLdtFile.g:3933:2: rule__LDTMultiplicationExpression__Group_1__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__Group_1__2__Impl();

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
    // $ANTLR end "rule__LDTMultiplicationExpression__Group_1__2"


    // $ANTLR start "rule__LDTMultiplicationExpression__Group_1__2__Impl"
    // InternalLdtFile.g:3939:1: rule__LDTMultiplicationExpression__Group_1__2__Impl : ( ( rule__LDTMultiplicationExpression__RightAssignment_1_2 ) ) ;
    public final void rule__LDTMultiplicationExpression__Group_1__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3943:1: ( ( ( rule__LDTMultiplicationExpression__RightAssignment_1_2 ) ) )
            // InternalLdtFile.g:3944:1: ( ( rule__LDTMultiplicationExpression__RightAssignment_1_2 ) )
            {
            // InternalLdtFile.g:3944:1: ( ( rule__LDTMultiplicationExpression__RightAssignment_1_2 ) )
            // InternalLdtFile.g:3945:2: ( rule__LDTMultiplicationExpression__RightAssignment_1_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getRightAssignment_1_2()); 
            }
            // InternalLdtFile.g:3946:2: ( rule__LDTMultiplicationExpression__RightAssignment_1_2 )
            // InternalLdtFile.g:3946:3: rule__LDTMultiplicationExpression__RightAssignment_1_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__RightAssignment_1_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getRightAssignment_1_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__Group_1__2__Impl"


    // $ANTLR start "rule__LDTMissingValueExpression__Group__0"
    // InternalLdtFile.g:3955:1: rule__LDTMissingValueExpression__Group__0 : rule__LDTMissingValueExpression__Group__0__Impl rule__LDTMissingValueExpression__Group__1 ;
    public final void rule__LDTMissingValueExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3959:1: ( rule__LDTMissingValueExpression__Group__0__Impl rule__LDTMissingValueExpression__Group__1 )
            // InternalLdtFile.g:3960:2: rule__LDTMissingValueExpression__Group__0__Impl rule__LDTMissingValueExpression__Group__1
            {
            pushFollow(FOLLOW_26);
            rule__LDTMissingValueExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMissingValueExpression__Group__1();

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
    // $ANTLR end "rule__LDTMissingValueExpression__Group__0"


    // $ANTLR start "rule__LDTMissingValueExpression__Group__0__Impl"
    // InternalLdtFile.g:3967:1: rule__LDTMissingValueExpression__Group__0__Impl : ( ruleLDTUnaryExpression ) ;
    public final void rule__LDTMissingValueExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3971:1: ( ( ruleLDTUnaryExpression ) )
            // InternalLdtFile.g:3972:1: ( ruleLDTUnaryExpression )
            {
            // InternalLdtFile.g:3972:1: ( ruleLDTUnaryExpression )
            // InternalLdtFile.g:3973:2: ruleLDTUnaryExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMissingValueExpressionAccess().getLDTUnaryExpressionParserRuleCall_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTUnaryExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMissingValueExpressionAccess().getLDTUnaryExpressionParserRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMissingValueExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTMissingValueExpression__Group__1"
    // InternalLdtFile.g:3982:1: rule__LDTMissingValueExpression__Group__1 : rule__LDTMissingValueExpression__Group__1__Impl ;
    public final void rule__LDTMissingValueExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3986:1: ( rule__LDTMissingValueExpression__Group__1__Impl )
            // InternalLdtFile.g:3987:2: rule__LDTMissingValueExpression__Group__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTMissingValueExpression__Group__1__Impl();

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
    // $ANTLR end "rule__LDTMissingValueExpression__Group__1"


    // $ANTLR start "rule__LDTMissingValueExpression__Group__1__Impl"
    // InternalLdtFile.g:3993:1: rule__LDTMissingValueExpression__Group__1__Impl : ( ( rule__LDTMissingValueExpression__Group_1__0 )? ) ;
    public final void rule__LDTMissingValueExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:3997:1: ( ( ( rule__LDTMissingValueExpression__Group_1__0 )? ) )
            // InternalLdtFile.g:3998:1: ( ( rule__LDTMissingValueExpression__Group_1__0 )? )
            {
            // InternalLdtFile.g:3998:1: ( ( rule__LDTMissingValueExpression__Group_1__0 )? )
            // InternalLdtFile.g:3999:2: ( rule__LDTMissingValueExpression__Group_1__0 )?
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMissingValueExpressionAccess().getGroup_1()); 
            }
            // InternalLdtFile.g:4000:2: ( rule__LDTMissingValueExpression__Group_1__0 )?
            int alt35=2;
            int LA35_0 = input.LA(1);

            if ( (LA35_0==63) ) {
                alt35=1;
            }
            switch (alt35) {
                case 1 :
                    // InternalLdtFile.g:4000:3: rule__LDTMissingValueExpression__Group_1__0
                    {
                    pushFollow(FOLLOW_2);
                    rule__LDTMissingValueExpression__Group_1__0();

                    state._fsp--;
                    if (state.failed) return ;

                    }
                    break;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMissingValueExpressionAccess().getGroup_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMissingValueExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTMissingValueExpression__Group_1__0"
    // InternalLdtFile.g:4009:1: rule__LDTMissingValueExpression__Group_1__0 : rule__LDTMissingValueExpression__Group_1__0__Impl rule__LDTMissingValueExpression__Group_1__1 ;
    public final void rule__LDTMissingValueExpression__Group_1__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4013:1: ( rule__LDTMissingValueExpression__Group_1__0__Impl rule__LDTMissingValueExpression__Group_1__1 )
            // InternalLdtFile.g:4014:2: rule__LDTMissingValueExpression__Group_1__0__Impl rule__LDTMissingValueExpression__Group_1__1
            {
            pushFollow(FOLLOW_26);
            rule__LDTMissingValueExpression__Group_1__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTMissingValueExpression__Group_1__1();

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
    // $ANTLR end "rule__LDTMissingValueExpression__Group_1__0"


    // $ANTLR start "rule__LDTMissingValueExpression__Group_1__0__Impl"
    // InternalLdtFile.g:4021:1: rule__LDTMissingValueExpression__Group_1__0__Impl : ( () ) ;
    public final void rule__LDTMissingValueExpression__Group_1__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4025:1: ( ( () ) )
            // InternalLdtFile.g:4026:1: ( () )
            {
            // InternalLdtFile.g:4026:1: ( () )
            // InternalLdtFile.g:4027:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMissingValueExpressionAccess().getLDTMissingValueExpressionLeftAction_1_0()); 
            }
            // InternalLdtFile.g:4028:2: ()
            // InternalLdtFile.g:4028:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMissingValueExpressionAccess().getLDTMissingValueExpressionLeftAction_1_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMissingValueExpression__Group_1__0__Impl"


    // $ANTLR start "rule__LDTMissingValueExpression__Group_1__1"
    // InternalLdtFile.g:4036:1: rule__LDTMissingValueExpression__Group_1__1 : rule__LDTMissingValueExpression__Group_1__1__Impl ;
    public final void rule__LDTMissingValueExpression__Group_1__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4040:1: ( rule__LDTMissingValueExpression__Group_1__1__Impl )
            // InternalLdtFile.g:4041:2: rule__LDTMissingValueExpression__Group_1__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTMissingValueExpression__Group_1__1__Impl();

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
    // $ANTLR end "rule__LDTMissingValueExpression__Group_1__1"


    // $ANTLR start "rule__LDTMissingValueExpression__Group_1__1__Impl"
    // InternalLdtFile.g:4047:1: rule__LDTMissingValueExpression__Group_1__1__Impl : ( '??' ) ;
    public final void rule__LDTMissingValueExpression__Group_1__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4051:1: ( ( '??' ) )
            // InternalLdtFile.g:4052:1: ( '??' )
            {
            // InternalLdtFile.g:4052:1: ( '??' )
            // InternalLdtFile.g:4053:2: '??'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMissingValueExpressionAccess().getQuestionMarkQuestionMarkKeyword_1_1()); 
            }
            match(input,63,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMissingValueExpressionAccess().getQuestionMarkQuestionMarkKeyword_1_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMissingValueExpression__Group_1__1__Impl"


    // $ANTLR start "rule__LDTUnaryExpression__Group_0__0"
    // InternalLdtFile.g:4063:1: rule__LDTUnaryExpression__Group_0__0 : rule__LDTUnaryExpression__Group_0__0__Impl rule__LDTUnaryExpression__Group_0__1 ;
    public final void rule__LDTUnaryExpression__Group_0__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4067:1: ( rule__LDTUnaryExpression__Group_0__0__Impl rule__LDTUnaryExpression__Group_0__1 )
            // InternalLdtFile.g:4068:2: rule__LDTUnaryExpression__Group_0__0__Impl rule__LDTUnaryExpression__Group_0__1
            {
            pushFollow(FOLLOW_27);
            rule__LDTUnaryExpression__Group_0__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__Group_0__1();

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
    // $ANTLR end "rule__LDTUnaryExpression__Group_0__0"


    // $ANTLR start "rule__LDTUnaryExpression__Group_0__0__Impl"
    // InternalLdtFile.g:4075:1: rule__LDTUnaryExpression__Group_0__0__Impl : ( () ) ;
    public final void rule__LDTUnaryExpression__Group_0__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4079:1: ( ( () ) )
            // InternalLdtFile.g:4080:1: ( () )
            {
            // InternalLdtFile.g:4080:1: ( () )
            // InternalLdtFile.g:4081:2: ()
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionAccess().getLDTUnaryExpressionAction_0_0()); 
            }
            // InternalLdtFile.g:4082:2: ()
            // InternalLdtFile.g:4082:3: 
            {
            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionAccess().getLDTUnaryExpressionAction_0_0()); 
            }

            }


            }

        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTUnaryExpression__Group_0__0__Impl"


    // $ANTLR start "rule__LDTUnaryExpression__Group_0__1"
    // InternalLdtFile.g:4090:1: rule__LDTUnaryExpression__Group_0__1 : rule__LDTUnaryExpression__Group_0__1__Impl rule__LDTUnaryExpression__Group_0__2 ;
    public final void rule__LDTUnaryExpression__Group_0__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4094:1: ( rule__LDTUnaryExpression__Group_0__1__Impl rule__LDTUnaryExpression__Group_0__2 )
            // InternalLdtFile.g:4095:2: rule__LDTUnaryExpression__Group_0__1__Impl rule__LDTUnaryExpression__Group_0__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTUnaryExpression__Group_0__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__Group_0__2();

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
    // $ANTLR end "rule__LDTUnaryExpression__Group_0__1"


    // $ANTLR start "rule__LDTUnaryExpression__Group_0__1__Impl"
    // InternalLdtFile.g:4102:1: rule__LDTUnaryExpression__Group_0__1__Impl : ( ( rule__LDTUnaryExpression__OpAssignment_0_1 ) ) ;
    public final void rule__LDTUnaryExpression__Group_0__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4106:1: ( ( ( rule__LDTUnaryExpression__OpAssignment_0_1 ) ) )
            // InternalLdtFile.g:4107:1: ( ( rule__LDTUnaryExpression__OpAssignment_0_1 ) )
            {
            // InternalLdtFile.g:4107:1: ( ( rule__LDTUnaryExpression__OpAssignment_0_1 ) )
            // InternalLdtFile.g:4108:2: ( rule__LDTUnaryExpression__OpAssignment_0_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionAccess().getOpAssignment_0_1()); 
            }
            // InternalLdtFile.g:4109:2: ( rule__LDTUnaryExpression__OpAssignment_0_1 )
            // InternalLdtFile.g:4109:3: rule__LDTUnaryExpression__OpAssignment_0_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__OpAssignment_0_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionAccess().getOpAssignment_0_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTUnaryExpression__Group_0__1__Impl"


    // $ANTLR start "rule__LDTUnaryExpression__Group_0__2"
    // InternalLdtFile.g:4117:1: rule__LDTUnaryExpression__Group_0__2 : rule__LDTUnaryExpression__Group_0__2__Impl ;
    public final void rule__LDTUnaryExpression__Group_0__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4121:1: ( rule__LDTUnaryExpression__Group_0__2__Impl )
            // InternalLdtFile.g:4122:2: rule__LDTUnaryExpression__Group_0__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__Group_0__2__Impl();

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
    // $ANTLR end "rule__LDTUnaryExpression__Group_0__2"


    // $ANTLR start "rule__LDTUnaryExpression__Group_0__2__Impl"
    // InternalLdtFile.g:4128:1: rule__LDTUnaryExpression__Group_0__2__Impl : ( ( rule__LDTUnaryExpression__OperandAssignment_0_2 ) ) ;
    public final void rule__LDTUnaryExpression__Group_0__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4132:1: ( ( ( rule__LDTUnaryExpression__OperandAssignment_0_2 ) ) )
            // InternalLdtFile.g:4133:1: ( ( rule__LDTUnaryExpression__OperandAssignment_0_2 ) )
            {
            // InternalLdtFile.g:4133:1: ( ( rule__LDTUnaryExpression__OperandAssignment_0_2 ) )
            // InternalLdtFile.g:4134:2: ( rule__LDTUnaryExpression__OperandAssignment_0_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionAccess().getOperandAssignment_0_2()); 
            }
            // InternalLdtFile.g:4135:2: ( rule__LDTUnaryExpression__OperandAssignment_0_2 )
            // InternalLdtFile.g:4135:3: rule__LDTUnaryExpression__OperandAssignment_0_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__OperandAssignment_0_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionAccess().getOperandAssignment_0_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTUnaryExpression__Group_0__2__Impl"


    // $ANTLR start "rule__LDTParenthesizeExpression__Group__0"
    // InternalLdtFile.g:4144:1: rule__LDTParenthesizeExpression__Group__0 : rule__LDTParenthesizeExpression__Group__0__Impl rule__LDTParenthesizeExpression__Group__1 ;
    public final void rule__LDTParenthesizeExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4148:1: ( rule__LDTParenthesizeExpression__Group__0__Impl rule__LDTParenthesizeExpression__Group__1 )
            // InternalLdtFile.g:4149:2: rule__LDTParenthesizeExpression__Group__0__Impl rule__LDTParenthesizeExpression__Group__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTParenthesizeExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTParenthesizeExpression__Group__1();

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
    // $ANTLR end "rule__LDTParenthesizeExpression__Group__0"


    // $ANTLR start "rule__LDTParenthesizeExpression__Group__0__Impl"
    // InternalLdtFile.g:4156:1: rule__LDTParenthesizeExpression__Group__0__Impl : ( '(' ) ;
    public final void rule__LDTParenthesizeExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4160:1: ( ( '(' ) )
            // InternalLdtFile.g:4161:1: ( '(' )
            {
            // InternalLdtFile.g:4161:1: ( '(' )
            // InternalLdtFile.g:4162:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTParenthesizeExpressionAccess().getLeftParenthesisKeyword_0()); 
            }
            match(input,15,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTParenthesizeExpressionAccess().getLeftParenthesisKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTParenthesizeExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTParenthesizeExpression__Group__1"
    // InternalLdtFile.g:4171:1: rule__LDTParenthesizeExpression__Group__1 : rule__LDTParenthesizeExpression__Group__1__Impl rule__LDTParenthesizeExpression__Group__2 ;
    public final void rule__LDTParenthesizeExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4175:1: ( rule__LDTParenthesizeExpression__Group__1__Impl rule__LDTParenthesizeExpression__Group__2 )
            // InternalLdtFile.g:4176:2: rule__LDTParenthesizeExpression__Group__1__Impl rule__LDTParenthesizeExpression__Group__2
            {
            pushFollow(FOLLOW_28);
            rule__LDTParenthesizeExpression__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTParenthesizeExpression__Group__2();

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
    // $ANTLR end "rule__LDTParenthesizeExpression__Group__1"


    // $ANTLR start "rule__LDTParenthesizeExpression__Group__1__Impl"
    // InternalLdtFile.g:4183:1: rule__LDTParenthesizeExpression__Group__1__Impl : ( ( rule__LDTParenthesizeExpression__ExpAssignment_1 ) ) ;
    public final void rule__LDTParenthesizeExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4187:1: ( ( ( rule__LDTParenthesizeExpression__ExpAssignment_1 ) ) )
            // InternalLdtFile.g:4188:1: ( ( rule__LDTParenthesizeExpression__ExpAssignment_1 ) )
            {
            // InternalLdtFile.g:4188:1: ( ( rule__LDTParenthesizeExpression__ExpAssignment_1 ) )
            // InternalLdtFile.g:4189:2: ( rule__LDTParenthesizeExpression__ExpAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTParenthesizeExpressionAccess().getExpAssignment_1()); 
            }
            // InternalLdtFile.g:4190:2: ( rule__LDTParenthesizeExpression__ExpAssignment_1 )
            // InternalLdtFile.g:4190:3: rule__LDTParenthesizeExpression__ExpAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTParenthesizeExpression__ExpAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTParenthesizeExpressionAccess().getExpAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTParenthesizeExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTParenthesizeExpression__Group__2"
    // InternalLdtFile.g:4198:1: rule__LDTParenthesizeExpression__Group__2 : rule__LDTParenthesizeExpression__Group__2__Impl ;
    public final void rule__LDTParenthesizeExpression__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4202:1: ( rule__LDTParenthesizeExpression__Group__2__Impl )
            // InternalLdtFile.g:4203:2: rule__LDTParenthesizeExpression__Group__2__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTParenthesizeExpression__Group__2__Impl();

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
    // $ANTLR end "rule__LDTParenthesizeExpression__Group__2"


    // $ANTLR start "rule__LDTParenthesizeExpression__Group__2__Impl"
    // InternalLdtFile.g:4209:1: rule__LDTParenthesizeExpression__Group__2__Impl : ( ')' ) ;
    public final void rule__LDTParenthesizeExpression__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4213:1: ( ( ')' ) )
            // InternalLdtFile.g:4214:1: ( ')' )
            {
            // InternalLdtFile.g:4214:1: ( ')' )
            // InternalLdtFile.g:4215:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTParenthesizeExpressionAccess().getRightParenthesisKeyword_2()); 
            }
            match(input,16,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTParenthesizeExpressionAccess().getRightParenthesisKeyword_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTParenthesizeExpression__Group__2__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__0"
    // InternalLdtFile.g:4225:1: rule__LDTFuncCallExpression__Group__0 : rule__LDTFuncCallExpression__Group__0__Impl rule__LDTFuncCallExpression__Group__1 ;
    public final void rule__LDTFuncCallExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4229:1: ( rule__LDTFuncCallExpression__Group__0__Impl rule__LDTFuncCallExpression__Group__1 )
            // InternalLdtFile.g:4230:2: rule__LDTFuncCallExpression__Group__0__Impl rule__LDTFuncCallExpression__Group__1
            {
            pushFollow(FOLLOW_29);
            rule__LDTFuncCallExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group__1();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group__0"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__0__Impl"
    // InternalLdtFile.g:4237:1: rule__LDTFuncCallExpression__Group__0__Impl : ( RULE_ID ) ;
    public final void rule__LDTFuncCallExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4241:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:4242:1: ( RULE_ID )
            {
            // InternalLdtFile.g:4242:1: ( RULE_ID )
            // InternalLdtFile.g:4243:2: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getIDTerminalRuleCall_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getIDTerminalRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__1"
    // InternalLdtFile.g:4252:1: rule__LDTFuncCallExpression__Group__1 : rule__LDTFuncCallExpression__Group__1__Impl rule__LDTFuncCallExpression__Group__2 ;
    public final void rule__LDTFuncCallExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4256:1: ( rule__LDTFuncCallExpression__Group__1__Impl rule__LDTFuncCallExpression__Group__2 )
            // InternalLdtFile.g:4257:2: rule__LDTFuncCallExpression__Group__1__Impl rule__LDTFuncCallExpression__Group__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTFuncCallExpression__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group__2();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group__1"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__1__Impl"
    // InternalLdtFile.g:4264:1: rule__LDTFuncCallExpression__Group__1__Impl : ( '(' ) ;
    public final void rule__LDTFuncCallExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4268:1: ( ( '(' ) )
            // InternalLdtFile.g:4269:1: ( '(' )
            {
            // InternalLdtFile.g:4269:1: ( '(' )
            // InternalLdtFile.g:4270:2: '('
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getLeftParenthesisKeyword_1()); 
            }
            match(input,15,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getLeftParenthesisKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__2"
    // InternalLdtFile.g:4279:1: rule__LDTFuncCallExpression__Group__2 : rule__LDTFuncCallExpression__Group__2__Impl rule__LDTFuncCallExpression__Group__3 ;
    public final void rule__LDTFuncCallExpression__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4283:1: ( rule__LDTFuncCallExpression__Group__2__Impl rule__LDTFuncCallExpression__Group__3 )
            // InternalLdtFile.g:4284:2: rule__LDTFuncCallExpression__Group__2__Impl rule__LDTFuncCallExpression__Group__3
            {
            pushFollow(FOLLOW_30);
            rule__LDTFuncCallExpression__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group__3();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group__2"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__2__Impl"
    // InternalLdtFile.g:4291:1: rule__LDTFuncCallExpression__Group__2__Impl : ( ( rule__LDTFuncCallExpression__ArgAssignment_2 ) ) ;
    public final void rule__LDTFuncCallExpression__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4295:1: ( ( ( rule__LDTFuncCallExpression__ArgAssignment_2 ) ) )
            // InternalLdtFile.g:4296:1: ( ( rule__LDTFuncCallExpression__ArgAssignment_2 ) )
            {
            // InternalLdtFile.g:4296:1: ( ( rule__LDTFuncCallExpression__ArgAssignment_2 ) )
            // InternalLdtFile.g:4297:2: ( rule__LDTFuncCallExpression__ArgAssignment_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getArgAssignment_2()); 
            }
            // InternalLdtFile.g:4298:2: ( rule__LDTFuncCallExpression__ArgAssignment_2 )
            // InternalLdtFile.g:4298:3: rule__LDTFuncCallExpression__ArgAssignment_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__ArgAssignment_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getArgAssignment_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group__2__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__3"
    // InternalLdtFile.g:4306:1: rule__LDTFuncCallExpression__Group__3 : rule__LDTFuncCallExpression__Group__3__Impl rule__LDTFuncCallExpression__Group__4 ;
    public final void rule__LDTFuncCallExpression__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4310:1: ( rule__LDTFuncCallExpression__Group__3__Impl rule__LDTFuncCallExpression__Group__4 )
            // InternalLdtFile.g:4311:2: rule__LDTFuncCallExpression__Group__3__Impl rule__LDTFuncCallExpression__Group__4
            {
            pushFollow(FOLLOW_30);
            rule__LDTFuncCallExpression__Group__3__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group__4();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group__3"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__3__Impl"
    // InternalLdtFile.g:4318:1: rule__LDTFuncCallExpression__Group__3__Impl : ( ( rule__LDTFuncCallExpression__Group_3__0 )* ) ;
    public final void rule__LDTFuncCallExpression__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4322:1: ( ( ( rule__LDTFuncCallExpression__Group_3__0 )* ) )
            // InternalLdtFile.g:4323:1: ( ( rule__LDTFuncCallExpression__Group_3__0 )* )
            {
            // InternalLdtFile.g:4323:1: ( ( rule__LDTFuncCallExpression__Group_3__0 )* )
            // InternalLdtFile.g:4324:2: ( rule__LDTFuncCallExpression__Group_3__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getGroup_3()); 
            }
            // InternalLdtFile.g:4325:2: ( rule__LDTFuncCallExpression__Group_3__0 )*
            loop36:
            do {
                int alt36=2;
                int LA36_0 = input.LA(1);

                if ( (LA36_0==19) ) {
                    alt36=1;
                }


                switch (alt36) {
            	case 1 :
            	    // InternalLdtFile.g:4325:3: rule__LDTFuncCallExpression__Group_3__0
            	    {
            	    pushFollow(FOLLOW_31);
            	    rule__LDTFuncCallExpression__Group_3__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop36;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getGroup_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group__3__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__4"
    // InternalLdtFile.g:4333:1: rule__LDTFuncCallExpression__Group__4 : rule__LDTFuncCallExpression__Group__4__Impl ;
    public final void rule__LDTFuncCallExpression__Group__4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4337:1: ( rule__LDTFuncCallExpression__Group__4__Impl )
            // InternalLdtFile.g:4338:2: rule__LDTFuncCallExpression__Group__4__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group__4__Impl();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group__4"


    // $ANTLR start "rule__LDTFuncCallExpression__Group__4__Impl"
    // InternalLdtFile.g:4344:1: rule__LDTFuncCallExpression__Group__4__Impl : ( ')' ) ;
    public final void rule__LDTFuncCallExpression__Group__4__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4348:1: ( ( ')' ) )
            // InternalLdtFile.g:4349:1: ( ')' )
            {
            // InternalLdtFile.g:4349:1: ( ')' )
            // InternalLdtFile.g:4350:2: ')'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getRightParenthesisKeyword_4()); 
            }
            match(input,16,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getRightParenthesisKeyword_4()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group__4__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group_3__0"
    // InternalLdtFile.g:4360:1: rule__LDTFuncCallExpression__Group_3__0 : rule__LDTFuncCallExpression__Group_3__0__Impl rule__LDTFuncCallExpression__Group_3__1 ;
    public final void rule__LDTFuncCallExpression__Group_3__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4364:1: ( rule__LDTFuncCallExpression__Group_3__0__Impl rule__LDTFuncCallExpression__Group_3__1 )
            // InternalLdtFile.g:4365:2: rule__LDTFuncCallExpression__Group_3__0__Impl rule__LDTFuncCallExpression__Group_3__1
            {
            pushFollow(FOLLOW_6);
            rule__LDTFuncCallExpression__Group_3__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group_3__1();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group_3__0"


    // $ANTLR start "rule__LDTFuncCallExpression__Group_3__0__Impl"
    // InternalLdtFile.g:4372:1: rule__LDTFuncCallExpression__Group_3__0__Impl : ( ',' ) ;
    public final void rule__LDTFuncCallExpression__Group_3__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4376:1: ( ( ',' ) )
            // InternalLdtFile.g:4377:1: ( ',' )
            {
            // InternalLdtFile.g:4377:1: ( ',' )
            // InternalLdtFile.g:4378:2: ','
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getCommaKeyword_3_0()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getCommaKeyword_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group_3__0__Impl"


    // $ANTLR start "rule__LDTFuncCallExpression__Group_3__1"
    // InternalLdtFile.g:4387:1: rule__LDTFuncCallExpression__Group_3__1 : rule__LDTFuncCallExpression__Group_3__1__Impl ;
    public final void rule__LDTFuncCallExpression__Group_3__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4391:1: ( rule__LDTFuncCallExpression__Group_3__1__Impl )
            // InternalLdtFile.g:4392:2: rule__LDTFuncCallExpression__Group_3__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__Group_3__1__Impl();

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
    // $ANTLR end "rule__LDTFuncCallExpression__Group_3__1"


    // $ANTLR start "rule__LDTFuncCallExpression__Group_3__1__Impl"
    // InternalLdtFile.g:4398:1: rule__LDTFuncCallExpression__Group_3__1__Impl : ( ( rule__LDTFuncCallExpression__More_argsAssignment_3_1 ) ) ;
    public final void rule__LDTFuncCallExpression__Group_3__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4402:1: ( ( ( rule__LDTFuncCallExpression__More_argsAssignment_3_1 ) ) )
            // InternalLdtFile.g:4403:1: ( ( rule__LDTFuncCallExpression__More_argsAssignment_3_1 ) )
            {
            // InternalLdtFile.g:4403:1: ( ( rule__LDTFuncCallExpression__More_argsAssignment_3_1 ) )
            // InternalLdtFile.g:4404:2: ( rule__LDTFuncCallExpression__More_argsAssignment_3_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getMore_argsAssignment_3_1()); 
            }
            // InternalLdtFile.g:4405:2: ( rule__LDTFuncCallExpression__More_argsAssignment_3_1 )
            // InternalLdtFile.g:4405:3: rule__LDTFuncCallExpression__More_argsAssignment_3_1
            {
            pushFollow(FOLLOW_2);
            rule__LDTFuncCallExpression__More_argsAssignment_3_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getMore_argsAssignment_3_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__Group_3__1__Impl"


    // $ANTLR start "rule__LDTVectorExpression__Group__0"
    // InternalLdtFile.g:4414:1: rule__LDTVectorExpression__Group__0 : rule__LDTVectorExpression__Group__0__Impl rule__LDTVectorExpression__Group__1 ;
    public final void rule__LDTVectorExpression__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4418:1: ( rule__LDTVectorExpression__Group__0__Impl rule__LDTVectorExpression__Group__1 )
            // InternalLdtFile.g:4419:2: rule__LDTVectorExpression__Group__0__Impl rule__LDTVectorExpression__Group__1
            {
            pushFollow(FOLLOW_32);
            rule__LDTVectorExpression__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTVectorExpression__Group__1();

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
    // $ANTLR end "rule__LDTVectorExpression__Group__0"


    // $ANTLR start "rule__LDTVectorExpression__Group__0__Impl"
    // InternalLdtFile.g:4426:1: rule__LDTVectorExpression__Group__0__Impl : ( RULE_ID ) ;
    public final void rule__LDTVectorExpression__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4430:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:4431:1: ( RULE_ID )
            {
            // InternalLdtFile.g:4431:1: ( RULE_ID )
            // InternalLdtFile.g:4432:2: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionAccess().getIDTerminalRuleCall_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionAccess().getIDTerminalRuleCall_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVectorExpression__Group__0__Impl"


    // $ANTLR start "rule__LDTVectorExpression__Group__1"
    // InternalLdtFile.g:4441:1: rule__LDTVectorExpression__Group__1 : rule__LDTVectorExpression__Group__1__Impl rule__LDTVectorExpression__Group__2 ;
    public final void rule__LDTVectorExpression__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4445:1: ( rule__LDTVectorExpression__Group__1__Impl rule__LDTVectorExpression__Group__2 )
            // InternalLdtFile.g:4446:2: rule__LDTVectorExpression__Group__1__Impl rule__LDTVectorExpression__Group__2
            {
            pushFollow(FOLLOW_6);
            rule__LDTVectorExpression__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTVectorExpression__Group__2();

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
    // $ANTLR end "rule__LDTVectorExpression__Group__1"


    // $ANTLR start "rule__LDTVectorExpression__Group__1__Impl"
    // InternalLdtFile.g:4453:1: rule__LDTVectorExpression__Group__1__Impl : ( '[' ) ;
    public final void rule__LDTVectorExpression__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4457:1: ( ( '[' ) )
            // InternalLdtFile.g:4458:1: ( '[' )
            {
            // InternalLdtFile.g:4458:1: ( '[' )
            // InternalLdtFile.g:4459:2: '['
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionAccess().getLeftSquareBracketKeyword_1()); 
            }
            match(input,28,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionAccess().getLeftSquareBracketKeyword_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVectorExpression__Group__1__Impl"


    // $ANTLR start "rule__LDTVectorExpression__Group__2"
    // InternalLdtFile.g:4468:1: rule__LDTVectorExpression__Group__2 : rule__LDTVectorExpression__Group__2__Impl rule__LDTVectorExpression__Group__3 ;
    public final void rule__LDTVectorExpression__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4472:1: ( rule__LDTVectorExpression__Group__2__Impl rule__LDTVectorExpression__Group__3 )
            // InternalLdtFile.g:4473:2: rule__LDTVectorExpression__Group__2__Impl rule__LDTVectorExpression__Group__3
            {
            pushFollow(FOLLOW_33);
            rule__LDTVectorExpression__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDTVectorExpression__Group__3();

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
    // $ANTLR end "rule__LDTVectorExpression__Group__2"


    // $ANTLR start "rule__LDTVectorExpression__Group__2__Impl"
    // InternalLdtFile.g:4480:1: rule__LDTVectorExpression__Group__2__Impl : ( ( rule__LDTVectorExpression__ExpAssignment_2 ) ) ;
    public final void rule__LDTVectorExpression__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4484:1: ( ( ( rule__LDTVectorExpression__ExpAssignment_2 ) ) )
            // InternalLdtFile.g:4485:1: ( ( rule__LDTVectorExpression__ExpAssignment_2 ) )
            {
            // InternalLdtFile.g:4485:1: ( ( rule__LDTVectorExpression__ExpAssignment_2 ) )
            // InternalLdtFile.g:4486:2: ( rule__LDTVectorExpression__ExpAssignment_2 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionAccess().getExpAssignment_2()); 
            }
            // InternalLdtFile.g:4487:2: ( rule__LDTVectorExpression__ExpAssignment_2 )
            // InternalLdtFile.g:4487:3: rule__LDTVectorExpression__ExpAssignment_2
            {
            pushFollow(FOLLOW_2);
            rule__LDTVectorExpression__ExpAssignment_2();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionAccess().getExpAssignment_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVectorExpression__Group__2__Impl"


    // $ANTLR start "rule__LDTVectorExpression__Group__3"
    // InternalLdtFile.g:4495:1: rule__LDTVectorExpression__Group__3 : rule__LDTVectorExpression__Group__3__Impl ;
    public final void rule__LDTVectorExpression__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4499:1: ( rule__LDTVectorExpression__Group__3__Impl )
            // InternalLdtFile.g:4500:2: rule__LDTVectorExpression__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDTVectorExpression__Group__3__Impl();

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
    // $ANTLR end "rule__LDTVectorExpression__Group__3"


    // $ANTLR start "rule__LDTVectorExpression__Group__3__Impl"
    // InternalLdtFile.g:4506:1: rule__LDTVectorExpression__Group__3__Impl : ( ']' ) ;
    public final void rule__LDTVectorExpression__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4510:1: ( ( ']' ) )
            // InternalLdtFile.g:4511:1: ( ']' )
            {
            // InternalLdtFile.g:4511:1: ( ']' )
            // InternalLdtFile.g:4512:2: ']'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionAccess().getRightSquareBracketKeyword_3()); 
            }
            match(input,30,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionAccess().getRightSquareBracketKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVectorExpression__Group__3__Impl"


    // $ANTLR start "rule__LDSequenceValue__Group__0"
    // InternalLdtFile.g:4522:1: rule__LDSequenceValue__Group__0 : rule__LDSequenceValue__Group__0__Impl rule__LDSequenceValue__Group__1 ;
    public final void rule__LDSequenceValue__Group__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4526:1: ( rule__LDSequenceValue__Group__0__Impl rule__LDSequenceValue__Group__1 )
            // InternalLdtFile.g:4527:2: rule__LDSequenceValue__Group__0__Impl rule__LDSequenceValue__Group__1
            {
            pushFollow(FOLLOW_34);
            rule__LDSequenceValue__Group__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group__1();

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
    // $ANTLR end "rule__LDSequenceValue__Group__0"


    // $ANTLR start "rule__LDSequenceValue__Group__0__Impl"
    // InternalLdtFile.g:4534:1: rule__LDSequenceValue__Group__0__Impl : ( '[' ) ;
    public final void rule__LDSequenceValue__Group__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4538:1: ( ( '[' ) )
            // InternalLdtFile.g:4539:1: ( '[' )
            {
            // InternalLdtFile.g:4539:1: ( '[' )
            // InternalLdtFile.g:4540:2: '['
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getLeftSquareBracketKeyword_0()); 
            }
            match(input,28,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getLeftSquareBracketKeyword_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__Group__0__Impl"


    // $ANTLR start "rule__LDSequenceValue__Group__1"
    // InternalLdtFile.g:4549:1: rule__LDSequenceValue__Group__1 : rule__LDSequenceValue__Group__1__Impl rule__LDSequenceValue__Group__2 ;
    public final void rule__LDSequenceValue__Group__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4553:1: ( rule__LDSequenceValue__Group__1__Impl rule__LDSequenceValue__Group__2 )
            // InternalLdtFile.g:4554:2: rule__LDSequenceValue__Group__1__Impl rule__LDSequenceValue__Group__2
            {
            pushFollow(FOLLOW_35);
            rule__LDSequenceValue__Group__1__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group__2();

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
    // $ANTLR end "rule__LDSequenceValue__Group__1"


    // $ANTLR start "rule__LDSequenceValue__Group__1__Impl"
    // InternalLdtFile.g:4561:1: rule__LDSequenceValue__Group__1__Impl : ( ( rule__LDSequenceValue__ValueAssignment_1 ) ) ;
    public final void rule__LDSequenceValue__Group__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4565:1: ( ( ( rule__LDSequenceValue__ValueAssignment_1 ) ) )
            // InternalLdtFile.g:4566:1: ( ( rule__LDSequenceValue__ValueAssignment_1 ) )
            {
            // InternalLdtFile.g:4566:1: ( ( rule__LDSequenceValue__ValueAssignment_1 ) )
            // InternalLdtFile.g:4567:2: ( rule__LDSequenceValue__ValueAssignment_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getValueAssignment_1()); 
            }
            // InternalLdtFile.g:4568:2: ( rule__LDSequenceValue__ValueAssignment_1 )
            // InternalLdtFile.g:4568:3: rule__LDSequenceValue__ValueAssignment_1
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__ValueAssignment_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getValueAssignment_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__Group__1__Impl"


    // $ANTLR start "rule__LDSequenceValue__Group__2"
    // InternalLdtFile.g:4576:1: rule__LDSequenceValue__Group__2 : rule__LDSequenceValue__Group__2__Impl rule__LDSequenceValue__Group__3 ;
    public final void rule__LDSequenceValue__Group__2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4580:1: ( rule__LDSequenceValue__Group__2__Impl rule__LDSequenceValue__Group__3 )
            // InternalLdtFile.g:4581:2: rule__LDSequenceValue__Group__2__Impl rule__LDSequenceValue__Group__3
            {
            pushFollow(FOLLOW_35);
            rule__LDSequenceValue__Group__2__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group__3();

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
    // $ANTLR end "rule__LDSequenceValue__Group__2"


    // $ANTLR start "rule__LDSequenceValue__Group__2__Impl"
    // InternalLdtFile.g:4588:1: rule__LDSequenceValue__Group__2__Impl : ( ( rule__LDSequenceValue__Group_2__0 )* ) ;
    public final void rule__LDSequenceValue__Group__2__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4592:1: ( ( ( rule__LDSequenceValue__Group_2__0 )* ) )
            // InternalLdtFile.g:4593:1: ( ( rule__LDSequenceValue__Group_2__0 )* )
            {
            // InternalLdtFile.g:4593:1: ( ( rule__LDSequenceValue__Group_2__0 )* )
            // InternalLdtFile.g:4594:2: ( rule__LDSequenceValue__Group_2__0 )*
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getGroup_2()); 
            }
            // InternalLdtFile.g:4595:2: ( rule__LDSequenceValue__Group_2__0 )*
            loop37:
            do {
                int alt37=2;
                int LA37_0 = input.LA(1);

                if ( (LA37_0==19) ) {
                    alt37=1;
                }


                switch (alt37) {
            	case 1 :
            	    // InternalLdtFile.g:4595:3: rule__LDSequenceValue__Group_2__0
            	    {
            	    pushFollow(FOLLOW_31);
            	    rule__LDSequenceValue__Group_2__0();

            	    state._fsp--;
            	    if (state.failed) return ;

            	    }
            	    break;

            	default :
            	    break loop37;
                }
            } while (true);

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getGroup_2()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__Group__2__Impl"


    // $ANTLR start "rule__LDSequenceValue__Group__3"
    // InternalLdtFile.g:4603:1: rule__LDSequenceValue__Group__3 : rule__LDSequenceValue__Group__3__Impl ;
    public final void rule__LDSequenceValue__Group__3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4607:1: ( rule__LDSequenceValue__Group__3__Impl )
            // InternalLdtFile.g:4608:2: rule__LDSequenceValue__Group__3__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group__3__Impl();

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
    // $ANTLR end "rule__LDSequenceValue__Group__3"


    // $ANTLR start "rule__LDSequenceValue__Group__3__Impl"
    // InternalLdtFile.g:4614:1: rule__LDSequenceValue__Group__3__Impl : ( ']' ) ;
    public final void rule__LDSequenceValue__Group__3__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4618:1: ( ( ']' ) )
            // InternalLdtFile.g:4619:1: ( ']' )
            {
            // InternalLdtFile.g:4619:1: ( ']' )
            // InternalLdtFile.g:4620:2: ']'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getRightSquareBracketKeyword_3()); 
            }
            match(input,30,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getRightSquareBracketKeyword_3()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__Group__3__Impl"


    // $ANTLR start "rule__LDSequenceValue__Group_2__0"
    // InternalLdtFile.g:4630:1: rule__LDSequenceValue__Group_2__0 : rule__LDSequenceValue__Group_2__0__Impl rule__LDSequenceValue__Group_2__1 ;
    public final void rule__LDSequenceValue__Group_2__0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4634:1: ( rule__LDSequenceValue__Group_2__0__Impl rule__LDSequenceValue__Group_2__1 )
            // InternalLdtFile.g:4635:2: rule__LDSequenceValue__Group_2__0__Impl rule__LDSequenceValue__Group_2__1
            {
            pushFollow(FOLLOW_34);
            rule__LDSequenceValue__Group_2__0__Impl();

            state._fsp--;
            if (state.failed) return ;
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group_2__1();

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
    // $ANTLR end "rule__LDSequenceValue__Group_2__0"


    // $ANTLR start "rule__LDSequenceValue__Group_2__0__Impl"
    // InternalLdtFile.g:4642:1: rule__LDSequenceValue__Group_2__0__Impl : ( ',' ) ;
    public final void rule__LDSequenceValue__Group_2__0__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4646:1: ( ( ',' ) )
            // InternalLdtFile.g:4647:1: ( ',' )
            {
            // InternalLdtFile.g:4647:1: ( ',' )
            // InternalLdtFile.g:4648:2: ','
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getCommaKeyword_2_0()); 
            }
            match(input,19,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getCommaKeyword_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__Group_2__0__Impl"


    // $ANTLR start "rule__LDSequenceValue__Group_2__1"
    // InternalLdtFile.g:4657:1: rule__LDSequenceValue__Group_2__1 : rule__LDSequenceValue__Group_2__1__Impl ;
    public final void rule__LDSequenceValue__Group_2__1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4661:1: ( rule__LDSequenceValue__Group_2__1__Impl )
            // InternalLdtFile.g:4662:2: rule__LDSequenceValue__Group_2__1__Impl
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__Group_2__1__Impl();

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
    // $ANTLR end "rule__LDSequenceValue__Group_2__1"


    // $ANTLR start "rule__LDSequenceValue__Group_2__1__Impl"
    // InternalLdtFile.g:4668:1: rule__LDSequenceValue__Group_2__1__Impl : ( ( rule__LDSequenceValue__ValuesAssignment_2_1 ) ) ;
    public final void rule__LDSequenceValue__Group_2__1__Impl() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4672:1: ( ( ( rule__LDSequenceValue__ValuesAssignment_2_1 ) ) )
            // InternalLdtFile.g:4673:1: ( ( rule__LDSequenceValue__ValuesAssignment_2_1 ) )
            {
            // InternalLdtFile.g:4673:1: ( ( rule__LDSequenceValue__ValuesAssignment_2_1 ) )
            // InternalLdtFile.g:4674:2: ( rule__LDSequenceValue__ValuesAssignment_2_1 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getValuesAssignment_2_1()); 
            }
            // InternalLdtFile.g:4675:2: ( rule__LDSequenceValue__ValuesAssignment_2_1 )
            // InternalLdtFile.g:4675:3: rule__LDSequenceValue__ValuesAssignment_2_1
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__ValuesAssignment_2_1();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getValuesAssignment_2_1()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__Group_2__1__Impl"


    // $ANTLR start "rule__Model__DirectivesAssignment"
    // InternalLdtFile.g:4684:1: rule__Model__DirectivesAssignment : ( ( rule__Model__DirectivesAlternatives_0 ) ) ;
    public final void rule__Model__DirectivesAssignment() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4688:1: ( ( ( rule__Model__DirectivesAlternatives_0 ) ) )
            // InternalLdtFile.g:4689:2: ( ( rule__Model__DirectivesAlternatives_0 ) )
            {
            // InternalLdtFile.g:4689:2: ( ( rule__Model__DirectivesAlternatives_0 ) )
            // InternalLdtFile.g:4690:3: ( rule__Model__DirectivesAlternatives_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getModelAccess().getDirectivesAlternatives_0()); 
            }
            // InternalLdtFile.g:4691:3: ( rule__Model__DirectivesAlternatives_0 )
            // InternalLdtFile.g:4691:4: rule__Model__DirectivesAlternatives_0
            {
            pushFollow(FOLLOW_2);
            rule__Model__DirectivesAlternatives_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getModelAccess().getDirectivesAlternatives_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__Model__DirectivesAssignment"


    // $ANTLR start "rule__LDTMultipleDirectives__DirectivesAssignment"
    // InternalLdtFile.g:4699:1: rule__LDTMultipleDirectives__DirectivesAssignment : ( ( rule__LDTMultipleDirectives__DirectivesAlternatives_0 ) ) ;
    public final void rule__LDTMultipleDirectives__DirectivesAssignment() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4703:1: ( ( ( rule__LDTMultipleDirectives__DirectivesAlternatives_0 ) ) )
            // InternalLdtFile.g:4704:2: ( ( rule__LDTMultipleDirectives__DirectivesAlternatives_0 ) )
            {
            // InternalLdtFile.g:4704:2: ( ( rule__LDTMultipleDirectives__DirectivesAlternatives_0 ) )
            // InternalLdtFile.g:4705:3: ( rule__LDTMultipleDirectives__DirectivesAlternatives_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesAlternatives_0()); 
            }
            // InternalLdtFile.g:4706:3: ( rule__LDTMultipleDirectives__DirectivesAlternatives_0 )
            // InternalLdtFile.g:4706:4: rule__LDTMultipleDirectives__DirectivesAlternatives_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultipleDirectives__DirectivesAlternatives_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesAlternatives_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultipleDirectives__DirectivesAssignment"


    // $ANTLR start "rule__LDTIfDirective__NameAssignment_0"
    // InternalLdtFile.g:4714:1: rule__LDTIfDirective__NameAssignment_0 : ( ( 'if' ) ) ;
    public final void rule__LDTIfDirective__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4718:1: ( ( ( 'if' ) ) )
            // InternalLdtFile.g:4719:2: ( ( 'if' ) )
            {
            // InternalLdtFile.g:4719:2: ( ( 'if' ) )
            // InternalLdtFile.g:4720:3: ( 'if' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getNameIfKeyword_0_0()); 
            }
            // InternalLdtFile.g:4721:3: ( 'if' )
            // InternalLdtFile.g:4722:4: 'if'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getNameIfKeyword_0_0()); 
            }
            match(input,56,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getNameIfKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getNameIfKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__NameAssignment_0"


    // $ANTLR start "rule__LDTIfDirective__ConditionAssignment_1"
    // InternalLdtFile.g:4733:1: rule__LDTIfDirective__ConditionAssignment_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTIfDirective__ConditionAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4737:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:4738:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:4738:2: ( ruleLDTExpression )
            // InternalLdtFile.g:4739:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__ConditionAssignment_1"


    // $ANTLR start "rule__LDTIfDirective__If_clauseAssignment_3"
    // InternalLdtFile.g:4748:1: rule__LDTIfDirective__If_clauseAssignment_3 : ( ruleLDTMultipleDirectives ) ;
    public final void rule__LDTIfDirective__If_clauseAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4752:1: ( ( ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:4753:2: ( ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:4753:2: ( ruleLDTMultipleDirectives )
            // InternalLdtFile.g:4754:3: ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getIf_clauseLDTMultipleDirectivesParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getIf_clauseLDTMultipleDirectivesParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__If_clauseAssignment_3"


    // $ANTLR start "rule__LDTIfDirective__ElseifAssignment_4"
    // InternalLdtFile.g:4763:1: rule__LDTIfDirective__ElseifAssignment_4 : ( ruleLDTElseIfDirective ) ;
    public final void rule__LDTIfDirective__ElseifAssignment_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4767:1: ( ( ruleLDTElseIfDirective ) )
            // InternalLdtFile.g:4768:2: ( ruleLDTElseIfDirective )
            {
            // InternalLdtFile.g:4768:2: ( ruleLDTElseIfDirective )
            // InternalLdtFile.g:4769:3: ruleLDTElseIfDirective
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getElseifLDTElseIfDirectiveParserRuleCall_4_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTElseIfDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getElseifLDTElseIfDirectiveParserRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__ElseifAssignment_4"


    // $ANTLR start "rule__LDTIfDirective__ElseAssignment_5"
    // InternalLdtFile.g:4778:1: rule__LDTIfDirective__ElseAssignment_5 : ( ruleLDTElseDirective ) ;
    public final void rule__LDTIfDirective__ElseAssignment_5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4782:1: ( ( ruleLDTElseDirective ) )
            // InternalLdtFile.g:4783:2: ( ruleLDTElseDirective )
            {
            // InternalLdtFile.g:4783:2: ( ruleLDTElseDirective )
            // InternalLdtFile.g:4784:3: ruleLDTElseDirective
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIfDirectiveAccess().getElseLDTElseDirectiveParserRuleCall_5_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTElseDirective();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIfDirectiveAccess().getElseLDTElseDirectiveParserRuleCall_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIfDirective__ElseAssignment_5"


    // $ANTLR start "rule__LDTElseIfDirective__NameAssignment_0"
    // InternalLdtFile.g:4793:1: rule__LDTElseIfDirective__NameAssignment_0 : ( ( 'elseif' ) ) ;
    public final void rule__LDTElseIfDirective__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4797:1: ( ( ( 'elseif' ) ) )
            // InternalLdtFile.g:4798:2: ( ( 'elseif' ) )
            {
            // InternalLdtFile.g:4798:2: ( ( 'elseif' ) )
            // InternalLdtFile.g:4799:3: ( 'elseif' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getNameElseifKeyword_0_0()); 
            }
            // InternalLdtFile.g:4800:3: ( 'elseif' )
            // InternalLdtFile.g:4801:4: 'elseif'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getNameElseifKeyword_0_0()); 
            }
            match(input,64,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getNameElseifKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getNameElseifKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__NameAssignment_0"


    // $ANTLR start "rule__LDTElseIfDirective__ConditionAssignment_1"
    // InternalLdtFile.g:4812:1: rule__LDTElseIfDirective__ConditionAssignment_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTElseIfDirective__ConditionAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4816:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:4817:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:4817:2: ( ruleLDTExpression )
            // InternalLdtFile.g:4818:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__ConditionAssignment_1"


    // $ANTLR start "rule__LDTElseIfDirective__ClauseAssignment_3"
    // InternalLdtFile.g:4827:1: rule__LDTElseIfDirective__ClauseAssignment_3 : ( ruleLDTMultipleDirectives ) ;
    public final void rule__LDTElseIfDirective__ClauseAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4831:1: ( ( ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:4832:2: ( ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:4832:2: ( ruleLDTMultipleDirectives )
            // InternalLdtFile.g:4833:3: ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseIfDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseIfDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseIfDirective__ClauseAssignment_3"


    // $ANTLR start "rule__LDTElseDirective__NameAssignment_0"
    // InternalLdtFile.g:4842:1: rule__LDTElseDirective__NameAssignment_0 : ( ( 'else' ) ) ;
    public final void rule__LDTElseDirective__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4846:1: ( ( ( 'else' ) ) )
            // InternalLdtFile.g:4847:2: ( ( 'else' ) )
            {
            // InternalLdtFile.g:4847:2: ( ( 'else' ) )
            // InternalLdtFile.g:4848:3: ( 'else' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveAccess().getNameElseKeyword_0_0()); 
            }
            // InternalLdtFile.g:4849:3: ( 'else' )
            // InternalLdtFile.g:4850:4: 'else'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveAccess().getNameElseKeyword_0_0()); 
            }
            match(input,62,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveAccess().getNameElseKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveAccess().getNameElseKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseDirective__NameAssignment_0"


    // $ANTLR start "rule__LDTElseDirective__ClauseAssignment_1"
    // InternalLdtFile.g:4861:1: rule__LDTElseDirective__ClauseAssignment_1 : ( ruleLDTMultipleDirectives ) ;
    public final void rule__LDTElseDirective__ClauseAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4865:1: ( ( ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:4866:2: ( ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:4866:2: ( ruleLDTMultipleDirectives )
            // InternalLdtFile.g:4867:3: ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTElseDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTElseDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTElseDirective__ClauseAssignment_1"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__NameAssignment_0"
    // InternalLdtFile.g:4876:1: rule__LDTAssignDirectiveForm1__NameAssignment_0 : ( ( 'assign' ) ) ;
    public final void rule__LDTAssignDirectiveForm1__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4880:1: ( ( ( 'assign' ) ) )
            // InternalLdtFile.g:4881:2: ( ( 'assign' ) )
            {
            // InternalLdtFile.g:4881:2: ( ( 'assign' ) )
            // InternalLdtFile.g:4882:3: ( 'assign' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignKeyword_0_0()); 
            }
            // InternalLdtFile.g:4883:3: ( 'assign' )
            // InternalLdtFile.g:4884:4: 'assign'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignKeyword_0_0()); 
            }
            match(input,57,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__NameAssignment_0"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1"
    // InternalLdtFile.g:4895:1: rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1 : ( ruleLDTVariableAssignment ) ;
    public final void rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4899:1: ( ( ruleLDTVariableAssignment ) )
            // InternalLdtFile.g:4900:2: ( ruleLDTVariableAssignment )
            {
            // InternalLdtFile.g:4900:2: ( ruleLDTVariableAssignment )
            // InternalLdtFile.g:4901:3: ruleLDTVariableAssignment
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsLDTVariableAssignmentParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTVariableAssignment();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsLDTVariableAssignmentParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__AssignmentsAssignment_1"


    // $ANTLR start "rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1"
    // InternalLdtFile.g:4910:1: rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1 : ( RULE_ID ) ;
    public final void rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4914:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:4915:2: ( RULE_ID )
            {
            // InternalLdtFile.g:4915:2: ( RULE_ID )
            // InternalLdtFile.g:4916:3: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm1Access().getNamespaceIDTerminalRuleCall_2_1_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm1Access().getNamespaceIDTerminalRuleCall_2_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm1__NamespaceAssignment_2_1"


    // $ANTLR start "rule__LDTVariableAssignment__NameAssignment_0"
    // InternalLdtFile.g:4925:1: rule__LDTVariableAssignment__NameAssignment_0 : ( RULE_ID ) ;
    public final void rule__LDTVariableAssignment__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4929:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:4930:2: ( RULE_ID )
            {
            // InternalLdtFile.g:4930:2: ( RULE_ID )
            // InternalLdtFile.g:4931:3: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getNameIDTerminalRuleCall_0_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getNameIDTerminalRuleCall_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVariableAssignment__NameAssignment_0"


    // $ANTLR start "rule__LDTVariableAssignment__ValueAssignment_1_0_1"
    // InternalLdtFile.g:4940:1: rule__LDTVariableAssignment__ValueAssignment_1_0_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTVariableAssignment__ValueAssignment_1_0_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4944:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:4945:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:4945:2: ( ruleLDTExpression )
            // InternalLdtFile.g:4946:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVariableAssignmentAccess().getValueLDTExpressionParserRuleCall_1_0_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVariableAssignmentAccess().getValueLDTExpressionParserRuleCall_1_0_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVariableAssignment__ValueAssignment_1_0_1"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__NameAssignment_0"
    // InternalLdtFile.g:4955:1: rule__LDTAssignDirectiveForm2__NameAssignment_0 : ( ( 'assign' ) ) ;
    public final void rule__LDTAssignDirectiveForm2__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4959:1: ( ( ( 'assign' ) ) )
            // InternalLdtFile.g:4960:2: ( ( 'assign' ) )
            {
            // InternalLdtFile.g:4960:2: ( ( 'assign' ) )
            // InternalLdtFile.g:4961:3: ( 'assign' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignKeyword_0_0()); 
            }
            // InternalLdtFile.g:4962:3: ( 'assign' )
            // InternalLdtFile.g:4963:4: 'assign'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignKeyword_0_0()); 
            }
            match(input,57,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__NameAssignment_0"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__VarAssignment_1"
    // InternalLdtFile.g:4974:1: rule__LDTAssignDirectiveForm2__VarAssignment_1 : ( RULE_ID ) ;
    public final void rule__LDTAssignDirectiveForm2__VarAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4978:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:4979:2: ( RULE_ID )
            {
            // InternalLdtFile.g:4979:2: ( RULE_ID )
            // InternalLdtFile.g:4980:3: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getVarIDTerminalRuleCall_1_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getVarIDTerminalRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__VarAssignment_1"


    // $ANTLR start "rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1"
    // InternalLdtFile.g:4989:1: rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1 : ( RULE_ID ) ;
    public final void rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:4993:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:4994:2: ( RULE_ID )
            {
            // InternalLdtFile.g:4994:2: ( RULE_ID )
            // InternalLdtFile.g:4995:3: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAssignDirectiveForm2Access().getNamespaceIDTerminalRuleCall_2_1_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAssignDirectiveForm2Access().getNamespaceIDTerminalRuleCall_2_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAssignDirectiveForm2__NamespaceAssignment_2_1"


    // $ANTLR start "rule__LDTIncludeDirective__NameAssignment_0"
    // InternalLdtFile.g:5004:1: rule__LDTIncludeDirective__NameAssignment_0 : ( ( 'include' ) ) ;
    public final void rule__LDTIncludeDirective__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5008:1: ( ( ( 'include' ) ) )
            // InternalLdtFile.g:5009:2: ( ( 'include' ) )
            {
            // InternalLdtFile.g:5009:2: ( ( 'include' ) )
            // InternalLdtFile.g:5010:3: ( 'include' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getNameIncludeKeyword_0_0()); 
            }
            // InternalLdtFile.g:5011:3: ( 'include' )
            // InternalLdtFile.g:5012:4: 'include'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getNameIncludeKeyword_0_0()); 
            }
            match(input,65,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getNameIncludeKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getNameIncludeKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__NameAssignment_0"


    // $ANTLR start "rule__LDTIncludeDirective__PathAssignment_1"
    // InternalLdtFile.g:5023:1: rule__LDTIncludeDirective__PathAssignment_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTIncludeDirective__PathAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5027:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5028:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5028:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5029:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getPathLDTExpressionParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getPathLDTExpressionParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__PathAssignment_1"


    // $ANTLR start "rule__LDTIncludeDirective__EncodingAssignment_2_2"
    // InternalLdtFile.g:5038:1: rule__LDTIncludeDirective__EncodingAssignment_2_2 : ( ruleLDTExpression ) ;
    public final void rule__LDTIncludeDirective__EncodingAssignment_2_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5042:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5043:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5043:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5044:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingLDTExpressionParserRuleCall_2_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingLDTExpressionParserRuleCall_2_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__EncodingAssignment_2_2"


    // $ANTLR start "rule__LDTIncludeDirective__ParseAssignment_3_2"
    // InternalLdtFile.g:5053:1: rule__LDTIncludeDirective__ParseAssignment_3_2 : ( ruleLDTExpression ) ;
    public final void rule__LDTIncludeDirective__ParseAssignment_3_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5057:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5058:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5058:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5059:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getParseLDTExpressionParserRuleCall_3_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getParseLDTExpressionParserRuleCall_3_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__ParseAssignment_3_2"


    // $ANTLR start "rule__LDTIncludeDirective__Ignore_missingAssignment_4_2"
    // InternalLdtFile.g:5068:1: rule__LDTIncludeDirective__Ignore_missingAssignment_4_2 : ( ruleLDTExpression ) ;
    public final void rule__LDTIncludeDirective__Ignore_missingAssignment_4_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5072:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5073:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5073:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5074:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingLDTExpressionParserRuleCall_4_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingLDTExpressionParserRuleCall_4_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTIncludeDirective__Ignore_missingAssignment_4_2"


    // $ANTLR start "rule__LDTListDirectiveForm1__NameAssignment_0"
    // InternalLdtFile.g:5083:1: rule__LDTListDirectiveForm1__NameAssignment_0 : ( ( 'list' ) ) ;
    public final void rule__LDTListDirectiveForm1__NameAssignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5087:1: ( ( ( 'list' ) ) )
            // InternalLdtFile.g:5088:2: ( ( 'list' ) )
            {
            // InternalLdtFile.g:5088:2: ( ( 'list' ) )
            // InternalLdtFile.g:5089:3: ( 'list' )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getNameListKeyword_0_0()); 
            }
            // InternalLdtFile.g:5090:3: ( 'list' )
            // InternalLdtFile.g:5091:4: 'list'
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getNameListKeyword_0_0()); 
            }
            match(input,61,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getNameListKeyword_0_0()); 
            }

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getNameListKeyword_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__NameAssignment_0"


    // $ANTLR start "rule__LDTListDirectiveForm1__SequenceAssignment_1"
    // InternalLdtFile.g:5102:1: rule__LDTListDirectiveForm1__SequenceAssignment_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTListDirectiveForm1__SequenceAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5106:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5107:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5107:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5108:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getSequenceLDTExpressionParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getSequenceLDTExpressionParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__SequenceAssignment_1"


    // $ANTLR start "rule__LDTListDirectiveForm1__ItemAssignment_3"
    // InternalLdtFile.g:5117:1: rule__LDTListDirectiveForm1__ItemAssignment_3 : ( RULE_ID ) ;
    public final void rule__LDTListDirectiveForm1__ItemAssignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5121:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:5122:2: ( RULE_ID )
            {
            // InternalLdtFile.g:5122:2: ( RULE_ID )
            // InternalLdtFile.g:5123:3: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getItemIDTerminalRuleCall_3_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getItemIDTerminalRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__ItemAssignment_3"


    // $ANTLR start "rule__LDTListDirectiveForm1__Part1Assignment_5"
    // InternalLdtFile.g:5132:1: rule__LDTListDirectiveForm1__Part1Assignment_5 : ( ruleLDTMultipleDirectives ) ;
    public final void rule__LDTListDirectiveForm1__Part1Assignment_5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5136:1: ( ( ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:5137:2: ( ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:5137:2: ( ruleLDTMultipleDirectives )
            // InternalLdtFile.g:5138:3: ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getPart1LDTMultipleDirectivesParserRuleCall_5_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getPart1LDTMultipleDirectivesParserRuleCall_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Part1Assignment_5"


    // $ANTLR start "rule__LDTListDirectiveForm1__Part2Assignment_6_1"
    // InternalLdtFile.g:5147:1: rule__LDTListDirectiveForm1__Part2Assignment_6_1 : ( ruleLDTMultipleDirectives ) ;
    public final void rule__LDTListDirectiveForm1__Part2Assignment_6_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5151:1: ( ( ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:5152:2: ( ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:5152:2: ( ruleLDTMultipleDirectives )
            // InternalLdtFile.g:5153:3: ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTListDirectiveForm1Access().getPart2LDTMultipleDirectivesParserRuleCall_6_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTListDirectiveForm1Access().getPart2LDTMultipleDirectivesParserRuleCall_6_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTListDirectiveForm1__Part2Assignment_6_1"


    // $ANTLR start "rule__LDTMemeberOfExpression__RightOperandAssignment_1_2"
    // InternalLdtFile.g:5162:1: rule__LDTMemeberOfExpression__RightOperandAssignment_1_2 : ( ruleLDTMemeberOfExpression ) ;
    public final void rule__LDTMemeberOfExpression__RightOperandAssignment_1_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5166:1: ( ( ruleLDTMemeberOfExpression ) )
            // InternalLdtFile.g:5167:2: ( ruleLDTMemeberOfExpression )
            {
            // InternalLdtFile.g:5167:2: ( ruleLDTMemeberOfExpression )
            // InternalLdtFile.g:5168:3: ruleLDTMemeberOfExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMemeberOfExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMemeberOfExpression__RightOperandAssignment_1_2"


    // $ANTLR start "rule__LDTOrExpression__OpAssignment_1_1"
    // InternalLdtFile.g:5177:1: rule__LDTOrExpression__OpAssignment_1_1 : ( ( rule__LDTOrExpression__OpAlternatives_1_1_0 ) ) ;
    public final void rule__LDTOrExpression__OpAssignment_1_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5181:1: ( ( ( rule__LDTOrExpression__OpAlternatives_1_1_0 ) ) )
            // InternalLdtFile.g:5182:2: ( ( rule__LDTOrExpression__OpAlternatives_1_1_0 ) )
            {
            // InternalLdtFile.g:5182:2: ( ( rule__LDTOrExpression__OpAlternatives_1_1_0 ) )
            // InternalLdtFile.g:5183:3: ( rule__LDTOrExpression__OpAlternatives_1_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getOpAlternatives_1_1_0()); 
            }
            // InternalLdtFile.g:5184:3: ( rule__LDTOrExpression__OpAlternatives_1_1_0 )
            // InternalLdtFile.g:5184:4: rule__LDTOrExpression__OpAlternatives_1_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTOrExpression__OpAlternatives_1_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getOpAlternatives_1_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__OpAssignment_1_1"


    // $ANTLR start "rule__LDTOrExpression__RightOperandAssignment_1_2"
    // InternalLdtFile.g:5192:1: rule__LDTOrExpression__RightOperandAssignment_1_2 : ( ruleLDTAndExpression ) ;
    public final void rule__LDTOrExpression__RightOperandAssignment_1_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5196:1: ( ( ruleLDTAndExpression ) )
            // InternalLdtFile.g:5197:2: ( ruleLDTAndExpression )
            {
            // InternalLdtFile.g:5197:2: ( ruleLDTAndExpression )
            // InternalLdtFile.g:5198:3: ruleLDTAndExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTOrExpressionAccess().getRightOperandLDTAndExpressionParserRuleCall_1_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTAndExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTOrExpressionAccess().getRightOperandLDTAndExpressionParserRuleCall_1_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTOrExpression__RightOperandAssignment_1_2"


    // $ANTLR start "rule__LDTAndExpression__OpAssignment_1_1"
    // InternalLdtFile.g:5207:1: rule__LDTAndExpression__OpAssignment_1_1 : ( ( rule__LDTAndExpression__OpAlternatives_1_1_0 ) ) ;
    public final void rule__LDTAndExpression__OpAssignment_1_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5211:1: ( ( ( rule__LDTAndExpression__OpAlternatives_1_1_0 ) ) )
            // InternalLdtFile.g:5212:2: ( ( rule__LDTAndExpression__OpAlternatives_1_1_0 ) )
            {
            // InternalLdtFile.g:5212:2: ( ( rule__LDTAndExpression__OpAlternatives_1_1_0 ) )
            // InternalLdtFile.g:5213:3: ( rule__LDTAndExpression__OpAlternatives_1_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getOpAlternatives_1_1_0()); 
            }
            // InternalLdtFile.g:5214:3: ( rule__LDTAndExpression__OpAlternatives_1_1_0 )
            // InternalLdtFile.g:5214:4: rule__LDTAndExpression__OpAlternatives_1_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAndExpression__OpAlternatives_1_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getOpAlternatives_1_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__OpAssignment_1_1"


    // $ANTLR start "rule__LDTAndExpression__RightAssignment_1_2"
    // InternalLdtFile.g:5222:1: rule__LDTAndExpression__RightAssignment_1_2 : ( ruleLDTComparisionExpression ) ;
    public final void rule__LDTAndExpression__RightAssignment_1_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5226:1: ( ( ruleLDTComparisionExpression ) )
            // InternalLdtFile.g:5227:2: ( ruleLDTComparisionExpression )
            {
            // InternalLdtFile.g:5227:2: ( ruleLDTComparisionExpression )
            // InternalLdtFile.g:5228:3: ruleLDTComparisionExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAndExpressionAccess().getRightLDTComparisionExpressionParserRuleCall_1_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTComparisionExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAndExpressionAccess().getRightLDTComparisionExpressionParserRuleCall_1_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAndExpression__RightAssignment_1_2"


    // $ANTLR start "rule__LDTComparisionExpression__OpAssignment_1_1"
    // InternalLdtFile.g:5237:1: rule__LDTComparisionExpression__OpAssignment_1_1 : ( ( rule__LDTComparisionExpression__OpAlternatives_1_1_0 ) ) ;
    public final void rule__LDTComparisionExpression__OpAssignment_1_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5241:1: ( ( ( rule__LDTComparisionExpression__OpAlternatives_1_1_0 ) ) )
            // InternalLdtFile.g:5242:2: ( ( rule__LDTComparisionExpression__OpAlternatives_1_1_0 ) )
            {
            // InternalLdtFile.g:5242:2: ( ( rule__LDTComparisionExpression__OpAlternatives_1_1_0 ) )
            // InternalLdtFile.g:5243:3: ( rule__LDTComparisionExpression__OpAlternatives_1_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getOpAlternatives_1_1_0()); 
            }
            // InternalLdtFile.g:5244:3: ( rule__LDTComparisionExpression__OpAlternatives_1_1_0 )
            // InternalLdtFile.g:5244:4: rule__LDTComparisionExpression__OpAlternatives_1_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTComparisionExpression__OpAlternatives_1_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getOpAlternatives_1_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__OpAssignment_1_1"


    // $ANTLR start "rule__LDTComparisionExpression__RightAssignment_1_2"
    // InternalLdtFile.g:5252:1: rule__LDTComparisionExpression__RightAssignment_1_2 : ( ruleLDTAdditionExpression ) ;
    public final void rule__LDTComparisionExpression__RightAssignment_1_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5256:1: ( ( ruleLDTAdditionExpression ) )
            // InternalLdtFile.g:5257:2: ( ruleLDTAdditionExpression )
            {
            // InternalLdtFile.g:5257:2: ( ruleLDTAdditionExpression )
            // InternalLdtFile.g:5258:3: ruleLDTAdditionExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTComparisionExpressionAccess().getRightLDTAdditionExpressionParserRuleCall_1_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTAdditionExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTComparisionExpressionAccess().getRightLDTAdditionExpressionParserRuleCall_1_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTComparisionExpression__RightAssignment_1_2"


    // $ANTLR start "rule__LDTAdditionExpression__OpAssignment_1_1"
    // InternalLdtFile.g:5267:1: rule__LDTAdditionExpression__OpAssignment_1_1 : ( ( rule__LDTAdditionExpression__OpAlternatives_1_1_0 ) ) ;
    public final void rule__LDTAdditionExpression__OpAssignment_1_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5271:1: ( ( ( rule__LDTAdditionExpression__OpAlternatives_1_1_0 ) ) )
            // InternalLdtFile.g:5272:2: ( ( rule__LDTAdditionExpression__OpAlternatives_1_1_0 ) )
            {
            // InternalLdtFile.g:5272:2: ( ( rule__LDTAdditionExpression__OpAlternatives_1_1_0 ) )
            // InternalLdtFile.g:5273:3: ( rule__LDTAdditionExpression__OpAlternatives_1_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getOpAlternatives_1_1_0()); 
            }
            // InternalLdtFile.g:5274:3: ( rule__LDTAdditionExpression__OpAlternatives_1_1_0 )
            // InternalLdtFile.g:5274:4: rule__LDTAdditionExpression__OpAlternatives_1_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTAdditionExpression__OpAlternatives_1_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getOpAlternatives_1_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__OpAssignment_1_1"


    // $ANTLR start "rule__LDTAdditionExpression__RightAssignment_1_2"
    // InternalLdtFile.g:5282:1: rule__LDTAdditionExpression__RightAssignment_1_2 : ( ruleLDTMultiplicationExpression ) ;
    public final void rule__LDTAdditionExpression__RightAssignment_1_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5286:1: ( ( ruleLDTMultiplicationExpression ) )
            // InternalLdtFile.g:5287:2: ( ruleLDTMultiplicationExpression )
            {
            // InternalLdtFile.g:5287:2: ( ruleLDTMultiplicationExpression )
            // InternalLdtFile.g:5288:3: ruleLDTMultiplicationExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAdditionExpressionAccess().getRightLDTMultiplicationExpressionParserRuleCall_1_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMultiplicationExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAdditionExpressionAccess().getRightLDTMultiplicationExpressionParserRuleCall_1_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAdditionExpression__RightAssignment_1_2"


    // $ANTLR start "rule__LDTMultiplicationExpression__OpAssignment_1_1"
    // InternalLdtFile.g:5297:1: rule__LDTMultiplicationExpression__OpAssignment_1_1 : ( ( rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 ) ) ;
    public final void rule__LDTMultiplicationExpression__OpAssignment_1_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5301:1: ( ( ( rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 ) ) )
            // InternalLdtFile.g:5302:2: ( ( rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 ) )
            {
            // InternalLdtFile.g:5302:2: ( ( rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 ) )
            // InternalLdtFile.g:5303:3: ( rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getOpAlternatives_1_1_0()); 
            }
            // InternalLdtFile.g:5304:3: ( rule__LDTMultiplicationExpression__OpAlternatives_1_1_0 )
            // InternalLdtFile.g:5304:4: rule__LDTMultiplicationExpression__OpAlternatives_1_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTMultiplicationExpression__OpAlternatives_1_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getOpAlternatives_1_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__OpAssignment_1_1"


    // $ANTLR start "rule__LDTMultiplicationExpression__RightAssignment_1_2"
    // InternalLdtFile.g:5312:1: rule__LDTMultiplicationExpression__RightAssignment_1_2 : ( ruleLDTMissingValueExpression ) ;
    public final void rule__LDTMultiplicationExpression__RightAssignment_1_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5316:1: ( ( ruleLDTMissingValueExpression ) )
            // InternalLdtFile.g:5317:2: ( ruleLDTMissingValueExpression )
            {
            // InternalLdtFile.g:5317:2: ( ruleLDTMissingValueExpression )
            // InternalLdtFile.g:5318:3: ruleLDTMissingValueExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTMultiplicationExpressionAccess().getRightLDTMissingValueExpressionParserRuleCall_1_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTMissingValueExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTMultiplicationExpressionAccess().getRightLDTMissingValueExpressionParserRuleCall_1_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTMultiplicationExpression__RightAssignment_1_2"


    // $ANTLR start "rule__LDTUnaryExpression__OpAssignment_0_1"
    // InternalLdtFile.g:5327:1: rule__LDTUnaryExpression__OpAssignment_0_1 : ( ( rule__LDTUnaryExpression__OpAlternatives_0_1_0 ) ) ;
    public final void rule__LDTUnaryExpression__OpAssignment_0_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5331:1: ( ( ( rule__LDTUnaryExpression__OpAlternatives_0_1_0 ) ) )
            // InternalLdtFile.g:5332:2: ( ( rule__LDTUnaryExpression__OpAlternatives_0_1_0 ) )
            {
            // InternalLdtFile.g:5332:2: ( ( rule__LDTUnaryExpression__OpAlternatives_0_1_0 ) )
            // InternalLdtFile.g:5333:3: ( rule__LDTUnaryExpression__OpAlternatives_0_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionAccess().getOpAlternatives_0_1_0()); 
            }
            // InternalLdtFile.g:5334:3: ( rule__LDTUnaryExpression__OpAlternatives_0_1_0 )
            // InternalLdtFile.g:5334:4: rule__LDTUnaryExpression__OpAlternatives_0_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDTUnaryExpression__OpAlternatives_0_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionAccess().getOpAlternatives_0_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTUnaryExpression__OpAssignment_0_1"


    // $ANTLR start "rule__LDTUnaryExpression__OperandAssignment_0_2"
    // InternalLdtFile.g:5342:1: rule__LDTUnaryExpression__OperandAssignment_0_2 : ( ruleLDTUnaryExpression ) ;
    public final void rule__LDTUnaryExpression__OperandAssignment_0_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5346:1: ( ( ruleLDTUnaryExpression ) )
            // InternalLdtFile.g:5347:2: ( ruleLDTUnaryExpression )
            {
            // InternalLdtFile.g:5347:2: ( ruleLDTUnaryExpression )
            // InternalLdtFile.g:5348:3: ruleLDTUnaryExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTUnaryExpressionAccess().getOperandLDTUnaryExpressionParserRuleCall_0_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTUnaryExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTUnaryExpressionAccess().getOperandLDTUnaryExpressionParserRuleCall_0_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTUnaryExpression__OperandAssignment_0_2"


    // $ANTLR start "rule__LDTAtomicExpression__Value1Assignment_0"
    // InternalLdtFile.g:5357:1: rule__LDTAtomicExpression__Value1Assignment_0 : ( RULE_STRING ) ;
    public final void rule__LDTAtomicExpression__Value1Assignment_0() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5361:1: ( ( RULE_STRING ) )
            // InternalLdtFile.g:5362:2: ( RULE_STRING )
            {
            // InternalLdtFile.g:5362:2: ( RULE_STRING )
            // InternalLdtFile.g:5363:3: RULE_STRING
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue1STRINGTerminalRuleCall_0_0()); 
            }
            match(input,RULE_STRING,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue1STRINGTerminalRuleCall_0_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value1Assignment_0"


    // $ANTLR start "rule__LDTAtomicExpression__Value2Assignment_1"
    // InternalLdtFile.g:5372:1: rule__LDTAtomicExpression__Value2Assignment_1 : ( RULE_ID ) ;
    public final void rule__LDTAtomicExpression__Value2Assignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5376:1: ( ( RULE_ID ) )
            // InternalLdtFile.g:5377:2: ( RULE_ID )
            {
            // InternalLdtFile.g:5377:2: ( RULE_ID )
            // InternalLdtFile.g:5378:3: RULE_ID
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue2IDTerminalRuleCall_1_0()); 
            }
            match(input,RULE_ID,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue2IDTerminalRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value2Assignment_1"


    // $ANTLR start "rule__LDTAtomicExpression__Value3Assignment_2"
    // InternalLdtFile.g:5387:1: rule__LDTAtomicExpression__Value3Assignment_2 : ( RULE_INT ) ;
    public final void rule__LDTAtomicExpression__Value3Assignment_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5391:1: ( ( RULE_INT ) )
            // InternalLdtFile.g:5392:2: ( RULE_INT )
            {
            // InternalLdtFile.g:5392:2: ( RULE_INT )
            // InternalLdtFile.g:5393:3: RULE_INT
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue3INTTerminalRuleCall_2_0()); 
            }
            match(input,RULE_INT,FOLLOW_2); if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue3INTTerminalRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value3Assignment_2"


    // $ANTLR start "rule__LDTAtomicExpression__Value4Assignment_3"
    // InternalLdtFile.g:5402:1: rule__LDTAtomicExpression__Value4Assignment_3 : ( ruleLDTParenthesizeExpression ) ;
    public final void rule__LDTAtomicExpression__Value4Assignment_3() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5406:1: ( ( ruleLDTParenthesizeExpression ) )
            // InternalLdtFile.g:5407:2: ( ruleLDTParenthesizeExpression )
            {
            // InternalLdtFile.g:5407:2: ( ruleLDTParenthesizeExpression )
            // InternalLdtFile.g:5408:3: ruleLDTParenthesizeExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue4LDTParenthesizeExpressionParserRuleCall_3_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTParenthesizeExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue4LDTParenthesizeExpressionParserRuleCall_3_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value4Assignment_3"


    // $ANTLR start "rule__LDTAtomicExpression__Value5Assignment_4"
    // InternalLdtFile.g:5417:1: rule__LDTAtomicExpression__Value5Assignment_4 : ( ruleLDTFuncCallExpression ) ;
    public final void rule__LDTAtomicExpression__Value5Assignment_4() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5421:1: ( ( ruleLDTFuncCallExpression ) )
            // InternalLdtFile.g:5422:2: ( ruleLDTFuncCallExpression )
            {
            // InternalLdtFile.g:5422:2: ( ruleLDTFuncCallExpression )
            // InternalLdtFile.g:5423:3: ruleLDTFuncCallExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue5LDTFuncCallExpressionParserRuleCall_4_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTFuncCallExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue5LDTFuncCallExpressionParserRuleCall_4_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value5Assignment_4"


    // $ANTLR start "rule__LDTAtomicExpression__Value6Assignment_5"
    // InternalLdtFile.g:5432:1: rule__LDTAtomicExpression__Value6Assignment_5 : ( ruleLDTVectorExpression ) ;
    public final void rule__LDTAtomicExpression__Value6Assignment_5() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5436:1: ( ( ruleLDTVectorExpression ) )
            // InternalLdtFile.g:5437:2: ( ruleLDTVectorExpression )
            {
            // InternalLdtFile.g:5437:2: ( ruleLDTVectorExpression )
            // InternalLdtFile.g:5438:3: ruleLDTVectorExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue6LDTVectorExpressionParserRuleCall_5_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTVectorExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue6LDTVectorExpressionParserRuleCall_5_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value6Assignment_5"


    // $ANTLR start "rule__LDTAtomicExpression__Value7Assignment_6"
    // InternalLdtFile.g:5447:1: rule__LDTAtomicExpression__Value7Assignment_6 : ( ruleLDSequenceValue ) ;
    public final void rule__LDTAtomicExpression__Value7Assignment_6() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5451:1: ( ( ruleLDSequenceValue ) )
            // InternalLdtFile.g:5452:2: ( ruleLDSequenceValue )
            {
            // InternalLdtFile.g:5452:2: ( ruleLDSequenceValue )
            // InternalLdtFile.g:5453:3: ruleLDSequenceValue
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTAtomicExpressionAccess().getValue7LDSequenceValueParserRuleCall_6_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDSequenceValue();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTAtomicExpressionAccess().getValue7LDSequenceValueParserRuleCall_6_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTAtomicExpression__Value7Assignment_6"


    // $ANTLR start "rule__LDTParenthesizeExpression__ExpAssignment_1"
    // InternalLdtFile.g:5462:1: rule__LDTParenthesizeExpression__ExpAssignment_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTParenthesizeExpression__ExpAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5466:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5467:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5467:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5468:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTParenthesizeExpressionAccess().getExpLDTExpressionParserRuleCall_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTParenthesizeExpressionAccess().getExpLDTExpressionParserRuleCall_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTParenthesizeExpression__ExpAssignment_1"


    // $ANTLR start "rule__LDTFuncCallExpression__ArgAssignment_2"
    // InternalLdtFile.g:5477:1: rule__LDTFuncCallExpression__ArgAssignment_2 : ( ruleLDTExpression ) ;
    public final void rule__LDTFuncCallExpression__ArgAssignment_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5481:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5482:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5482:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5483:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getArgLDTExpressionParserRuleCall_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getArgLDTExpressionParserRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__ArgAssignment_2"


    // $ANTLR start "rule__LDTFuncCallExpression__More_argsAssignment_3_1"
    // InternalLdtFile.g:5492:1: rule__LDTFuncCallExpression__More_argsAssignment_3_1 : ( ruleLDTExpression ) ;
    public final void rule__LDTFuncCallExpression__More_argsAssignment_3_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5496:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5497:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5497:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5498:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTFuncCallExpressionAccess().getMore_argsLDTExpressionParserRuleCall_3_1_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTFuncCallExpressionAccess().getMore_argsLDTExpressionParserRuleCall_3_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTFuncCallExpression__More_argsAssignment_3_1"


    // $ANTLR start "rule__LDTVectorExpression__ExpAssignment_2"
    // InternalLdtFile.g:5507:1: rule__LDTVectorExpression__ExpAssignment_2 : ( ruleLDTExpression ) ;
    public final void rule__LDTVectorExpression__ExpAssignment_2() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5511:1: ( ( ruleLDTExpression ) )
            // InternalLdtFile.g:5512:2: ( ruleLDTExpression )
            {
            // InternalLdtFile.g:5512:2: ( ruleLDTExpression )
            // InternalLdtFile.g:5513:3: ruleLDTExpression
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDTVectorExpressionAccess().getExpLDTExpressionParserRuleCall_2_0()); 
            }
            pushFollow(FOLLOW_2);
            ruleLDTExpression();

            state._fsp--;
            if (state.failed) return ;
            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDTVectorExpressionAccess().getExpLDTExpressionParserRuleCall_2_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDTVectorExpression__ExpAssignment_2"


    // $ANTLR start "rule__LDSequenceValue__ValueAssignment_1"
    // InternalLdtFile.g:5522:1: rule__LDSequenceValue__ValueAssignment_1 : ( ( rule__LDSequenceValue__ValueAlternatives_1_0 ) ) ;
    public final void rule__LDSequenceValue__ValueAssignment_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5526:1: ( ( ( rule__LDSequenceValue__ValueAlternatives_1_0 ) ) )
            // InternalLdtFile.g:5527:2: ( ( rule__LDSequenceValue__ValueAlternatives_1_0 ) )
            {
            // InternalLdtFile.g:5527:2: ( ( rule__LDSequenceValue__ValueAlternatives_1_0 ) )
            // InternalLdtFile.g:5528:3: ( rule__LDSequenceValue__ValueAlternatives_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getValueAlternatives_1_0()); 
            }
            // InternalLdtFile.g:5529:3: ( rule__LDSequenceValue__ValueAlternatives_1_0 )
            // InternalLdtFile.g:5529:4: rule__LDSequenceValue__ValueAlternatives_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__ValueAlternatives_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getValueAlternatives_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__ValueAssignment_1"


    // $ANTLR start "rule__LDSequenceValue__ValuesAssignment_2_1"
    // InternalLdtFile.g:5537:1: rule__LDSequenceValue__ValuesAssignment_2_1 : ( ( rule__LDSequenceValue__ValuesAlternatives_2_1_0 ) ) ;
    public final void rule__LDSequenceValue__ValuesAssignment_2_1() throws RecognitionException {

        		int stackSize = keepStackSize();
        	
        try {
            // InternalLdtFile.g:5541:1: ( ( ( rule__LDSequenceValue__ValuesAlternatives_2_1_0 ) ) )
            // InternalLdtFile.g:5542:2: ( ( rule__LDSequenceValue__ValuesAlternatives_2_1_0 ) )
            {
            // InternalLdtFile.g:5542:2: ( ( rule__LDSequenceValue__ValuesAlternatives_2_1_0 ) )
            // InternalLdtFile.g:5543:3: ( rule__LDSequenceValue__ValuesAlternatives_2_1_0 )
            {
            if ( state.backtracking==0 ) {
               before(grammarAccess.getLDSequenceValueAccess().getValuesAlternatives_2_1_0()); 
            }
            // InternalLdtFile.g:5544:3: ( rule__LDSequenceValue__ValuesAlternatives_2_1_0 )
            // InternalLdtFile.g:5544:4: rule__LDSequenceValue__ValuesAlternatives_2_1_0
            {
            pushFollow(FOLLOW_2);
            rule__LDSequenceValue__ValuesAlternatives_2_1_0();

            state._fsp--;
            if (state.failed) return ;

            }

            if ( state.backtracking==0 ) {
               after(grammarAccess.getLDSequenceValueAccess().getValuesAlternatives_2_1_0()); 
            }

            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        finally {

            	restoreStackSize(stackSize);

        }
        return ;
    }
    // $ANTLR end "rule__LDSequenceValue__ValuesAssignment_2_1"

    // $ANTLR start synpred2_InternalLdtFile
    public final void synpred2_InternalLdtFile_fragment() throws RecognitionException {   
        // InternalLdtFile.g:95:4: ( rule__LDTMultipleDirectives__DirectivesAssignment )
        // InternalLdtFile.g:95:4: rule__LDTMultipleDirectives__DirectivesAssignment
        {
        pushFollow(FOLLOW_2);
        rule__LDTMultipleDirectives__DirectivesAssignment();

        state._fsp--;
        if (state.failed) return ;

        }
    }
    // $ANTLR end synpred2_InternalLdtFile

    // $ANTLR start synpred96_InternalLdtFile
    public final void synpred96_InternalLdtFile_fragment() throws RecognitionException {   
        // InternalLdtFile.g:3190:3: ( rule__LDTMemeberOfExpression__Group_1__0 )
        // InternalLdtFile.g:3190:3: rule__LDTMemeberOfExpression__Group_1__0
        {
        pushFollow(FOLLOW_2);
        rule__LDTMemeberOfExpression__Group_1__0();

        state._fsp--;
        if (state.failed) return ;

        }
    }
    // $ANTLR end synpred96_InternalLdtFile

    // Delegated rules

    public final boolean synpred2_InternalLdtFile() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred2_InternalLdtFile_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred96_InternalLdtFile() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred96_InternalLdtFile_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }


    protected DFA2 dfa2 = new DFA2(this);
    static final String dfa_1s = "\72\uffff";
    static final String dfa_2s = "\1\1\71\uffff";
    static final String dfa_3s = "\1\4\3\uffff\2\0\64\uffff";
    static final String dfa_4s = "\1\101\3\uffff\2\0\64\uffff";
    static final String dfa_5s = "\1\uffff\1\2\4\uffff\1\1\63\uffff";
    static final String dfa_6s = "\4\uffff\1\0\1\1\64\uffff}>";
    static final String[] dfa_7s = {
            "\62\6\2\uffff\1\4\1\6\3\uffff\1\5\1\1\1\uffff\1\1\1\6",
            "",
            "",
            "",
            "\1\uffff",
            "\1\uffff",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    static final short[] dfa_1 = DFA.unpackEncodedString(dfa_1s);
    static final short[] dfa_2 = DFA.unpackEncodedString(dfa_2s);
    static final char[] dfa_3 = DFA.unpackEncodedStringToUnsignedChars(dfa_3s);
    static final char[] dfa_4 = DFA.unpackEncodedStringToUnsignedChars(dfa_4s);
    static final short[] dfa_5 = DFA.unpackEncodedString(dfa_5s);
    static final short[] dfa_6 = DFA.unpackEncodedString(dfa_6s);
    static final short[][] dfa_7 = unpackEncodedStringArray(dfa_7s);

    class DFA2 extends DFA {

        public DFA2(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 2;
            this.eot = dfa_1;
            this.eof = dfa_2;
            this.min = dfa_3;
            this.max = dfa_4;
            this.accept = dfa_5;
            this.special = dfa_6;
            this.transition = dfa_7;
        }
        public String getDescription() {
            return "()* loopback of 95:3: ( rule__LDTMultipleDirectives__DirectivesAssignment )*";
        }
        public int specialStateTransition(int s, IntStream _input) throws NoViableAltException {
            TokenStream input = (TokenStream)_input;
        	int _s = s;
            switch ( s ) {
                    case 0 : 
                        int LA2_4 = input.LA(1);

                         
                        int index2_4 = input.index();
                        input.rewind();
                        s = -1;
                        if ( (synpred2_InternalLdtFile()) ) {s = 6;}

                        else if ( (true) ) {s = 1;}

                         
                        input.seek(index2_4);
                        if ( s>=0 ) return s;
                        break;
                    case 1 : 
                        int LA2_5 = input.LA(1);

                         
                        int index2_5 = input.index();
                        input.rewind();
                        s = -1;
                        if ( (synpred2_InternalLdtFile()) ) {s = 6;}

                        else if ( (true) ) {s = 1;}

                         
                        input.seek(index2_5);
                        if ( s>=0 ) return s;
                        break;
            }
            if (state.backtracking>0) {state.failed=true; return -1;}
            NoViableAltException nvae =
                new NoViableAltException(getDescription(), 2, _s, input);
            error(nvae);
            throw nvae;
        }
    }
 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x233FFFFFFFFFFFF2L,0x0000000000000002L});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x233FFFFFFFFFFFF0L,0x0000000000000002L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x003FFFFFFFFFFDF0L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x00000000101084E0L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x0000100000000000L});
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x4100000000000000L,0x0000000000000001L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000000002L,0x0000000000000001L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000000000000020L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000120000000000L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000000000000022L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0033E00002000000L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x0200000000000000L});
    public static final BitSet FOLLOW_15 = new BitSet(new long[]{0x1C00100000000000L});
    public static final BitSet FOLLOW_16 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_17 = new BitSet(new long[]{0x0000040000000000L});
    public static final BitSet FOLLOW_18 = new BitSet(new long[]{0x6000000000000000L});
    public static final BitSet FOLLOW_19 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_20 = new BitSet(new long[]{0x0000000004000002L});
    public static final BitSet FOLLOW_21 = new BitSet(new long[]{0x0040000400000000L});
    public static final BitSet FOLLOW_22 = new BitSet(new long[]{0x0080000000004000L});
    public static final BitSet FOLLOW_23 = new BitSet(new long[]{0x000C01E002000000L});
    public static final BitSet FOLLOW_24 = new BitSet(new long[]{0x0000000000140000L});
    public static final BitSet FOLLOW_25 = new BitSet(new long[]{0x0000000000422000L});
    public static final BitSet FOLLOW_26 = new BitSet(new long[]{0x8000000000000000L});
    public static final BitSet FOLLOW_27 = new BitSet(new long[]{0x0000000000100400L});
    public static final BitSet FOLLOW_28 = new BitSet(new long[]{0x0000000000010000L});
    public static final BitSet FOLLOW_29 = new BitSet(new long[]{0x0000000000008000L});
    public static final BitSet FOLLOW_30 = new BitSet(new long[]{0x0000000000090000L});
    public static final BitSet FOLLOW_31 = new BitSet(new long[]{0x0000000000080002L});
    public static final BitSet FOLLOW_32 = new BitSet(new long[]{0x0000000010000000L});
    public static final BitSet FOLLOW_33 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_34 = new BitSet(new long[]{0x00000000000000A0L});
    public static final BitSet FOLLOW_35 = new BitSet(new long[]{0x0000000040080000L});

}