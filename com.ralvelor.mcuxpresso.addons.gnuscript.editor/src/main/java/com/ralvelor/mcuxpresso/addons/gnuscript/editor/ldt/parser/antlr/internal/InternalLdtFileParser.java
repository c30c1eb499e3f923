package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.parser.antlr.internal;

import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.AbstractInternalAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.parser.antlr.AntlrDatatypeRuleToken;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.services.LdtFileGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
@SuppressWarnings("all")
public class InternalLdtFileParser extends AbstractInternalAntlrParser {
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_ML_COMMENT", "RULE_WS", "RULE_ID", "RULE_INT", "RULE_STRING", "RULE_ANY_OTHER", "'!'", "'#'", "'$'", "'%'", "'&'", "'('", "')'", "'*'", "'+'", "','", "'-'", "'.'", "'/'", "':'", "';'", "'='", "'?'", "'@'", "'['", "'\\\\'", "']'", "'^'", "'_'", "'{'", "'|'", "'}'", "'~'", "'gt'", "'lt'", "'lte'", "'gte'", "'in'", "'as'", "'<'", "'>'", "'+='", "'-='", "'*='", "'/='", "'%='", "'=='", "'!='", "'++'", "'--'", "'if'", "'elseif'", "'else'", "'assign'", "'include'", "'encoding'", "'parse'", "'ignore_missing'", "'list'", "'||'", "'&&'", "'??'"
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
    public static final int RULE_ID=6;
    public static final int T__26=26;
    public static final int T__27=27;
    public static final int T__28=28;
    public static final int RULE_INT=7;
    public static final int T__29=29;
    public static final int T__22=22;
    public static final int RULE_ML_COMMENT=4;
    public static final int T__23=23;
    public static final int T__24=24;
    public static final int T__25=25;
    public static final int T__62=62;
    public static final int T__63=63;
    public static final int T__20=20;
    public static final int T__64=64;
    public static final int T__21=21;
    public static final int T__65=65;
    public static final int RULE_STRING=8;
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
    public static final int RULE_WS=5;
    public static final int RULE_ANY_OTHER=9;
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



    /*
      This grammar contains a lot of empty actions to work around a bug in ANTLR.
      Otherwise the ANTLR tool will create synpreds that cannot be compiled in some rare cases.
    */

     	private LdtFileGrammarAccess grammarAccess;

        public InternalLdtFileParser(TokenStream input, LdtFileGrammarAccess grammarAccess) {
            this(input);
            this.grammarAccess = grammarAccess;
            registerRules(grammarAccess.getGrammar());
        }

        @Override
        protected String getFirstRuleName() {
        	return "Model";
       	}

       	@Override
       	protected LdtFileGrammarAccess getGrammarAccess() {
       		return grammarAccess;
       	}




    // $ANTLR start "entryRuleModel"
    // InternalLdtFile.g:70:1: entryRuleModel returns [EObject current=null] : iv_ruleModel= ruleModel EOF ;
    public final EObject entryRuleModel() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleModel = null;


        try {
            // InternalLdtFile.g:70:46: (iv_ruleModel= ruleModel EOF )
            // InternalLdtFile.g:71:2: iv_ruleModel= ruleModel EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getModelRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleModel=ruleModel();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleModel; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleModel"


    // $ANTLR start "ruleModel"
    // InternalLdtFile.g:77:1: ruleModel returns [EObject current=null] : ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )* ;
    public final EObject ruleModel() throws RecognitionException {
        EObject current = null;

        EObject lv_directives_0_1 = null;

        EObject lv_directives_0_2 = null;

        EObject lv_directives_0_3 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:83:2: ( ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )* )
            // InternalLdtFile.g:84:2: ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )*
            {
            // InternalLdtFile.g:84:2: ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )*
            loop2:
            do {
                int alt2=2;
                int LA2_0 = input.LA(1);

                if ( ((LA2_0>=RULE_ML_COMMENT && LA2_0<=54)||(LA2_0>=57 && LA2_0<=58)||LA2_0==62) ) {
                    alt2=1;
                }


                switch (alt2) {
            	case 1 :
            	    // InternalLdtFile.g:85:3: ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) )
            	    {
            	    // InternalLdtFile.g:85:3: ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) )
            	    // InternalLdtFile.g:86:4: (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment )
            	    {
            	    // InternalLdtFile.g:86:4: (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment )
            	    int alt1=3;
            	    switch ( input.LA(1) ) {
            	    case 54:
            	    case 57:
            	    case 58:
            	    case 62:
            	        {
            	        alt1=1;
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
            	        alt1=2;
            	        }
            	        break;
            	    case RULE_ML_COMMENT:
            	        {
            	        alt1=3;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 1, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt1) {
            	        case 1 :
            	            // InternalLdtFile.g:87:5: lv_directives_0_1= ruleLDTDirective
            	            {
            	            if ( state.backtracking==0 ) {

            	              					newCompositeNode(grammarAccess.getModelAccess().getDirectivesLDTDirectiveParserRuleCall_0_0());
            	              				
            	            }
            	            pushFollow(FOLLOW_3);
            	            lv_directives_0_1=ruleLDTDirective();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					if (current==null) {
            	              						current = createModelElementForParent(grammarAccess.getModelRule());
            	              					}
            	              					add(
            	              						current,
            	              						"directives",
            	              						lv_directives_0_1,
            	              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTDirective");
            	              					afterParserOrEnumRuleCall();
            	              				
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalLdtFile.g:103:5: lv_directives_0_2= ruleLDTLinkerContent
            	            {
            	            if ( state.backtracking==0 ) {

            	              					newCompositeNode(grammarAccess.getModelAccess().getDirectivesLDTLinkerContentParserRuleCall_0_1());
            	              				
            	            }
            	            pushFollow(FOLLOW_3);
            	            lv_directives_0_2=ruleLDTLinkerContent();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					if (current==null) {
            	              						current = createModelElementForParent(grammarAccess.getModelRule());
            	              					}
            	              					add(
            	              						current,
            	              						"directives",
            	              						lv_directives_0_2,
            	              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTLinkerContent");
            	              					afterParserOrEnumRuleCall();
            	              				
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalLdtFile.g:119:5: lv_directives_0_3= ruleLDTComment
            	            {
            	            if ( state.backtracking==0 ) {

            	              					newCompositeNode(grammarAccess.getModelAccess().getDirectivesLDTCommentParserRuleCall_0_2());
            	              				
            	            }
            	            pushFollow(FOLLOW_3);
            	            lv_directives_0_3=ruleLDTComment();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					if (current==null) {
            	              						current = createModelElementForParent(grammarAccess.getModelRule());
            	              					}
            	              					add(
            	              						current,
            	              						"directives",
            	              						lv_directives_0_3,
            	              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTComment");
            	              					afterParserOrEnumRuleCall();
            	              				
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop2;
                }
            } while (true);


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleModel"


    // $ANTLR start "entryRuleLDTMultipleDirectives"
    // InternalLdtFile.g:140:1: entryRuleLDTMultipleDirectives returns [EObject current=null] : iv_ruleLDTMultipleDirectives= ruleLDTMultipleDirectives EOF ;
    public final EObject entryRuleLDTMultipleDirectives() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTMultipleDirectives = null;


        try {
            // InternalLdtFile.g:140:62: (iv_ruleLDTMultipleDirectives= ruleLDTMultipleDirectives EOF )
            // InternalLdtFile.g:141:2: iv_ruleLDTMultipleDirectives= ruleLDTMultipleDirectives EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTMultipleDirectivesRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTMultipleDirectives=ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTMultipleDirectives; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTMultipleDirectives"


    // $ANTLR start "ruleLDTMultipleDirectives"
    // InternalLdtFile.g:147:1: ruleLDTMultipleDirectives returns [EObject current=null] : ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )* ;
    public final EObject ruleLDTMultipleDirectives() throws RecognitionException {
        EObject current = null;

        EObject lv_directives_0_1 = null;

        EObject lv_directives_0_2 = null;

        EObject lv_directives_0_3 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:153:2: ( ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )* )
            // InternalLdtFile.g:154:2: ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )*
            {
            // InternalLdtFile.g:154:2: ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )*
            loop4:
            do {
                int alt4=2;
                alt4 = dfa4.predict(input);
                switch (alt4) {
            	case 1 :
            	    // InternalLdtFile.g:155:3: ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) )
            	    {
            	    // InternalLdtFile.g:155:3: ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) )
            	    // InternalLdtFile.g:156:4: (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment )
            	    {
            	    // InternalLdtFile.g:156:4: (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment )
            	    int alt3=3;
            	    switch ( input.LA(1) ) {
            	    case 54:
            	    case 57:
            	    case 58:
            	    case 62:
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
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 3, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt3) {
            	        case 1 :
            	            // InternalLdtFile.g:157:5: lv_directives_0_1= ruleLDTDirective
            	            {
            	            if ( state.backtracking==0 ) {

            	              					newCompositeNode(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTDirectiveParserRuleCall_0_0());
            	              				
            	            }
            	            pushFollow(FOLLOW_3);
            	            lv_directives_0_1=ruleLDTDirective();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					if (current==null) {
            	              						current = createModelElementForParent(grammarAccess.getLDTMultipleDirectivesRule());
            	              					}
            	              					add(
            	              						current,
            	              						"directives",
            	              						lv_directives_0_1,
            	              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTDirective");
            	              					afterParserOrEnumRuleCall();
            	              				
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalLdtFile.g:173:5: lv_directives_0_2= ruleLDTLinkerContent
            	            {
            	            if ( state.backtracking==0 ) {

            	              					newCompositeNode(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTLinkerContentParserRuleCall_0_1());
            	              				
            	            }
            	            pushFollow(FOLLOW_3);
            	            lv_directives_0_2=ruleLDTLinkerContent();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					if (current==null) {
            	              						current = createModelElementForParent(grammarAccess.getLDTMultipleDirectivesRule());
            	              					}
            	              					add(
            	              						current,
            	              						"directives",
            	              						lv_directives_0_2,
            	              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTLinkerContent");
            	              					afterParserOrEnumRuleCall();
            	              				
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalLdtFile.g:189:5: lv_directives_0_3= ruleLDTComment
            	            {
            	            if ( state.backtracking==0 ) {

            	              					newCompositeNode(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTCommentParserRuleCall_0_2());
            	              				
            	            }
            	            pushFollow(FOLLOW_3);
            	            lv_directives_0_3=ruleLDTComment();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					if (current==null) {
            	              						current = createModelElementForParent(grammarAccess.getLDTMultipleDirectivesRule());
            	              					}
            	              					add(
            	              						current,
            	              						"directives",
            	              						lv_directives_0_3,
            	              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTComment");
            	              					afterParserOrEnumRuleCall();
            	              				
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop4;
                }
            } while (true);


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTMultipleDirectives"


    // $ANTLR start "entryRuleLDTDirective"
    // InternalLdtFile.g:210:1: entryRuleLDTDirective returns [EObject current=null] : iv_ruleLDTDirective= ruleLDTDirective EOF ;
    public final EObject entryRuleLDTDirective() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTDirective = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalLdtFile.g:212:2: (iv_ruleLDTDirective= ruleLDTDirective EOF )
            // InternalLdtFile.g:213:2: iv_ruleLDTDirective= ruleLDTDirective EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTDirective=ruleLDTDirective();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTDirective; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "entryRuleLDTDirective"


    // $ANTLR start "ruleLDTDirective"
    // InternalLdtFile.g:222:1: ruleLDTDirective returns [EObject current=null] : (this_LDTIfDirective_0= ruleLDTIfDirective | this_LDTAssignDirectiveForm1_1= ruleLDTAssignDirectiveForm1 | this_LDTAssignDirectiveForm2_2= ruleLDTAssignDirectiveForm2 | this_LDTIncludeDirective_3= ruleLDTIncludeDirective | this_LDTListDirectiveForm1_4= ruleLDTListDirectiveForm1 ) ;
    public final EObject ruleLDTDirective() throws RecognitionException {
        EObject current = null;

        EObject this_LDTIfDirective_0 = null;

        EObject this_LDTAssignDirectiveForm1_1 = null;

        EObject this_LDTAssignDirectiveForm2_2 = null;

        EObject this_LDTIncludeDirective_3 = null;

        EObject this_LDTListDirectiveForm1_4 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalLdtFile.g:229:2: ( (this_LDTIfDirective_0= ruleLDTIfDirective | this_LDTAssignDirectiveForm1_1= ruleLDTAssignDirectiveForm1 | this_LDTAssignDirectiveForm2_2= ruleLDTAssignDirectiveForm2 | this_LDTIncludeDirective_3= ruleLDTIncludeDirective | this_LDTListDirectiveForm1_4= ruleLDTListDirectiveForm1 ) )
            // InternalLdtFile.g:230:2: (this_LDTIfDirective_0= ruleLDTIfDirective | this_LDTAssignDirectiveForm1_1= ruleLDTAssignDirectiveForm1 | this_LDTAssignDirectiveForm2_2= ruleLDTAssignDirectiveForm2 | this_LDTIncludeDirective_3= ruleLDTIncludeDirective | this_LDTListDirectiveForm1_4= ruleLDTListDirectiveForm1 )
            {
            // InternalLdtFile.g:230:2: (this_LDTIfDirective_0= ruleLDTIfDirective | this_LDTAssignDirectiveForm1_1= ruleLDTAssignDirectiveForm1 | this_LDTAssignDirectiveForm2_2= ruleLDTAssignDirectiveForm2 | this_LDTIncludeDirective_3= ruleLDTIncludeDirective | this_LDTListDirectiveForm1_4= ruleLDTListDirectiveForm1 )
            int alt5=5;
            switch ( input.LA(1) ) {
            case 54:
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
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 5, 5, input);

                        throw nvae;
                    }
                }
                else {
                    if (state.backtracking>0) {state.failed=true; return current;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 5, 2, input);

                    throw nvae;
                }
                }
                break;
            case 58:
                {
                alt5=4;
                }
                break;
            case 62:
                {
                alt5=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 5, 0, input);

                throw nvae;
            }

            switch (alt5) {
                case 1 :
                    // InternalLdtFile.g:231:3: this_LDTIfDirective_0= ruleLDTIfDirective
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDTDirectiveAccess().getLDTIfDirectiveParserRuleCall_0());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTIfDirective_0=ruleLDTIfDirective();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTIfDirective_0;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:243:3: this_LDTAssignDirectiveForm1_1= ruleLDTAssignDirectiveForm1
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDTDirectiveAccess().getLDTAssignDirectiveForm1ParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTAssignDirectiveForm1_1=ruleLDTAssignDirectiveForm1();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTAssignDirectiveForm1_1;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:255:3: this_LDTAssignDirectiveForm2_2= ruleLDTAssignDirectiveForm2
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDTDirectiveAccess().getLDTAssignDirectiveForm2ParserRuleCall_2());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTAssignDirectiveForm2_2=ruleLDTAssignDirectiveForm2();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTAssignDirectiveForm2_2;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:267:3: this_LDTIncludeDirective_3= ruleLDTIncludeDirective
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDTDirectiveAccess().getLDTIncludeDirectiveParserRuleCall_3());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTIncludeDirective_3=ruleLDTIncludeDirective();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTIncludeDirective_3;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:279:3: this_LDTListDirectiveForm1_4= ruleLDTListDirectiveForm1
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDTDirectiveAccess().getLDTListDirectiveForm1ParserRuleCall_4());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTListDirectiveForm1_4=ruleLDTListDirectiveForm1();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTListDirectiveForm1_4;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleLDTDirective"


    // $ANTLR start "entryRuleLDTComment"
    // InternalLdtFile.g:297:1: entryRuleLDTComment returns [EObject current=null] : iv_ruleLDTComment= ruleLDTComment EOF ;
    public final EObject entryRuleLDTComment() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTComment = null;


        try {
            // InternalLdtFile.g:297:51: (iv_ruleLDTComment= ruleLDTComment EOF )
            // InternalLdtFile.g:298:2: iv_ruleLDTComment= ruleLDTComment EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTCommentRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTComment=ruleLDTComment();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTComment; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTComment"


    // $ANTLR start "ruleLDTComment"
    // InternalLdtFile.g:304:1: ruleLDTComment returns [EObject current=null] : ( () this_ML_COMMENT_1= RULE_ML_COMMENT ) ;
    public final EObject ruleLDTComment() throws RecognitionException {
        EObject current = null;

        Token this_ML_COMMENT_1=null;


        	enterRule();

        try {
            // InternalLdtFile.g:310:2: ( ( () this_ML_COMMENT_1= RULE_ML_COMMENT ) )
            // InternalLdtFile.g:311:2: ( () this_ML_COMMENT_1= RULE_ML_COMMENT )
            {
            // InternalLdtFile.g:311:2: ( () this_ML_COMMENT_1= RULE_ML_COMMENT )
            // InternalLdtFile.g:312:3: () this_ML_COMMENT_1= RULE_ML_COMMENT
            {
            // InternalLdtFile.g:312:3: ()
            // InternalLdtFile.g:313:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getLDTCommentAccess().getLDTCommentAction_0(),
              					current);
              			
            }

            }

            this_ML_COMMENT_1=(Token)match(input,RULE_ML_COMMENT,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_ML_COMMENT_1, grammarAccess.getLDTCommentAccess().getML_COMMENTTerminalRuleCall_1());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTComment"


    // $ANTLR start "entryRuleLDTLinkerContent"
    // InternalLdtFile.g:330:1: entryRuleLDTLinkerContent returns [EObject current=null] : iv_ruleLDTLinkerContent= ruleLDTLinkerContent EOF ;
    public final EObject entryRuleLDTLinkerContent() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTLinkerContent = null;


        try {
            // InternalLdtFile.g:330:57: (iv_ruleLDTLinkerContent= ruleLDTLinkerContent EOF )
            // InternalLdtFile.g:331:2: iv_ruleLDTLinkerContent= ruleLDTLinkerContent EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTLinkerContentRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTLinkerContent=ruleLDTLinkerContent();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTLinkerContent; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTLinkerContent"


    // $ANTLR start "ruleLDTLinkerContent"
    // InternalLdtFile.g:337:1: ruleLDTLinkerContent returns [EObject current=null] : ( () (this_WS_1= RULE_WS | this_ID_2= RULE_ID | this_INT_3= RULE_INT | this_STRING_4= RULE_STRING | this_ANY_OTHER_5= RULE_ANY_OTHER | otherlv_6= '!' | otherlv_7= '#' | otherlv_8= '$' | otherlv_9= '%' | otherlv_10= '&' | otherlv_11= '(' | otherlv_12= ')' | otherlv_13= '*' | otherlv_14= '+' | otherlv_15= ',' | otherlv_16= '-' | otherlv_17= '.' | otherlv_18= '/' | otherlv_19= ':' | otherlv_20= ';' | otherlv_21= '=' | otherlv_22= '?' | otherlv_23= '@' | otherlv_24= '[' | otherlv_25= '\\\\' | otherlv_26= ']' | otherlv_27= '^' | otherlv_28= '_' | otherlv_29= '{' | otherlv_30= '|' | otherlv_31= '}' | otherlv_32= '~' | otherlv_33= 'gt' | otherlv_34= 'lt' | otherlv_35= 'lte' | otherlv_36= 'gte' | otherlv_37= 'in' | otherlv_38= 'as' | otherlv_39= '<' | otherlv_40= '>' | otherlv_41= '+=' | otherlv_42= '-=' | otherlv_43= '*=' | otherlv_44= '/=' | otherlv_45= '%=' | otherlv_46= '==' | otherlv_47= '!=' | otherlv_48= '++' | otherlv_49= '--' ) ) ;
    public final EObject ruleLDTLinkerContent() throws RecognitionException {
        EObject current = null;

        Token this_WS_1=null;
        Token this_ID_2=null;
        Token this_INT_3=null;
        Token this_STRING_4=null;
        Token this_ANY_OTHER_5=null;
        Token otherlv_6=null;
        Token otherlv_7=null;
        Token otherlv_8=null;
        Token otherlv_9=null;
        Token otherlv_10=null;
        Token otherlv_11=null;
        Token otherlv_12=null;
        Token otherlv_13=null;
        Token otherlv_14=null;
        Token otherlv_15=null;
        Token otherlv_16=null;
        Token otherlv_17=null;
        Token otherlv_18=null;
        Token otherlv_19=null;
        Token otherlv_20=null;
        Token otherlv_21=null;
        Token otherlv_22=null;
        Token otherlv_23=null;
        Token otherlv_24=null;
        Token otherlv_25=null;
        Token otherlv_26=null;
        Token otherlv_27=null;
        Token otherlv_28=null;
        Token otherlv_29=null;
        Token otherlv_30=null;
        Token otherlv_31=null;
        Token otherlv_32=null;
        Token otherlv_33=null;
        Token otherlv_34=null;
        Token otherlv_35=null;
        Token otherlv_36=null;
        Token otherlv_37=null;
        Token otherlv_38=null;
        Token otherlv_39=null;
        Token otherlv_40=null;
        Token otherlv_41=null;
        Token otherlv_42=null;
        Token otherlv_43=null;
        Token otherlv_44=null;
        Token otherlv_45=null;
        Token otherlv_46=null;
        Token otherlv_47=null;
        Token otherlv_48=null;
        Token otherlv_49=null;


        	enterRule();

        try {
            // InternalLdtFile.g:343:2: ( ( () (this_WS_1= RULE_WS | this_ID_2= RULE_ID | this_INT_3= RULE_INT | this_STRING_4= RULE_STRING | this_ANY_OTHER_5= RULE_ANY_OTHER | otherlv_6= '!' | otherlv_7= '#' | otherlv_8= '$' | otherlv_9= '%' | otherlv_10= '&' | otherlv_11= '(' | otherlv_12= ')' | otherlv_13= '*' | otherlv_14= '+' | otherlv_15= ',' | otherlv_16= '-' | otherlv_17= '.' | otherlv_18= '/' | otherlv_19= ':' | otherlv_20= ';' | otherlv_21= '=' | otherlv_22= '?' | otherlv_23= '@' | otherlv_24= '[' | otherlv_25= '\\\\' | otherlv_26= ']' | otherlv_27= '^' | otherlv_28= '_' | otherlv_29= '{' | otherlv_30= '|' | otherlv_31= '}' | otherlv_32= '~' | otherlv_33= 'gt' | otherlv_34= 'lt' | otherlv_35= 'lte' | otherlv_36= 'gte' | otherlv_37= 'in' | otherlv_38= 'as' | otherlv_39= '<' | otherlv_40= '>' | otherlv_41= '+=' | otherlv_42= '-=' | otherlv_43= '*=' | otherlv_44= '/=' | otherlv_45= '%=' | otherlv_46= '==' | otherlv_47= '!=' | otherlv_48= '++' | otherlv_49= '--' ) ) )
            // InternalLdtFile.g:344:2: ( () (this_WS_1= RULE_WS | this_ID_2= RULE_ID | this_INT_3= RULE_INT | this_STRING_4= RULE_STRING | this_ANY_OTHER_5= RULE_ANY_OTHER | otherlv_6= '!' | otherlv_7= '#' | otherlv_8= '$' | otherlv_9= '%' | otherlv_10= '&' | otherlv_11= '(' | otherlv_12= ')' | otherlv_13= '*' | otherlv_14= '+' | otherlv_15= ',' | otherlv_16= '-' | otherlv_17= '.' | otherlv_18= '/' | otherlv_19= ':' | otherlv_20= ';' | otherlv_21= '=' | otherlv_22= '?' | otherlv_23= '@' | otherlv_24= '[' | otherlv_25= '\\\\' | otherlv_26= ']' | otherlv_27= '^' | otherlv_28= '_' | otherlv_29= '{' | otherlv_30= '|' | otherlv_31= '}' | otherlv_32= '~' | otherlv_33= 'gt' | otherlv_34= 'lt' | otherlv_35= 'lte' | otherlv_36= 'gte' | otherlv_37= 'in' | otherlv_38= 'as' | otherlv_39= '<' | otherlv_40= '>' | otherlv_41= '+=' | otherlv_42= '-=' | otherlv_43= '*=' | otherlv_44= '/=' | otherlv_45= '%=' | otherlv_46= '==' | otherlv_47= '!=' | otherlv_48= '++' | otherlv_49= '--' ) )
            {
            // InternalLdtFile.g:344:2: ( () (this_WS_1= RULE_WS | this_ID_2= RULE_ID | this_INT_3= RULE_INT | this_STRING_4= RULE_STRING | this_ANY_OTHER_5= RULE_ANY_OTHER | otherlv_6= '!' | otherlv_7= '#' | otherlv_8= '$' | otherlv_9= '%' | otherlv_10= '&' | otherlv_11= '(' | otherlv_12= ')' | otherlv_13= '*' | otherlv_14= '+' | otherlv_15= ',' | otherlv_16= '-' | otherlv_17= '.' | otherlv_18= '/' | otherlv_19= ':' | otherlv_20= ';' | otherlv_21= '=' | otherlv_22= '?' | otherlv_23= '@' | otherlv_24= '[' | otherlv_25= '\\\\' | otherlv_26= ']' | otherlv_27= '^' | otherlv_28= '_' | otherlv_29= '{' | otherlv_30= '|' | otherlv_31= '}' | otherlv_32= '~' | otherlv_33= 'gt' | otherlv_34= 'lt' | otherlv_35= 'lte' | otherlv_36= 'gte' | otherlv_37= 'in' | otherlv_38= 'as' | otherlv_39= '<' | otherlv_40= '>' | otherlv_41= '+=' | otherlv_42= '-=' | otherlv_43= '*=' | otherlv_44= '/=' | otherlv_45= '%=' | otherlv_46= '==' | otherlv_47= '!=' | otherlv_48= '++' | otherlv_49= '--' ) )
            // InternalLdtFile.g:345:3: () (this_WS_1= RULE_WS | this_ID_2= RULE_ID | this_INT_3= RULE_INT | this_STRING_4= RULE_STRING | this_ANY_OTHER_5= RULE_ANY_OTHER | otherlv_6= '!' | otherlv_7= '#' | otherlv_8= '$' | otherlv_9= '%' | otherlv_10= '&' | otherlv_11= '(' | otherlv_12= ')' | otherlv_13= '*' | otherlv_14= '+' | otherlv_15= ',' | otherlv_16= '-' | otherlv_17= '.' | otherlv_18= '/' | otherlv_19= ':' | otherlv_20= ';' | otherlv_21= '=' | otherlv_22= '?' | otherlv_23= '@' | otherlv_24= '[' | otherlv_25= '\\\\' | otherlv_26= ']' | otherlv_27= '^' | otherlv_28= '_' | otherlv_29= '{' | otherlv_30= '|' | otherlv_31= '}' | otherlv_32= '~' | otherlv_33= 'gt' | otherlv_34= 'lt' | otherlv_35= 'lte' | otherlv_36= 'gte' | otherlv_37= 'in' | otherlv_38= 'as' | otherlv_39= '<' | otherlv_40= '>' | otherlv_41= '+=' | otherlv_42= '-=' | otherlv_43= '*=' | otherlv_44= '/=' | otherlv_45= '%=' | otherlv_46= '==' | otherlv_47= '!=' | otherlv_48= '++' | otherlv_49= '--' )
            {
            // InternalLdtFile.g:345:3: ()
            // InternalLdtFile.g:346:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getLDTLinkerContentAccess().getLDTLinkerContentAction_0(),
              					current);
              			
            }

            }

            // InternalLdtFile.g:355:3: (this_WS_1= RULE_WS | this_ID_2= RULE_ID | this_INT_3= RULE_INT | this_STRING_4= RULE_STRING | this_ANY_OTHER_5= RULE_ANY_OTHER | otherlv_6= '!' | otherlv_7= '#' | otherlv_8= '$' | otherlv_9= '%' | otherlv_10= '&' | otherlv_11= '(' | otherlv_12= ')' | otherlv_13= '*' | otherlv_14= '+' | otherlv_15= ',' | otherlv_16= '-' | otherlv_17= '.' | otherlv_18= '/' | otherlv_19= ':' | otherlv_20= ';' | otherlv_21= '=' | otherlv_22= '?' | otherlv_23= '@' | otherlv_24= '[' | otherlv_25= '\\\\' | otherlv_26= ']' | otherlv_27= '^' | otherlv_28= '_' | otherlv_29= '{' | otherlv_30= '|' | otherlv_31= '}' | otherlv_32= '~' | otherlv_33= 'gt' | otherlv_34= 'lt' | otherlv_35= 'lte' | otherlv_36= 'gte' | otherlv_37= 'in' | otherlv_38= 'as' | otherlv_39= '<' | otherlv_40= '>' | otherlv_41= '+=' | otherlv_42= '-=' | otherlv_43= '*=' | otherlv_44= '/=' | otherlv_45= '%=' | otherlv_46= '==' | otherlv_47= '!=' | otherlv_48= '++' | otherlv_49= '--' )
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
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 6, 0, input);

                throw nvae;
            }

            switch (alt6) {
                case 1 :
                    // InternalLdtFile.g:356:4: this_WS_1= RULE_WS
                    {
                    this_WS_1=(Token)match(input,RULE_WS,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_WS_1, grammarAccess.getLDTLinkerContentAccess().getWSTerminalRuleCall_1_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:361:4: this_ID_2= RULE_ID
                    {
                    this_ID_2=(Token)match(input,RULE_ID,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_ID_2, grammarAccess.getLDTLinkerContentAccess().getIDTerminalRuleCall_1_1());
                      			
                    }

                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:366:4: this_INT_3= RULE_INT
                    {
                    this_INT_3=(Token)match(input,RULE_INT,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_INT_3, grammarAccess.getLDTLinkerContentAccess().getINTTerminalRuleCall_1_2());
                      			
                    }

                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:371:4: this_STRING_4= RULE_STRING
                    {
                    this_STRING_4=(Token)match(input,RULE_STRING,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_STRING_4, grammarAccess.getLDTLinkerContentAccess().getSTRINGTerminalRuleCall_1_3());
                      			
                    }

                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:376:4: this_ANY_OTHER_5= RULE_ANY_OTHER
                    {
                    this_ANY_OTHER_5=(Token)match(input,RULE_ANY_OTHER,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_ANY_OTHER_5, grammarAccess.getLDTLinkerContentAccess().getANY_OTHERTerminalRuleCall_1_4());
                      			
                    }

                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:381:4: otherlv_6= '!'
                    {
                    otherlv_6=(Token)match(input,10,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDTLinkerContentAccess().getExclamationMarkKeyword_1_5());
                      			
                    }

                    }
                    break;
                case 7 :
                    // InternalLdtFile.g:386:4: otherlv_7= '#'
                    {
                    otherlv_7=(Token)match(input,11,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_7, grammarAccess.getLDTLinkerContentAccess().getNumberSignKeyword_1_6());
                      			
                    }

                    }
                    break;
                case 8 :
                    // InternalLdtFile.g:391:4: otherlv_8= '$'
                    {
                    otherlv_8=(Token)match(input,12,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_8, grammarAccess.getLDTLinkerContentAccess().getDollarSignKeyword_1_7());
                      			
                    }

                    }
                    break;
                case 9 :
                    // InternalLdtFile.g:396:4: otherlv_9= '%'
                    {
                    otherlv_9=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_9, grammarAccess.getLDTLinkerContentAccess().getPercentSignKeyword_1_8());
                      			
                    }

                    }
                    break;
                case 10 :
                    // InternalLdtFile.g:401:4: otherlv_10= '&'
                    {
                    otherlv_10=(Token)match(input,14,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_10, grammarAccess.getLDTLinkerContentAccess().getAmpersandKeyword_1_9());
                      			
                    }

                    }
                    break;
                case 11 :
                    // InternalLdtFile.g:406:4: otherlv_11= '('
                    {
                    otherlv_11=(Token)match(input,15,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_11, grammarAccess.getLDTLinkerContentAccess().getLeftParenthesisKeyword_1_10());
                      			
                    }

                    }
                    break;
                case 12 :
                    // InternalLdtFile.g:411:4: otherlv_12= ')'
                    {
                    otherlv_12=(Token)match(input,16,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_12, grammarAccess.getLDTLinkerContentAccess().getRightParenthesisKeyword_1_11());
                      			
                    }

                    }
                    break;
                case 13 :
                    // InternalLdtFile.g:416:4: otherlv_13= '*'
                    {
                    otherlv_13=(Token)match(input,17,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_13, grammarAccess.getLDTLinkerContentAccess().getAsteriskKeyword_1_12());
                      			
                    }

                    }
                    break;
                case 14 :
                    // InternalLdtFile.g:421:4: otherlv_14= '+'
                    {
                    otherlv_14=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_14, grammarAccess.getLDTLinkerContentAccess().getPlusSignKeyword_1_13());
                      			
                    }

                    }
                    break;
                case 15 :
                    // InternalLdtFile.g:426:4: otherlv_15= ','
                    {
                    otherlv_15=(Token)match(input,19,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_15, grammarAccess.getLDTLinkerContentAccess().getCommaKeyword_1_14());
                      			
                    }

                    }
                    break;
                case 16 :
                    // InternalLdtFile.g:431:4: otherlv_16= '-'
                    {
                    otherlv_16=(Token)match(input,20,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_16, grammarAccess.getLDTLinkerContentAccess().getHyphenMinusKeyword_1_15());
                      			
                    }

                    }
                    break;
                case 17 :
                    // InternalLdtFile.g:436:4: otherlv_17= '.'
                    {
                    otherlv_17=(Token)match(input,21,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_17, grammarAccess.getLDTLinkerContentAccess().getFullStopKeyword_1_16());
                      			
                    }

                    }
                    break;
                case 18 :
                    // InternalLdtFile.g:441:4: otherlv_18= '/'
                    {
                    otherlv_18=(Token)match(input,22,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_18, grammarAccess.getLDTLinkerContentAccess().getSolidusKeyword_1_17());
                      			
                    }

                    }
                    break;
                case 19 :
                    // InternalLdtFile.g:446:4: otherlv_19= ':'
                    {
                    otherlv_19=(Token)match(input,23,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_19, grammarAccess.getLDTLinkerContentAccess().getColonKeyword_1_18());
                      			
                    }

                    }
                    break;
                case 20 :
                    // InternalLdtFile.g:451:4: otherlv_20= ';'
                    {
                    otherlv_20=(Token)match(input,24,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_20, grammarAccess.getLDTLinkerContentAccess().getSemicolonKeyword_1_19());
                      			
                    }

                    }
                    break;
                case 21 :
                    // InternalLdtFile.g:456:4: otherlv_21= '='
                    {
                    otherlv_21=(Token)match(input,25,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_21, grammarAccess.getLDTLinkerContentAccess().getEqualsSignKeyword_1_20());
                      			
                    }

                    }
                    break;
                case 22 :
                    // InternalLdtFile.g:461:4: otherlv_22= '?'
                    {
                    otherlv_22=(Token)match(input,26,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_22, grammarAccess.getLDTLinkerContentAccess().getQuestionMarkKeyword_1_21());
                      			
                    }

                    }
                    break;
                case 23 :
                    // InternalLdtFile.g:466:4: otherlv_23= '@'
                    {
                    otherlv_23=(Token)match(input,27,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_23, grammarAccess.getLDTLinkerContentAccess().getCommercialAtKeyword_1_22());
                      			
                    }

                    }
                    break;
                case 24 :
                    // InternalLdtFile.g:471:4: otherlv_24= '['
                    {
                    otherlv_24=(Token)match(input,28,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_24, grammarAccess.getLDTLinkerContentAccess().getLeftSquareBracketKeyword_1_23());
                      			
                    }

                    }
                    break;
                case 25 :
                    // InternalLdtFile.g:476:4: otherlv_25= '\\\\'
                    {
                    otherlv_25=(Token)match(input,29,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_25, grammarAccess.getLDTLinkerContentAccess().getBackslashKeyword_1_24());
                      			
                    }

                    }
                    break;
                case 26 :
                    // InternalLdtFile.g:481:4: otherlv_26= ']'
                    {
                    otherlv_26=(Token)match(input,30,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_26, grammarAccess.getLDTLinkerContentAccess().getRightSquareBracketKeyword_1_25());
                      			
                    }

                    }
                    break;
                case 27 :
                    // InternalLdtFile.g:486:4: otherlv_27= '^'
                    {
                    otherlv_27=(Token)match(input,31,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_27, grammarAccess.getLDTLinkerContentAccess().getCircumflexAccentKeyword_1_26());
                      			
                    }

                    }
                    break;
                case 28 :
                    // InternalLdtFile.g:491:4: otherlv_28= '_'
                    {
                    otherlv_28=(Token)match(input,32,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_28, grammarAccess.getLDTLinkerContentAccess().get_Keyword_1_27());
                      			
                    }

                    }
                    break;
                case 29 :
                    // InternalLdtFile.g:496:4: otherlv_29= '{'
                    {
                    otherlv_29=(Token)match(input,33,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_29, grammarAccess.getLDTLinkerContentAccess().getLeftCurlyBracketKeyword_1_28());
                      			
                    }

                    }
                    break;
                case 30 :
                    // InternalLdtFile.g:501:4: otherlv_30= '|'
                    {
                    otherlv_30=(Token)match(input,34,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_30, grammarAccess.getLDTLinkerContentAccess().getVerticalLineKeyword_1_29());
                      			
                    }

                    }
                    break;
                case 31 :
                    // InternalLdtFile.g:506:4: otherlv_31= '}'
                    {
                    otherlv_31=(Token)match(input,35,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_31, grammarAccess.getLDTLinkerContentAccess().getRightCurlyBracketKeyword_1_30());
                      			
                    }

                    }
                    break;
                case 32 :
                    // InternalLdtFile.g:511:4: otherlv_32= '~'
                    {
                    otherlv_32=(Token)match(input,36,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_32, grammarAccess.getLDTLinkerContentAccess().getTildeKeyword_1_31());
                      			
                    }

                    }
                    break;
                case 33 :
                    // InternalLdtFile.g:516:4: otherlv_33= 'gt'
                    {
                    otherlv_33=(Token)match(input,37,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_33, grammarAccess.getLDTLinkerContentAccess().getGtKeyword_1_32());
                      			
                    }

                    }
                    break;
                case 34 :
                    // InternalLdtFile.g:521:4: otherlv_34= 'lt'
                    {
                    otherlv_34=(Token)match(input,38,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_34, grammarAccess.getLDTLinkerContentAccess().getLtKeyword_1_33());
                      			
                    }

                    }
                    break;
                case 35 :
                    // InternalLdtFile.g:526:4: otherlv_35= 'lte'
                    {
                    otherlv_35=(Token)match(input,39,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_35, grammarAccess.getLDTLinkerContentAccess().getLteKeyword_1_34());
                      			
                    }

                    }
                    break;
                case 36 :
                    // InternalLdtFile.g:531:4: otherlv_36= 'gte'
                    {
                    otherlv_36=(Token)match(input,40,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_36, grammarAccess.getLDTLinkerContentAccess().getGteKeyword_1_35());
                      			
                    }

                    }
                    break;
                case 37 :
                    // InternalLdtFile.g:536:4: otherlv_37= 'in'
                    {
                    otherlv_37=(Token)match(input,41,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_37, grammarAccess.getLDTLinkerContentAccess().getInKeyword_1_36());
                      			
                    }

                    }
                    break;
                case 38 :
                    // InternalLdtFile.g:541:4: otherlv_38= 'as'
                    {
                    otherlv_38=(Token)match(input,42,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_38, grammarAccess.getLDTLinkerContentAccess().getAsKeyword_1_37());
                      			
                    }

                    }
                    break;
                case 39 :
                    // InternalLdtFile.g:546:4: otherlv_39= '<'
                    {
                    otherlv_39=(Token)match(input,43,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_39, grammarAccess.getLDTLinkerContentAccess().getLessThanSignKeyword_1_38());
                      			
                    }

                    }
                    break;
                case 40 :
                    // InternalLdtFile.g:551:4: otherlv_40= '>'
                    {
                    otherlv_40=(Token)match(input,44,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_40, grammarAccess.getLDTLinkerContentAccess().getGreaterThanSignKeyword_1_39());
                      			
                    }

                    }
                    break;
                case 41 :
                    // InternalLdtFile.g:556:4: otherlv_41= '+='
                    {
                    otherlv_41=(Token)match(input,45,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_41, grammarAccess.getLDTLinkerContentAccess().getPlusSignEqualsSignKeyword_1_40());
                      			
                    }

                    }
                    break;
                case 42 :
                    // InternalLdtFile.g:561:4: otherlv_42= '-='
                    {
                    otherlv_42=(Token)match(input,46,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_42, grammarAccess.getLDTLinkerContentAccess().getHyphenMinusEqualsSignKeyword_1_41());
                      			
                    }

                    }
                    break;
                case 43 :
                    // InternalLdtFile.g:566:4: otherlv_43= '*='
                    {
                    otherlv_43=(Token)match(input,47,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_43, grammarAccess.getLDTLinkerContentAccess().getAsteriskEqualsSignKeyword_1_42());
                      			
                    }

                    }
                    break;
                case 44 :
                    // InternalLdtFile.g:571:4: otherlv_44= '/='
                    {
                    otherlv_44=(Token)match(input,48,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_44, grammarAccess.getLDTLinkerContentAccess().getSolidusEqualsSignKeyword_1_43());
                      			
                    }

                    }
                    break;
                case 45 :
                    // InternalLdtFile.g:576:4: otherlv_45= '%='
                    {
                    otherlv_45=(Token)match(input,49,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_45, grammarAccess.getLDTLinkerContentAccess().getPercentSignEqualsSignKeyword_1_44());
                      			
                    }

                    }
                    break;
                case 46 :
                    // InternalLdtFile.g:581:4: otherlv_46= '=='
                    {
                    otherlv_46=(Token)match(input,50,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_46, grammarAccess.getLDTLinkerContentAccess().getEqualsSignEqualsSignKeyword_1_45());
                      			
                    }

                    }
                    break;
                case 47 :
                    // InternalLdtFile.g:586:4: otherlv_47= '!='
                    {
                    otherlv_47=(Token)match(input,51,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_47, grammarAccess.getLDTLinkerContentAccess().getExclamationMarkEqualsSignKeyword_1_46());
                      			
                    }

                    }
                    break;
                case 48 :
                    // InternalLdtFile.g:591:4: otherlv_48= '++'
                    {
                    otherlv_48=(Token)match(input,52,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_48, grammarAccess.getLDTLinkerContentAccess().getPlusSignPlusSignKeyword_1_47());
                      			
                    }

                    }
                    break;
                case 49 :
                    // InternalLdtFile.g:596:4: otherlv_49= '--'
                    {
                    otherlv_49=(Token)match(input,53,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_49, grammarAccess.getLDTLinkerContentAccess().getHyphenMinusHyphenMinusKeyword_1_48());
                      			
                    }

                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTLinkerContent"


    // $ANTLR start "entryRuleLDTIfDirective"
    // InternalLdtFile.g:605:1: entryRuleLDTIfDirective returns [EObject current=null] : iv_ruleLDTIfDirective= ruleLDTIfDirective EOF ;
    public final EObject entryRuleLDTIfDirective() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTIfDirective = null;


        try {
            // InternalLdtFile.g:605:55: (iv_ruleLDTIfDirective= ruleLDTIfDirective EOF )
            // InternalLdtFile.g:606:2: iv_ruleLDTIfDirective= ruleLDTIfDirective EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTIfDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTIfDirective=ruleLDTIfDirective();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTIfDirective; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTIfDirective"


    // $ANTLR start "ruleLDTIfDirective"
    // InternalLdtFile.g:612:1: ruleLDTIfDirective returns [EObject current=null] : ( ( (lv_name_0_0= 'if' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_if_clause_3_0= ruleLDTMultipleDirectives ) ) ( (lv_elseif_4_0= ruleLDTElseIfDirective ) )* ( (lv_else_5_0= ruleLDTElseDirective ) )? otherlv_6= 'if' ) ;
    public final EObject ruleLDTIfDirective() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        Token otherlv_6=null;
        EObject lv_condition_1_0 = null;

        EObject lv_if_clause_3_0 = null;

        EObject lv_elseif_4_0 = null;

        EObject lv_else_5_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:618:2: ( ( ( (lv_name_0_0= 'if' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_if_clause_3_0= ruleLDTMultipleDirectives ) ) ( (lv_elseif_4_0= ruleLDTElseIfDirective ) )* ( (lv_else_5_0= ruleLDTElseDirective ) )? otherlv_6= 'if' ) )
            // InternalLdtFile.g:619:2: ( ( (lv_name_0_0= 'if' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_if_clause_3_0= ruleLDTMultipleDirectives ) ) ( (lv_elseif_4_0= ruleLDTElseIfDirective ) )* ( (lv_else_5_0= ruleLDTElseDirective ) )? otherlv_6= 'if' )
            {
            // InternalLdtFile.g:619:2: ( ( (lv_name_0_0= 'if' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_if_clause_3_0= ruleLDTMultipleDirectives ) ) ( (lv_elseif_4_0= ruleLDTElseIfDirective ) )* ( (lv_else_5_0= ruleLDTElseDirective ) )? otherlv_6= 'if' )
            // InternalLdtFile.g:620:3: ( (lv_name_0_0= 'if' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_if_clause_3_0= ruleLDTMultipleDirectives ) ) ( (lv_elseif_4_0= ruleLDTElseIfDirective ) )* ( (lv_else_5_0= ruleLDTElseDirective ) )? otherlv_6= 'if'
            {
            // InternalLdtFile.g:620:3: ( (lv_name_0_0= 'if' ) )
            // InternalLdtFile.g:621:4: (lv_name_0_0= 'if' )
            {
            // InternalLdtFile.g:621:4: (lv_name_0_0= 'if' )
            // InternalLdtFile.g:622:5: lv_name_0_0= 'if'
            {
            lv_name_0_0=(Token)match(input,54,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTIfDirectiveAccess().getNameIfKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTIfDirectiveRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "if");
              				
            }

            }


            }

            // InternalLdtFile.g:634:3: ( (lv_condition_1_0= ruleLDTExpression ) )
            // InternalLdtFile.g:635:4: (lv_condition_1_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:635:4: (lv_condition_1_0= ruleLDTExpression )
            // InternalLdtFile.g:636:5: lv_condition_1_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_5);
            lv_condition_1_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTIfDirectiveRule());
              					}
              					set(
              						current,
              						"condition",
              						lv_condition_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,44,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLDTIfDirectiveAccess().getGreaterThanSignKeyword_2());
              		
            }
            // InternalLdtFile.g:657:3: ( (lv_if_clause_3_0= ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:658:4: (lv_if_clause_3_0= ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:658:4: (lv_if_clause_3_0= ruleLDTMultipleDirectives )
            // InternalLdtFile.g:659:5: lv_if_clause_3_0= ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTIfDirectiveAccess().getIf_clauseLDTMultipleDirectivesParserRuleCall_3_0());
              				
            }
            pushFollow(FOLLOW_7);
            lv_if_clause_3_0=ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTIfDirectiveRule());
              					}
              					set(
              						current,
              						"if_clause",
              						lv_if_clause_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultipleDirectives");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalLdtFile.g:676:3: ( (lv_elseif_4_0= ruleLDTElseIfDirective ) )*
            loop7:
            do {
                int alt7=2;
                int LA7_0 = input.LA(1);

                if ( (LA7_0==55) ) {
                    alt7=1;
                }


                switch (alt7) {
            	case 1 :
            	    // InternalLdtFile.g:677:4: (lv_elseif_4_0= ruleLDTElseIfDirective )
            	    {
            	    // InternalLdtFile.g:677:4: (lv_elseif_4_0= ruleLDTElseIfDirective )
            	    // InternalLdtFile.g:678:5: lv_elseif_4_0= ruleLDTElseIfDirective
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDTIfDirectiveAccess().getElseifLDTElseIfDirectiveParserRuleCall_4_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_7);
            	    lv_elseif_4_0=ruleLDTElseIfDirective();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDTIfDirectiveRule());
            	      					}
            	      					add(
            	      						current,
            	      						"elseif",
            	      						lv_elseif_4_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTElseIfDirective");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop7;
                }
            } while (true);

            // InternalLdtFile.g:695:3: ( (lv_else_5_0= ruleLDTElseDirective ) )?
            int alt8=2;
            int LA8_0 = input.LA(1);

            if ( (LA8_0==56) ) {
                alt8=1;
            }
            switch (alt8) {
                case 1 :
                    // InternalLdtFile.g:696:4: (lv_else_5_0= ruleLDTElseDirective )
                    {
                    // InternalLdtFile.g:696:4: (lv_else_5_0= ruleLDTElseDirective )
                    // InternalLdtFile.g:697:5: lv_else_5_0= ruleLDTElseDirective
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDTIfDirectiveAccess().getElseLDTElseDirectiveParserRuleCall_5_0());
                      				
                    }
                    pushFollow(FOLLOW_8);
                    lv_else_5_0=ruleLDTElseDirective();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDTIfDirectiveRule());
                      					}
                      					set(
                      						current,
                      						"else",
                      						lv_else_5_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTElseDirective");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }
                    break;

            }

            otherlv_6=(Token)match(input,54,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_6, grammarAccess.getLDTIfDirectiveAccess().getIfKeyword_6());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTIfDirective"


    // $ANTLR start "entryRuleLDTElseIfDirective"
    // InternalLdtFile.g:722:1: entryRuleLDTElseIfDirective returns [EObject current=null] : iv_ruleLDTElseIfDirective= ruleLDTElseIfDirective EOF ;
    public final EObject entryRuleLDTElseIfDirective() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTElseIfDirective = null;


        try {
            // InternalLdtFile.g:722:59: (iv_ruleLDTElseIfDirective= ruleLDTElseIfDirective EOF )
            // InternalLdtFile.g:723:2: iv_ruleLDTElseIfDirective= ruleLDTElseIfDirective EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTElseIfDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTElseIfDirective=ruleLDTElseIfDirective();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTElseIfDirective; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTElseIfDirective"


    // $ANTLR start "ruleLDTElseIfDirective"
    // InternalLdtFile.g:729:1: ruleLDTElseIfDirective returns [EObject current=null] : ( ( (lv_name_0_0= 'elseif' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_clause_3_0= ruleLDTMultipleDirectives ) ) ) ;
    public final EObject ruleLDTElseIfDirective() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        EObject lv_condition_1_0 = null;

        EObject lv_clause_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:735:2: ( ( ( (lv_name_0_0= 'elseif' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_clause_3_0= ruleLDTMultipleDirectives ) ) ) )
            // InternalLdtFile.g:736:2: ( ( (lv_name_0_0= 'elseif' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_clause_3_0= ruleLDTMultipleDirectives ) ) )
            {
            // InternalLdtFile.g:736:2: ( ( (lv_name_0_0= 'elseif' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_clause_3_0= ruleLDTMultipleDirectives ) ) )
            // InternalLdtFile.g:737:3: ( (lv_name_0_0= 'elseif' ) ) ( (lv_condition_1_0= ruleLDTExpression ) ) otherlv_2= '>' ( (lv_clause_3_0= ruleLDTMultipleDirectives ) )
            {
            // InternalLdtFile.g:737:3: ( (lv_name_0_0= 'elseif' ) )
            // InternalLdtFile.g:738:4: (lv_name_0_0= 'elseif' )
            {
            // InternalLdtFile.g:738:4: (lv_name_0_0= 'elseif' )
            // InternalLdtFile.g:739:5: lv_name_0_0= 'elseif'
            {
            lv_name_0_0=(Token)match(input,55,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTElseIfDirectiveAccess().getNameElseifKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTElseIfDirectiveRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "elseif");
              				
            }

            }


            }

            // InternalLdtFile.g:751:3: ( (lv_condition_1_0= ruleLDTExpression ) )
            // InternalLdtFile.g:752:4: (lv_condition_1_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:752:4: (lv_condition_1_0= ruleLDTExpression )
            // InternalLdtFile.g:753:5: lv_condition_1_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTElseIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_5);
            lv_condition_1_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTElseIfDirectiveRule());
              					}
              					set(
              						current,
              						"condition",
              						lv_condition_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,44,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLDTElseIfDirectiveAccess().getGreaterThanSignKeyword_2());
              		
            }
            // InternalLdtFile.g:774:3: ( (lv_clause_3_0= ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:775:4: (lv_clause_3_0= ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:775:4: (lv_clause_3_0= ruleLDTMultipleDirectives )
            // InternalLdtFile.g:776:5: lv_clause_3_0= ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTElseIfDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_3_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_clause_3_0=ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTElseIfDirectiveRule());
              					}
              					set(
              						current,
              						"clause",
              						lv_clause_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultipleDirectives");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTElseIfDirective"


    // $ANTLR start "entryRuleLDTElseDirective"
    // InternalLdtFile.g:797:1: entryRuleLDTElseDirective returns [EObject current=null] : iv_ruleLDTElseDirective= ruleLDTElseDirective EOF ;
    public final EObject entryRuleLDTElseDirective() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTElseDirective = null;


        try {
            // InternalLdtFile.g:797:57: (iv_ruleLDTElseDirective= ruleLDTElseDirective EOF )
            // InternalLdtFile.g:798:2: iv_ruleLDTElseDirective= ruleLDTElseDirective EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTElseDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTElseDirective=ruleLDTElseDirective();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTElseDirective; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTElseDirective"


    // $ANTLR start "ruleLDTElseDirective"
    // InternalLdtFile.g:804:1: ruleLDTElseDirective returns [EObject current=null] : ( ( (lv_name_0_0= 'else' ) ) ( (lv_clause_1_0= ruleLDTMultipleDirectives ) ) ) ;
    public final EObject ruleLDTElseDirective() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        EObject lv_clause_1_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:810:2: ( ( ( (lv_name_0_0= 'else' ) ) ( (lv_clause_1_0= ruleLDTMultipleDirectives ) ) ) )
            // InternalLdtFile.g:811:2: ( ( (lv_name_0_0= 'else' ) ) ( (lv_clause_1_0= ruleLDTMultipleDirectives ) ) )
            {
            // InternalLdtFile.g:811:2: ( ( (lv_name_0_0= 'else' ) ) ( (lv_clause_1_0= ruleLDTMultipleDirectives ) ) )
            // InternalLdtFile.g:812:3: ( (lv_name_0_0= 'else' ) ) ( (lv_clause_1_0= ruleLDTMultipleDirectives ) )
            {
            // InternalLdtFile.g:812:3: ( (lv_name_0_0= 'else' ) )
            // InternalLdtFile.g:813:4: (lv_name_0_0= 'else' )
            {
            // InternalLdtFile.g:813:4: (lv_name_0_0= 'else' )
            // InternalLdtFile.g:814:5: lv_name_0_0= 'else'
            {
            lv_name_0_0=(Token)match(input,56,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTElseDirectiveAccess().getNameElseKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTElseDirectiveRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "else");
              				
            }

            }


            }

            // InternalLdtFile.g:826:3: ( (lv_clause_1_0= ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:827:4: (lv_clause_1_0= ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:827:4: (lv_clause_1_0= ruleLDTMultipleDirectives )
            // InternalLdtFile.g:828:5: lv_clause_1_0= ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTElseDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_clause_1_0=ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTElseDirectiveRule());
              					}
              					set(
              						current,
              						"clause",
              						lv_clause_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultipleDirectives");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTElseDirective"


    // $ANTLR start "entryRuleLDTAssignDirectiveForm1"
    // InternalLdtFile.g:849:1: entryRuleLDTAssignDirectiveForm1 returns [EObject current=null] : iv_ruleLDTAssignDirectiveForm1= ruleLDTAssignDirectiveForm1 EOF ;
    public final EObject entryRuleLDTAssignDirectiveForm1() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTAssignDirectiveForm1 = null;


        try {
            // InternalLdtFile.g:849:64: (iv_ruleLDTAssignDirectiveForm1= ruleLDTAssignDirectiveForm1 EOF )
            // InternalLdtFile.g:850:2: iv_ruleLDTAssignDirectiveForm1= ruleLDTAssignDirectiveForm1 EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTAssignDirectiveForm1Rule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTAssignDirectiveForm1=ruleLDTAssignDirectiveForm1();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTAssignDirectiveForm1; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTAssignDirectiveForm1"


    // $ANTLR start "ruleLDTAssignDirectiveForm1"
    // InternalLdtFile.g:856:1: ruleLDTAssignDirectiveForm1 returns [EObject current=null] : ( ( (lv_name_0_0= 'assign' ) ) ( (lv_assignments_1_0= ruleLDTVariableAssignment ) )+ (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' ) ;
    public final EObject ruleLDTAssignDirectiveForm1() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        Token lv_namespace_3_0=null;
        Token otherlv_4=null;
        EObject lv_assignments_1_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:862:2: ( ( ( (lv_name_0_0= 'assign' ) ) ( (lv_assignments_1_0= ruleLDTVariableAssignment ) )+ (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' ) )
            // InternalLdtFile.g:863:2: ( ( (lv_name_0_0= 'assign' ) ) ( (lv_assignments_1_0= ruleLDTVariableAssignment ) )+ (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' )
            {
            // InternalLdtFile.g:863:2: ( ( (lv_name_0_0= 'assign' ) ) ( (lv_assignments_1_0= ruleLDTVariableAssignment ) )+ (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' )
            // InternalLdtFile.g:864:3: ( (lv_name_0_0= 'assign' ) ) ( (lv_assignments_1_0= ruleLDTVariableAssignment ) )+ (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>'
            {
            // InternalLdtFile.g:864:3: ( (lv_name_0_0= 'assign' ) )
            // InternalLdtFile.g:865:4: (lv_name_0_0= 'assign' )
            {
            // InternalLdtFile.g:865:4: (lv_name_0_0= 'assign' )
            // InternalLdtFile.g:866:5: lv_name_0_0= 'assign'
            {
            lv_name_0_0=(Token)match(input,57,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTAssignDirectiveForm1Access().getNameAssignKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTAssignDirectiveForm1Rule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "assign");
              				
            }

            }


            }

            // InternalLdtFile.g:878:3: ( (lv_assignments_1_0= ruleLDTVariableAssignment ) )+
            int cnt9=0;
            loop9:
            do {
                int alt9=2;
                int LA9_0 = input.LA(1);

                if ( (LA9_0==RULE_ID) ) {
                    alt9=1;
                }


                switch (alt9) {
            	case 1 :
            	    // InternalLdtFile.g:879:4: (lv_assignments_1_0= ruleLDTVariableAssignment )
            	    {
            	    // InternalLdtFile.g:879:4: (lv_assignments_1_0= ruleLDTVariableAssignment )
            	    // InternalLdtFile.g:880:5: lv_assignments_1_0= ruleLDTVariableAssignment
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDTAssignDirectiveForm1Access().getAssignmentsLDTVariableAssignmentParserRuleCall_1_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_10);
            	    lv_assignments_1_0=ruleLDTVariableAssignment();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDTAssignDirectiveForm1Rule());
            	      					}
            	      					add(
            	      						current,
            	      						"assignments",
            	      						lv_assignments_1_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTVariableAssignment");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    if ( cnt9 >= 1 ) break loop9;
            	    if (state.backtracking>0) {state.failed=true; return current;}
                        EarlyExitException eee =
                            new EarlyExitException(9, input);
                        throw eee;
                }
                cnt9++;
            } while (true);

            // InternalLdtFile.g:897:3: (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )?
            int alt10=2;
            int LA10_0 = input.LA(1);

            if ( (LA10_0==41) ) {
                alt10=1;
            }
            switch (alt10) {
                case 1 :
                    // InternalLdtFile.g:898:4: otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) )
                    {
                    otherlv_2=(Token)match(input,41,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDTAssignDirectiveForm1Access().getInKeyword_2_0());
                      			
                    }
                    // InternalLdtFile.g:902:4: ( (lv_namespace_3_0= RULE_ID ) )
                    // InternalLdtFile.g:903:5: (lv_namespace_3_0= RULE_ID )
                    {
                    // InternalLdtFile.g:903:5: (lv_namespace_3_0= RULE_ID )
                    // InternalLdtFile.g:904:6: lv_namespace_3_0= RULE_ID
                    {
                    lv_namespace_3_0=(Token)match(input,RULE_ID,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_namespace_3_0, grammarAccess.getLDTAssignDirectiveForm1Access().getNamespaceIDTerminalRuleCall_2_1_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDTAssignDirectiveForm1Rule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"namespace",
                      							lv_namespace_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            otherlv_4=(Token)match(input,44,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getLDTAssignDirectiveForm1Access().getGreaterThanSignKeyword_3());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTAssignDirectiveForm1"


    // $ANTLR start "entryRuleLDTVariableAssignment"
    // InternalLdtFile.g:929:1: entryRuleLDTVariableAssignment returns [EObject current=null] : iv_ruleLDTVariableAssignment= ruleLDTVariableAssignment EOF ;
    public final EObject entryRuleLDTVariableAssignment() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTVariableAssignment = null;


        try {
            // InternalLdtFile.g:929:62: (iv_ruleLDTVariableAssignment= ruleLDTVariableAssignment EOF )
            // InternalLdtFile.g:930:2: iv_ruleLDTVariableAssignment= ruleLDTVariableAssignment EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTVariableAssignmentRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTVariableAssignment=ruleLDTVariableAssignment();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTVariableAssignment; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTVariableAssignment"


    // $ANTLR start "ruleLDTVariableAssignment"
    // InternalLdtFile.g:936:1: ruleLDTVariableAssignment returns [EObject current=null] : ( ( (lv_name_0_0= RULE_ID ) ) ( ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) ) | ruleLDTVariableAssignmentShorthandOperators ) ) ;
    public final EObject ruleLDTVariableAssignment() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        EObject lv_value_2_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:942:2: ( ( ( (lv_name_0_0= RULE_ID ) ) ( ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) ) | ruleLDTVariableAssignmentShorthandOperators ) ) )
            // InternalLdtFile.g:943:2: ( ( (lv_name_0_0= RULE_ID ) ) ( ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) ) | ruleLDTVariableAssignmentShorthandOperators ) )
            {
            // InternalLdtFile.g:943:2: ( ( (lv_name_0_0= RULE_ID ) ) ( ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) ) | ruleLDTVariableAssignmentShorthandOperators ) )
            // InternalLdtFile.g:944:3: ( (lv_name_0_0= RULE_ID ) ) ( ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) ) | ruleLDTVariableAssignmentShorthandOperators )
            {
            // InternalLdtFile.g:944:3: ( (lv_name_0_0= RULE_ID ) )
            // InternalLdtFile.g:945:4: (lv_name_0_0= RULE_ID )
            {
            // InternalLdtFile.g:945:4: (lv_name_0_0= RULE_ID )
            // InternalLdtFile.g:946:5: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_11); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTVariableAssignmentAccess().getNameIDTerminalRuleCall_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTVariableAssignmentRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
              				
            }

            }


            }

            // InternalLdtFile.g:962:3: ( ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) ) | ruleLDTVariableAssignmentShorthandOperators )
            int alt11=2;
            int LA11_0 = input.LA(1);

            if ( (LA11_0==25||(LA11_0>=45 && LA11_0<=49)) ) {
                alt11=1;
            }
            else if ( ((LA11_0>=52 && LA11_0<=53)) ) {
                alt11=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 11, 0, input);

                throw nvae;
            }
            switch (alt11) {
                case 1 :
                    // InternalLdtFile.g:963:4: ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) )
                    {
                    // InternalLdtFile.g:963:4: ( ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) ) )
                    // InternalLdtFile.g:964:5: ruleLDTVariableAssignmentOperators ( (lv_value_2_0= ruleLDTExpression ) )
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDTVariableAssignmentAccess().getLDTVariableAssignmentOperatorsParserRuleCall_1_0_0());
                      				
                    }
                    pushFollow(FOLLOW_4);
                    ruleLDTVariableAssignmentOperators();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					afterParserOrEnumRuleCall();
                      				
                    }
                    // InternalLdtFile.g:974:5: ( (lv_value_2_0= ruleLDTExpression ) )
                    // InternalLdtFile.g:975:6: (lv_value_2_0= ruleLDTExpression )
                    {
                    // InternalLdtFile.g:975:6: (lv_value_2_0= ruleLDTExpression )
                    // InternalLdtFile.g:976:7: lv_value_2_0= ruleLDTExpression
                    {
                    if ( state.backtracking==0 ) {

                      							newCompositeNode(grammarAccess.getLDTVariableAssignmentAccess().getValueLDTExpressionParserRuleCall_1_0_1_0());
                      						
                    }
                    pushFollow(FOLLOW_2);
                    lv_value_2_0=ruleLDTExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      							if (current==null) {
                      								current = createModelElementForParent(grammarAccess.getLDTVariableAssignmentRule());
                      							}
                      							set(
                      								current,
                      								"value",
                      								lv_value_2_0,
                      								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
                      							afterParserOrEnumRuleCall();
                      						
                    }

                    }


                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:995:4: ruleLDTVariableAssignmentShorthandOperators
                    {
                    if ( state.backtracking==0 ) {

                      				/* */
                      			
                    }
                    if ( state.backtracking==0 ) {

                      				newCompositeNode(grammarAccess.getLDTVariableAssignmentAccess().getLDTVariableAssignmentShorthandOperatorsParserRuleCall_1_1());
                      			
                    }
                    pushFollow(FOLLOW_2);
                    ruleLDTVariableAssignmentShorthandOperators();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				afterParserOrEnumRuleCall();
                      			
                    }

                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTVariableAssignment"


    // $ANTLR start "entryRuleLDTVariableAssignmentOperators"
    // InternalLdtFile.g:1010:1: entryRuleLDTVariableAssignmentOperators returns [String current=null] : iv_ruleLDTVariableAssignmentOperators= ruleLDTVariableAssignmentOperators EOF ;
    public final String entryRuleLDTVariableAssignmentOperators() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleLDTVariableAssignmentOperators = null;


        try {
            // InternalLdtFile.g:1010:70: (iv_ruleLDTVariableAssignmentOperators= ruleLDTVariableAssignmentOperators EOF )
            // InternalLdtFile.g:1011:2: iv_ruleLDTVariableAssignmentOperators= ruleLDTVariableAssignmentOperators EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTVariableAssignmentOperatorsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTVariableAssignmentOperators=ruleLDTVariableAssignmentOperators();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTVariableAssignmentOperators.getText(); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTVariableAssignmentOperators"


    // $ANTLR start "ruleLDTVariableAssignmentOperators"
    // InternalLdtFile.g:1017:1: ruleLDTVariableAssignmentOperators returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '%=' ) ;
    public final AntlrDatatypeRuleToken ruleLDTVariableAssignmentOperators() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalLdtFile.g:1023:2: ( (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '%=' ) )
            // InternalLdtFile.g:1024:2: (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '%=' )
            {
            // InternalLdtFile.g:1024:2: (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '%=' )
            int alt12=6;
            switch ( input.LA(1) ) {
            case 25:
                {
                alt12=1;
                }
                break;
            case 45:
                {
                alt12=2;
                }
                break;
            case 46:
                {
                alt12=3;
                }
                break;
            case 47:
                {
                alt12=4;
                }
                break;
            case 48:
                {
                alt12=5;
                }
                break;
            case 49:
                {
                alt12=6;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 12, 0, input);

                throw nvae;
            }

            switch (alt12) {
                case 1 :
                    // InternalLdtFile.g:1025:3: kw= '='
                    {
                    kw=(Token)match(input,25,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentOperatorsAccess().getEqualsSignKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1031:3: kw= '+='
                    {
                    kw=(Token)match(input,45,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentOperatorsAccess().getPlusSignEqualsSignKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:1037:3: kw= '-='
                    {
                    kw=(Token)match(input,46,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentOperatorsAccess().getHyphenMinusEqualsSignKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:1043:3: kw= '*='
                    {
                    kw=(Token)match(input,47,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentOperatorsAccess().getAsteriskEqualsSignKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:1049:3: kw= '/='
                    {
                    kw=(Token)match(input,48,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentOperatorsAccess().getSolidusEqualsSignKeyword_4());
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:1055:3: kw= '%='
                    {
                    kw=(Token)match(input,49,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentOperatorsAccess().getPercentSignEqualsSignKeyword_5());
                      		
                    }

                    }
                    break;

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTVariableAssignmentOperators"


    // $ANTLR start "entryRuleLDTVariableAssignmentShorthandOperators"
    // InternalLdtFile.g:1064:1: entryRuleLDTVariableAssignmentShorthandOperators returns [String current=null] : iv_ruleLDTVariableAssignmentShorthandOperators= ruleLDTVariableAssignmentShorthandOperators EOF ;
    public final String entryRuleLDTVariableAssignmentShorthandOperators() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleLDTVariableAssignmentShorthandOperators = null;


        try {
            // InternalLdtFile.g:1064:79: (iv_ruleLDTVariableAssignmentShorthandOperators= ruleLDTVariableAssignmentShorthandOperators EOF )
            // InternalLdtFile.g:1065:2: iv_ruleLDTVariableAssignmentShorthandOperators= ruleLDTVariableAssignmentShorthandOperators EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTVariableAssignmentShorthandOperatorsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTVariableAssignmentShorthandOperators=ruleLDTVariableAssignmentShorthandOperators();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTVariableAssignmentShorthandOperators.getText(); 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTVariableAssignmentShorthandOperators"


    // $ANTLR start "ruleLDTVariableAssignmentShorthandOperators"
    // InternalLdtFile.g:1071:1: ruleLDTVariableAssignmentShorthandOperators returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= '++' | kw= '--' ) ;
    public final AntlrDatatypeRuleToken ruleLDTVariableAssignmentShorthandOperators() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalLdtFile.g:1077:2: ( (kw= '++' | kw= '--' ) )
            // InternalLdtFile.g:1078:2: (kw= '++' | kw= '--' )
            {
            // InternalLdtFile.g:1078:2: (kw= '++' | kw= '--' )
            int alt13=2;
            int LA13_0 = input.LA(1);

            if ( (LA13_0==52) ) {
                alt13=1;
            }
            else if ( (LA13_0==53) ) {
                alt13=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 13, 0, input);

                throw nvae;
            }
            switch (alt13) {
                case 1 :
                    // InternalLdtFile.g:1079:3: kw= '++'
                    {
                    kw=(Token)match(input,52,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getPlusSignPlusSignKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:1085:3: kw= '--'
                    {
                    kw=(Token)match(input,53,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDTVariableAssignmentShorthandOperatorsAccess().getHyphenMinusHyphenMinusKeyword_1());
                      		
                    }

                    }
                    break;

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTVariableAssignmentShorthandOperators"


    // $ANTLR start "entryRuleLDTAssignDirectiveForm2"
    // InternalLdtFile.g:1094:1: entryRuleLDTAssignDirectiveForm2 returns [EObject current=null] : iv_ruleLDTAssignDirectiveForm2= ruleLDTAssignDirectiveForm2 EOF ;
    public final EObject entryRuleLDTAssignDirectiveForm2() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTAssignDirectiveForm2 = null;


        try {
            // InternalLdtFile.g:1094:64: (iv_ruleLDTAssignDirectiveForm2= ruleLDTAssignDirectiveForm2 EOF )
            // InternalLdtFile.g:1095:2: iv_ruleLDTAssignDirectiveForm2= ruleLDTAssignDirectiveForm2 EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTAssignDirectiveForm2Rule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTAssignDirectiveForm2=ruleLDTAssignDirectiveForm2();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTAssignDirectiveForm2; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTAssignDirectiveForm2"


    // $ANTLR start "ruleLDTAssignDirectiveForm2"
    // InternalLdtFile.g:1101:1: ruleLDTAssignDirectiveForm2 returns [EObject current=null] : ( ( (lv_name_0_0= 'assign' ) ) ( (lv_var_1_0= RULE_ID ) ) (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' otherlv_5= 'assign' ) ;
    public final EObject ruleLDTAssignDirectiveForm2() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token lv_var_1_0=null;
        Token otherlv_2=null;
        Token lv_namespace_3_0=null;
        Token otherlv_4=null;
        Token otherlv_5=null;


        	enterRule();

        try {
            // InternalLdtFile.g:1107:2: ( ( ( (lv_name_0_0= 'assign' ) ) ( (lv_var_1_0= RULE_ID ) ) (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' otherlv_5= 'assign' ) )
            // InternalLdtFile.g:1108:2: ( ( (lv_name_0_0= 'assign' ) ) ( (lv_var_1_0= RULE_ID ) ) (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' otherlv_5= 'assign' )
            {
            // InternalLdtFile.g:1108:2: ( ( (lv_name_0_0= 'assign' ) ) ( (lv_var_1_0= RULE_ID ) ) (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' otherlv_5= 'assign' )
            // InternalLdtFile.g:1109:3: ( (lv_name_0_0= 'assign' ) ) ( (lv_var_1_0= RULE_ID ) ) (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )? otherlv_4= '>' otherlv_5= 'assign'
            {
            // InternalLdtFile.g:1109:3: ( (lv_name_0_0= 'assign' ) )
            // InternalLdtFile.g:1110:4: (lv_name_0_0= 'assign' )
            {
            // InternalLdtFile.g:1110:4: (lv_name_0_0= 'assign' )
            // InternalLdtFile.g:1111:5: lv_name_0_0= 'assign'
            {
            lv_name_0_0=(Token)match(input,57,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTAssignDirectiveForm2Access().getNameAssignKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTAssignDirectiveForm2Rule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "assign");
              				
            }

            }


            }

            // InternalLdtFile.g:1123:3: ( (lv_var_1_0= RULE_ID ) )
            // InternalLdtFile.g:1124:4: (lv_var_1_0= RULE_ID )
            {
            // InternalLdtFile.g:1124:4: (lv_var_1_0= RULE_ID )
            // InternalLdtFile.g:1125:5: lv_var_1_0= RULE_ID
            {
            lv_var_1_0=(Token)match(input,RULE_ID,FOLLOW_12); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_var_1_0, grammarAccess.getLDTAssignDirectiveForm2Access().getVarIDTerminalRuleCall_1_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTAssignDirectiveForm2Rule());
              					}
              					setWithLastConsumed(
              						current,
              						"var",
              						lv_var_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
              				
            }

            }


            }

            // InternalLdtFile.g:1141:3: (otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) ) )?
            int alt14=2;
            int LA14_0 = input.LA(1);

            if ( (LA14_0==41) ) {
                alt14=1;
            }
            switch (alt14) {
                case 1 :
                    // InternalLdtFile.g:1142:4: otherlv_2= 'in' ( (lv_namespace_3_0= RULE_ID ) )
                    {
                    otherlv_2=(Token)match(input,41,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDTAssignDirectiveForm2Access().getInKeyword_2_0());
                      			
                    }
                    // InternalLdtFile.g:1146:4: ( (lv_namespace_3_0= RULE_ID ) )
                    // InternalLdtFile.g:1147:5: (lv_namespace_3_0= RULE_ID )
                    {
                    // InternalLdtFile.g:1147:5: (lv_namespace_3_0= RULE_ID )
                    // InternalLdtFile.g:1148:6: lv_namespace_3_0= RULE_ID
                    {
                    lv_namespace_3_0=(Token)match(input,RULE_ID,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_namespace_3_0, grammarAccess.getLDTAssignDirectiveForm2Access().getNamespaceIDTerminalRuleCall_2_1_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDTAssignDirectiveForm2Rule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"namespace",
                      							lv_namespace_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            otherlv_4=(Token)match(input,44,FOLLOW_13); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getLDTAssignDirectiveForm2Access().getGreaterThanSignKeyword_3());
              		
            }
            otherlv_5=(Token)match(input,57,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDTAssignDirectiveForm2Access().getAssignKeyword_4());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTAssignDirectiveForm2"


    // $ANTLR start "entryRuleLDTIncludeDirective"
    // InternalLdtFile.g:1177:1: entryRuleLDTIncludeDirective returns [EObject current=null] : iv_ruleLDTIncludeDirective= ruleLDTIncludeDirective EOF ;
    public final EObject entryRuleLDTIncludeDirective() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTIncludeDirective = null;


        try {
            // InternalLdtFile.g:1177:60: (iv_ruleLDTIncludeDirective= ruleLDTIncludeDirective EOF )
            // InternalLdtFile.g:1178:2: iv_ruleLDTIncludeDirective= ruleLDTIncludeDirective EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTIncludeDirectiveRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTIncludeDirective=ruleLDTIncludeDirective();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTIncludeDirective; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTIncludeDirective"


    // $ANTLR start "ruleLDTIncludeDirective"
    // InternalLdtFile.g:1184:1: ruleLDTIncludeDirective returns [EObject current=null] : ( ( (lv_name_0_0= 'include' ) ) ( (lv_path_1_0= ruleLDTExpression ) ) (otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) ) )? (otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) ) )? (otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) ) )? otherlv_11= '>' ) ;
    public final EObject ruleLDTIncludeDirective() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        Token otherlv_8=null;
        Token otherlv_9=null;
        Token otherlv_11=null;
        EObject lv_path_1_0 = null;

        EObject lv_encoding_4_0 = null;

        EObject lv_parse_7_0 = null;

        EObject lv_ignore_missing_10_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1190:2: ( ( ( (lv_name_0_0= 'include' ) ) ( (lv_path_1_0= ruleLDTExpression ) ) (otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) ) )? (otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) ) )? (otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) ) )? otherlv_11= '>' ) )
            // InternalLdtFile.g:1191:2: ( ( (lv_name_0_0= 'include' ) ) ( (lv_path_1_0= ruleLDTExpression ) ) (otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) ) )? (otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) ) )? (otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) ) )? otherlv_11= '>' )
            {
            // InternalLdtFile.g:1191:2: ( ( (lv_name_0_0= 'include' ) ) ( (lv_path_1_0= ruleLDTExpression ) ) (otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) ) )? (otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) ) )? (otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) ) )? otherlv_11= '>' )
            // InternalLdtFile.g:1192:3: ( (lv_name_0_0= 'include' ) ) ( (lv_path_1_0= ruleLDTExpression ) ) (otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) ) )? (otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) ) )? (otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) ) )? otherlv_11= '>'
            {
            // InternalLdtFile.g:1192:3: ( (lv_name_0_0= 'include' ) )
            // InternalLdtFile.g:1193:4: (lv_name_0_0= 'include' )
            {
            // InternalLdtFile.g:1193:4: (lv_name_0_0= 'include' )
            // InternalLdtFile.g:1194:5: lv_name_0_0= 'include'
            {
            lv_name_0_0=(Token)match(input,58,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTIncludeDirectiveAccess().getNameIncludeKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTIncludeDirectiveRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "include");
              				
            }

            }


            }

            // InternalLdtFile.g:1206:3: ( (lv_path_1_0= ruleLDTExpression ) )
            // InternalLdtFile.g:1207:4: (lv_path_1_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:1207:4: (lv_path_1_0= ruleLDTExpression )
            // InternalLdtFile.g:1208:5: lv_path_1_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTIncludeDirectiveAccess().getPathLDTExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_14);
            lv_path_1_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTIncludeDirectiveRule());
              					}
              					set(
              						current,
              						"path",
              						lv_path_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalLdtFile.g:1225:3: (otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) ) )?
            int alt15=2;
            int LA15_0 = input.LA(1);

            if ( (LA15_0==59) ) {
                alt15=1;
            }
            switch (alt15) {
                case 1 :
                    // InternalLdtFile.g:1226:4: otherlv_2= 'encoding' otherlv_3= '=' ( (lv_encoding_4_0= ruleLDTExpression ) )
                    {
                    otherlv_2=(Token)match(input,59,FOLLOW_15); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDTIncludeDirectiveAccess().getEncodingKeyword_2_0());
                      			
                    }
                    otherlv_3=(Token)match(input,25,FOLLOW_4); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_2_1());
                      			
                    }
                    // InternalLdtFile.g:1234:4: ( (lv_encoding_4_0= ruleLDTExpression ) )
                    // InternalLdtFile.g:1235:5: (lv_encoding_4_0= ruleLDTExpression )
                    {
                    // InternalLdtFile.g:1235:5: (lv_encoding_4_0= ruleLDTExpression )
                    // InternalLdtFile.g:1236:6: lv_encoding_4_0= ruleLDTExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTIncludeDirectiveAccess().getEncodingLDTExpressionParserRuleCall_2_2_0());
                      					
                    }
                    pushFollow(FOLLOW_16);
                    lv_encoding_4_0=ruleLDTExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTIncludeDirectiveRule());
                      						}
                      						set(
                      							current,
                      							"encoding",
                      							lv_encoding_4_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalLdtFile.g:1254:3: (otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) ) )?
            int alt16=2;
            int LA16_0 = input.LA(1);

            if ( (LA16_0==60) ) {
                alt16=1;
            }
            switch (alt16) {
                case 1 :
                    // InternalLdtFile.g:1255:4: otherlv_5= 'parse' otherlv_6= '=' ( (lv_parse_7_0= ruleLDTExpression ) )
                    {
                    otherlv_5=(Token)match(input,60,FOLLOW_15); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getLDTIncludeDirectiveAccess().getParseKeyword_3_0());
                      			
                    }
                    otherlv_6=(Token)match(input,25,FOLLOW_4); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_3_1());
                      			
                    }
                    // InternalLdtFile.g:1263:4: ( (lv_parse_7_0= ruleLDTExpression ) )
                    // InternalLdtFile.g:1264:5: (lv_parse_7_0= ruleLDTExpression )
                    {
                    // InternalLdtFile.g:1264:5: (lv_parse_7_0= ruleLDTExpression )
                    // InternalLdtFile.g:1265:6: lv_parse_7_0= ruleLDTExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTIncludeDirectiveAccess().getParseLDTExpressionParserRuleCall_3_2_0());
                      					
                    }
                    pushFollow(FOLLOW_17);
                    lv_parse_7_0=ruleLDTExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTIncludeDirectiveRule());
                      						}
                      						set(
                      							current,
                      							"parse",
                      							lv_parse_7_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalLdtFile.g:1283:3: (otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) ) )?
            int alt17=2;
            int LA17_0 = input.LA(1);

            if ( (LA17_0==61) ) {
                alt17=1;
            }
            switch (alt17) {
                case 1 :
                    // InternalLdtFile.g:1284:4: otherlv_8= 'ignore_missing' otherlv_9= '=' ( (lv_ignore_missing_10_0= ruleLDTExpression ) )
                    {
                    otherlv_8=(Token)match(input,61,FOLLOW_15); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_8, grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingKeyword_4_0());
                      			
                    }
                    otherlv_9=(Token)match(input,25,FOLLOW_4); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_9, grammarAccess.getLDTIncludeDirectiveAccess().getEqualsSignKeyword_4_1());
                      			
                    }
                    // InternalLdtFile.g:1292:4: ( (lv_ignore_missing_10_0= ruleLDTExpression ) )
                    // InternalLdtFile.g:1293:5: (lv_ignore_missing_10_0= ruleLDTExpression )
                    {
                    // InternalLdtFile.g:1293:5: (lv_ignore_missing_10_0= ruleLDTExpression )
                    // InternalLdtFile.g:1294:6: lv_ignore_missing_10_0= ruleLDTExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTIncludeDirectiveAccess().getIgnore_missingLDTExpressionParserRuleCall_4_2_0());
                      					
                    }
                    pushFollow(FOLLOW_5);
                    lv_ignore_missing_10_0=ruleLDTExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTIncludeDirectiveRule());
                      						}
                      						set(
                      							current,
                      							"ignore_missing",
                      							lv_ignore_missing_10_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            otherlv_11=(Token)match(input,44,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_11, grammarAccess.getLDTIncludeDirectiveAccess().getGreaterThanSignKeyword_5());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTIncludeDirective"


    // $ANTLR start "entryRuleLDTListDirectiveForm1"
    // InternalLdtFile.g:1320:1: entryRuleLDTListDirectiveForm1 returns [EObject current=null] : iv_ruleLDTListDirectiveForm1= ruleLDTListDirectiveForm1 EOF ;
    public final EObject entryRuleLDTListDirectiveForm1() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTListDirectiveForm1 = null;


        try {
            // InternalLdtFile.g:1320:62: (iv_ruleLDTListDirectiveForm1= ruleLDTListDirectiveForm1 EOF )
            // InternalLdtFile.g:1321:2: iv_ruleLDTListDirectiveForm1= ruleLDTListDirectiveForm1 EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTListDirectiveForm1Rule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTListDirectiveForm1=ruleLDTListDirectiveForm1();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTListDirectiveForm1; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTListDirectiveForm1"


    // $ANTLR start "ruleLDTListDirectiveForm1"
    // InternalLdtFile.g:1327:1: ruleLDTListDirectiveForm1 returns [EObject current=null] : ( ( (lv_name_0_0= 'list' ) ) ( (lv_sequence_1_0= ruleLDTExpression ) ) otherlv_2= 'as' ( (lv_item_3_0= RULE_ID ) ) otherlv_4= '>' ( (lv_part1_5_0= ruleLDTMultipleDirectives ) ) (otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) ) )? otherlv_8= 'list' ) ;
    public final EObject ruleLDTListDirectiveForm1() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        Token lv_item_3_0=null;
        Token otherlv_4=null;
        Token otherlv_6=null;
        Token otherlv_8=null;
        EObject lv_sequence_1_0 = null;

        EObject lv_part1_5_0 = null;

        EObject lv_part2_7_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1333:2: ( ( ( (lv_name_0_0= 'list' ) ) ( (lv_sequence_1_0= ruleLDTExpression ) ) otherlv_2= 'as' ( (lv_item_3_0= RULE_ID ) ) otherlv_4= '>' ( (lv_part1_5_0= ruleLDTMultipleDirectives ) ) (otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) ) )? otherlv_8= 'list' ) )
            // InternalLdtFile.g:1334:2: ( ( (lv_name_0_0= 'list' ) ) ( (lv_sequence_1_0= ruleLDTExpression ) ) otherlv_2= 'as' ( (lv_item_3_0= RULE_ID ) ) otherlv_4= '>' ( (lv_part1_5_0= ruleLDTMultipleDirectives ) ) (otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) ) )? otherlv_8= 'list' )
            {
            // InternalLdtFile.g:1334:2: ( ( (lv_name_0_0= 'list' ) ) ( (lv_sequence_1_0= ruleLDTExpression ) ) otherlv_2= 'as' ( (lv_item_3_0= RULE_ID ) ) otherlv_4= '>' ( (lv_part1_5_0= ruleLDTMultipleDirectives ) ) (otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) ) )? otherlv_8= 'list' )
            // InternalLdtFile.g:1335:3: ( (lv_name_0_0= 'list' ) ) ( (lv_sequence_1_0= ruleLDTExpression ) ) otherlv_2= 'as' ( (lv_item_3_0= RULE_ID ) ) otherlv_4= '>' ( (lv_part1_5_0= ruleLDTMultipleDirectives ) ) (otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) ) )? otherlv_8= 'list'
            {
            // InternalLdtFile.g:1335:3: ( (lv_name_0_0= 'list' ) )
            // InternalLdtFile.g:1336:4: (lv_name_0_0= 'list' )
            {
            // InternalLdtFile.g:1336:4: (lv_name_0_0= 'list' )
            // InternalLdtFile.g:1337:5: lv_name_0_0= 'list'
            {
            lv_name_0_0=(Token)match(input,62,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDTListDirectiveForm1Access().getNameListKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTListDirectiveForm1Rule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "list");
              				
            }

            }


            }

            // InternalLdtFile.g:1349:3: ( (lv_sequence_1_0= ruleLDTExpression ) )
            // InternalLdtFile.g:1350:4: (lv_sequence_1_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:1350:4: (lv_sequence_1_0= ruleLDTExpression )
            // InternalLdtFile.g:1351:5: lv_sequence_1_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTListDirectiveForm1Access().getSequenceLDTExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_18);
            lv_sequence_1_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTListDirectiveForm1Rule());
              					}
              					set(
              						current,
              						"sequence",
              						lv_sequence_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,42,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLDTListDirectiveForm1Access().getAsKeyword_2());
              		
            }
            // InternalLdtFile.g:1372:3: ( (lv_item_3_0= RULE_ID ) )
            // InternalLdtFile.g:1373:4: (lv_item_3_0= RULE_ID )
            {
            // InternalLdtFile.g:1373:4: (lv_item_3_0= RULE_ID )
            // InternalLdtFile.g:1374:5: lv_item_3_0= RULE_ID
            {
            lv_item_3_0=(Token)match(input,RULE_ID,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_item_3_0, grammarAccess.getLDTListDirectiveForm1Access().getItemIDTerminalRuleCall_3_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTListDirectiveForm1Rule());
              					}
              					setWithLastConsumed(
              						current,
              						"item",
              						lv_item_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
              				
            }

            }


            }

            otherlv_4=(Token)match(input,44,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getLDTListDirectiveForm1Access().getGreaterThanSignKeyword_4());
              		
            }
            // InternalLdtFile.g:1394:3: ( (lv_part1_5_0= ruleLDTMultipleDirectives ) )
            // InternalLdtFile.g:1395:4: (lv_part1_5_0= ruleLDTMultipleDirectives )
            {
            // InternalLdtFile.g:1395:4: (lv_part1_5_0= ruleLDTMultipleDirectives )
            // InternalLdtFile.g:1396:5: lv_part1_5_0= ruleLDTMultipleDirectives
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTListDirectiveForm1Access().getPart1LDTMultipleDirectivesParserRuleCall_5_0());
              				
            }
            pushFollow(FOLLOW_19);
            lv_part1_5_0=ruleLDTMultipleDirectives();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTListDirectiveForm1Rule());
              					}
              					set(
              						current,
              						"part1",
              						lv_part1_5_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultipleDirectives");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalLdtFile.g:1413:3: (otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) ) )?
            int alt18=2;
            int LA18_0 = input.LA(1);

            if ( (LA18_0==56) ) {
                alt18=1;
            }
            switch (alt18) {
                case 1 :
                    // InternalLdtFile.g:1414:4: otherlv_6= 'else' ( (lv_part2_7_0= ruleLDTMultipleDirectives ) )
                    {
                    otherlv_6=(Token)match(input,56,FOLLOW_6); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDTListDirectiveForm1Access().getElseKeyword_6_0());
                      			
                    }
                    // InternalLdtFile.g:1418:4: ( (lv_part2_7_0= ruleLDTMultipleDirectives ) )
                    // InternalLdtFile.g:1419:5: (lv_part2_7_0= ruleLDTMultipleDirectives )
                    {
                    // InternalLdtFile.g:1419:5: (lv_part2_7_0= ruleLDTMultipleDirectives )
                    // InternalLdtFile.g:1420:6: lv_part2_7_0= ruleLDTMultipleDirectives
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTListDirectiveForm1Access().getPart2LDTMultipleDirectivesParserRuleCall_6_1_0());
                      					
                    }
                    pushFollow(FOLLOW_20);
                    lv_part2_7_0=ruleLDTMultipleDirectives();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTListDirectiveForm1Rule());
                      						}
                      						set(
                      							current,
                      							"part2",
                      							lv_part2_7_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultipleDirectives");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            otherlv_8=(Token)match(input,62,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_8, grammarAccess.getLDTListDirectiveForm1Access().getListKeyword_7());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTListDirectiveForm1"


    // $ANTLR start "entryRuleLDTExpression"
    // InternalLdtFile.g:1446:1: entryRuleLDTExpression returns [EObject current=null] : iv_ruleLDTExpression= ruleLDTExpression EOF ;
    public final EObject entryRuleLDTExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTExpression = null;


        try {
            // InternalLdtFile.g:1446:54: (iv_ruleLDTExpression= ruleLDTExpression EOF )
            // InternalLdtFile.g:1447:2: iv_ruleLDTExpression= ruleLDTExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTExpression=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTExpression"


    // $ANTLR start "ruleLDTExpression"
    // InternalLdtFile.g:1453:1: ruleLDTExpression returns [EObject current=null] : this_LDTMemeberOfExpression_0= ruleLDTMemeberOfExpression ;
    public final EObject ruleLDTExpression() throws RecognitionException {
        EObject current = null;

        EObject this_LDTMemeberOfExpression_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1459:2: (this_LDTMemeberOfExpression_0= ruleLDTMemeberOfExpression )
            // InternalLdtFile.g:1460:2: this_LDTMemeberOfExpression_0= ruleLDTMemeberOfExpression
            {
            if ( state.backtracking==0 ) {

              		/* */
              	
            }
            if ( state.backtracking==0 ) {

              		newCompositeNode(grammarAccess.getLDTExpressionAccess().getLDTMemeberOfExpressionParserRuleCall());
              	
            }
            pushFollow(FOLLOW_2);
            this_LDTMemeberOfExpression_0=ruleLDTMemeberOfExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              		current = this_LDTMemeberOfExpression_0;
              		afterParserOrEnumRuleCall();
              	
            }

            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTExpression"


    // $ANTLR start "entryRuleLDTMemeberOfExpression"
    // InternalLdtFile.g:1474:1: entryRuleLDTMemeberOfExpression returns [EObject current=null] : iv_ruleLDTMemeberOfExpression= ruleLDTMemeberOfExpression EOF ;
    public final EObject entryRuleLDTMemeberOfExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTMemeberOfExpression = null;


        try {
            // InternalLdtFile.g:1474:63: (iv_ruleLDTMemeberOfExpression= ruleLDTMemeberOfExpression EOF )
            // InternalLdtFile.g:1475:2: iv_ruleLDTMemeberOfExpression= ruleLDTMemeberOfExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTMemeberOfExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTMemeberOfExpression=ruleLDTMemeberOfExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTMemeberOfExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTMemeberOfExpression"


    // $ANTLR start "ruleLDTMemeberOfExpression"
    // InternalLdtFile.g:1481:1: ruleLDTMemeberOfExpression returns [EObject current=null] : (this_LDTOrExpression_0= ruleLDTOrExpression ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )* ) ;
    public final EObject ruleLDTMemeberOfExpression() throws RecognitionException {
        EObject current = null;

        Token otherlv_2=null;
        EObject this_LDTOrExpression_0 = null;

        EObject lv_rightOperand_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1487:2: ( (this_LDTOrExpression_0= ruleLDTOrExpression ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )* ) )
            // InternalLdtFile.g:1488:2: (this_LDTOrExpression_0= ruleLDTOrExpression ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )* )
            {
            // InternalLdtFile.g:1488:2: (this_LDTOrExpression_0= ruleLDTOrExpression ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )* )
            // InternalLdtFile.g:1489:3: this_LDTOrExpression_0= ruleLDTOrExpression ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTMemeberOfExpressionAccess().getLDTOrExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_21);
            this_LDTOrExpression_0=ruleLDTOrExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTOrExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:1500:3: ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )*
            loop19:
            do {
                int alt19=2;
                int LA19_0 = input.LA(1);

                if ( (LA19_0==26) ) {
                    int LA19_2 = input.LA(2);

                    if ( (synpred75_InternalLdtFile()) ) {
                        alt19=1;
                    }


                }


                switch (alt19) {
            	case 1 :
            	    // InternalLdtFile.g:1501:4: () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) )
            	    {
            	    // InternalLdtFile.g:1501:4: ()
            	    // InternalLdtFile.g:1502:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDTMemeberOfExpressionAccess().getLDTMemeberOfExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    otherlv_2=(Token)match(input,26,FOLLOW_4); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_2, grammarAccess.getLDTMemeberOfExpressionAccess().getQuestionMarkKeyword_1_1());
            	      			
            	    }
            	    // InternalLdtFile.g:1515:4: ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) )
            	    // InternalLdtFile.g:1516:5: (lv_rightOperand_3_0= ruleLDTMemeberOfExpression )
            	    {
            	    // InternalLdtFile.g:1516:5: (lv_rightOperand_3_0= ruleLDTMemeberOfExpression )
            	    // InternalLdtFile.g:1517:6: lv_rightOperand_3_0= ruleLDTMemeberOfExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_21);
            	    lv_rightOperand_3_0=ruleLDTMemeberOfExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDTMemeberOfExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"rightOperand",
            	      							lv_rightOperand_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMemeberOfExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop19;
                }
            } while (true);


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTMemeberOfExpression"


    // $ANTLR start "entryRuleLDTOrExpression"
    // InternalLdtFile.g:1539:1: entryRuleLDTOrExpression returns [EObject current=null] : iv_ruleLDTOrExpression= ruleLDTOrExpression EOF ;
    public final EObject entryRuleLDTOrExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTOrExpression = null;


        try {
            // InternalLdtFile.g:1539:56: (iv_ruleLDTOrExpression= ruleLDTOrExpression EOF )
            // InternalLdtFile.g:1540:2: iv_ruleLDTOrExpression= ruleLDTOrExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTOrExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTOrExpression=ruleLDTOrExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTOrExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTOrExpression"


    // $ANTLR start "ruleLDTOrExpression"
    // InternalLdtFile.g:1546:1: ruleLDTOrExpression returns [EObject current=null] : (this_LDTAndExpression_0= ruleLDTAndExpression ( () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) ) )? ) ;
    public final EObject ruleLDTOrExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        EObject this_LDTAndExpression_0 = null;

        EObject lv_rightOperand_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1552:2: ( (this_LDTAndExpression_0= ruleLDTAndExpression ( () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) ) )? ) )
            // InternalLdtFile.g:1553:2: (this_LDTAndExpression_0= ruleLDTAndExpression ( () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) ) )? )
            {
            // InternalLdtFile.g:1553:2: (this_LDTAndExpression_0= ruleLDTAndExpression ( () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) ) )? )
            // InternalLdtFile.g:1554:3: this_LDTAndExpression_0= ruleLDTAndExpression ( () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) ) )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTOrExpressionAccess().getLDTAndExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_22);
            this_LDTAndExpression_0=ruleLDTAndExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTAndExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:1565:3: ( () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) ) )?
            int alt21=2;
            int LA21_0 = input.LA(1);

            if ( (LA21_0==34||LA21_0==63) ) {
                alt21=1;
            }
            switch (alt21) {
                case 1 :
                    // InternalLdtFile.g:1566:4: () ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) ) ( (lv_rightOperand_3_0= ruleLDTAndExpression ) )
                    {
                    // InternalLdtFile.g:1566:4: ()
                    // InternalLdtFile.g:1567:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTOrExpressionAccess().getLDTOrExpressionLeftAction_1_0(),
                      						current);
                      				
                    }

                    }

                    // InternalLdtFile.g:1576:4: ( ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) ) )
                    // InternalLdtFile.g:1577:5: ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) )
                    {
                    // InternalLdtFile.g:1577:5: ( (lv_op_2_1= '||' | lv_op_2_2= '|' ) )
                    // InternalLdtFile.g:1578:6: (lv_op_2_1= '||' | lv_op_2_2= '|' )
                    {
                    // InternalLdtFile.g:1578:6: (lv_op_2_1= '||' | lv_op_2_2= '|' )
                    int alt20=2;
                    int LA20_0 = input.LA(1);

                    if ( (LA20_0==63) ) {
                        alt20=1;
                    }
                    else if ( (LA20_0==34) ) {
                        alt20=2;
                    }
                    else {
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 20, 0, input);

                        throw nvae;
                    }
                    switch (alt20) {
                        case 1 :
                            // InternalLdtFile.g:1579:7: lv_op_2_1= '||'
                            {
                            lv_op_2_1=(Token)match(input,63,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_1, grammarAccess.getLDTOrExpressionAccess().getOpVerticalLineVerticalLineKeyword_1_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTOrExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalLdtFile.g:1590:7: lv_op_2_2= '|'
                            {
                            lv_op_2_2=(Token)match(input,34,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_2, grammarAccess.getLDTOrExpressionAccess().getOpVerticalLineKeyword_1_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTOrExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_2, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalLdtFile.g:1603:4: ( (lv_rightOperand_3_0= ruleLDTAndExpression ) )
                    // InternalLdtFile.g:1604:5: (lv_rightOperand_3_0= ruleLDTAndExpression )
                    {
                    // InternalLdtFile.g:1604:5: (lv_rightOperand_3_0= ruleLDTAndExpression )
                    // InternalLdtFile.g:1605:6: lv_rightOperand_3_0= ruleLDTAndExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTOrExpressionAccess().getRightOperandLDTAndExpressionParserRuleCall_1_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_rightOperand_3_0=ruleLDTAndExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTOrExpressionRule());
                      						}
                      						set(
                      							current,
                      							"rightOperand",
                      							lv_rightOperand_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAndExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTOrExpression"


    // $ANTLR start "entryRuleLDTAndExpression"
    // InternalLdtFile.g:1627:1: entryRuleLDTAndExpression returns [EObject current=null] : iv_ruleLDTAndExpression= ruleLDTAndExpression EOF ;
    public final EObject entryRuleLDTAndExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTAndExpression = null;


        try {
            // InternalLdtFile.g:1627:57: (iv_ruleLDTAndExpression= ruleLDTAndExpression EOF )
            // InternalLdtFile.g:1628:2: iv_ruleLDTAndExpression= ruleLDTAndExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTAndExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTAndExpression=ruleLDTAndExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTAndExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTAndExpression"


    // $ANTLR start "ruleLDTAndExpression"
    // InternalLdtFile.g:1634:1: ruleLDTAndExpression returns [EObject current=null] : (this_LDTComparisionExpression_0= ruleLDTComparisionExpression ( () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) ) )? ) ;
    public final EObject ruleLDTAndExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        EObject this_LDTComparisionExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1640:2: ( (this_LDTComparisionExpression_0= ruleLDTComparisionExpression ( () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) ) )? ) )
            // InternalLdtFile.g:1641:2: (this_LDTComparisionExpression_0= ruleLDTComparisionExpression ( () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) ) )? )
            {
            // InternalLdtFile.g:1641:2: (this_LDTComparisionExpression_0= ruleLDTComparisionExpression ( () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) ) )? )
            // InternalLdtFile.g:1642:3: this_LDTComparisionExpression_0= ruleLDTComparisionExpression ( () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) ) )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTAndExpressionAccess().getLDTComparisionExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_23);
            this_LDTComparisionExpression_0=ruleLDTComparisionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTComparisionExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:1653:3: ( () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) ) )?
            int alt23=2;
            int LA23_0 = input.LA(1);

            if ( (LA23_0==14||LA23_0==64) ) {
                alt23=1;
            }
            switch (alt23) {
                case 1 :
                    // InternalLdtFile.g:1654:4: () ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) ) ( (lv_right_3_0= ruleLDTComparisionExpression ) )
                    {
                    // InternalLdtFile.g:1654:4: ()
                    // InternalLdtFile.g:1655:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTAndExpressionAccess().getLDTAndExpressionLeftAction_1_0(),
                      						current);
                      				
                    }

                    }

                    // InternalLdtFile.g:1664:4: ( ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) ) )
                    // InternalLdtFile.g:1665:5: ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) )
                    {
                    // InternalLdtFile.g:1665:5: ( (lv_op_2_1= '&&' | lv_op_2_2= '&' ) )
                    // InternalLdtFile.g:1666:6: (lv_op_2_1= '&&' | lv_op_2_2= '&' )
                    {
                    // InternalLdtFile.g:1666:6: (lv_op_2_1= '&&' | lv_op_2_2= '&' )
                    int alt22=2;
                    int LA22_0 = input.LA(1);

                    if ( (LA22_0==64) ) {
                        alt22=1;
                    }
                    else if ( (LA22_0==14) ) {
                        alt22=2;
                    }
                    else {
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 22, 0, input);

                        throw nvae;
                    }
                    switch (alt22) {
                        case 1 :
                            // InternalLdtFile.g:1667:7: lv_op_2_1= '&&'
                            {
                            lv_op_2_1=(Token)match(input,64,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_1, grammarAccess.getLDTAndExpressionAccess().getOpAmpersandAmpersandKeyword_1_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTAndExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalLdtFile.g:1678:7: lv_op_2_2= '&'
                            {
                            lv_op_2_2=(Token)match(input,14,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_2, grammarAccess.getLDTAndExpressionAccess().getOpAmpersandKeyword_1_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTAndExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_2, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalLdtFile.g:1691:4: ( (lv_right_3_0= ruleLDTComparisionExpression ) )
                    // InternalLdtFile.g:1692:5: (lv_right_3_0= ruleLDTComparisionExpression )
                    {
                    // InternalLdtFile.g:1692:5: (lv_right_3_0= ruleLDTComparisionExpression )
                    // InternalLdtFile.g:1693:6: lv_right_3_0= ruleLDTComparisionExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTAndExpressionAccess().getRightLDTComparisionExpressionParserRuleCall_1_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_right_3_0=ruleLDTComparisionExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTAndExpressionRule());
                      						}
                      						set(
                      							current,
                      							"right",
                      							lv_right_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTComparisionExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTAndExpression"


    // $ANTLR start "entryRuleLDTComparisionExpression"
    // InternalLdtFile.g:1715:1: entryRuleLDTComparisionExpression returns [EObject current=null] : iv_ruleLDTComparisionExpression= ruleLDTComparisionExpression EOF ;
    public final EObject entryRuleLDTComparisionExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTComparisionExpression = null;


        try {
            // InternalLdtFile.g:1715:65: (iv_ruleLDTComparisionExpression= ruleLDTComparisionExpression EOF )
            // InternalLdtFile.g:1716:2: iv_ruleLDTComparisionExpression= ruleLDTComparisionExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTComparisionExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTComparisionExpression=ruleLDTComparisionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTComparisionExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTComparisionExpression"


    // $ANTLR start "ruleLDTComparisionExpression"
    // InternalLdtFile.g:1722:1: ruleLDTComparisionExpression returns [EObject current=null] : (this_LDTAdditionExpression_0= ruleLDTAdditionExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) ) )? ) ;
    public final EObject ruleLDTComparisionExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        Token lv_op_2_3=null;
        Token lv_op_2_4=null;
        Token lv_op_2_5=null;
        Token lv_op_2_6=null;
        Token lv_op_2_7=null;
        EObject this_LDTAdditionExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1728:2: ( (this_LDTAdditionExpression_0= ruleLDTAdditionExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) ) )? ) )
            // InternalLdtFile.g:1729:2: (this_LDTAdditionExpression_0= ruleLDTAdditionExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) ) )? )
            {
            // InternalLdtFile.g:1729:2: (this_LDTAdditionExpression_0= ruleLDTAdditionExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) ) )? )
            // InternalLdtFile.g:1730:3: this_LDTAdditionExpression_0= ruleLDTAdditionExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) ) )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTComparisionExpressionAccess().getLDTAdditionExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_24);
            this_LDTAdditionExpression_0=ruleLDTAdditionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTAdditionExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:1741:3: ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) ) )?
            int alt25=2;
            int LA25_0 = input.LA(1);

            if ( (LA25_0==25||(LA25_0>=37 && LA25_0<=40)||(LA25_0>=50 && LA25_0<=51)) ) {
                alt25=1;
            }
            switch (alt25) {
                case 1 :
                    // InternalLdtFile.g:1742:4: () ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) ) ( (lv_right_3_0= ruleLDTAdditionExpression ) )
                    {
                    // InternalLdtFile.g:1742:4: ()
                    // InternalLdtFile.g:1743:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTComparisionExpressionAccess().getLDTComparisionExpressionLeftAction_1_0(),
                      						current);
                      				
                    }

                    }

                    // InternalLdtFile.g:1752:4: ( ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) ) )
                    // InternalLdtFile.g:1753:5: ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) )
                    {
                    // InternalLdtFile.g:1753:5: ( (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' ) )
                    // InternalLdtFile.g:1754:6: (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' )
                    {
                    // InternalLdtFile.g:1754:6: (lv_op_2_1= '==' | lv_op_2_2= '=' | lv_op_2_3= '!=' | lv_op_2_4= 'gt' | lv_op_2_5= 'lt' | lv_op_2_6= 'lte' | lv_op_2_7= 'gte' )
                    int alt24=7;
                    switch ( input.LA(1) ) {
                    case 50:
                        {
                        alt24=1;
                        }
                        break;
                    case 25:
                        {
                        alt24=2;
                        }
                        break;
                    case 51:
                        {
                        alt24=3;
                        }
                        break;
                    case 37:
                        {
                        alt24=4;
                        }
                        break;
                    case 38:
                        {
                        alt24=5;
                        }
                        break;
                    case 39:
                        {
                        alt24=6;
                        }
                        break;
                    case 40:
                        {
                        alt24=7;
                        }
                        break;
                    default:
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 24, 0, input);

                        throw nvae;
                    }

                    switch (alt24) {
                        case 1 :
                            // InternalLdtFile.g:1755:7: lv_op_2_1= '=='
                            {
                            lv_op_2_1=(Token)match(input,50,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_1, grammarAccess.getLDTComparisionExpressionAccess().getOpEqualsSignEqualsSignKeyword_1_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalLdtFile.g:1766:7: lv_op_2_2= '='
                            {
                            lv_op_2_2=(Token)match(input,25,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_2, grammarAccess.getLDTComparisionExpressionAccess().getOpEqualsSignKeyword_1_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_2, null);
                              						
                            }

                            }
                            break;
                        case 3 :
                            // InternalLdtFile.g:1777:7: lv_op_2_3= '!='
                            {
                            lv_op_2_3=(Token)match(input,51,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_3, grammarAccess.getLDTComparisionExpressionAccess().getOpExclamationMarkEqualsSignKeyword_1_1_0_2());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_3, null);
                              						
                            }

                            }
                            break;
                        case 4 :
                            // InternalLdtFile.g:1788:7: lv_op_2_4= 'gt'
                            {
                            lv_op_2_4=(Token)match(input,37,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_4, grammarAccess.getLDTComparisionExpressionAccess().getOpGtKeyword_1_1_0_3());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_4, null);
                              						
                            }

                            }
                            break;
                        case 5 :
                            // InternalLdtFile.g:1799:7: lv_op_2_5= 'lt'
                            {
                            lv_op_2_5=(Token)match(input,38,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_5, grammarAccess.getLDTComparisionExpressionAccess().getOpLtKeyword_1_1_0_4());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_5, null);
                              						
                            }

                            }
                            break;
                        case 6 :
                            // InternalLdtFile.g:1810:7: lv_op_2_6= 'lte'
                            {
                            lv_op_2_6=(Token)match(input,39,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_6, grammarAccess.getLDTComparisionExpressionAccess().getOpLteKeyword_1_1_0_5());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_6, null);
                              						
                            }

                            }
                            break;
                        case 7 :
                            // InternalLdtFile.g:1821:7: lv_op_2_7= 'gte'
                            {
                            lv_op_2_7=(Token)match(input,40,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_7, grammarAccess.getLDTComparisionExpressionAccess().getOpGteKeyword_1_1_0_6());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTComparisionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_7, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalLdtFile.g:1834:4: ( (lv_right_3_0= ruleLDTAdditionExpression ) )
                    // InternalLdtFile.g:1835:5: (lv_right_3_0= ruleLDTAdditionExpression )
                    {
                    // InternalLdtFile.g:1835:5: (lv_right_3_0= ruleLDTAdditionExpression )
                    // InternalLdtFile.g:1836:6: lv_right_3_0= ruleLDTAdditionExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTComparisionExpressionAccess().getRightLDTAdditionExpressionParserRuleCall_1_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_right_3_0=ruleLDTAdditionExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTComparisionExpressionRule());
                      						}
                      						set(
                      							current,
                      							"right",
                      							lv_right_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAdditionExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTComparisionExpression"


    // $ANTLR start "entryRuleLDTAdditionExpression"
    // InternalLdtFile.g:1858:1: entryRuleLDTAdditionExpression returns [EObject current=null] : iv_ruleLDTAdditionExpression= ruleLDTAdditionExpression EOF ;
    public final EObject entryRuleLDTAdditionExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTAdditionExpression = null;


        try {
            // InternalLdtFile.g:1858:62: (iv_ruleLDTAdditionExpression= ruleLDTAdditionExpression EOF )
            // InternalLdtFile.g:1859:2: iv_ruleLDTAdditionExpression= ruleLDTAdditionExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTAdditionExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTAdditionExpression=ruleLDTAdditionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTAdditionExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTAdditionExpression"


    // $ANTLR start "ruleLDTAdditionExpression"
    // InternalLdtFile.g:1865:1: ruleLDTAdditionExpression returns [EObject current=null] : (this_LDTMultiplicationExpression_0= ruleLDTMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) ) )? ) ;
    public final EObject ruleLDTAdditionExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        EObject this_LDTMultiplicationExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1871:2: ( (this_LDTMultiplicationExpression_0= ruleLDTMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) ) )? ) )
            // InternalLdtFile.g:1872:2: (this_LDTMultiplicationExpression_0= ruleLDTMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) ) )? )
            {
            // InternalLdtFile.g:1872:2: (this_LDTMultiplicationExpression_0= ruleLDTMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) ) )? )
            // InternalLdtFile.g:1873:3: this_LDTMultiplicationExpression_0= ruleLDTMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) ) )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTAdditionExpressionAccess().getLDTMultiplicationExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_25);
            this_LDTMultiplicationExpression_0=ruleLDTMultiplicationExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTMultiplicationExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:1884:3: ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) ) )?
            int alt27=2;
            int LA27_0 = input.LA(1);

            if ( (LA27_0==18||LA27_0==20) ) {
                alt27=1;
            }
            switch (alt27) {
                case 1 :
                    // InternalLdtFile.g:1885:4: () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDTMultiplicationExpression ) )
                    {
                    // InternalLdtFile.g:1885:4: ()
                    // InternalLdtFile.g:1886:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTAdditionExpressionAccess().getLDTAdditionExpressionLeftAction_1_0(),
                      						current);
                      				
                    }

                    }

                    // InternalLdtFile.g:1895:4: ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) )
                    // InternalLdtFile.g:1896:5: ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) )
                    {
                    // InternalLdtFile.g:1896:5: ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) )
                    // InternalLdtFile.g:1897:6: (lv_op_2_1= '+' | lv_op_2_2= '-' )
                    {
                    // InternalLdtFile.g:1897:6: (lv_op_2_1= '+' | lv_op_2_2= '-' )
                    int alt26=2;
                    int LA26_0 = input.LA(1);

                    if ( (LA26_0==18) ) {
                        alt26=1;
                    }
                    else if ( (LA26_0==20) ) {
                        alt26=2;
                    }
                    else {
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 26, 0, input);

                        throw nvae;
                    }
                    switch (alt26) {
                        case 1 :
                            // InternalLdtFile.g:1898:7: lv_op_2_1= '+'
                            {
                            lv_op_2_1=(Token)match(input,18,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_1, grammarAccess.getLDTAdditionExpressionAccess().getOpPlusSignKeyword_1_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTAdditionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalLdtFile.g:1909:7: lv_op_2_2= '-'
                            {
                            lv_op_2_2=(Token)match(input,20,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_2, grammarAccess.getLDTAdditionExpressionAccess().getOpHyphenMinusKeyword_1_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTAdditionExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_2, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalLdtFile.g:1922:4: ( (lv_right_3_0= ruleLDTMultiplicationExpression ) )
                    // InternalLdtFile.g:1923:5: (lv_right_3_0= ruleLDTMultiplicationExpression )
                    {
                    // InternalLdtFile.g:1923:5: (lv_right_3_0= ruleLDTMultiplicationExpression )
                    // InternalLdtFile.g:1924:6: lv_right_3_0= ruleLDTMultiplicationExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTAdditionExpressionAccess().getRightLDTMultiplicationExpressionParserRuleCall_1_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_right_3_0=ruleLDTMultiplicationExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTAdditionExpressionRule());
                      						}
                      						set(
                      							current,
                      							"right",
                      							lv_right_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultiplicationExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTAdditionExpression"


    // $ANTLR start "entryRuleLDTMultiplicationExpression"
    // InternalLdtFile.g:1946:1: entryRuleLDTMultiplicationExpression returns [EObject current=null] : iv_ruleLDTMultiplicationExpression= ruleLDTMultiplicationExpression EOF ;
    public final EObject entryRuleLDTMultiplicationExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTMultiplicationExpression = null;


        try {
            // InternalLdtFile.g:1946:68: (iv_ruleLDTMultiplicationExpression= ruleLDTMultiplicationExpression EOF )
            // InternalLdtFile.g:1947:2: iv_ruleLDTMultiplicationExpression= ruleLDTMultiplicationExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTMultiplicationExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTMultiplicationExpression=ruleLDTMultiplicationExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTMultiplicationExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTMultiplicationExpression"


    // $ANTLR start "ruleLDTMultiplicationExpression"
    // InternalLdtFile.g:1953:1: ruleLDTMultiplicationExpression returns [EObject current=null] : (this_LDTMissingValueExpression_0= ruleLDTMissingValueExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) ) )? ) ;
    public final EObject ruleLDTMultiplicationExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        Token lv_op_2_3=null;
        EObject this_LDTMissingValueExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:1959:2: ( (this_LDTMissingValueExpression_0= ruleLDTMissingValueExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) ) )? ) )
            // InternalLdtFile.g:1960:2: (this_LDTMissingValueExpression_0= ruleLDTMissingValueExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) ) )? )
            {
            // InternalLdtFile.g:1960:2: (this_LDTMissingValueExpression_0= ruleLDTMissingValueExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) ) )? )
            // InternalLdtFile.g:1961:3: this_LDTMissingValueExpression_0= ruleLDTMissingValueExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) ) )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMissingValueExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_26);
            this_LDTMissingValueExpression_0=ruleLDTMissingValueExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTMissingValueExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:1972:3: ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) ) )?
            int alt29=2;
            int LA29_0 = input.LA(1);

            if ( (LA29_0==13||LA29_0==17||LA29_0==22) ) {
                alt29=1;
            }
            switch (alt29) {
                case 1 :
                    // InternalLdtFile.g:1973:4: () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDTMissingValueExpression ) )
                    {
                    // InternalLdtFile.g:1973:4: ()
                    // InternalLdtFile.g:1974:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMultiplicationExpressionLeftAction_1_0(),
                      						current);
                      				
                    }

                    }

                    // InternalLdtFile.g:1983:4: ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) )
                    // InternalLdtFile.g:1984:5: ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) )
                    {
                    // InternalLdtFile.g:1984:5: ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) )
                    // InternalLdtFile.g:1985:6: (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' )
                    {
                    // InternalLdtFile.g:1985:6: (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' )
                    int alt28=3;
                    switch ( input.LA(1) ) {
                    case 17:
                        {
                        alt28=1;
                        }
                        break;
                    case 22:
                        {
                        alt28=2;
                        }
                        break;
                    case 13:
                        {
                        alt28=3;
                        }
                        break;
                    default:
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 28, 0, input);

                        throw nvae;
                    }

                    switch (alt28) {
                        case 1 :
                            // InternalLdtFile.g:1986:7: lv_op_2_1= '*'
                            {
                            lv_op_2_1=(Token)match(input,17,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_1, grammarAccess.getLDTMultiplicationExpressionAccess().getOpAsteriskKeyword_1_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTMultiplicationExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalLdtFile.g:1997:7: lv_op_2_2= '/'
                            {
                            lv_op_2_2=(Token)match(input,22,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_2, grammarAccess.getLDTMultiplicationExpressionAccess().getOpSolidusKeyword_1_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTMultiplicationExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_2, null);
                              						
                            }

                            }
                            break;
                        case 3 :
                            // InternalLdtFile.g:2008:7: lv_op_2_3= '%'
                            {
                            lv_op_2_3=(Token)match(input,13,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_2_3, grammarAccess.getLDTMultiplicationExpressionAccess().getOpPercentSignKeyword_1_1_0_2());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTMultiplicationExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_2_3, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalLdtFile.g:2021:4: ( (lv_right_3_0= ruleLDTMissingValueExpression ) )
                    // InternalLdtFile.g:2022:5: (lv_right_3_0= ruleLDTMissingValueExpression )
                    {
                    // InternalLdtFile.g:2022:5: (lv_right_3_0= ruleLDTMissingValueExpression )
                    // InternalLdtFile.g:2023:6: lv_right_3_0= ruleLDTMissingValueExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTMultiplicationExpressionAccess().getRightLDTMissingValueExpressionParserRuleCall_1_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_right_3_0=ruleLDTMissingValueExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTMultiplicationExpressionRule());
                      						}
                      						set(
                      							current,
                      							"right",
                      							lv_right_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMissingValueExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTMultiplicationExpression"


    // $ANTLR start "entryRuleLDTMissingValueExpression"
    // InternalLdtFile.g:2045:1: entryRuleLDTMissingValueExpression returns [EObject current=null] : iv_ruleLDTMissingValueExpression= ruleLDTMissingValueExpression EOF ;
    public final EObject entryRuleLDTMissingValueExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTMissingValueExpression = null;


        try {
            // InternalLdtFile.g:2045:66: (iv_ruleLDTMissingValueExpression= ruleLDTMissingValueExpression EOF )
            // InternalLdtFile.g:2046:2: iv_ruleLDTMissingValueExpression= ruleLDTMissingValueExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTMissingValueExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTMissingValueExpression=ruleLDTMissingValueExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTMissingValueExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTMissingValueExpression"


    // $ANTLR start "ruleLDTMissingValueExpression"
    // InternalLdtFile.g:2052:1: ruleLDTMissingValueExpression returns [EObject current=null] : (this_LDTUnaryExpression_0= ruleLDTUnaryExpression ( () otherlv_2= '??' )? ) ;
    public final EObject ruleLDTMissingValueExpression() throws RecognitionException {
        EObject current = null;

        Token otherlv_2=null;
        EObject this_LDTUnaryExpression_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:2058:2: ( (this_LDTUnaryExpression_0= ruleLDTUnaryExpression ( () otherlv_2= '??' )? ) )
            // InternalLdtFile.g:2059:2: (this_LDTUnaryExpression_0= ruleLDTUnaryExpression ( () otherlv_2= '??' )? )
            {
            // InternalLdtFile.g:2059:2: (this_LDTUnaryExpression_0= ruleLDTUnaryExpression ( () otherlv_2= '??' )? )
            // InternalLdtFile.g:2060:3: this_LDTUnaryExpression_0= ruleLDTUnaryExpression ( () otherlv_2= '??' )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTMissingValueExpressionAccess().getLDTUnaryExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_27);
            this_LDTUnaryExpression_0=ruleLDTUnaryExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDTUnaryExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalLdtFile.g:2071:3: ( () otherlv_2= '??' )?
            int alt30=2;
            int LA30_0 = input.LA(1);

            if ( (LA30_0==65) ) {
                alt30=1;
            }
            switch (alt30) {
                case 1 :
                    // InternalLdtFile.g:2072:4: () otherlv_2= '??'
                    {
                    // InternalLdtFile.g:2072:4: ()
                    // InternalLdtFile.g:2073:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTMissingValueExpressionAccess().getLDTMissingValueExpressionLeftAction_1_0(),
                      						current);
                      				
                    }

                    }

                    otherlv_2=(Token)match(input,65,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDTMissingValueExpressionAccess().getQuestionMarkQuestionMarkKeyword_1_1());
                      			
                    }

                    }
                    break;

            }


            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTMissingValueExpression"


    // $ANTLR start "entryRuleLDTUnaryExpression"
    // InternalLdtFile.g:2091:1: entryRuleLDTUnaryExpression returns [EObject current=null] : iv_ruleLDTUnaryExpression= ruleLDTUnaryExpression EOF ;
    public final EObject entryRuleLDTUnaryExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTUnaryExpression = null;


        try {
            // InternalLdtFile.g:2091:59: (iv_ruleLDTUnaryExpression= ruleLDTUnaryExpression EOF )
            // InternalLdtFile.g:2092:2: iv_ruleLDTUnaryExpression= ruleLDTUnaryExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTUnaryExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTUnaryExpression=ruleLDTUnaryExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTUnaryExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTUnaryExpression"


    // $ANTLR start "ruleLDTUnaryExpression"
    // InternalLdtFile.g:2098:1: ruleLDTUnaryExpression returns [EObject current=null] : ( ( () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) ) ) | this_LDTAtomicExpression_3= ruleLDTAtomicExpression ) ;
    public final EObject ruleLDTUnaryExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_1_1=null;
        Token lv_op_1_2=null;
        EObject lv_operand_2_0 = null;

        EObject this_LDTAtomicExpression_3 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:2104:2: ( ( ( () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) ) ) | this_LDTAtomicExpression_3= ruleLDTAtomicExpression ) )
            // InternalLdtFile.g:2105:2: ( ( () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) ) ) | this_LDTAtomicExpression_3= ruleLDTAtomicExpression )
            {
            // InternalLdtFile.g:2105:2: ( ( () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) ) ) | this_LDTAtomicExpression_3= ruleLDTAtomicExpression )
            int alt32=2;
            int LA32_0 = input.LA(1);

            if ( (LA32_0==10||LA32_0==20) ) {
                alt32=1;
            }
            else if ( ((LA32_0>=RULE_ID && LA32_0<=RULE_STRING)||LA32_0==15||LA32_0==28) ) {
                alt32=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 32, 0, input);

                throw nvae;
            }
            switch (alt32) {
                case 1 :
                    // InternalLdtFile.g:2106:3: ( () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) ) )
                    {
                    // InternalLdtFile.g:2106:3: ( () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) ) )
                    // InternalLdtFile.g:2107:4: () ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) ) ( (lv_operand_2_0= ruleLDTUnaryExpression ) )
                    {
                    // InternalLdtFile.g:2107:4: ()
                    // InternalLdtFile.g:2108:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElement(
                      						grammarAccess.getLDTUnaryExpressionAccess().getLDTUnaryExpressionAction_0_0(),
                      						current);
                      				
                    }

                    }

                    // InternalLdtFile.g:2117:4: ( ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) ) )
                    // InternalLdtFile.g:2118:5: ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) )
                    {
                    // InternalLdtFile.g:2118:5: ( (lv_op_1_1= '!' | lv_op_1_2= '-' ) )
                    // InternalLdtFile.g:2119:6: (lv_op_1_1= '!' | lv_op_1_2= '-' )
                    {
                    // InternalLdtFile.g:2119:6: (lv_op_1_1= '!' | lv_op_1_2= '-' )
                    int alt31=2;
                    int LA31_0 = input.LA(1);

                    if ( (LA31_0==10) ) {
                        alt31=1;
                    }
                    else if ( (LA31_0==20) ) {
                        alt31=2;
                    }
                    else {
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 31, 0, input);

                        throw nvae;
                    }
                    switch (alt31) {
                        case 1 :
                            // InternalLdtFile.g:2120:7: lv_op_1_1= '!'
                            {
                            lv_op_1_1=(Token)match(input,10,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_1_1, grammarAccess.getLDTUnaryExpressionAccess().getOpExclamationMarkKeyword_0_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTUnaryExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_1_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalLdtFile.g:2131:7: lv_op_1_2= '-'
                            {
                            lv_op_1_2=(Token)match(input,20,FOLLOW_4); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_1_2, grammarAccess.getLDTUnaryExpressionAccess().getOpHyphenMinusKeyword_0_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDTUnaryExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_1_2, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalLdtFile.g:2144:4: ( (lv_operand_2_0= ruleLDTUnaryExpression ) )
                    // InternalLdtFile.g:2145:5: (lv_operand_2_0= ruleLDTUnaryExpression )
                    {
                    // InternalLdtFile.g:2145:5: (lv_operand_2_0= ruleLDTUnaryExpression )
                    // InternalLdtFile.g:2146:6: lv_operand_2_0= ruleLDTUnaryExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTUnaryExpressionAccess().getOperandLDTUnaryExpressionParserRuleCall_0_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_operand_2_0=ruleLDTUnaryExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTUnaryExpressionRule());
                      						}
                      						set(
                      							current,
                      							"operand",
                      							lv_operand_2_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTUnaryExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:2165:3: this_LDTAtomicExpression_3= ruleLDTAtomicExpression
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDTUnaryExpressionAccess().getLDTAtomicExpressionParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTAtomicExpression_3=ruleLDTAtomicExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTAtomicExpression_3;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTUnaryExpression"


    // $ANTLR start "entryRuleLDTAtomicExpression"
    // InternalLdtFile.g:2180:1: entryRuleLDTAtomicExpression returns [EObject current=null] : iv_ruleLDTAtomicExpression= ruleLDTAtomicExpression EOF ;
    public final EObject entryRuleLDTAtomicExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTAtomicExpression = null;


        try {
            // InternalLdtFile.g:2180:60: (iv_ruleLDTAtomicExpression= ruleLDTAtomicExpression EOF )
            // InternalLdtFile.g:2181:2: iv_ruleLDTAtomicExpression= ruleLDTAtomicExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTAtomicExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTAtomicExpression=ruleLDTAtomicExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTAtomicExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTAtomicExpression"


    // $ANTLR start "ruleLDTAtomicExpression"
    // InternalLdtFile.g:2187:1: ruleLDTAtomicExpression returns [EObject current=null] : ( ( (lv_value1_0_0= RULE_STRING ) ) | ( (lv_value2_1_0= RULE_ID ) ) | ( (lv_value3_2_0= RULE_INT ) ) | ( (lv_value4_3_0= ruleLDTParenthesizeExpression ) ) | ( (lv_value5_4_0= ruleLDTFuncCallExpression ) ) | ( (lv_value6_5_0= ruleLDTVectorExpression ) ) | ( (lv_value7_6_0= ruleLDSequenceValue ) ) ) ;
    public final EObject ruleLDTAtomicExpression() throws RecognitionException {
        EObject current = null;

        Token lv_value1_0_0=null;
        Token lv_value2_1_0=null;
        Token lv_value3_2_0=null;
        EObject lv_value4_3_0 = null;

        EObject lv_value5_4_0 = null;

        EObject lv_value6_5_0 = null;

        EObject lv_value7_6_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:2193:2: ( ( ( (lv_value1_0_0= RULE_STRING ) ) | ( (lv_value2_1_0= RULE_ID ) ) | ( (lv_value3_2_0= RULE_INT ) ) | ( (lv_value4_3_0= ruleLDTParenthesizeExpression ) ) | ( (lv_value5_4_0= ruleLDTFuncCallExpression ) ) | ( (lv_value6_5_0= ruleLDTVectorExpression ) ) | ( (lv_value7_6_0= ruleLDSequenceValue ) ) ) )
            // InternalLdtFile.g:2194:2: ( ( (lv_value1_0_0= RULE_STRING ) ) | ( (lv_value2_1_0= RULE_ID ) ) | ( (lv_value3_2_0= RULE_INT ) ) | ( (lv_value4_3_0= ruleLDTParenthesizeExpression ) ) | ( (lv_value5_4_0= ruleLDTFuncCallExpression ) ) | ( (lv_value6_5_0= ruleLDTVectorExpression ) ) | ( (lv_value7_6_0= ruleLDSequenceValue ) ) )
            {
            // InternalLdtFile.g:2194:2: ( ( (lv_value1_0_0= RULE_STRING ) ) | ( (lv_value2_1_0= RULE_ID ) ) | ( (lv_value3_2_0= RULE_INT ) ) | ( (lv_value4_3_0= ruleLDTParenthesizeExpression ) ) | ( (lv_value5_4_0= ruleLDTFuncCallExpression ) ) | ( (lv_value6_5_0= ruleLDTVectorExpression ) ) | ( (lv_value7_6_0= ruleLDSequenceValue ) ) )
            int alt33=7;
            switch ( input.LA(1) ) {
            case RULE_STRING:
                {
                alt33=1;
                }
                break;
            case RULE_ID:
                {
                switch ( input.LA(2) ) {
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
                case 59:
                case 60:
                case 61:
                case 63:
                case 64:
                case 65:
                    {
                    alt33=2;
                    }
                    break;
                case 28:
                    {
                    alt33=6;
                    }
                    break;
                case 15:
                    {
                    alt33=5;
                    }
                    break;
                default:
                    if (state.backtracking>0) {state.failed=true; return current;}
                    NoViableAltException nvae =
                        new NoViableAltException("", 33, 2, input);

                    throw nvae;
                }

                }
                break;
            case RULE_INT:
                {
                alt33=3;
                }
                break;
            case 15:
                {
                alt33=4;
                }
                break;
            case 28:
                {
                alt33=7;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 33, 0, input);

                throw nvae;
            }

            switch (alt33) {
                case 1 :
                    // InternalLdtFile.g:2195:3: ( (lv_value1_0_0= RULE_STRING ) )
                    {
                    // InternalLdtFile.g:2195:3: ( (lv_value1_0_0= RULE_STRING ) )
                    // InternalLdtFile.g:2196:4: (lv_value1_0_0= RULE_STRING )
                    {
                    // InternalLdtFile.g:2196:4: (lv_value1_0_0= RULE_STRING )
                    // InternalLdtFile.g:2197:5: lv_value1_0_0= RULE_STRING
                    {
                    lv_value1_0_0=(Token)match(input,RULE_STRING,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_value1_0_0, grammarAccess.getLDTAtomicExpressionAccess().getValue1STRINGTerminalRuleCall_0_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					setWithLastConsumed(
                      						current,
                      						"value1",
                      						lv_value1_0_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.STRING");
                      				
                    }

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:2214:3: ( (lv_value2_1_0= RULE_ID ) )
                    {
                    // InternalLdtFile.g:2214:3: ( (lv_value2_1_0= RULE_ID ) )
                    // InternalLdtFile.g:2215:4: (lv_value2_1_0= RULE_ID )
                    {
                    // InternalLdtFile.g:2215:4: (lv_value2_1_0= RULE_ID )
                    // InternalLdtFile.g:2216:5: lv_value2_1_0= RULE_ID
                    {
                    lv_value2_1_0=(Token)match(input,RULE_ID,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_value2_1_0, grammarAccess.getLDTAtomicExpressionAccess().getValue2IDTerminalRuleCall_1_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					setWithLastConsumed(
                      						current,
                      						"value2",
                      						lv_value2_1_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
                      				
                    }

                    }


                    }


                    }
                    break;
                case 3 :
                    // InternalLdtFile.g:2233:3: ( (lv_value3_2_0= RULE_INT ) )
                    {
                    // InternalLdtFile.g:2233:3: ( (lv_value3_2_0= RULE_INT ) )
                    // InternalLdtFile.g:2234:4: (lv_value3_2_0= RULE_INT )
                    {
                    // InternalLdtFile.g:2234:4: (lv_value3_2_0= RULE_INT )
                    // InternalLdtFile.g:2235:5: lv_value3_2_0= RULE_INT
                    {
                    lv_value3_2_0=(Token)match(input,RULE_INT,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_value3_2_0, grammarAccess.getLDTAtomicExpressionAccess().getValue3INTTerminalRuleCall_2_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					setWithLastConsumed(
                      						current,
                      						"value3",
                      						lv_value3_2_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.INT");
                      				
                    }

                    }


                    }


                    }
                    break;
                case 4 :
                    // InternalLdtFile.g:2252:3: ( (lv_value4_3_0= ruleLDTParenthesizeExpression ) )
                    {
                    // InternalLdtFile.g:2252:3: ( (lv_value4_3_0= ruleLDTParenthesizeExpression ) )
                    // InternalLdtFile.g:2253:4: (lv_value4_3_0= ruleLDTParenthesizeExpression )
                    {
                    // InternalLdtFile.g:2253:4: (lv_value4_3_0= ruleLDTParenthesizeExpression )
                    // InternalLdtFile.g:2254:5: lv_value4_3_0= ruleLDTParenthesizeExpression
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDTAtomicExpressionAccess().getValue4LDTParenthesizeExpressionParserRuleCall_3_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_value4_3_0=ruleLDTParenthesizeExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					set(
                      						current,
                      						"value4",
                      						lv_value4_3_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTParenthesizeExpression");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 5 :
                    // InternalLdtFile.g:2272:3: ( (lv_value5_4_0= ruleLDTFuncCallExpression ) )
                    {
                    // InternalLdtFile.g:2272:3: ( (lv_value5_4_0= ruleLDTFuncCallExpression ) )
                    // InternalLdtFile.g:2273:4: (lv_value5_4_0= ruleLDTFuncCallExpression )
                    {
                    // InternalLdtFile.g:2273:4: (lv_value5_4_0= ruleLDTFuncCallExpression )
                    // InternalLdtFile.g:2274:5: lv_value5_4_0= ruleLDTFuncCallExpression
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDTAtomicExpressionAccess().getValue5LDTFuncCallExpressionParserRuleCall_4_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_value5_4_0=ruleLDTFuncCallExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					set(
                      						current,
                      						"value5",
                      						lv_value5_4_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTFuncCallExpression");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 6 :
                    // InternalLdtFile.g:2292:3: ( (lv_value6_5_0= ruleLDTVectorExpression ) )
                    {
                    // InternalLdtFile.g:2292:3: ( (lv_value6_5_0= ruleLDTVectorExpression ) )
                    // InternalLdtFile.g:2293:4: (lv_value6_5_0= ruleLDTVectorExpression )
                    {
                    // InternalLdtFile.g:2293:4: (lv_value6_5_0= ruleLDTVectorExpression )
                    // InternalLdtFile.g:2294:5: lv_value6_5_0= ruleLDTVectorExpression
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDTAtomicExpressionAccess().getValue6LDTVectorExpressionParserRuleCall_5_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_value6_5_0=ruleLDTVectorExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					set(
                      						current,
                      						"value6",
                      						lv_value6_5_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTVectorExpression");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 7 :
                    // InternalLdtFile.g:2312:3: ( (lv_value7_6_0= ruleLDSequenceValue ) )
                    {
                    // InternalLdtFile.g:2312:3: ( (lv_value7_6_0= ruleLDSequenceValue ) )
                    // InternalLdtFile.g:2313:4: (lv_value7_6_0= ruleLDSequenceValue )
                    {
                    // InternalLdtFile.g:2313:4: (lv_value7_6_0= ruleLDSequenceValue )
                    // InternalLdtFile.g:2314:5: lv_value7_6_0= ruleLDSequenceValue
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDTAtomicExpressionAccess().getValue7LDSequenceValueParserRuleCall_6_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_value7_6_0=ruleLDSequenceValue();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDTAtomicExpressionRule());
                      					}
                      					set(
                      						current,
                      						"value7",
                      						lv_value7_6_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDSequenceValue");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTAtomicExpression"


    // $ANTLR start "entryRuleLDTParenthesizeExpression"
    // InternalLdtFile.g:2335:1: entryRuleLDTParenthesizeExpression returns [EObject current=null] : iv_ruleLDTParenthesizeExpression= ruleLDTParenthesizeExpression EOF ;
    public final EObject entryRuleLDTParenthesizeExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTParenthesizeExpression = null;


        try {
            // InternalLdtFile.g:2335:66: (iv_ruleLDTParenthesizeExpression= ruleLDTParenthesizeExpression EOF )
            // InternalLdtFile.g:2336:2: iv_ruleLDTParenthesizeExpression= ruleLDTParenthesizeExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTParenthesizeExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTParenthesizeExpression=ruleLDTParenthesizeExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTParenthesizeExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTParenthesizeExpression"


    // $ANTLR start "ruleLDTParenthesizeExpression"
    // InternalLdtFile.g:2342:1: ruleLDTParenthesizeExpression returns [EObject current=null] : (otherlv_0= '(' ( (lv_exp_1_0= ruleLDTExpression ) ) otherlv_2= ')' ) ;
    public final EObject ruleLDTParenthesizeExpression() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_2=null;
        EObject lv_exp_1_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:2348:2: ( (otherlv_0= '(' ( (lv_exp_1_0= ruleLDTExpression ) ) otherlv_2= ')' ) )
            // InternalLdtFile.g:2349:2: (otherlv_0= '(' ( (lv_exp_1_0= ruleLDTExpression ) ) otherlv_2= ')' )
            {
            // InternalLdtFile.g:2349:2: (otherlv_0= '(' ( (lv_exp_1_0= ruleLDTExpression ) ) otherlv_2= ')' )
            // InternalLdtFile.g:2350:3: otherlv_0= '(' ( (lv_exp_1_0= ruleLDTExpression ) ) otherlv_2= ')'
            {
            otherlv_0=(Token)match(input,15,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDTParenthesizeExpressionAccess().getLeftParenthesisKeyword_0());
              		
            }
            // InternalLdtFile.g:2354:3: ( (lv_exp_1_0= ruleLDTExpression ) )
            // InternalLdtFile.g:2355:4: (lv_exp_1_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:2355:4: (lv_exp_1_0= ruleLDTExpression )
            // InternalLdtFile.g:2356:5: lv_exp_1_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTParenthesizeExpressionAccess().getExpLDTExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_28);
            lv_exp_1_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTParenthesizeExpressionRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,16,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLDTParenthesizeExpressionAccess().getRightParenthesisKeyword_2());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTParenthesizeExpression"


    // $ANTLR start "entryRuleLDTFuncCallExpression"
    // InternalLdtFile.g:2381:1: entryRuleLDTFuncCallExpression returns [EObject current=null] : iv_ruleLDTFuncCallExpression= ruleLDTFuncCallExpression EOF ;
    public final EObject entryRuleLDTFuncCallExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTFuncCallExpression = null;


        try {
            // InternalLdtFile.g:2381:62: (iv_ruleLDTFuncCallExpression= ruleLDTFuncCallExpression EOF )
            // InternalLdtFile.g:2382:2: iv_ruleLDTFuncCallExpression= ruleLDTFuncCallExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTFuncCallExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTFuncCallExpression=ruleLDTFuncCallExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTFuncCallExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTFuncCallExpression"


    // $ANTLR start "ruleLDTFuncCallExpression"
    // InternalLdtFile.g:2388:1: ruleLDTFuncCallExpression returns [EObject current=null] : (this_ID_0= RULE_ID otherlv_1= '(' ( (lv_arg_2_0= ruleLDTExpression ) ) (otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) ) )* otherlv_5= ')' ) ;
    public final EObject ruleLDTFuncCallExpression() throws RecognitionException {
        EObject current = null;

        Token this_ID_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_arg_2_0 = null;

        EObject lv_more_args_4_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:2394:2: ( (this_ID_0= RULE_ID otherlv_1= '(' ( (lv_arg_2_0= ruleLDTExpression ) ) (otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) ) )* otherlv_5= ')' ) )
            // InternalLdtFile.g:2395:2: (this_ID_0= RULE_ID otherlv_1= '(' ( (lv_arg_2_0= ruleLDTExpression ) ) (otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) ) )* otherlv_5= ')' )
            {
            // InternalLdtFile.g:2395:2: (this_ID_0= RULE_ID otherlv_1= '(' ( (lv_arg_2_0= ruleLDTExpression ) ) (otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) ) )* otherlv_5= ')' )
            // InternalLdtFile.g:2396:3: this_ID_0= RULE_ID otherlv_1= '(' ( (lv_arg_2_0= ruleLDTExpression ) ) (otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) ) )* otherlv_5= ')'
            {
            this_ID_0=(Token)match(input,RULE_ID,FOLLOW_29); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_ID_0, grammarAccess.getLDTFuncCallExpressionAccess().getIDTerminalRuleCall_0());
              		
            }
            otherlv_1=(Token)match(input,15,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDTFuncCallExpressionAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalLdtFile.g:2404:3: ( (lv_arg_2_0= ruleLDTExpression ) )
            // InternalLdtFile.g:2405:4: (lv_arg_2_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:2405:4: (lv_arg_2_0= ruleLDTExpression )
            // InternalLdtFile.g:2406:5: lv_arg_2_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTFuncCallExpressionAccess().getArgLDTExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_30);
            lv_arg_2_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTFuncCallExpressionRule());
              					}
              					set(
              						current,
              						"arg",
              						lv_arg_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalLdtFile.g:2423:3: (otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) ) )*
            loop34:
            do {
                int alt34=2;
                int LA34_0 = input.LA(1);

                if ( (LA34_0==19) ) {
                    alt34=1;
                }


                switch (alt34) {
            	case 1 :
            	    // InternalLdtFile.g:2424:4: otherlv_3= ',' ( (lv_more_args_4_0= ruleLDTExpression ) )
            	    {
            	    otherlv_3=(Token)match(input,19,FOLLOW_4); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_3, grammarAccess.getLDTFuncCallExpressionAccess().getCommaKeyword_3_0());
            	      			
            	    }
            	    // InternalLdtFile.g:2428:4: ( (lv_more_args_4_0= ruleLDTExpression ) )
            	    // InternalLdtFile.g:2429:5: (lv_more_args_4_0= ruleLDTExpression )
            	    {
            	    // InternalLdtFile.g:2429:5: (lv_more_args_4_0= ruleLDTExpression )
            	    // InternalLdtFile.g:2430:6: lv_more_args_4_0= ruleLDTExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDTFuncCallExpressionAccess().getMore_argsLDTExpressionParserRuleCall_3_1_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_30);
            	    lv_more_args_4_0=ruleLDTExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDTFuncCallExpressionRule());
            	      						}
            	      						add(
            	      							current,
            	      							"more_args",
            	      							lv_more_args_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop34;
                }
            } while (true);

            otherlv_5=(Token)match(input,16,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDTFuncCallExpressionAccess().getRightParenthesisKeyword_4());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTFuncCallExpression"


    // $ANTLR start "entryRuleLDTVectorExpression"
    // InternalLdtFile.g:2456:1: entryRuleLDTVectorExpression returns [EObject current=null] : iv_ruleLDTVectorExpression= ruleLDTVectorExpression EOF ;
    public final EObject entryRuleLDTVectorExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTVectorExpression = null;


        try {
            // InternalLdtFile.g:2456:60: (iv_ruleLDTVectorExpression= ruleLDTVectorExpression EOF )
            // InternalLdtFile.g:2457:2: iv_ruleLDTVectorExpression= ruleLDTVectorExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTVectorExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTVectorExpression=ruleLDTVectorExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTVectorExpression; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDTVectorExpression"


    // $ANTLR start "ruleLDTVectorExpression"
    // InternalLdtFile.g:2463:1: ruleLDTVectorExpression returns [EObject current=null] : (this_ID_0= RULE_ID otherlv_1= '[' ( (lv_exp_2_0= ruleLDTExpression ) ) otherlv_3= ']' ) ;
    public final EObject ruleLDTVectorExpression() throws RecognitionException {
        EObject current = null;

        Token this_ID_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalLdtFile.g:2469:2: ( (this_ID_0= RULE_ID otherlv_1= '[' ( (lv_exp_2_0= ruleLDTExpression ) ) otherlv_3= ']' ) )
            // InternalLdtFile.g:2470:2: (this_ID_0= RULE_ID otherlv_1= '[' ( (lv_exp_2_0= ruleLDTExpression ) ) otherlv_3= ']' )
            {
            // InternalLdtFile.g:2470:2: (this_ID_0= RULE_ID otherlv_1= '[' ( (lv_exp_2_0= ruleLDTExpression ) ) otherlv_3= ']' )
            // InternalLdtFile.g:2471:3: this_ID_0= RULE_ID otherlv_1= '[' ( (lv_exp_2_0= ruleLDTExpression ) ) otherlv_3= ']'
            {
            this_ID_0=(Token)match(input,RULE_ID,FOLLOW_31); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_ID_0, grammarAccess.getLDTVectorExpressionAccess().getIDTerminalRuleCall_0());
              		
            }
            otherlv_1=(Token)match(input,28,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDTVectorExpressionAccess().getLeftSquareBracketKeyword_1());
              		
            }
            // InternalLdtFile.g:2479:3: ( (lv_exp_2_0= ruleLDTExpression ) )
            // InternalLdtFile.g:2480:4: (lv_exp_2_0= ruleLDTExpression )
            {
            // InternalLdtFile.g:2480:4: (lv_exp_2_0= ruleLDTExpression )
            // InternalLdtFile.g:2481:5: lv_exp_2_0= ruleLDTExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDTVectorExpressionAccess().getExpLDTExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_32);
            lv_exp_2_0=ruleLDTExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDTVectorExpressionRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,30,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDTVectorExpressionAccess().getRightSquareBracketKeyword_3());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDTVectorExpression"


    // $ANTLR start "entryRuleLDSequenceValue"
    // InternalLdtFile.g:2506:1: entryRuleLDSequenceValue returns [EObject current=null] : iv_ruleLDSequenceValue= ruleLDSequenceValue EOF ;
    public final EObject entryRuleLDSequenceValue() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSequenceValue = null;


        try {
            // InternalLdtFile.g:2506:56: (iv_ruleLDSequenceValue= ruleLDSequenceValue EOF )
            // InternalLdtFile.g:2507:2: iv_ruleLDSequenceValue= ruleLDSequenceValue EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSequenceValueRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSequenceValue=ruleLDSequenceValue();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSequenceValue; 
            }
            match(input,EOF,FOLLOW_2); if (state.failed) return current;

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleLDSequenceValue"


    // $ANTLR start "ruleLDSequenceValue"
    // InternalLdtFile.g:2513:1: ruleLDSequenceValue returns [EObject current=null] : (otherlv_0= '[' ( ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) ) ) (otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) ) )* otherlv_4= ']' ) ;
    public final EObject ruleLDSequenceValue() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token lv_value_1_1=null;
        Token lv_value_1_2=null;
        Token otherlv_2=null;
        Token lv_values_3_1=null;
        Token lv_values_3_2=null;
        Token otherlv_4=null;


        	enterRule();

        try {
            // InternalLdtFile.g:2519:2: ( (otherlv_0= '[' ( ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) ) ) (otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) ) )* otherlv_4= ']' ) )
            // InternalLdtFile.g:2520:2: (otherlv_0= '[' ( ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) ) ) (otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) ) )* otherlv_4= ']' )
            {
            // InternalLdtFile.g:2520:2: (otherlv_0= '[' ( ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) ) ) (otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) ) )* otherlv_4= ']' )
            // InternalLdtFile.g:2521:3: otherlv_0= '[' ( ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) ) ) (otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) ) )* otherlv_4= ']'
            {
            otherlv_0=(Token)match(input,28,FOLLOW_33); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDSequenceValueAccess().getLeftSquareBracketKeyword_0());
              		
            }
            // InternalLdtFile.g:2525:3: ( ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) ) )
            // InternalLdtFile.g:2526:4: ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) )
            {
            // InternalLdtFile.g:2526:4: ( (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING ) )
            // InternalLdtFile.g:2527:5: (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING )
            {
            // InternalLdtFile.g:2527:5: (lv_value_1_1= RULE_ID | lv_value_1_2= RULE_STRING )
            int alt35=2;
            int LA35_0 = input.LA(1);

            if ( (LA35_0==RULE_ID) ) {
                alt35=1;
            }
            else if ( (LA35_0==RULE_STRING) ) {
                alt35=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 35, 0, input);

                throw nvae;
            }
            switch (alt35) {
                case 1 :
                    // InternalLdtFile.g:2528:6: lv_value_1_1= RULE_ID
                    {
                    lv_value_1_1=(Token)match(input,RULE_ID,FOLLOW_34); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_value_1_1, grammarAccess.getLDSequenceValueAccess().getValueIDTerminalRuleCall_1_0_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDSequenceValueRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"value",
                      							lv_value_1_1,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
                      					
                    }

                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:2543:6: lv_value_1_2= RULE_STRING
                    {
                    lv_value_1_2=(Token)match(input,RULE_STRING,FOLLOW_34); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_value_1_2, grammarAccess.getLDSequenceValueAccess().getValueSTRINGTerminalRuleCall_1_0_1());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDSequenceValueRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"value",
                      							lv_value_1_2,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.STRING");
                      					
                    }

                    }
                    break;

            }


            }


            }

            // InternalLdtFile.g:2560:3: (otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) ) )*
            loop37:
            do {
                int alt37=2;
                int LA37_0 = input.LA(1);

                if ( (LA37_0==19) ) {
                    alt37=1;
                }


                switch (alt37) {
            	case 1 :
            	    // InternalLdtFile.g:2561:4: otherlv_2= ',' ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) )
            	    {
            	    otherlv_2=(Token)match(input,19,FOLLOW_33); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_2, grammarAccess.getLDSequenceValueAccess().getCommaKeyword_2_0());
            	      			
            	    }
            	    // InternalLdtFile.g:2565:4: ( ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) ) )
            	    // InternalLdtFile.g:2566:5: ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) )
            	    {
            	    // InternalLdtFile.g:2566:5: ( (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING ) )
            	    // InternalLdtFile.g:2567:6: (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING )
            	    {
            	    // InternalLdtFile.g:2567:6: (lv_values_3_1= RULE_ID | lv_values_3_2= RULE_STRING )
            	    int alt36=2;
            	    int LA36_0 = input.LA(1);

            	    if ( (LA36_0==RULE_ID) ) {
            	        alt36=1;
            	    }
            	    else if ( (LA36_0==RULE_STRING) ) {
            	        alt36=2;
            	    }
            	    else {
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 36, 0, input);

            	        throw nvae;
            	    }
            	    switch (alt36) {
            	        case 1 :
            	            // InternalLdtFile.g:2568:7: lv_values_3_1= RULE_ID
            	            {
            	            lv_values_3_1=(Token)match(input,RULE_ID,FOLLOW_34); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_values_3_1, grammarAccess.getLDSequenceValueAccess().getValuesIDTerminalRuleCall_2_1_0_0());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDSequenceValueRule());
            	              							}
            	              							addWithLastConsumed(
            	              								current,
            	              								"values",
            	              								lv_values_3_1,
            	              								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
            	              						
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalLdtFile.g:2583:7: lv_values_3_2= RULE_STRING
            	            {
            	            lv_values_3_2=(Token)match(input,RULE_STRING,FOLLOW_34); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_values_3_2, grammarAccess.getLDSequenceValueAccess().getValuesSTRINGTerminalRuleCall_2_1_0_1());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDSequenceValueRule());
            	              							}
            	              							addWithLastConsumed(
            	              								current,
            	              								"values",
            	              								lv_values_3_2,
            	              								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.STRING");
            	              						
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop37;
                }
            } while (true);

            otherlv_4=(Token)match(input,30,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getLDSequenceValueAccess().getRightSquareBracketKeyword_3());
              		
            }

            }


            }

            if ( state.backtracking==0 ) {

              	leaveRule();

            }
        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleLDSequenceValue"

    // $ANTLR start synpred6_InternalLdtFile
    public final void synpred6_InternalLdtFile_fragment() throws RecognitionException {   
        EObject lv_directives_0_1 = null;

        EObject lv_directives_0_2 = null;

        EObject lv_directives_0_3 = null;


        // InternalLdtFile.g:155:3: ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )
        // InternalLdtFile.g:155:3: ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) )
        {
        // InternalLdtFile.g:155:3: ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) )
        // InternalLdtFile.g:156:4: (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment )
        {
        // InternalLdtFile.g:156:4: (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment )
        int alt39=3;
        switch ( input.LA(1) ) {
        case 54:
        case 57:
        case 58:
        case 62:
            {
            alt39=1;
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
            alt39=2;
            }
            break;
        case RULE_ML_COMMENT:
            {
            alt39=3;
            }
            break;
        default:
            if (state.backtracking>0) {state.failed=true; return ;}
            NoViableAltException nvae =
                new NoViableAltException("", 39, 0, input);

            throw nvae;
        }

        switch (alt39) {
            case 1 :
                // InternalLdtFile.g:157:5: lv_directives_0_1= ruleLDTDirective
                {
                pushFollow(FOLLOW_2);
                lv_directives_0_1=ruleLDTDirective();

                state._fsp--;
                if (state.failed) return ;

                }
                break;
            case 2 :
                // InternalLdtFile.g:173:5: lv_directives_0_2= ruleLDTLinkerContent
                {
                pushFollow(FOLLOW_2);
                lv_directives_0_2=ruleLDTLinkerContent();

                state._fsp--;
                if (state.failed) return ;

                }
                break;
            case 3 :
                // InternalLdtFile.g:189:5: lv_directives_0_3= ruleLDTComment
                {
                if ( state.backtracking==0 ) {

                  					newCompositeNode(grammarAccess.getLDTMultipleDirectivesAccess().getDirectivesLDTCommentParserRuleCall_0_2());
                  				
                }
                pushFollow(FOLLOW_2);
                lv_directives_0_3=ruleLDTComment();

                state._fsp--;
                if (state.failed) return ;

                }
                break;

        }


        }


        }
    }
    // $ANTLR end synpred6_InternalLdtFile

    // $ANTLR start synpred75_InternalLdtFile
    public final void synpred75_InternalLdtFile_fragment() throws RecognitionException {   
        Token otherlv_2=null;
        EObject lv_rightOperand_3_0 = null;


        // InternalLdtFile.g:1501:4: ( () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) ) )
        // InternalLdtFile.g:1501:4: () otherlv_2= '?' ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) )
        {
        // InternalLdtFile.g:1501:4: ()
        // InternalLdtFile.g:1502:5: 
        {
        if ( state.backtracking==0 ) {

          					/* */
          				
        }

        }

        otherlv_2=(Token)match(input,26,FOLLOW_4); if (state.failed) return ;
        // InternalLdtFile.g:1515:4: ( (lv_rightOperand_3_0= ruleLDTMemeberOfExpression ) )
        // InternalLdtFile.g:1516:5: (lv_rightOperand_3_0= ruleLDTMemeberOfExpression )
        {
        // InternalLdtFile.g:1516:5: (lv_rightOperand_3_0= ruleLDTMemeberOfExpression )
        // InternalLdtFile.g:1517:6: lv_rightOperand_3_0= ruleLDTMemeberOfExpression
        {
        if ( state.backtracking==0 ) {

          						newCompositeNode(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0());
          					
        }
        pushFollow(FOLLOW_2);
        lv_rightOperand_3_0=ruleLDTMemeberOfExpression();

        state._fsp--;
        if (state.failed) return ;

        }


        }


        }
    }
    // $ANTLR end synpred75_InternalLdtFile

    // Delegated rules

    public final boolean synpred75_InternalLdtFile() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred75_InternalLdtFile_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred6_InternalLdtFile() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred6_InternalLdtFile_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }


    protected DFA4 dfa4 = new DFA4(this);
    static final String dfa_1s = "\72\uffff";
    static final String dfa_2s = "\1\1\71\uffff";
    static final String dfa_3s = "\1\4\3\uffff\2\0\64\uffff";
    static final String dfa_4s = "\1\76\3\uffff\2\0\64\uffff";
    static final String dfa_5s = "\1\uffff\1\2\4\uffff\1\1\63\uffff";
    static final String dfa_6s = "\4\uffff\1\0\1\1\64\uffff}>";
    static final String[] dfa_7s = {
            "\62\6\1\4\2\1\2\6\3\uffff\1\5",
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

    class DFA4 extends DFA {

        public DFA4(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 4;
            this.eot = dfa_1;
            this.eof = dfa_2;
            this.min = dfa_3;
            this.max = dfa_4;
            this.accept = dfa_5;
            this.special = dfa_6;
            this.transition = dfa_7;
        }
        public String getDescription() {
            return "()* loopback of 154:2: ( ( (lv_directives_0_1= ruleLDTDirective | lv_directives_0_2= ruleLDTLinkerContent | lv_directives_0_3= ruleLDTComment ) ) )*";
        }
        public int specialStateTransition(int s, IntStream _input) throws NoViableAltException {
            TokenStream input = (TokenStream)_input;
        	int _s = s;
            switch ( s ) {
                    case 0 : 
                        int LA4_4 = input.LA(1);

                         
                        int index4_4 = input.index();
                        input.rewind();
                        s = -1;
                        if ( (synpred6_InternalLdtFile()) ) {s = 6;}

                        else if ( (true) ) {s = 1;}

                         
                        input.seek(index4_4);
                        if ( s>=0 ) return s;
                        break;
                    case 1 : 
                        int LA4_5 = input.LA(1);

                         
                        int index4_5 = input.index();
                        input.rewind();
                        s = -1;
                        if ( (synpred6_InternalLdtFile()) ) {s = 6;}

                        else if ( (true) ) {s = 1;}

                         
                        input.seek(index4_5);
                        if ( s>=0 ) return s;
                        break;
            }
            if (state.backtracking>0) {state.failed=true; return -1;}
            NoViableAltException nvae =
                new NoViableAltException(getDescription(), 4, _s, input);
            error(nvae);
            throw nvae;
        }
    }
 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x467FFFFFFFFFFFF2L});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x00000000101085C0L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0000100000000000L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x467FFFFFFFFFFFF0L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x01C0000000000000L});
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x0040000000000000L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000120000000040L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0033E00002000000L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000120000000000L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0200000000000000L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x3800100000000000L});
    public static final BitSet FOLLOW_15 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_16 = new BitSet(new long[]{0x3000100000000000L});
    public static final BitSet FOLLOW_17 = new BitSet(new long[]{0x2000100000000000L});
    public static final BitSet FOLLOW_18 = new BitSet(new long[]{0x0000040000000000L});
    public static final BitSet FOLLOW_19 = new BitSet(new long[]{0x4100000000000000L});
    public static final BitSet FOLLOW_20 = new BitSet(new long[]{0x4000000000000000L});
    public static final BitSet FOLLOW_21 = new BitSet(new long[]{0x0000000004000002L});
    public static final BitSet FOLLOW_22 = new BitSet(new long[]{0x8000000400000002L});
    public static final BitSet FOLLOW_23 = new BitSet(new long[]{0x0000000000004002L,0x0000000000000001L});
    public static final BitSet FOLLOW_24 = new BitSet(new long[]{0x000C01E002000002L});
    public static final BitSet FOLLOW_25 = new BitSet(new long[]{0x0000000000140002L});
    public static final BitSet FOLLOW_26 = new BitSet(new long[]{0x0000000000422002L});
    public static final BitSet FOLLOW_27 = new BitSet(new long[]{0x0000000000000002L,0x0000000000000002L});
    public static final BitSet FOLLOW_28 = new BitSet(new long[]{0x0000000000010000L});
    public static final BitSet FOLLOW_29 = new BitSet(new long[]{0x0000000000008000L});
    public static final BitSet FOLLOW_30 = new BitSet(new long[]{0x0000000000090000L});
    public static final BitSet FOLLOW_31 = new BitSet(new long[]{0x0000000010000000L});
    public static final BitSet FOLLOW_32 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_33 = new BitSet(new long[]{0x0000000000000140L});
    public static final BitSet FOLLOW_34 = new BitSet(new long[]{0x0000000040080000L});

}