package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.parser.antlr.internal;

import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.AbstractInternalAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.parser.antlr.AntlrDatatypeRuleToken;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.services.GNULinkerScriptGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
@SuppressWarnings("all")
public class InternalGNULinkerScriptParser extends AbstractInternalAntlrParser {
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_ID", "RULE_ML_COMMENT", "RULE_ID_START", "RULE_ID_PART", "RULE_WS", "';'", "'PROVIDE'", "'('", "'='", "')'", "'HIDDEN'", "'PROVIDE_HIDDEN'", "'+='", "'-='", "'*='", "'/='", "'<<='", "'>>='", "'&='", "'|='", "'MEMORY'", "'{'", "'}'", "':'", "'ORIGIN'", "'org'", "'o'", "','", "'LENGTH'", "'len'", "'l'", "'PHDRS'", "'FILEHDR'", "'AT'", "'FLAGS'", "'OVERLAY'", "'NOCROSSREFS'", "'>'", "'SECTIONS'", "'ALIGN_WITH_INPUT'", "'ONLY_IF_RO'", "'ONLY_IF_RW'", "'CREATE_OBJECT_SYMBOLS'", "'CONSTRUCTORS'", "'*'", "'EXCLUDE_FILE'", "'SORT_BY_NAME'", "'SORT_BY_ALIGNMENT'", "'SORT_BY_INIT_PRIORITY'", "'SORT_NONE'", "'SORT'", "'ALIGN'", "'SUBALIGN'", "'INCLUDE'", "'ENTRY'", "'GROUP'", "'INPUT'", "'OUTPUT'", "'SEARCH_DIR'", "'STARTUP'", "'OUTPUT_FORMAT'", "'TARGET'", "'REGION_ALIAS'", "'ASSERT'", "'EXTERN'", "'NOCROSSREFS_TO'", "'INSERT'", "'AFTER'", "'BEFORE'", "'OUTPUT_ARCH'", "'KEEP'", "'LD_FEATURE'", "'FILL'", "'BYTE'", "'SHORT'", "'LONG'", "'QUAD'", "'SQUAD'", "'?'", "'||'", "'&&'", "'|'", "'&'", "'=='", "'!='", "'<='", "'>='", "'<'", "'<<'", "'>>'", "'+'", "'-'", "'/'", "'%'", "'!'", "'~'", "'ABSOLUTE'", "'ADDR'", "'ALIGNOF'", "'BLOCK'", "'CONSTANT'", "'MAXPAGESIZE'", "'COMMONPAGESIZE'", "'SIZEOF_HEADERS'", "'sizeof_headers'", "'DATA_SEGMENT_ALIGN'", "'DATA_SEGMENT_END'", "'DATA_SEGMENT_RELRO_END'", "'DEFINED'", "'LOADADDR'", "'LOG2CEIL'", "'MAX'", "'MIN'", "'NEXT'", "'SEGMENT_START'", "'SIZEOF'"
    };
    public static final int T__50=50;
    public static final int T__59=59;
    public static final int T__55=55;
    public static final int T__56=56;
    public static final int T__57=57;
    public static final int T__58=58;
    public static final int T__51=51;
    public static final int T__52=52;
    public static final int T__53=53;
    public static final int T__54=54;
    public static final int T__60=60;
    public static final int T__61=61;
    public static final int RULE_ID=4;
    public static final int T__66=66;
    public static final int RULE_ML_COMMENT=5;
    public static final int T__67=67;
    public static final int T__68=68;
    public static final int T__69=69;
    public static final int T__62=62;
    public static final int T__63=63;
    public static final int RULE_ID_START=6;
    public static final int T__64=64;
    public static final int T__65=65;
    public static final int T__37=37;
    public static final int T__38=38;
    public static final int T__39=39;
    public static final int T__33=33;
    public static final int T__34=34;
    public static final int T__35=35;
    public static final int T__36=36;
    public static final int T__30=30;
    public static final int T__31=31;
    public static final int T__32=32;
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
    public static final int T__91=91;
    public static final int T__100=100;
    public static final int T__92=92;
    public static final int T__93=93;
    public static final int T__102=102;
    public static final int T__94=94;
    public static final int T__101=101;
    public static final int T__90=90;
    public static final int T__19=19;
    public static final int T__15=15;
    public static final int T__16=16;
    public static final int T__17=17;
    public static final int T__18=18;
    public static final int T__11=11;
    public static final int T__99=99;
    public static final int T__12=12;
    public static final int T__13=13;
    public static final int T__14=14;
    public static final int T__95=95;
    public static final int T__96=96;
    public static final int T__97=97;
    public static final int T__10=10;
    public static final int T__98=98;
    public static final int T__9=9;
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
    public static final int T__70=70;
    public static final int T__71=71;
    public static final int T__72=72;
    public static final int T__77=77;
    public static final int T__119=119;
    public static final int T__78=78;
    public static final int T__118=118;
    public static final int T__79=79;
    public static final int T__73=73;
    public static final int T__115=115;
    public static final int EOF=-1;
    public static final int T__74=74;
    public static final int T__114=114;
    public static final int T__75=75;
    public static final int T__117=117;
    public static final int T__76=76;
    public static final int T__116=116;
    public static final int T__80=80;
    public static final int T__111=111;
    public static final int T__81=81;
    public static final int T__110=110;
    public static final int RULE_ID_PART=7;
    public static final int T__82=82;
    public static final int T__113=113;
    public static final int T__83=83;
    public static final int T__112=112;
    public static final int RULE_WS=8;
    public static final int T__88=88;
    public static final int T__108=108;
    public static final int T__89=89;
    public static final int T__107=107;
    public static final int T__109=109;
    public static final int T__84=84;
    public static final int T__104=104;
    public static final int T__85=85;
    public static final int T__103=103;
    public static final int T__86=86;
    public static final int T__106=106;
    public static final int T__87=87;
    public static final int T__105=105;

    // delegates
    // delegators


        public InternalGNULinkerScriptParser(TokenStream input) {
            this(input, new RecognizerSharedState());
        }
        public InternalGNULinkerScriptParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        

    public String[] getTokenNames() { return InternalGNULinkerScriptParser.tokenNames; }
    public String getGrammarFileName() { return "InternalGNULinkerScript.g"; }



    /*
      This grammar contains a lot of empty actions to work around a bug in ANTLR.
      Otherwise the ANTLR tool will create synpreds that cannot be compiled in some rare cases.
    */

     	private GNULinkerScriptGrammarAccess grammarAccess;

        public InternalGNULinkerScriptParser(TokenStream input, GNULinkerScriptGrammarAccess grammarAccess) {
            this(input);
            this.grammarAccess = grammarAccess;
            registerRules(grammarAccess.getGrammar());
        }

        @Override
        protected String getFirstRuleName() {
        	return "Model";
       	}

       	@Override
       	protected GNULinkerScriptGrammarAccess getGrammarAccess() {
       		return grammarAccess;
       	}




    // $ANTLR start "entryRuleModel"
    // InternalGNULinkerScript.g:70:1: entryRuleModel returns [EObject current=null] : iv_ruleModel= ruleModel EOF ;
    public final EObject entryRuleModel() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleModel = null;


        try {
            // InternalGNULinkerScript.g:70:46: (iv_ruleModel= ruleModel EOF )
            // InternalGNULinkerScript.g:71:2: iv_ruleModel= ruleModel EOF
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
    // InternalGNULinkerScript.g:77:1: ruleModel returns [EObject current=null] : ( ( (lv_script_0_0= ruleScript ) ) | otherlv_1= ';' )* ;
    public final EObject ruleModel() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        EObject lv_script_0_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:83:2: ( ( ( (lv_script_0_0= ruleScript ) ) | otherlv_1= ';' )* )
            // InternalGNULinkerScript.g:84:2: ( ( (lv_script_0_0= ruleScript ) ) | otherlv_1= ';' )*
            {
            // InternalGNULinkerScript.g:84:2: ( ( (lv_script_0_0= ruleScript ) ) | otherlv_1= ';' )*
            loop1:
            do {
                int alt1=3;
                int LA1_0 = input.LA(1);

                if ( (LA1_0==RULE_ID||LA1_0==10||(LA1_0>=14 && LA1_0<=15)||LA1_0==24||LA1_0==35||(LA1_0>=39 && LA1_0<=40)||LA1_0==42||(LA1_0>=57 && LA1_0<=70)||LA1_0==73||LA1_0==75) ) {
                    alt1=1;
                }
                else if ( (LA1_0==9) ) {
                    alt1=2;
                }


                switch (alt1) {
            	case 1 :
            	    // InternalGNULinkerScript.g:85:3: ( (lv_script_0_0= ruleScript ) )
            	    {
            	    // InternalGNULinkerScript.g:85:3: ( (lv_script_0_0= ruleScript ) )
            	    // InternalGNULinkerScript.g:86:4: (lv_script_0_0= ruleScript )
            	    {
            	    // InternalGNULinkerScript.g:86:4: (lv_script_0_0= ruleScript )
            	    // InternalGNULinkerScript.g:87:5: lv_script_0_0= ruleScript
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getModelAccess().getScriptScriptParserRuleCall_0_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_3);
            	    lv_script_0_0=ruleScript();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getModelRule());
            	      					}
            	      					add(
            	      						current,
            	      						"script",
            	      						lv_script_0_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.Script");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }


            	    }
            	    break;
            	case 2 :
            	    // InternalGNULinkerScript.g:105:3: otherlv_1= ';'
            	    {
            	    otherlv_1=(Token)match(input,9,FOLLOW_3); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      			newLeafNode(otherlv_1, grammarAccess.getModelAccess().getSemicolonKeyword_1());
            	      		
            	    }

            	    }
            	    break;

            	default :
            	    break loop1;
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


    // $ANTLR start "entryRuleScript"
    // InternalGNULinkerScript.g:113:1: entryRuleScript returns [EObject current=null] : iv_ruleScript= ruleScript EOF ;
    public final EObject entryRuleScript() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleScript = null;


        try {
            // InternalGNULinkerScript.g:113:47: (iv_ruleScript= ruleScript EOF )
            // InternalGNULinkerScript.g:114:2: iv_ruleScript= ruleScript EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getScriptRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleScript=ruleScript();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleScript; 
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
    // $ANTLR end "entryRuleScript"


    // $ANTLR start "ruleScript"
    // InternalGNULinkerScript.g:120:1: ruleScript returns [EObject current=null] : (this_LDAssignment_0= ruleLDAssignment | this_LDMemory_1= ruleLDMemory | this_LDPhdrs_2= ruleLDPhdrs | this_LDSections_3= ruleLDSections | this_LDOverlay_4= ruleLDOverlay | this_LDInclude_5= ruleLDInclude | this_LDEntry_6= ruleLDEntry | this_LDGroup_7= ruleLDGroup | this_LDInput_8= ruleLDInput | this_LDOutput_9= ruleLDOutput | this_LDSearchDir_10= ruleLDSearchDir | this_LDStartup_11= ruleLDStartup | this_LDOutputFormat_12= ruleLDOutputFormat | this_LDTarget_13= ruleLDTarget | this_LDRegionAlias_14= ruleLDRegionAlias | this_LDAssert_15= ruleLDAssert | this_LDExtern_16= ruleLDExtern | this_LDNoCrossRefs_17= ruleLDNoCrossRefs | this_LDNoCrossRefTo_18= ruleLDNoCrossRefTo | this_LDInsert_19= ruleLDInsert | this_LDOutputArch_20= ruleLDOutputArch | this_LdFeature_21= ruleLdFeature | this_LDMemoryRegion_22= ruleLDMemoryRegion | this_LDSection_23= ruleLDSection ) ;
    public final EObject ruleScript() throws RecognitionException {
        EObject current = null;

        EObject this_LDAssignment_0 = null;

        EObject this_LDMemory_1 = null;

        EObject this_LDPhdrs_2 = null;

        EObject this_LDSections_3 = null;

        EObject this_LDOverlay_4 = null;

        EObject this_LDInclude_5 = null;

        EObject this_LDEntry_6 = null;

        EObject this_LDGroup_7 = null;

        EObject this_LDInput_8 = null;

        EObject this_LDOutput_9 = null;

        EObject this_LDSearchDir_10 = null;

        EObject this_LDStartup_11 = null;

        EObject this_LDOutputFormat_12 = null;

        EObject this_LDTarget_13 = null;

        EObject this_LDRegionAlias_14 = null;

        EObject this_LDAssert_15 = null;

        EObject this_LDExtern_16 = null;

        EObject this_LDNoCrossRefs_17 = null;

        EObject this_LDNoCrossRefTo_18 = null;

        EObject this_LDInsert_19 = null;

        EObject this_LDOutputArch_20 = null;

        EObject this_LdFeature_21 = null;

        EObject this_LDMemoryRegion_22 = null;

        EObject this_LDSection_23 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:126:2: ( (this_LDAssignment_0= ruleLDAssignment | this_LDMemory_1= ruleLDMemory | this_LDPhdrs_2= ruleLDPhdrs | this_LDSections_3= ruleLDSections | this_LDOverlay_4= ruleLDOverlay | this_LDInclude_5= ruleLDInclude | this_LDEntry_6= ruleLDEntry | this_LDGroup_7= ruleLDGroup | this_LDInput_8= ruleLDInput | this_LDOutput_9= ruleLDOutput | this_LDSearchDir_10= ruleLDSearchDir | this_LDStartup_11= ruleLDStartup | this_LDOutputFormat_12= ruleLDOutputFormat | this_LDTarget_13= ruleLDTarget | this_LDRegionAlias_14= ruleLDRegionAlias | this_LDAssert_15= ruleLDAssert | this_LDExtern_16= ruleLDExtern | this_LDNoCrossRefs_17= ruleLDNoCrossRefs | this_LDNoCrossRefTo_18= ruleLDNoCrossRefTo | this_LDInsert_19= ruleLDInsert | this_LDOutputArch_20= ruleLDOutputArch | this_LdFeature_21= ruleLdFeature | this_LDMemoryRegion_22= ruleLDMemoryRegion | this_LDSection_23= ruleLDSection ) )
            // InternalGNULinkerScript.g:127:2: (this_LDAssignment_0= ruleLDAssignment | this_LDMemory_1= ruleLDMemory | this_LDPhdrs_2= ruleLDPhdrs | this_LDSections_3= ruleLDSections | this_LDOverlay_4= ruleLDOverlay | this_LDInclude_5= ruleLDInclude | this_LDEntry_6= ruleLDEntry | this_LDGroup_7= ruleLDGroup | this_LDInput_8= ruleLDInput | this_LDOutput_9= ruleLDOutput | this_LDSearchDir_10= ruleLDSearchDir | this_LDStartup_11= ruleLDStartup | this_LDOutputFormat_12= ruleLDOutputFormat | this_LDTarget_13= ruleLDTarget | this_LDRegionAlias_14= ruleLDRegionAlias | this_LDAssert_15= ruleLDAssert | this_LDExtern_16= ruleLDExtern | this_LDNoCrossRefs_17= ruleLDNoCrossRefs | this_LDNoCrossRefTo_18= ruleLDNoCrossRefTo | this_LDInsert_19= ruleLDInsert | this_LDOutputArch_20= ruleLDOutputArch | this_LdFeature_21= ruleLdFeature | this_LDMemoryRegion_22= ruleLDMemoryRegion | this_LDSection_23= ruleLDSection )
            {
            // InternalGNULinkerScript.g:127:2: (this_LDAssignment_0= ruleLDAssignment | this_LDMemory_1= ruleLDMemory | this_LDPhdrs_2= ruleLDPhdrs | this_LDSections_3= ruleLDSections | this_LDOverlay_4= ruleLDOverlay | this_LDInclude_5= ruleLDInclude | this_LDEntry_6= ruleLDEntry | this_LDGroup_7= ruleLDGroup | this_LDInput_8= ruleLDInput | this_LDOutput_9= ruleLDOutput | this_LDSearchDir_10= ruleLDSearchDir | this_LDStartup_11= ruleLDStartup | this_LDOutputFormat_12= ruleLDOutputFormat | this_LDTarget_13= ruleLDTarget | this_LDRegionAlias_14= ruleLDRegionAlias | this_LDAssert_15= ruleLDAssert | this_LDExtern_16= ruleLDExtern | this_LDNoCrossRefs_17= ruleLDNoCrossRefs | this_LDNoCrossRefTo_18= ruleLDNoCrossRefTo | this_LDInsert_19= ruleLDInsert | this_LDOutputArch_20= ruleLDOutputArch | this_LdFeature_21= ruleLdFeature | this_LDMemoryRegion_22= ruleLDMemoryRegion | this_LDSection_23= ruleLDSection )
            int alt2=24;
            alt2 = dfa2.predict(input);
            switch (alt2) {
                case 1 :
                    // InternalGNULinkerScript.g:128:3: this_LDAssignment_0= ruleLDAssignment
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDAssignmentParserRuleCall_0());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAssignment_0=ruleLDAssignment();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAssignment_0;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:140:3: this_LDMemory_1= ruleLDMemory
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDMemoryParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDMemory_1=ruleLDMemory();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDMemory_1;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:152:3: this_LDPhdrs_2= ruleLDPhdrs
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDPhdrsParserRuleCall_2());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDPhdrs_2=ruleLDPhdrs();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDPhdrs_2;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:164:3: this_LDSections_3= ruleLDSections
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDSectionsParserRuleCall_3());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSections_3=ruleLDSections();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSections_3;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalGNULinkerScript.g:176:3: this_LDOverlay_4= ruleLDOverlay
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDOverlayParserRuleCall_4());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDOverlay_4=ruleLDOverlay();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDOverlay_4;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalGNULinkerScript.g:188:3: this_LDInclude_5= ruleLDInclude
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDIncludeParserRuleCall_5());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDInclude_5=ruleLDInclude();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDInclude_5;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 7 :
                    // InternalGNULinkerScript.g:200:3: this_LDEntry_6= ruleLDEntry
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDEntryParserRuleCall_6());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDEntry_6=ruleLDEntry();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDEntry_6;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 8 :
                    // InternalGNULinkerScript.g:212:3: this_LDGroup_7= ruleLDGroup
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDGroupParserRuleCall_7());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDGroup_7=ruleLDGroup();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDGroup_7;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 9 :
                    // InternalGNULinkerScript.g:224:3: this_LDInput_8= ruleLDInput
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDInputParserRuleCall_8());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDInput_8=ruleLDInput();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDInput_8;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 10 :
                    // InternalGNULinkerScript.g:236:3: this_LDOutput_9= ruleLDOutput
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDOutputParserRuleCall_9());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDOutput_9=ruleLDOutput();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDOutput_9;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 11 :
                    // InternalGNULinkerScript.g:248:3: this_LDSearchDir_10= ruleLDSearchDir
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDSearchDirParserRuleCall_10());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSearchDir_10=ruleLDSearchDir();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSearchDir_10;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 12 :
                    // InternalGNULinkerScript.g:260:3: this_LDStartup_11= ruleLDStartup
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDStartupParserRuleCall_11());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDStartup_11=ruleLDStartup();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDStartup_11;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 13 :
                    // InternalGNULinkerScript.g:272:3: this_LDOutputFormat_12= ruleLDOutputFormat
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDOutputFormatParserRuleCall_12());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDOutputFormat_12=ruleLDOutputFormat();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDOutputFormat_12;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 14 :
                    // InternalGNULinkerScript.g:284:3: this_LDTarget_13= ruleLDTarget
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDTargetParserRuleCall_13());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDTarget_13=ruleLDTarget();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDTarget_13;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 15 :
                    // InternalGNULinkerScript.g:296:3: this_LDRegionAlias_14= ruleLDRegionAlias
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDRegionAliasParserRuleCall_14());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDRegionAlias_14=ruleLDRegionAlias();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDRegionAlias_14;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 16 :
                    // InternalGNULinkerScript.g:308:3: this_LDAssert_15= ruleLDAssert
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDAssertParserRuleCall_15());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAssert_15=ruleLDAssert();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAssert_15;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 17 :
                    // InternalGNULinkerScript.g:320:3: this_LDExtern_16= ruleLDExtern
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDExternParserRuleCall_16());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDExtern_16=ruleLDExtern();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDExtern_16;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 18 :
                    // InternalGNULinkerScript.g:332:3: this_LDNoCrossRefs_17= ruleLDNoCrossRefs
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDNoCrossRefsParserRuleCall_17());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDNoCrossRefs_17=ruleLDNoCrossRefs();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDNoCrossRefs_17;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 19 :
                    // InternalGNULinkerScript.g:344:3: this_LDNoCrossRefTo_18= ruleLDNoCrossRefTo
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDNoCrossRefToParserRuleCall_18());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDNoCrossRefTo_18=ruleLDNoCrossRefTo();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDNoCrossRefTo_18;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 20 :
                    // InternalGNULinkerScript.g:356:3: this_LDInsert_19= ruleLDInsert
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDInsertParserRuleCall_19());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDInsert_19=ruleLDInsert();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDInsert_19;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 21 :
                    // InternalGNULinkerScript.g:368:3: this_LDOutputArch_20= ruleLDOutputArch
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDOutputArchParserRuleCall_20());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDOutputArch_20=ruleLDOutputArch();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDOutputArch_20;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 22 :
                    // InternalGNULinkerScript.g:380:3: this_LdFeature_21= ruleLdFeature
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLdFeatureParserRuleCall_21());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LdFeature_21=ruleLdFeature();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LdFeature_21;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 23 :
                    // InternalGNULinkerScript.g:392:3: this_LDMemoryRegion_22= ruleLDMemoryRegion
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDMemoryRegionParserRuleCall_22());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDMemoryRegion_22=ruleLDMemoryRegion();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDMemoryRegion_22;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 24 :
                    // InternalGNULinkerScript.g:404:3: this_LDSection_23= ruleLDSection
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getScriptAccess().getLDSectionParserRuleCall_23());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSection_23=ruleLDSection();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSection_23;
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
    // $ANTLR end "ruleScript"


    // $ANTLR start "entryRuleLDAssignment"
    // InternalGNULinkerScript.g:419:1: entryRuleLDAssignment returns [EObject current=null] : iv_ruleLDAssignment= ruleLDAssignment EOF ;
    public final EObject entryRuleLDAssignment() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAssignment = null;


        try {
            // InternalGNULinkerScript.g:419:53: (iv_ruleLDAssignment= ruleLDAssignment EOF )
            // InternalGNULinkerScript.g:420:2: iv_ruleLDAssignment= ruleLDAssignment EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAssignmentRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAssignment=ruleLDAssignment();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAssignment; 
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
    // $ANTLR end "entryRuleLDAssignment"


    // $ANTLR start "ruleLDAssignment"
    // InternalGNULinkerScript.g:426:1: ruleLDAssignment returns [EObject current=null] : (this_LDSimpleAssignment_0= ruleLDSimpleAssignment | this_LDProvide_1= ruleLDProvide | this_LDHidden_2= ruleLDHidden | this_LDProvideHidden_3= ruleLDProvideHidden ) ;
    public final EObject ruleLDAssignment() throws RecognitionException {
        EObject current = null;

        EObject this_LDSimpleAssignment_0 = null;

        EObject this_LDProvide_1 = null;

        EObject this_LDHidden_2 = null;

        EObject this_LDProvideHidden_3 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:432:2: ( (this_LDSimpleAssignment_0= ruleLDSimpleAssignment | this_LDProvide_1= ruleLDProvide | this_LDHidden_2= ruleLDHidden | this_LDProvideHidden_3= ruleLDProvideHidden ) )
            // InternalGNULinkerScript.g:433:2: (this_LDSimpleAssignment_0= ruleLDSimpleAssignment | this_LDProvide_1= ruleLDProvide | this_LDHidden_2= ruleLDHidden | this_LDProvideHidden_3= ruleLDProvideHidden )
            {
            // InternalGNULinkerScript.g:433:2: (this_LDSimpleAssignment_0= ruleLDSimpleAssignment | this_LDProvide_1= ruleLDProvide | this_LDHidden_2= ruleLDHidden | this_LDProvideHidden_3= ruleLDProvideHidden )
            int alt3=4;
            switch ( input.LA(1) ) {
            case RULE_ID:
                {
                alt3=1;
                }
                break;
            case 10:
                {
                alt3=2;
                }
                break;
            case 14:
                {
                alt3=3;
                }
                break;
            case 15:
                {
                alt3=4;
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
                    // InternalGNULinkerScript.g:434:3: this_LDSimpleAssignment_0= ruleLDSimpleAssignment
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAssignmentAccess().getLDSimpleAssignmentParserRuleCall_0());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSimpleAssignment_0=ruleLDSimpleAssignment();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSimpleAssignment_0;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:446:3: this_LDProvide_1= ruleLDProvide
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAssignmentAccess().getLDProvideParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDProvide_1=ruleLDProvide();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDProvide_1;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:458:3: this_LDHidden_2= ruleLDHidden
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAssignmentAccess().getLDHiddenParserRuleCall_2());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDHidden_2=ruleLDHidden();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDHidden_2;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:470:3: this_LDProvideHidden_3= ruleLDProvideHidden
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAssignmentAccess().getLDProvideHiddenParserRuleCall_3());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDProvideHidden_3=ruleLDProvideHidden();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDProvideHidden_3;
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
    // $ANTLR end "ruleLDAssignment"


    // $ANTLR start "entryRuleLDSimpleAssignment"
    // InternalGNULinkerScript.g:485:1: entryRuleLDSimpleAssignment returns [EObject current=null] : iv_ruleLDSimpleAssignment= ruleLDSimpleAssignment EOF ;
    public final EObject entryRuleLDSimpleAssignment() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSimpleAssignment = null;


        try {
            // InternalGNULinkerScript.g:485:59: (iv_ruleLDSimpleAssignment= ruleLDSimpleAssignment EOF )
            // InternalGNULinkerScript.g:486:2: iv_ruleLDSimpleAssignment= ruleLDSimpleAssignment EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSimpleAssignmentRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSimpleAssignment=ruleLDSimpleAssignment();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSimpleAssignment; 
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
    // $ANTLR end "entryRuleLDSimpleAssignment"


    // $ANTLR start "ruleLDSimpleAssignment"
    // InternalGNULinkerScript.g:492:1: ruleLDSimpleAssignment returns [EObject current=null] : ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_op_1_0= ruleLDAssignmentOperators ) ) ( (lv_exp_2_0= ruleLDExpression ) ) (otherlv_3= ';' )? ) ;
    public final EObject ruleLDSimpleAssignment() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_3=null;
        AntlrDatatypeRuleToken lv_op_1_0 = null;

        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:498:2: ( ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_op_1_0= ruleLDAssignmentOperators ) ) ( (lv_exp_2_0= ruleLDExpression ) ) (otherlv_3= ';' )? ) )
            // InternalGNULinkerScript.g:499:2: ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_op_1_0= ruleLDAssignmentOperators ) ) ( (lv_exp_2_0= ruleLDExpression ) ) (otherlv_3= ';' )? )
            {
            // InternalGNULinkerScript.g:499:2: ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_op_1_0= ruleLDAssignmentOperators ) ) ( (lv_exp_2_0= ruleLDExpression ) ) (otherlv_3= ';' )? )
            // InternalGNULinkerScript.g:500:3: ( (lv_name_0_0= RULE_ID ) ) ( (lv_op_1_0= ruleLDAssignmentOperators ) ) ( (lv_exp_2_0= ruleLDExpression ) ) (otherlv_3= ';' )?
            {
            // InternalGNULinkerScript.g:500:3: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:501:4: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:501:4: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:502:5: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_4); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDSimpleAssignmentAccess().getNameIDTerminalRuleCall_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSimpleAssignmentRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            // InternalGNULinkerScript.g:518:3: ( (lv_op_1_0= ruleLDAssignmentOperators ) )
            // InternalGNULinkerScript.g:519:4: (lv_op_1_0= ruleLDAssignmentOperators )
            {
            // InternalGNULinkerScript.g:519:4: (lv_op_1_0= ruleLDAssignmentOperators )
            // InternalGNULinkerScript.g:520:5: lv_op_1_0= ruleLDAssignmentOperators
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDSimpleAssignmentAccess().getOpLDAssignmentOperatorsParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_5);
            lv_op_1_0=ruleLDAssignmentOperators();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDSimpleAssignmentRule());
              					}
              					set(
              						current,
              						"op",
              						lv_op_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAssignmentOperators");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalGNULinkerScript.g:537:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:538:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:538:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:539:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDSimpleAssignmentAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_6);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDSimpleAssignmentRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalGNULinkerScript.g:556:3: (otherlv_3= ';' )?
            int alt4=2;
            int LA4_0 = input.LA(1);

            if ( (LA4_0==9) ) {
                int LA4_1 = input.LA(2);

                if ( (synpred29_InternalGNULinkerScript()) ) {
                    alt4=1;
                }
            }
            switch (alt4) {
                case 1 :
                    // InternalGNULinkerScript.g:557:4: otherlv_3= ';'
                    {
                    otherlv_3=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDSimpleAssignmentAccess().getSemicolonKeyword_3());
                      			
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
    // $ANTLR end "ruleLDSimpleAssignment"


    // $ANTLR start "entryRuleLDProvide"
    // InternalGNULinkerScript.g:566:1: entryRuleLDProvide returns [EObject current=null] : iv_ruleLDProvide= ruleLDProvide EOF ;
    public final EObject entryRuleLDProvide() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDProvide = null;


        try {
            // InternalGNULinkerScript.g:566:50: (iv_ruleLDProvide= ruleLDProvide EOF )
            // InternalGNULinkerScript.g:567:2: iv_ruleLDProvide= ruleLDProvide EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDProvideRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDProvide=ruleLDProvide();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDProvide; 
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
    // $ANTLR end "entryRuleLDProvide"


    // $ANTLR start "ruleLDProvide"
    // InternalGNULinkerScript.g:573:1: ruleLDProvide returns [EObject current=null] : (otherlv_0= 'PROVIDE' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? ) ;
    public final EObject ruleLDProvide() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        EObject lv_exp_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:579:2: ( (otherlv_0= 'PROVIDE' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? ) )
            // InternalGNULinkerScript.g:580:2: (otherlv_0= 'PROVIDE' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            {
            // InternalGNULinkerScript.g:580:2: (otherlv_0= 'PROVIDE' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            // InternalGNULinkerScript.g:581:3: otherlv_0= 'PROVIDE' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )?
            {
            otherlv_0=(Token)match(input,10,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDProvideAccess().getPROVIDEKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDProvideAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:589:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:590:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:590:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:591:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDProvideAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDProvideRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDProvideAccess().getEqualsSignKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:611:3: ( (lv_exp_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:612:4: (lv_exp_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:612:4: (lv_exp_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:613:5: lv_exp_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDProvideAccess().getExpLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDProvideRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDProvideAccess().getRightParenthesisKeyword_5());
              		
            }
            // InternalGNULinkerScript.g:634:3: (otherlv_6= ';' )?
            int alt5=2;
            int LA5_0 = input.LA(1);

            if ( (LA5_0==9) ) {
                int LA5_1 = input.LA(2);

                if ( (synpred30_InternalGNULinkerScript()) ) {
                    alt5=1;
                }
            }
            switch (alt5) {
                case 1 :
                    // InternalGNULinkerScript.g:635:4: otherlv_6= ';'
                    {
                    otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDProvideAccess().getSemicolonKeyword_6());
                      			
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
    // $ANTLR end "ruleLDProvide"


    // $ANTLR start "entryRuleLDHidden"
    // InternalGNULinkerScript.g:644:1: entryRuleLDHidden returns [EObject current=null] : iv_ruleLDHidden= ruleLDHidden EOF ;
    public final EObject entryRuleLDHidden() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDHidden = null;


        try {
            // InternalGNULinkerScript.g:644:49: (iv_ruleLDHidden= ruleLDHidden EOF )
            // InternalGNULinkerScript.g:645:2: iv_ruleLDHidden= ruleLDHidden EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDHiddenRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDHidden=ruleLDHidden();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDHidden; 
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
    // $ANTLR end "entryRuleLDHidden"


    // $ANTLR start "ruleLDHidden"
    // InternalGNULinkerScript.g:651:1: ruleLDHidden returns [EObject current=null] : (otherlv_0= 'HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? ) ;
    public final EObject ruleLDHidden() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        EObject lv_exp_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:657:2: ( (otherlv_0= 'HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? ) )
            // InternalGNULinkerScript.g:658:2: (otherlv_0= 'HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            {
            // InternalGNULinkerScript.g:658:2: (otherlv_0= 'HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            // InternalGNULinkerScript.g:659:3: otherlv_0= 'HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )?
            {
            otherlv_0=(Token)match(input,14,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDHiddenAccess().getHIDDENKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDHiddenAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:667:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:668:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:668:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:669:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDHiddenAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDHiddenRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDHiddenAccess().getEqualsSignKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:689:3: ( (lv_exp_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:690:4: (lv_exp_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:690:4: (lv_exp_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:691:5: lv_exp_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDHiddenAccess().getExpLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDHiddenRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDHiddenAccess().getRightParenthesisKeyword_5());
              		
            }
            // InternalGNULinkerScript.g:712:3: (otherlv_6= ';' )?
            int alt6=2;
            int LA6_0 = input.LA(1);

            if ( (LA6_0==9) ) {
                int LA6_1 = input.LA(2);

                if ( (synpred31_InternalGNULinkerScript()) ) {
                    alt6=1;
                }
            }
            switch (alt6) {
                case 1 :
                    // InternalGNULinkerScript.g:713:4: otherlv_6= ';'
                    {
                    otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDHiddenAccess().getSemicolonKeyword_6());
                      			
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
    // $ANTLR end "ruleLDHidden"


    // $ANTLR start "entryRuleLDProvideHidden"
    // InternalGNULinkerScript.g:722:1: entryRuleLDProvideHidden returns [EObject current=null] : iv_ruleLDProvideHidden= ruleLDProvideHidden EOF ;
    public final EObject entryRuleLDProvideHidden() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDProvideHidden = null;


        try {
            // InternalGNULinkerScript.g:722:56: (iv_ruleLDProvideHidden= ruleLDProvideHidden EOF )
            // InternalGNULinkerScript.g:723:2: iv_ruleLDProvideHidden= ruleLDProvideHidden EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDProvideHiddenRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDProvideHidden=ruleLDProvideHidden();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDProvideHidden; 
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
    // $ANTLR end "entryRuleLDProvideHidden"


    // $ANTLR start "ruleLDProvideHidden"
    // InternalGNULinkerScript.g:729:1: ruleLDProvideHidden returns [EObject current=null] : (otherlv_0= 'PROVIDE_HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? ) ;
    public final EObject ruleLDProvideHidden() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        EObject lv_exp_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:735:2: ( (otherlv_0= 'PROVIDE_HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? ) )
            // InternalGNULinkerScript.g:736:2: (otherlv_0= 'PROVIDE_HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            {
            // InternalGNULinkerScript.g:736:2: (otherlv_0= 'PROVIDE_HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            // InternalGNULinkerScript.g:737:3: otherlv_0= 'PROVIDE_HIDDEN' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= '=' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' (otherlv_6= ';' )?
            {
            otherlv_0=(Token)match(input,15,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDProvideHiddenAccess().getPROVIDE_HIDDENKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDProvideHiddenAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:745:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:746:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:746:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:747:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDProvideHiddenAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDProvideHiddenRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDProvideHiddenAccess().getEqualsSignKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:767:3: ( (lv_exp_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:768:4: (lv_exp_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:768:4: (lv_exp_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:769:5: lv_exp_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDProvideHiddenAccess().getExpLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDProvideHiddenRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDProvideHiddenAccess().getRightParenthesisKeyword_5());
              		
            }
            // InternalGNULinkerScript.g:790:3: (otherlv_6= ';' )?
            int alt7=2;
            int LA7_0 = input.LA(1);

            if ( (LA7_0==9) ) {
                int LA7_1 = input.LA(2);

                if ( (synpred32_InternalGNULinkerScript()) ) {
                    alt7=1;
                }
            }
            switch (alt7) {
                case 1 :
                    // InternalGNULinkerScript.g:791:4: otherlv_6= ';'
                    {
                    otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDProvideHiddenAccess().getSemicolonKeyword_6());
                      			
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
    // $ANTLR end "ruleLDProvideHidden"


    // $ANTLR start "entryRuleLDAssignmentOperators"
    // InternalGNULinkerScript.g:800:1: entryRuleLDAssignmentOperators returns [String current=null] : iv_ruleLDAssignmentOperators= ruleLDAssignmentOperators EOF ;
    public final String entryRuleLDAssignmentOperators() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleLDAssignmentOperators = null;


        try {
            // InternalGNULinkerScript.g:800:61: (iv_ruleLDAssignmentOperators= ruleLDAssignmentOperators EOF )
            // InternalGNULinkerScript.g:801:2: iv_ruleLDAssignmentOperators= ruleLDAssignmentOperators EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAssignmentOperatorsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAssignmentOperators=ruleLDAssignmentOperators();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAssignmentOperators.getText(); 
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
    // $ANTLR end "entryRuleLDAssignmentOperators"


    // $ANTLR start "ruleLDAssignmentOperators"
    // InternalGNULinkerScript.g:807:1: ruleLDAssignmentOperators returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '<<=' | kw= '>>=' | kw= '&=' | kw= '|=' ) ;
    public final AntlrDatatypeRuleToken ruleLDAssignmentOperators() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:813:2: ( (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '<<=' | kw= '>>=' | kw= '&=' | kw= '|=' ) )
            // InternalGNULinkerScript.g:814:2: (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '<<=' | kw= '>>=' | kw= '&=' | kw= '|=' )
            {
            // InternalGNULinkerScript.g:814:2: (kw= '=' | kw= '+=' | kw= '-=' | kw= '*=' | kw= '/=' | kw= '<<=' | kw= '>>=' | kw= '&=' | kw= '|=' )
            int alt8=9;
            switch ( input.LA(1) ) {
            case 12:
                {
                alt8=1;
                }
                break;
            case 16:
                {
                alt8=2;
                }
                break;
            case 17:
                {
                alt8=3;
                }
                break;
            case 18:
                {
                alt8=4;
                }
                break;
            case 19:
                {
                alt8=5;
                }
                break;
            case 20:
                {
                alt8=6;
                }
                break;
            case 21:
                {
                alt8=7;
                }
                break;
            case 22:
                {
                alt8=8;
                }
                break;
            case 23:
                {
                alt8=9;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 8, 0, input);

                throw nvae;
            }

            switch (alt8) {
                case 1 :
                    // InternalGNULinkerScript.g:815:3: kw= '='
                    {
                    kw=(Token)match(input,12,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getEqualsSignKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:821:3: kw= '+='
                    {
                    kw=(Token)match(input,16,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getPlusSignEqualsSignKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:827:3: kw= '-='
                    {
                    kw=(Token)match(input,17,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getHyphenMinusEqualsSignKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:833:3: kw= '*='
                    {
                    kw=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getAsteriskEqualsSignKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalGNULinkerScript.g:839:3: kw= '/='
                    {
                    kw=(Token)match(input,19,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getSolidusEqualsSignKeyword_4());
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalGNULinkerScript.g:845:3: kw= '<<='
                    {
                    kw=(Token)match(input,20,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getLessThanSignLessThanSignEqualsSignKeyword_5());
                      		
                    }

                    }
                    break;
                case 7 :
                    // InternalGNULinkerScript.g:851:3: kw= '>>='
                    {
                    kw=(Token)match(input,21,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getGreaterThanSignGreaterThanSignEqualsSignKeyword_6());
                      		
                    }

                    }
                    break;
                case 8 :
                    // InternalGNULinkerScript.g:857:3: kw= '&='
                    {
                    kw=(Token)match(input,22,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getAmpersandEqualsSignKeyword_7());
                      		
                    }

                    }
                    break;
                case 9 :
                    // InternalGNULinkerScript.g:863:3: kw= '|='
                    {
                    kw=(Token)match(input,23,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDAssignmentOperatorsAccess().getVerticalLineEqualsSignKeyword_8());
                      		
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
    // $ANTLR end "ruleLDAssignmentOperators"


    // $ANTLR start "entryRuleLDMemory"
    // InternalGNULinkerScript.g:872:1: entryRuleLDMemory returns [EObject current=null] : iv_ruleLDMemory= ruleLDMemory EOF ;
    public final EObject entryRuleLDMemory() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDMemory = null;


        try {
            // InternalGNULinkerScript.g:872:49: (iv_ruleLDMemory= ruleLDMemory EOF )
            // InternalGNULinkerScript.g:873:2: iv_ruleLDMemory= ruleLDMemory EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDMemoryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDMemory=ruleLDMemory();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDMemory; 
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
    // $ANTLR end "entryRuleLDMemory"


    // $ANTLR start "ruleLDMemory"
    // InternalGNULinkerScript.g:879:1: ruleLDMemory returns [EObject current=null] : ( ( (lv_name_0_0= 'MEMORY' ) ) otherlv_1= '{' ( ( (lv_regions_2_0= ruleLDMemoryRegion ) ) | ( (lv_includes_3_0= ruleLDInclude ) ) )* otherlv_4= '}' ) ;
    public final EObject ruleLDMemory() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_1=null;
        Token otherlv_4=null;
        EObject lv_regions_2_0 = null;

        EObject lv_includes_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:885:2: ( ( ( (lv_name_0_0= 'MEMORY' ) ) otherlv_1= '{' ( ( (lv_regions_2_0= ruleLDMemoryRegion ) ) | ( (lv_includes_3_0= ruleLDInclude ) ) )* otherlv_4= '}' ) )
            // InternalGNULinkerScript.g:886:2: ( ( (lv_name_0_0= 'MEMORY' ) ) otherlv_1= '{' ( ( (lv_regions_2_0= ruleLDMemoryRegion ) ) | ( (lv_includes_3_0= ruleLDInclude ) ) )* otherlv_4= '}' )
            {
            // InternalGNULinkerScript.g:886:2: ( ( (lv_name_0_0= 'MEMORY' ) ) otherlv_1= '{' ( ( (lv_regions_2_0= ruleLDMemoryRegion ) ) | ( (lv_includes_3_0= ruleLDInclude ) ) )* otherlv_4= '}' )
            // InternalGNULinkerScript.g:887:3: ( (lv_name_0_0= 'MEMORY' ) ) otherlv_1= '{' ( ( (lv_regions_2_0= ruleLDMemoryRegion ) ) | ( (lv_includes_3_0= ruleLDInclude ) ) )* otherlv_4= '}'
            {
            // InternalGNULinkerScript.g:887:3: ( (lv_name_0_0= 'MEMORY' ) )
            // InternalGNULinkerScript.g:888:4: (lv_name_0_0= 'MEMORY' )
            {
            // InternalGNULinkerScript.g:888:4: (lv_name_0_0= 'MEMORY' )
            // InternalGNULinkerScript.g:889:5: lv_name_0_0= 'MEMORY'
            {
            lv_name_0_0=(Token)match(input,24,FOLLOW_11); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDMemoryAccess().getNameMEMORYKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDMemoryRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "MEMORY");
              				
            }

            }


            }

            otherlv_1=(Token)match(input,25,FOLLOW_12); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDMemoryAccess().getLeftCurlyBracketKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:905:3: ( ( (lv_regions_2_0= ruleLDMemoryRegion ) ) | ( (lv_includes_3_0= ruleLDInclude ) ) )*
            loop9:
            do {
                int alt9=3;
                int LA9_0 = input.LA(1);

                if ( (LA9_0==RULE_ID) ) {
                    alt9=1;
                }
                else if ( (LA9_0==57) ) {
                    alt9=2;
                }


                switch (alt9) {
            	case 1 :
            	    // InternalGNULinkerScript.g:906:4: ( (lv_regions_2_0= ruleLDMemoryRegion ) )
            	    {
            	    // InternalGNULinkerScript.g:906:4: ( (lv_regions_2_0= ruleLDMemoryRegion ) )
            	    // InternalGNULinkerScript.g:907:5: (lv_regions_2_0= ruleLDMemoryRegion )
            	    {
            	    // InternalGNULinkerScript.g:907:5: (lv_regions_2_0= ruleLDMemoryRegion )
            	    // InternalGNULinkerScript.g:908:6: lv_regions_2_0= ruleLDMemoryRegion
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDMemoryAccess().getRegionsLDMemoryRegionParserRuleCall_2_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_12);
            	    lv_regions_2_0=ruleLDMemoryRegion();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDMemoryRule());
            	      						}
            	      						add(
            	      							current,
            	      							"regions",
            	      							lv_regions_2_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDMemoryRegion");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;
            	case 2 :
            	    // InternalGNULinkerScript.g:926:4: ( (lv_includes_3_0= ruleLDInclude ) )
            	    {
            	    // InternalGNULinkerScript.g:926:4: ( (lv_includes_3_0= ruleLDInclude ) )
            	    // InternalGNULinkerScript.g:927:5: (lv_includes_3_0= ruleLDInclude )
            	    {
            	    // InternalGNULinkerScript.g:927:5: (lv_includes_3_0= ruleLDInclude )
            	    // InternalGNULinkerScript.g:928:6: lv_includes_3_0= ruleLDInclude
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDMemoryAccess().getIncludesLDIncludeParserRuleCall_2_1_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_12);
            	    lv_includes_3_0=ruleLDInclude();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDMemoryRule());
            	      						}
            	      						add(
            	      							current,
            	      							"includes",
            	      							lv_includes_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDInclude");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop9;
                }
            } while (true);

            otherlv_4=(Token)match(input,26,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getLDMemoryAccess().getRightCurlyBracketKeyword_3());
              		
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
    // $ANTLR end "ruleLDMemory"


    // $ANTLR start "entryRuleLDMemoryRegion"
    // InternalGNULinkerScript.g:954:1: entryRuleLDMemoryRegion returns [EObject current=null] : iv_ruleLDMemoryRegion= ruleLDMemoryRegion EOF ;
    public final EObject entryRuleLDMemoryRegion() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDMemoryRegion = null;


        try {
            // InternalGNULinkerScript.g:954:55: (iv_ruleLDMemoryRegion= ruleLDMemoryRegion EOF )
            // InternalGNULinkerScript.g:955:2: iv_ruleLDMemoryRegion= ruleLDMemoryRegion EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDMemoryRegionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDMemoryRegion=ruleLDMemoryRegion();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDMemoryRegion; 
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
    // $ANTLR end "entryRuleLDMemoryRegion"


    // $ANTLR start "ruleLDMemoryRegion"
    // InternalGNULinkerScript.g:961:1: ruleLDMemoryRegion returns [EObject current=null] : ( ( (lv_name_0_0= RULE_ID ) ) (otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')' )? otherlv_4= ':' (otherlv_5= 'ORIGIN' | otherlv_6= 'org' | otherlv_7= 'o' ) otherlv_8= '=' ( (lv_origin_9_0= ruleLDExpression ) ) otherlv_10= ',' (otherlv_11= 'LENGTH' | otherlv_12= 'len' | otherlv_13= 'l' ) otherlv_14= '=' ( (lv_length_15_0= ruleLDExpression ) ) ) ;
    public final EObject ruleLDMemoryRegion() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_1=null;
        Token lv_attributes_2_0=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        Token otherlv_7=null;
        Token otherlv_8=null;
        Token otherlv_10=null;
        Token otherlv_11=null;
        Token otherlv_12=null;
        Token otherlv_13=null;
        Token otherlv_14=null;
        EObject lv_origin_9_0 = null;

        EObject lv_length_15_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:967:2: ( ( ( (lv_name_0_0= RULE_ID ) ) (otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')' )? otherlv_4= ':' (otherlv_5= 'ORIGIN' | otherlv_6= 'org' | otherlv_7= 'o' ) otherlv_8= '=' ( (lv_origin_9_0= ruleLDExpression ) ) otherlv_10= ',' (otherlv_11= 'LENGTH' | otherlv_12= 'len' | otherlv_13= 'l' ) otherlv_14= '=' ( (lv_length_15_0= ruleLDExpression ) ) ) )
            // InternalGNULinkerScript.g:968:2: ( ( (lv_name_0_0= RULE_ID ) ) (otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')' )? otherlv_4= ':' (otherlv_5= 'ORIGIN' | otherlv_6= 'org' | otherlv_7= 'o' ) otherlv_8= '=' ( (lv_origin_9_0= ruleLDExpression ) ) otherlv_10= ',' (otherlv_11= 'LENGTH' | otherlv_12= 'len' | otherlv_13= 'l' ) otherlv_14= '=' ( (lv_length_15_0= ruleLDExpression ) ) )
            {
            // InternalGNULinkerScript.g:968:2: ( ( (lv_name_0_0= RULE_ID ) ) (otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')' )? otherlv_4= ':' (otherlv_5= 'ORIGIN' | otherlv_6= 'org' | otherlv_7= 'o' ) otherlv_8= '=' ( (lv_origin_9_0= ruleLDExpression ) ) otherlv_10= ',' (otherlv_11= 'LENGTH' | otherlv_12= 'len' | otherlv_13= 'l' ) otherlv_14= '=' ( (lv_length_15_0= ruleLDExpression ) ) )
            // InternalGNULinkerScript.g:969:3: ( (lv_name_0_0= RULE_ID ) ) (otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')' )? otherlv_4= ':' (otherlv_5= 'ORIGIN' | otherlv_6= 'org' | otherlv_7= 'o' ) otherlv_8= '=' ( (lv_origin_9_0= ruleLDExpression ) ) otherlv_10= ',' (otherlv_11= 'LENGTH' | otherlv_12= 'len' | otherlv_13= 'l' ) otherlv_14= '=' ( (lv_length_15_0= ruleLDExpression ) )
            {
            // InternalGNULinkerScript.g:969:3: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:970:4: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:970:4: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:971:5: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_13); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDMemoryRegionAccess().getNameIDTerminalRuleCall_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDMemoryRegionRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            // InternalGNULinkerScript.g:987:3: (otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')' )?
            int alt11=2;
            int LA11_0 = input.LA(1);

            if ( (LA11_0==11) ) {
                alt11=1;
            }
            switch (alt11) {
                case 1 :
                    // InternalGNULinkerScript.g:988:4: otherlv_1= '(' ( (lv_attributes_2_0= RULE_ID ) )* otherlv_3= ')'
                    {
                    otherlv_1=(Token)match(input,11,FOLLOW_14); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_1, grammarAccess.getLDMemoryRegionAccess().getLeftParenthesisKeyword_1_0());
                      			
                    }
                    // InternalGNULinkerScript.g:992:4: ( (lv_attributes_2_0= RULE_ID ) )*
                    loop10:
                    do {
                        int alt10=2;
                        int LA10_0 = input.LA(1);

                        if ( (LA10_0==RULE_ID) ) {
                            alt10=1;
                        }


                        switch (alt10) {
                    	case 1 :
                    	    // InternalGNULinkerScript.g:993:5: (lv_attributes_2_0= RULE_ID )
                    	    {
                    	    // InternalGNULinkerScript.g:993:5: (lv_attributes_2_0= RULE_ID )
                    	    // InternalGNULinkerScript.g:994:6: lv_attributes_2_0= RULE_ID
                    	    {
                    	    lv_attributes_2_0=(Token)match(input,RULE_ID,FOLLOW_14); if (state.failed) return current;
                    	    if ( state.backtracking==0 ) {

                    	      						newLeafNode(lv_attributes_2_0, grammarAccess.getLDMemoryRegionAccess().getAttributesIDTerminalRuleCall_1_1_0());
                    	      					
                    	    }
                    	    if ( state.backtracking==0 ) {

                    	      						if (current==null) {
                    	      							current = createModelElement(grammarAccess.getLDMemoryRegionRule());
                    	      						}
                    	      						addWithLastConsumed(
                    	      							current,
                    	      							"attributes",
                    	      							lv_attributes_2_0,
                    	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                    	      					
                    	    }

                    	    }


                    	    }
                    	    break;

                    	default :
                    	    break loop10;
                        }
                    } while (true);

                    otherlv_3=(Token)match(input,13,FOLLOW_15); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDMemoryRegionAccess().getRightParenthesisKeyword_1_2());
                      			
                    }

                    }
                    break;

            }

            otherlv_4=(Token)match(input,27,FOLLOW_16); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getLDMemoryRegionAccess().getColonKeyword_2());
              		
            }
            // InternalGNULinkerScript.g:1019:3: (otherlv_5= 'ORIGIN' | otherlv_6= 'org' | otherlv_7= 'o' )
            int alt12=3;
            switch ( input.LA(1) ) {
            case 28:
                {
                alt12=1;
                }
                break;
            case 29:
                {
                alt12=2;
                }
                break;
            case 30:
                {
                alt12=3;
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
                    // InternalGNULinkerScript.g:1020:4: otherlv_5= 'ORIGIN'
                    {
                    otherlv_5=(Token)match(input,28,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getLDMemoryRegionAccess().getORIGINKeyword_3_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:1025:4: otherlv_6= 'org'
                    {
                    otherlv_6=(Token)match(input,29,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDMemoryRegionAccess().getOrgKeyword_3_1());
                      			
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:1030:4: otherlv_7= 'o'
                    {
                    otherlv_7=(Token)match(input,30,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_7, grammarAccess.getLDMemoryRegionAccess().getOKeyword_3_2());
                      			
                    }

                    }
                    break;

            }

            otherlv_8=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_8, grammarAccess.getLDMemoryRegionAccess().getEqualsSignKeyword_4());
              		
            }
            // InternalGNULinkerScript.g:1039:3: ( (lv_origin_9_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:1040:4: (lv_origin_9_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:1040:4: (lv_origin_9_0= ruleLDExpression )
            // InternalGNULinkerScript.g:1041:5: lv_origin_9_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDMemoryRegionAccess().getOriginLDExpressionParserRuleCall_5_0());
              				
            }
            pushFollow(FOLLOW_17);
            lv_origin_9_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDMemoryRegionRule());
              					}
              					set(
              						current,
              						"origin",
              						lv_origin_9_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_10=(Token)match(input,31,FOLLOW_18); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_10, grammarAccess.getLDMemoryRegionAccess().getCommaKeyword_6());
              		
            }
            // InternalGNULinkerScript.g:1062:3: (otherlv_11= 'LENGTH' | otherlv_12= 'len' | otherlv_13= 'l' )
            int alt13=3;
            switch ( input.LA(1) ) {
            case 32:
                {
                alt13=1;
                }
                break;
            case 33:
                {
                alt13=2;
                }
                break;
            case 34:
                {
                alt13=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 13, 0, input);

                throw nvae;
            }

            switch (alt13) {
                case 1 :
                    // InternalGNULinkerScript.g:1063:4: otherlv_11= 'LENGTH'
                    {
                    otherlv_11=(Token)match(input,32,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_11, grammarAccess.getLDMemoryRegionAccess().getLENGTHKeyword_7_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:1068:4: otherlv_12= 'len'
                    {
                    otherlv_12=(Token)match(input,33,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_12, grammarAccess.getLDMemoryRegionAccess().getLenKeyword_7_1());
                      			
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:1073:4: otherlv_13= 'l'
                    {
                    otherlv_13=(Token)match(input,34,FOLLOW_9); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_13, grammarAccess.getLDMemoryRegionAccess().getLKeyword_7_2());
                      			
                    }

                    }
                    break;

            }

            otherlv_14=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_14, grammarAccess.getLDMemoryRegionAccess().getEqualsSignKeyword_8());
              		
            }
            // InternalGNULinkerScript.g:1082:3: ( (lv_length_15_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:1083:4: (lv_length_15_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:1083:4: (lv_length_15_0= ruleLDExpression )
            // InternalGNULinkerScript.g:1084:5: lv_length_15_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDMemoryRegionAccess().getLengthLDExpressionParserRuleCall_9_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_length_15_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDMemoryRegionRule());
              					}
              					set(
              						current,
              						"length",
              						lv_length_15_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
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
    // $ANTLR end "ruleLDMemoryRegion"


    // $ANTLR start "entryRuleLDPhdrs"
    // InternalGNULinkerScript.g:1105:1: entryRuleLDPhdrs returns [EObject current=null] : iv_ruleLDPhdrs= ruleLDPhdrs EOF ;
    public final EObject entryRuleLDPhdrs() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDPhdrs = null;


        try {
            // InternalGNULinkerScript.g:1105:48: (iv_ruleLDPhdrs= ruleLDPhdrs EOF )
            // InternalGNULinkerScript.g:1106:2: iv_ruleLDPhdrs= ruleLDPhdrs EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDPhdrsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDPhdrs=ruleLDPhdrs();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDPhdrs; 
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
    // $ANTLR end "entryRuleLDPhdrs"


    // $ANTLR start "ruleLDPhdrs"
    // InternalGNULinkerScript.g:1112:1: ruleLDPhdrs returns [EObject current=null] : ( ( (lv_name_0_0= 'PHDRS' ) ) otherlv_1= '{' ( (lv_phdrs_2_0= ruleLDPhdr ) )* otherlv_3= '}' ) ;
    public final EObject ruleLDPhdrs() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_phdrs_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:1118:2: ( ( ( (lv_name_0_0= 'PHDRS' ) ) otherlv_1= '{' ( (lv_phdrs_2_0= ruleLDPhdr ) )* otherlv_3= '}' ) )
            // InternalGNULinkerScript.g:1119:2: ( ( (lv_name_0_0= 'PHDRS' ) ) otherlv_1= '{' ( (lv_phdrs_2_0= ruleLDPhdr ) )* otherlv_3= '}' )
            {
            // InternalGNULinkerScript.g:1119:2: ( ( (lv_name_0_0= 'PHDRS' ) ) otherlv_1= '{' ( (lv_phdrs_2_0= ruleLDPhdr ) )* otherlv_3= '}' )
            // InternalGNULinkerScript.g:1120:3: ( (lv_name_0_0= 'PHDRS' ) ) otherlv_1= '{' ( (lv_phdrs_2_0= ruleLDPhdr ) )* otherlv_3= '}'
            {
            // InternalGNULinkerScript.g:1120:3: ( (lv_name_0_0= 'PHDRS' ) )
            // InternalGNULinkerScript.g:1121:4: (lv_name_0_0= 'PHDRS' )
            {
            // InternalGNULinkerScript.g:1121:4: (lv_name_0_0= 'PHDRS' )
            // InternalGNULinkerScript.g:1122:5: lv_name_0_0= 'PHDRS'
            {
            lv_name_0_0=(Token)match(input,35,FOLLOW_11); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDPhdrsAccess().getNamePHDRSKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDPhdrsRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "PHDRS");
              				
            }

            }


            }

            otherlv_1=(Token)match(input,25,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDPhdrsAccess().getLeftCurlyBracketKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:1138:3: ( (lv_phdrs_2_0= ruleLDPhdr ) )*
            loop14:
            do {
                int alt14=2;
                int LA14_0 = input.LA(1);

                if ( (LA14_0==RULE_ID) ) {
                    alt14=1;
                }


                switch (alt14) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1139:4: (lv_phdrs_2_0= ruleLDPhdr )
            	    {
            	    // InternalGNULinkerScript.g:1139:4: (lv_phdrs_2_0= ruleLDPhdr )
            	    // InternalGNULinkerScript.g:1140:5: lv_phdrs_2_0= ruleLDPhdr
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDPhdrsAccess().getPhdrsLDPhdrParserRuleCall_2_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_phdrs_2_0=ruleLDPhdr();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDPhdrsRule());
            	      					}
            	      					add(
            	      						current,
            	      						"phdrs",
            	      						lv_phdrs_2_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDPhdr");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop14;
                }
            } while (true);

            otherlv_3=(Token)match(input,26,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDPhdrsAccess().getRightCurlyBracketKeyword_3());
              		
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
    // $ANTLR end "ruleLDPhdrs"


    // $ANTLR start "entryRuleLDPhdr"
    // InternalGNULinkerScript.g:1165:1: entryRuleLDPhdr returns [EObject current=null] : iv_ruleLDPhdr= ruleLDPhdr EOF ;
    public final EObject entryRuleLDPhdr() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDPhdr = null;


        try {
            // InternalGNULinkerScript.g:1165:47: (iv_ruleLDPhdr= ruleLDPhdr EOF )
            // InternalGNULinkerScript.g:1166:2: iv_ruleLDPhdr= ruleLDPhdr EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDPhdrRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDPhdr=ruleLDPhdr();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDPhdr; 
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
    // $ANTLR end "entryRuleLDPhdr"


    // $ANTLR start "ruleLDPhdr"
    // InternalGNULinkerScript.g:1172:1: ruleLDPhdr returns [EObject current=null] : ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_type_1_0= ruleLDExpression ) ) (otherlv_2= 'FILEHDR' )? (otherlv_3= 'PHDRS' )? (otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')' )? (otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')' )? (otherlv_12= ';' )? ) ;
    public final EObject ruleLDPhdr() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token otherlv_7=null;
        Token otherlv_8=null;
        Token otherlv_9=null;
        Token otherlv_11=null;
        Token otherlv_12=null;
        EObject lv_type_1_0 = null;

        EObject lv_addr_6_0 = null;

        EObject lv_flags_10_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:1178:2: ( ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_type_1_0= ruleLDExpression ) ) (otherlv_2= 'FILEHDR' )? (otherlv_3= 'PHDRS' )? (otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')' )? (otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')' )? (otherlv_12= ';' )? ) )
            // InternalGNULinkerScript.g:1179:2: ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_type_1_0= ruleLDExpression ) ) (otherlv_2= 'FILEHDR' )? (otherlv_3= 'PHDRS' )? (otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')' )? (otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')' )? (otherlv_12= ';' )? )
            {
            // InternalGNULinkerScript.g:1179:2: ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_type_1_0= ruleLDExpression ) ) (otherlv_2= 'FILEHDR' )? (otherlv_3= 'PHDRS' )? (otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')' )? (otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')' )? (otherlv_12= ';' )? )
            // InternalGNULinkerScript.g:1180:3: ( (lv_name_0_0= RULE_ID ) ) ( (lv_type_1_0= ruleLDExpression ) ) (otherlv_2= 'FILEHDR' )? (otherlv_3= 'PHDRS' )? (otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')' )? (otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')' )? (otherlv_12= ';' )?
            {
            // InternalGNULinkerScript.g:1180:3: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:1181:4: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:1181:4: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:1182:5: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDPhdrAccess().getNameIDTerminalRuleCall_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDPhdrRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            // InternalGNULinkerScript.g:1198:3: ( (lv_type_1_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:1199:4: (lv_type_1_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:1199:4: (lv_type_1_0= ruleLDExpression )
            // InternalGNULinkerScript.g:1200:5: lv_type_1_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDPhdrAccess().getTypeLDExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_20);
            lv_type_1_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDPhdrRule());
              					}
              					set(
              						current,
              						"type",
              						lv_type_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalGNULinkerScript.g:1217:3: (otherlv_2= 'FILEHDR' )?
            int alt15=2;
            int LA15_0 = input.LA(1);

            if ( (LA15_0==36) ) {
                alt15=1;
            }
            switch (alt15) {
                case 1 :
                    // InternalGNULinkerScript.g:1218:4: otherlv_2= 'FILEHDR'
                    {
                    otherlv_2=(Token)match(input,36,FOLLOW_21); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDPhdrAccess().getFILEHDRKeyword_2());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1223:3: (otherlv_3= 'PHDRS' )?
            int alt16=2;
            int LA16_0 = input.LA(1);

            if ( (LA16_0==35) ) {
                alt16=1;
            }
            switch (alt16) {
                case 1 :
                    // InternalGNULinkerScript.g:1224:4: otherlv_3= 'PHDRS'
                    {
                    otherlv_3=(Token)match(input,35,FOLLOW_22); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDPhdrAccess().getPHDRSKeyword_3());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1229:3: (otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')' )?
            int alt17=2;
            int LA17_0 = input.LA(1);

            if ( (LA17_0==37) ) {
                alt17=1;
            }
            switch (alt17) {
                case 1 :
                    // InternalGNULinkerScript.g:1230:4: otherlv_4= 'AT' otherlv_5= '(' ( (lv_addr_6_0= ruleLDExpression ) ) otherlv_7= ')'
                    {
                    otherlv_4=(Token)match(input,37,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDPhdrAccess().getATKeyword_4_0());
                      			
                    }
                    otherlv_5=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getLDPhdrAccess().getLeftParenthesisKeyword_4_1());
                      			
                    }
                    // InternalGNULinkerScript.g:1238:4: ( (lv_addr_6_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:1239:5: (lv_addr_6_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1239:5: (lv_addr_6_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1240:6: lv_addr_6_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDPhdrAccess().getAddrLDExpressionParserRuleCall_4_2_0());
                      					
                    }
                    pushFollow(FOLLOW_10);
                    lv_addr_6_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDPhdrRule());
                      						}
                      						set(
                      							current,
                      							"addr",
                      							lv_addr_6_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_7=(Token)match(input,13,FOLLOW_23); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_7, grammarAccess.getLDPhdrAccess().getRightParenthesisKeyword_4_3());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1262:3: (otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')' )?
            int alt18=2;
            int LA18_0 = input.LA(1);

            if ( (LA18_0==38) ) {
                alt18=1;
            }
            switch (alt18) {
                case 1 :
                    // InternalGNULinkerScript.g:1263:4: otherlv_8= 'FLAGS' otherlv_9= '(' ( (lv_flags_10_0= ruleLDExpression ) ) otherlv_11= ')'
                    {
                    otherlv_8=(Token)match(input,38,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_8, grammarAccess.getLDPhdrAccess().getFLAGSKeyword_5_0());
                      			
                    }
                    otherlv_9=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_9, grammarAccess.getLDPhdrAccess().getLeftParenthesisKeyword_5_1());
                      			
                    }
                    // InternalGNULinkerScript.g:1271:4: ( (lv_flags_10_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:1272:5: (lv_flags_10_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1272:5: (lv_flags_10_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1273:6: lv_flags_10_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDPhdrAccess().getFlagsLDExpressionParserRuleCall_5_2_0());
                      					
                    }
                    pushFollow(FOLLOW_10);
                    lv_flags_10_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDPhdrRule());
                      						}
                      						set(
                      							current,
                      							"flags",
                      							lv_flags_10_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_11=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_11, grammarAccess.getLDPhdrAccess().getRightParenthesisKeyword_5_3());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1295:3: (otherlv_12= ';' )?
            int alt19=2;
            int LA19_0 = input.LA(1);

            if ( (LA19_0==9) ) {
                alt19=1;
            }
            switch (alt19) {
                case 1 :
                    // InternalGNULinkerScript.g:1296:4: otherlv_12= ';'
                    {
                    otherlv_12=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_12, grammarAccess.getLDPhdrAccess().getSemicolonKeyword_6());
                      			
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
    // $ANTLR end "ruleLDPhdr"


    // $ANTLR start "entryRuleLDOverlay"
    // InternalGNULinkerScript.g:1305:1: entryRuleLDOverlay returns [EObject current=null] : iv_ruleLDOverlay= ruleLDOverlay EOF ;
    public final EObject entryRuleLDOverlay() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOverlay = null;


        try {
            // InternalGNULinkerScript.g:1305:50: (iv_ruleLDOverlay= ruleLDOverlay EOF )
            // InternalGNULinkerScript.g:1306:2: iv_ruleLDOverlay= ruleLDOverlay EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOverlayRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOverlay=ruleLDOverlay();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOverlay; 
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
    // $ANTLR end "entryRuleLDOverlay"


    // $ANTLR start "ruleLDOverlay"
    // InternalGNULinkerScript.g:1312:1: ruleLDOverlay returns [EObject current=null] : ( () ( (lv_name_1_0= 'OVERLAY' ) ) ( (lv_start_2_0= RULE_ID ) )? otherlv_3= ':' (otherlv_4= 'NOCROSSREFS' )? (otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')' )? otherlv_9= '{' ( (lv_entries_10_0= ruleLDOverlayEntry ) )* otherlv_11= '}' (otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) ) )? (otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) ) )? (otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) ) )* (otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) ) )? (otherlv_21= ',' )? ) ;
    public final EObject ruleLDOverlay() throws RecognitionException {
        EObject current = null;

        Token lv_name_1_0=null;
        Token lv_start_2_0=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        Token otherlv_8=null;
        Token otherlv_9=null;
        Token otherlv_11=null;
        Token otherlv_12=null;
        Token lv_region_13_0=null;
        Token otherlv_14=null;
        Token otherlv_15=null;
        Token lv_lma_region_16_0=null;
        Token otherlv_17=null;
        Token lv_phdrs_18_0=null;
        Token otherlv_19=null;
        Token otherlv_21=null;
        EObject lv_laddr_7_0 = null;

        EObject lv_entries_10_0 = null;

        EObject lv_fill_20_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:1318:2: ( ( () ( (lv_name_1_0= 'OVERLAY' ) ) ( (lv_start_2_0= RULE_ID ) )? otherlv_3= ':' (otherlv_4= 'NOCROSSREFS' )? (otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')' )? otherlv_9= '{' ( (lv_entries_10_0= ruleLDOverlayEntry ) )* otherlv_11= '}' (otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) ) )? (otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) ) )? (otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) ) )* (otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) ) )? (otherlv_21= ',' )? ) )
            // InternalGNULinkerScript.g:1319:2: ( () ( (lv_name_1_0= 'OVERLAY' ) ) ( (lv_start_2_0= RULE_ID ) )? otherlv_3= ':' (otherlv_4= 'NOCROSSREFS' )? (otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')' )? otherlv_9= '{' ( (lv_entries_10_0= ruleLDOverlayEntry ) )* otherlv_11= '}' (otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) ) )? (otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) ) )? (otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) ) )* (otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) ) )? (otherlv_21= ',' )? )
            {
            // InternalGNULinkerScript.g:1319:2: ( () ( (lv_name_1_0= 'OVERLAY' ) ) ( (lv_start_2_0= RULE_ID ) )? otherlv_3= ':' (otherlv_4= 'NOCROSSREFS' )? (otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')' )? otherlv_9= '{' ( (lv_entries_10_0= ruleLDOverlayEntry ) )* otherlv_11= '}' (otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) ) )? (otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) ) )? (otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) ) )* (otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) ) )? (otherlv_21= ',' )? )
            // InternalGNULinkerScript.g:1320:3: () ( (lv_name_1_0= 'OVERLAY' ) ) ( (lv_start_2_0= RULE_ID ) )? otherlv_3= ':' (otherlv_4= 'NOCROSSREFS' )? (otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')' )? otherlv_9= '{' ( (lv_entries_10_0= ruleLDOverlayEntry ) )* otherlv_11= '}' (otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) ) )? (otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) ) )? (otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) ) )* (otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) ) )? (otherlv_21= ',' )?
            {
            // InternalGNULinkerScript.g:1320:3: ()
            // InternalGNULinkerScript.g:1321:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getLDOverlayAccess().getLDOverlayAction_0(),
              					current);
              			
            }

            }

            // InternalGNULinkerScript.g:1330:3: ( (lv_name_1_0= 'OVERLAY' ) )
            // InternalGNULinkerScript.g:1331:4: (lv_name_1_0= 'OVERLAY' )
            {
            // InternalGNULinkerScript.g:1331:4: (lv_name_1_0= 'OVERLAY' )
            // InternalGNULinkerScript.g:1332:5: lv_name_1_0= 'OVERLAY'
            {
            lv_name_1_0=(Token)match(input,39,FOLLOW_24); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_1_0, grammarAccess.getLDOverlayAccess().getNameOVERLAYKeyword_1_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDOverlayRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_1_0, "OVERLAY");
              				
            }

            }


            }

            // InternalGNULinkerScript.g:1344:3: ( (lv_start_2_0= RULE_ID ) )?
            int alt20=2;
            int LA20_0 = input.LA(1);

            if ( (LA20_0==RULE_ID) ) {
                alt20=1;
            }
            switch (alt20) {
                case 1 :
                    // InternalGNULinkerScript.g:1345:4: (lv_start_2_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:1345:4: (lv_start_2_0= RULE_ID )
                    // InternalGNULinkerScript.g:1346:5: lv_start_2_0= RULE_ID
                    {
                    lv_start_2_0=(Token)match(input,RULE_ID,FOLLOW_15); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_start_2_0, grammarAccess.getLDOverlayAccess().getStartIDTerminalRuleCall_2_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDOverlayRule());
                      					}
                      					setWithLastConsumed(
                      						current,
                      						"start",
                      						lv_start_2_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      				
                    }

                    }


                    }
                    break;

            }

            otherlv_3=(Token)match(input,27,FOLLOW_25); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDOverlayAccess().getColonKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:1366:3: (otherlv_4= 'NOCROSSREFS' )?
            int alt21=2;
            int LA21_0 = input.LA(1);

            if ( (LA21_0==40) ) {
                alt21=1;
            }
            switch (alt21) {
                case 1 :
                    // InternalGNULinkerScript.g:1367:4: otherlv_4= 'NOCROSSREFS'
                    {
                    otherlv_4=(Token)match(input,40,FOLLOW_26); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDOverlayAccess().getNOCROSSREFSKeyword_4());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1372:3: (otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')' )?
            int alt22=2;
            int LA22_0 = input.LA(1);

            if ( (LA22_0==37) ) {
                alt22=1;
            }
            switch (alt22) {
                case 1 :
                    // InternalGNULinkerScript.g:1373:4: otherlv_5= 'AT' otherlv_6= '(' ( (lv_laddr_7_0= ruleLDExpression ) ) otherlv_8= ')'
                    {
                    otherlv_5=(Token)match(input,37,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getLDOverlayAccess().getATKeyword_5_0());
                      			
                    }
                    otherlv_6=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDOverlayAccess().getLeftParenthesisKeyword_5_1());
                      			
                    }
                    // InternalGNULinkerScript.g:1381:4: ( (lv_laddr_7_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:1382:5: (lv_laddr_7_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1382:5: (lv_laddr_7_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1383:6: lv_laddr_7_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDOverlayAccess().getLaddrLDExpressionParserRuleCall_5_2_0());
                      					
                    }
                    pushFollow(FOLLOW_10);
                    lv_laddr_7_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDOverlayRule());
                      						}
                      						set(
                      							current,
                      							"laddr",
                      							lv_laddr_7_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_8=(Token)match(input,13,FOLLOW_11); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_8, grammarAccess.getLDOverlayAccess().getRightParenthesisKeyword_5_3());
                      			
                    }

                    }
                    break;

            }

            otherlv_9=(Token)match(input,25,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_9, grammarAccess.getLDOverlayAccess().getLeftCurlyBracketKeyword_6());
              		
            }
            // InternalGNULinkerScript.g:1409:3: ( (lv_entries_10_0= ruleLDOverlayEntry ) )*
            loop23:
            do {
                int alt23=2;
                int LA23_0 = input.LA(1);

                if ( (LA23_0==RULE_ID) ) {
                    alt23=1;
                }


                switch (alt23) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1410:4: (lv_entries_10_0= ruleLDOverlayEntry )
            	    {
            	    // InternalGNULinkerScript.g:1410:4: (lv_entries_10_0= ruleLDOverlayEntry )
            	    // InternalGNULinkerScript.g:1411:5: lv_entries_10_0= ruleLDOverlayEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDOverlayAccess().getEntriesLDOverlayEntryParserRuleCall_7_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_entries_10_0=ruleLDOverlayEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDOverlayRule());
            	      					}
            	      					add(
            	      						current,
            	      						"entries",
            	      						lv_entries_10_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDOverlayEntry");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop23;
                }
            } while (true);

            otherlv_11=(Token)match(input,26,FOLLOW_27); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_11, grammarAccess.getLDOverlayAccess().getRightCurlyBracketKeyword_8());
              		
            }
            // InternalGNULinkerScript.g:1432:3: (otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) ) )?
            int alt24=2;
            int LA24_0 = input.LA(1);

            if ( (LA24_0==41) ) {
                alt24=1;
            }
            switch (alt24) {
                case 1 :
                    // InternalGNULinkerScript.g:1433:4: otherlv_12= '>' ( (lv_region_13_0= RULE_ID ) )
                    {
                    otherlv_12=(Token)match(input,41,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_12, grammarAccess.getLDOverlayAccess().getGreaterThanSignKeyword_9_0());
                      			
                    }
                    // InternalGNULinkerScript.g:1437:4: ( (lv_region_13_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:1438:5: (lv_region_13_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:1438:5: (lv_region_13_0= RULE_ID )
                    // InternalGNULinkerScript.g:1439:6: lv_region_13_0= RULE_ID
                    {
                    lv_region_13_0=(Token)match(input,RULE_ID,FOLLOW_28); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_region_13_0, grammarAccess.getLDOverlayAccess().getRegionIDTerminalRuleCall_9_1_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDOverlayRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"region",
                      							lv_region_13_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:1456:3: (otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) ) )?
            int alt25=2;
            int LA25_0 = input.LA(1);

            if ( (LA25_0==37) ) {
                alt25=1;
            }
            switch (alt25) {
                case 1 :
                    // InternalGNULinkerScript.g:1457:4: otherlv_14= 'AT' otherlv_15= '>' ( (lv_lma_region_16_0= RULE_ID ) )
                    {
                    otherlv_14=(Token)match(input,37,FOLLOW_29); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_14, grammarAccess.getLDOverlayAccess().getATKeyword_10_0());
                      			
                    }
                    otherlv_15=(Token)match(input,41,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_15, grammarAccess.getLDOverlayAccess().getGreaterThanSignKeyword_10_1());
                      			
                    }
                    // InternalGNULinkerScript.g:1465:4: ( (lv_lma_region_16_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:1466:5: (lv_lma_region_16_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:1466:5: (lv_lma_region_16_0= RULE_ID )
                    // InternalGNULinkerScript.g:1467:6: lv_lma_region_16_0= RULE_ID
                    {
                    lv_lma_region_16_0=(Token)match(input,RULE_ID,FOLLOW_30); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_lma_region_16_0, grammarAccess.getLDOverlayAccess().getLma_regionIDTerminalRuleCall_10_2_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDOverlayRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"lma_region",
                      							lv_lma_region_16_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:1484:3: (otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) ) )*
            loop26:
            do {
                int alt26=2;
                int LA26_0 = input.LA(1);

                if ( (LA26_0==27) ) {
                    alt26=1;
                }


                switch (alt26) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1485:4: otherlv_17= ':' ( (lv_phdrs_18_0= RULE_ID ) )
            	    {
            	    otherlv_17=(Token)match(input,27,FOLLOW_8); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_17, grammarAccess.getLDOverlayAccess().getColonKeyword_11_0());
            	      			
            	    }
            	    // InternalGNULinkerScript.g:1489:4: ( (lv_phdrs_18_0= RULE_ID ) )
            	    // InternalGNULinkerScript.g:1490:5: (lv_phdrs_18_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:1490:5: (lv_phdrs_18_0= RULE_ID )
            	    // InternalGNULinkerScript.g:1491:6: lv_phdrs_18_0= RULE_ID
            	    {
            	    lv_phdrs_18_0=(Token)match(input,RULE_ID,FOLLOW_30); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_phdrs_18_0, grammarAccess.getLDOverlayAccess().getPhdrsIDTerminalRuleCall_11_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDOverlayRule());
            	      						}
            	      						addWithLastConsumed(
            	      							current,
            	      							"phdrs",
            	      							lv_phdrs_18_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop26;
                }
            } while (true);

            // InternalGNULinkerScript.g:1508:3: (otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) ) )?
            int alt27=2;
            int LA27_0 = input.LA(1);

            if ( (LA27_0==12) ) {
                alt27=1;
            }
            switch (alt27) {
                case 1 :
                    // InternalGNULinkerScript.g:1509:4: otherlv_19= '=' ( (lv_fill_20_0= ruleLDExpression ) )
                    {
                    otherlv_19=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_19, grammarAccess.getLDOverlayAccess().getEqualsSignKeyword_12_0());
                      			
                    }
                    // InternalGNULinkerScript.g:1513:4: ( (lv_fill_20_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:1514:5: (lv_fill_20_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1514:5: (lv_fill_20_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1515:6: lv_fill_20_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDOverlayAccess().getFillLDExpressionParserRuleCall_12_1_0());
                      					
                    }
                    pushFollow(FOLLOW_31);
                    lv_fill_20_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDOverlayRule());
                      						}
                      						set(
                      							current,
                      							"fill",
                      							lv_fill_20_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:1533:3: (otherlv_21= ',' )?
            int alt28=2;
            int LA28_0 = input.LA(1);

            if ( (LA28_0==31) ) {
                alt28=1;
            }
            switch (alt28) {
                case 1 :
                    // InternalGNULinkerScript.g:1534:4: otherlv_21= ','
                    {
                    otherlv_21=(Token)match(input,31,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_21, grammarAccess.getLDOverlayAccess().getCommaKeyword_13());
                      			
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
    // $ANTLR end "ruleLDOverlay"


    // $ANTLR start "entryRuleLDOverlayEntry"
    // InternalGNULinkerScript.g:1543:1: entryRuleLDOverlayEntry returns [EObject current=null] : iv_ruleLDOverlayEntry= ruleLDOverlayEntry EOF ;
    public final EObject entryRuleLDOverlayEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOverlayEntry = null;


        try {
            // InternalGNULinkerScript.g:1543:55: (iv_ruleLDOverlayEntry= ruleLDOverlayEntry EOF )
            // InternalGNULinkerScript.g:1544:2: iv_ruleLDOverlayEntry= ruleLDOverlayEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOverlayEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOverlayEntry=ruleLDOverlayEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOverlayEntry; 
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
    // $ANTLR end "entryRuleLDOverlayEntry"


    // $ANTLR start "ruleLDOverlayEntry"
    // InternalGNULinkerScript.g:1550:1: ruleLDOverlayEntry returns [EObject current=null] : ( ( (lv_name_0_0= RULE_ID ) ) otherlv_1= '{' ( (lv_section_commands_2_0= ruleLDSectionCommand ) )* otherlv_3= '}' (otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) ) )* (otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) ) )? ) ;
    public final EObject ruleLDOverlayEntry() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token lv_phdrs_5_0=null;
        Token otherlv_6=null;
        EObject lv_section_commands_2_0 = null;

        EObject lv_fill_7_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:1556:2: ( ( ( (lv_name_0_0= RULE_ID ) ) otherlv_1= '{' ( (lv_section_commands_2_0= ruleLDSectionCommand ) )* otherlv_3= '}' (otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) ) )* (otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) ) )? ) )
            // InternalGNULinkerScript.g:1557:2: ( ( (lv_name_0_0= RULE_ID ) ) otherlv_1= '{' ( (lv_section_commands_2_0= ruleLDSectionCommand ) )* otherlv_3= '}' (otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) ) )* (otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) ) )? )
            {
            // InternalGNULinkerScript.g:1557:2: ( ( (lv_name_0_0= RULE_ID ) ) otherlv_1= '{' ( (lv_section_commands_2_0= ruleLDSectionCommand ) )* otherlv_3= '}' (otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) ) )* (otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) ) )? )
            // InternalGNULinkerScript.g:1558:3: ( (lv_name_0_0= RULE_ID ) ) otherlv_1= '{' ( (lv_section_commands_2_0= ruleLDSectionCommand ) )* otherlv_3= '}' (otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) ) )* (otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) ) )?
            {
            // InternalGNULinkerScript.g:1558:3: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:1559:4: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:1559:4: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:1560:5: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_11); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDOverlayEntryAccess().getNameIDTerminalRuleCall_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDOverlayEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_1=(Token)match(input,25,FOLLOW_32); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDOverlayEntryAccess().getLeftCurlyBracketKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:1580:3: ( (lv_section_commands_2_0= ruleLDSectionCommand ) )*
            loop29:
            do {
                int alt29=2;
                int LA29_0 = input.LA(1);

                if ( (LA29_0==RULE_ID||LA29_0==10||(LA29_0>=14 && LA29_0<=15)||(LA29_0>=46 && LA29_0<=48)||(LA29_0>=50 && LA29_0<=54)||LA29_0==67||LA29_0==74||(LA29_0>=76 && LA29_0<=81)) ) {
                    alt29=1;
                }


                switch (alt29) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1581:4: (lv_section_commands_2_0= ruleLDSectionCommand )
            	    {
            	    // InternalGNULinkerScript.g:1581:4: (lv_section_commands_2_0= ruleLDSectionCommand )
            	    // InternalGNULinkerScript.g:1582:5: lv_section_commands_2_0= ruleLDSectionCommand
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDOverlayEntryAccess().getSection_commandsLDSectionCommandParserRuleCall_2_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_32);
            	    lv_section_commands_2_0=ruleLDSectionCommand();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDOverlayEntryRule());
            	      					}
            	      					add(
            	      						current,
            	      						"section_commands",
            	      						lv_section_commands_2_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDSectionCommand");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop29;
                }
            } while (true);

            otherlv_3=(Token)match(input,26,FOLLOW_33); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDOverlayEntryAccess().getRightCurlyBracketKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:1603:3: (otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) ) )*
            loop30:
            do {
                int alt30=2;
                int LA30_0 = input.LA(1);

                if ( (LA30_0==27) ) {
                    alt30=1;
                }


                switch (alt30) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1604:4: otherlv_4= ':' ( (lv_phdrs_5_0= RULE_ID ) )
            	    {
            	    otherlv_4=(Token)match(input,27,FOLLOW_8); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_4, grammarAccess.getLDOverlayEntryAccess().getColonKeyword_4_0());
            	      			
            	    }
            	    // InternalGNULinkerScript.g:1608:4: ( (lv_phdrs_5_0= RULE_ID ) )
            	    // InternalGNULinkerScript.g:1609:5: (lv_phdrs_5_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:1609:5: (lv_phdrs_5_0= RULE_ID )
            	    // InternalGNULinkerScript.g:1610:6: lv_phdrs_5_0= RULE_ID
            	    {
            	    lv_phdrs_5_0=(Token)match(input,RULE_ID,FOLLOW_33); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_phdrs_5_0, grammarAccess.getLDOverlayEntryAccess().getPhdrsIDTerminalRuleCall_4_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDOverlayEntryRule());
            	      						}
            	      						addWithLastConsumed(
            	      							current,
            	      							"phdrs",
            	      							lv_phdrs_5_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop30;
                }
            } while (true);

            // InternalGNULinkerScript.g:1627:3: (otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) ) )?
            int alt31=2;
            int LA31_0 = input.LA(1);

            if ( (LA31_0==12) ) {
                alt31=1;
            }
            switch (alt31) {
                case 1 :
                    // InternalGNULinkerScript.g:1628:4: otherlv_6= '=' ( (lv_fill_7_0= ruleLDExpression ) )
                    {
                    otherlv_6=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDOverlayEntryAccess().getEqualsSignKeyword_5_0());
                      			
                    }
                    // InternalGNULinkerScript.g:1632:4: ( (lv_fill_7_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:1633:5: (lv_fill_7_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1633:5: (lv_fill_7_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1634:6: lv_fill_7_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDOverlayEntryAccess().getFillLDExpressionParserRuleCall_5_1_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_fill_7_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDOverlayEntryRule());
                      						}
                      						set(
                      							current,
                      							"fill",
                      							lv_fill_7_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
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
    // $ANTLR end "ruleLDOverlayEntry"


    // $ANTLR start "entryRuleLDSections"
    // InternalGNULinkerScript.g:1656:1: entryRuleLDSections returns [EObject current=null] : iv_ruleLDSections= ruleLDSections EOF ;
    public final EObject entryRuleLDSections() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSections = null;


        try {
            // InternalGNULinkerScript.g:1656:51: (iv_ruleLDSections= ruleLDSections EOF )
            // InternalGNULinkerScript.g:1657:2: iv_ruleLDSections= ruleLDSections EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSectionsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSections=ruleLDSections();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSections; 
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
    // $ANTLR end "entryRuleLDSections"


    // $ANTLR start "ruleLDSections"
    // InternalGNULinkerScript.g:1663:1: ruleLDSections returns [EObject current=null] : ( ( (lv_name_0_0= 'SECTIONS' ) ) otherlv_1= '{' ( ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) ) )* otherlv_3= '}' ) ;
    public final EObject ruleLDSections() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_section_2_1 = null;

        EObject lv_section_2_2 = null;

        EObject lv_section_2_3 = null;

        EObject lv_section_2_4 = null;

        EObject lv_section_2_5 = null;

        EObject lv_section_2_6 = null;

        EObject lv_section_2_7 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:1669:2: ( ( ( (lv_name_0_0= 'SECTIONS' ) ) otherlv_1= '{' ( ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) ) )* otherlv_3= '}' ) )
            // InternalGNULinkerScript.g:1670:2: ( ( (lv_name_0_0= 'SECTIONS' ) ) otherlv_1= '{' ( ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) ) )* otherlv_3= '}' )
            {
            // InternalGNULinkerScript.g:1670:2: ( ( (lv_name_0_0= 'SECTIONS' ) ) otherlv_1= '{' ( ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) ) )* otherlv_3= '}' )
            // InternalGNULinkerScript.g:1671:3: ( (lv_name_0_0= 'SECTIONS' ) ) otherlv_1= '{' ( ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) ) )* otherlv_3= '}'
            {
            // InternalGNULinkerScript.g:1671:3: ( (lv_name_0_0= 'SECTIONS' ) )
            // InternalGNULinkerScript.g:1672:4: (lv_name_0_0= 'SECTIONS' )
            {
            // InternalGNULinkerScript.g:1672:4: (lv_name_0_0= 'SECTIONS' )
            // InternalGNULinkerScript.g:1673:5: lv_name_0_0= 'SECTIONS'
            {
            lv_name_0_0=(Token)match(input,42,FOLLOW_11); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDSectionsAccess().getNameSECTIONSKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSectionsRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "SECTIONS");
              				
            }

            }


            }

            otherlv_1=(Token)match(input,25,FOLLOW_34); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDSectionsAccess().getLeftCurlyBracketKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:1689:3: ( ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) ) )*
            loop33:
            do {
                int alt33=2;
                int LA33_0 = input.LA(1);

                if ( (LA33_0==RULE_ID||LA33_0==10||(LA33_0>=14 && LA33_0<=15)||LA33_0==39||(LA33_0>=57 && LA33_0<=58)||LA33_0==67||LA33_0==74) ) {
                    alt33=1;
                }


                switch (alt33) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1690:4: ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) )
            	    {
            	    // InternalGNULinkerScript.g:1690:4: ( (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep ) )
            	    // InternalGNULinkerScript.g:1691:5: (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep )
            	    {
            	    // InternalGNULinkerScript.g:1691:5: (lv_section_2_1= ruleLDSection | lv_section_2_2= ruleLDOverlay | lv_section_2_3= ruleLDAssignment | lv_section_2_4= ruleLDEntry | lv_section_2_5= ruleLDInclude | lv_section_2_6= ruleLDAssert | lv_section_2_7= ruleLDKeep )
            	    int alt32=7;
            	    switch ( input.LA(1) ) {
            	    case RULE_ID:
            	        {
            	        int LA32_1 = input.LA(2);

            	        if ( (LA32_1==12||(LA32_1>=16 && LA32_1<=23)) ) {
            	            alt32=3;
            	        }
            	        else if ( (LA32_1==RULE_ID||LA32_1==11||(LA32_1>=27 && LA32_1<=28)||LA32_1==32||(LA32_1>=55 && LA32_1<=56)||LA32_1==95||(LA32_1>=98 && LA32_1<=104)||(LA32_1>=107 && LA32_1<=119)) ) {
            	            alt32=1;
            	        }
            	        else {
            	            if (state.backtracking>0) {state.failed=true; return current;}
            	            NoViableAltException nvae =
            	                new NoViableAltException("", 32, 1, input);

            	            throw nvae;
            	        }
            	        }
            	        break;
            	    case 39:
            	        {
            	        alt32=2;
            	        }
            	        break;
            	    case 10:
            	    case 14:
            	    case 15:
            	        {
            	        alt32=3;
            	        }
            	        break;
            	    case 58:
            	        {
            	        alt32=4;
            	        }
            	        break;
            	    case 57:
            	        {
            	        alt32=5;
            	        }
            	        break;
            	    case 67:
            	        {
            	        alt32=6;
            	        }
            	        break;
            	    case 74:
            	        {
            	        alt32=7;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 32, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt32) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:1692:6: lv_section_2_1= ruleLDSection
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDSectionParserRuleCall_2_0_0());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_1=ruleLDSection();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_1,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDSection");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalGNULinkerScript.g:1708:6: lv_section_2_2= ruleLDOverlay
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDOverlayParserRuleCall_2_0_1());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_2=ruleLDOverlay();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_2,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDOverlay");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalGNULinkerScript.g:1724:6: lv_section_2_3= ruleLDAssignment
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDAssignmentParserRuleCall_2_0_2());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_3=ruleLDAssignment();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_3,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAssignment");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 4 :
            	            // InternalGNULinkerScript.g:1740:6: lv_section_2_4= ruleLDEntry
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDEntryParserRuleCall_2_0_3());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_4=ruleLDEntry();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_4,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDEntry");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 5 :
            	            // InternalGNULinkerScript.g:1756:6: lv_section_2_5= ruleLDInclude
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDIncludeParserRuleCall_2_0_4());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_5=ruleLDInclude();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_5,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDInclude");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 6 :
            	            // InternalGNULinkerScript.g:1772:6: lv_section_2_6= ruleLDAssert
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDAssertParserRuleCall_2_0_5());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_6=ruleLDAssert();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_6,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAssert");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 7 :
            	            // InternalGNULinkerScript.g:1788:6: lv_section_2_7= ruleLDKeep
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDSectionsAccess().getSectionLDKeepParserRuleCall_2_0_6());
            	              					
            	            }
            	            pushFollow(FOLLOW_34);
            	            lv_section_2_7=ruleLDKeep();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getLDSectionsRule());
            	              						}
            	              						add(
            	              							current,
            	              							"section",
            	              							lv_section_2_7,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDKeep");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop33;
                }
            } while (true);

            otherlv_3=(Token)match(input,26,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDSectionsAccess().getRightCurlyBracketKeyword_3());
              		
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
    // $ANTLR end "ruleLDSections"


    // $ANTLR start "entryRuleLDSection"
    // InternalGNULinkerScript.g:1814:1: entryRuleLDSection returns [EObject current=null] : iv_ruleLDSection= ruleLDSection EOF ;
    public final EObject entryRuleLDSection() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSection = null;


        try {
            // InternalGNULinkerScript.g:1814:50: (iv_ruleLDSection= ruleLDSection EOF )
            // InternalGNULinkerScript.g:1815:2: iv_ruleLDSection= ruleLDSection EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSectionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSection=ruleLDSection();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSection; 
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
    // $ANTLR end "entryRuleLDSection"


    // $ANTLR start "ruleLDSection"
    // InternalGNULinkerScript.g:1821:1: ruleLDSection returns [EObject current=null] : ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_address_1_0= ruleLDExpression ) )? (otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')' )? otherlv_5= ':' (otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')' )? ( (lv_align_10_0= ruleLDAlign ) )? ( ( (lv_align_11_0= ruleLDAlign ) ) | otherlv_12= 'ALIGN_WITH_INPUT' )? (otherlv_13= 'ONLY_IF_RO' | otherlv_14= 'ONLY_IF_RW' )? otherlv_15= '{' ( (lv_section_commands_16_0= ruleLDSectionCommand ) )* otherlv_17= '}' (otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) ) )? (otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) ) )? (otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) ) )* (otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) ) )? (otherlv_27= ',' )? ) ;
    public final EObject ruleLDSection() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_2=null;
        Token lv_type_3_0=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        Token otherlv_7=null;
        Token otherlv_9=null;
        Token otherlv_12=null;
        Token otherlv_13=null;
        Token otherlv_14=null;
        Token otherlv_15=null;
        Token otherlv_17=null;
        Token otherlv_18=null;
        Token lv_region_19_0=null;
        Token otherlv_20=null;
        Token otherlv_21=null;
        Token lv_lma_region_22_0=null;
        Token otherlv_23=null;
        Token lv_phdrs_24_0=null;
        Token otherlv_25=null;
        Token otherlv_27=null;
        EObject lv_address_1_0 = null;

        EObject lv_at_8_0 = null;

        EObject lv_align_10_0 = null;

        EObject lv_align_11_0 = null;

        EObject lv_section_commands_16_0 = null;

        EObject lv_fill_26_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:1827:2: ( ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_address_1_0= ruleLDExpression ) )? (otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')' )? otherlv_5= ':' (otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')' )? ( (lv_align_10_0= ruleLDAlign ) )? ( ( (lv_align_11_0= ruleLDAlign ) ) | otherlv_12= 'ALIGN_WITH_INPUT' )? (otherlv_13= 'ONLY_IF_RO' | otherlv_14= 'ONLY_IF_RW' )? otherlv_15= '{' ( (lv_section_commands_16_0= ruleLDSectionCommand ) )* otherlv_17= '}' (otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) ) )? (otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) ) )? (otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) ) )* (otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) ) )? (otherlv_27= ',' )? ) )
            // InternalGNULinkerScript.g:1828:2: ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_address_1_0= ruleLDExpression ) )? (otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')' )? otherlv_5= ':' (otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')' )? ( (lv_align_10_0= ruleLDAlign ) )? ( ( (lv_align_11_0= ruleLDAlign ) ) | otherlv_12= 'ALIGN_WITH_INPUT' )? (otherlv_13= 'ONLY_IF_RO' | otherlv_14= 'ONLY_IF_RW' )? otherlv_15= '{' ( (lv_section_commands_16_0= ruleLDSectionCommand ) )* otherlv_17= '}' (otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) ) )? (otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) ) )? (otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) ) )* (otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) ) )? (otherlv_27= ',' )? )
            {
            // InternalGNULinkerScript.g:1828:2: ( ( (lv_name_0_0= RULE_ID ) ) ( (lv_address_1_0= ruleLDExpression ) )? (otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')' )? otherlv_5= ':' (otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')' )? ( (lv_align_10_0= ruleLDAlign ) )? ( ( (lv_align_11_0= ruleLDAlign ) ) | otherlv_12= 'ALIGN_WITH_INPUT' )? (otherlv_13= 'ONLY_IF_RO' | otherlv_14= 'ONLY_IF_RW' )? otherlv_15= '{' ( (lv_section_commands_16_0= ruleLDSectionCommand ) )* otherlv_17= '}' (otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) ) )? (otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) ) )? (otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) ) )* (otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) ) )? (otherlv_27= ',' )? )
            // InternalGNULinkerScript.g:1829:3: ( (lv_name_0_0= RULE_ID ) ) ( (lv_address_1_0= ruleLDExpression ) )? (otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')' )? otherlv_5= ':' (otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')' )? ( (lv_align_10_0= ruleLDAlign ) )? ( ( (lv_align_11_0= ruleLDAlign ) ) | otherlv_12= 'ALIGN_WITH_INPUT' )? (otherlv_13= 'ONLY_IF_RO' | otherlv_14= 'ONLY_IF_RW' )? otherlv_15= '{' ( (lv_section_commands_16_0= ruleLDSectionCommand ) )* otherlv_17= '}' (otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) ) )? (otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) ) )? (otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) ) )* (otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) ) )? (otherlv_27= ',' )?
            {
            // InternalGNULinkerScript.g:1829:3: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:1830:4: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:1830:4: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:1831:5: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_35); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDSectionAccess().getNameIDTerminalRuleCall_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSectionRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            // InternalGNULinkerScript.g:1847:3: ( (lv_address_1_0= ruleLDExpression ) )?
            int alt34=2;
            int LA34_0 = input.LA(1);

            if ( (LA34_0==RULE_ID||LA34_0==28||LA34_0==32||(LA34_0>=55 && LA34_0<=56)||LA34_0==95||(LA34_0>=98 && LA34_0<=104)||(LA34_0>=107 && LA34_0<=119)) ) {
                alt34=1;
            }
            else if ( (LA34_0==11) ) {
                int LA34_2 = input.LA(2);

                if ( (LA34_2==11||LA34_2==28||LA34_2==32||(LA34_2>=55 && LA34_2<=56)||LA34_2==95||(LA34_2>=98 && LA34_2<=104)||(LA34_2>=107 && LA34_2<=119)) ) {
                    alt34=1;
                }
                else if ( (LA34_2==RULE_ID) ) {
                    int LA34_4 = input.LA(3);

                    if ( (LA34_4==41||LA34_4==48||(LA34_4>=82 && LA34_4<=97)) ) {
                        alt34=1;
                    }
                    else if ( (LA34_4==13) ) {
                        int LA34_5 = input.LA(4);

                        if ( (synpred74_InternalGNULinkerScript()) ) {
                            alt34=1;
                        }
                    }
                }
            }
            switch (alt34) {
                case 1 :
                    // InternalGNULinkerScript.g:1848:4: (lv_address_1_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1848:4: (lv_address_1_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1849:5: lv_address_1_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionAccess().getAddressLDExpressionParserRuleCall_1_0());
                      				
                    }
                    pushFollow(FOLLOW_13);
                    lv_address_1_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionRule());
                      					}
                      					set(
                      						current,
                      						"address",
                      						lv_address_1_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:1866:3: (otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')' )?
            int alt35=2;
            int LA35_0 = input.LA(1);

            if ( (LA35_0==11) ) {
                alt35=1;
            }
            switch (alt35) {
                case 1 :
                    // InternalGNULinkerScript.g:1867:4: otherlv_2= '(' ( (lv_type_3_0= RULE_ID ) ) otherlv_4= ')'
                    {
                    otherlv_2=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDSectionAccess().getLeftParenthesisKeyword_2_0());
                      			
                    }
                    // InternalGNULinkerScript.g:1871:4: ( (lv_type_3_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:1872:5: (lv_type_3_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:1872:5: (lv_type_3_0= RULE_ID )
                    // InternalGNULinkerScript.g:1873:6: lv_type_3_0= RULE_ID
                    {
                    lv_type_3_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_type_3_0, grammarAccess.getLDSectionAccess().getTypeIDTerminalRuleCall_2_1_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDSectionRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"type",
                      							lv_type_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }


                    }

                    otherlv_4=(Token)match(input,13,FOLLOW_15); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDSectionAccess().getRightParenthesisKeyword_2_2());
                      			
                    }

                    }
                    break;

            }

            otherlv_5=(Token)match(input,27,FOLLOW_36); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDSectionAccess().getColonKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:1898:3: (otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')' )?
            int alt36=2;
            int LA36_0 = input.LA(1);

            if ( (LA36_0==37) ) {
                alt36=1;
            }
            switch (alt36) {
                case 1 :
                    // InternalGNULinkerScript.g:1899:4: otherlv_6= 'AT' otherlv_7= '(' ( (lv_at_8_0= ruleLDExpression ) ) otherlv_9= ')'
                    {
                    otherlv_6=(Token)match(input,37,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDSectionAccess().getATKeyword_4_0());
                      			
                    }
                    otherlv_7=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_7, grammarAccess.getLDSectionAccess().getLeftParenthesisKeyword_4_1());
                      			
                    }
                    // InternalGNULinkerScript.g:1907:4: ( (lv_at_8_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:1908:5: (lv_at_8_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:1908:5: (lv_at_8_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:1909:6: lv_at_8_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDSectionAccess().getAtLDExpressionParserRuleCall_4_2_0());
                      					
                    }
                    pushFollow(FOLLOW_10);
                    lv_at_8_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDSectionRule());
                      						}
                      						set(
                      							current,
                      							"at",
                      							lv_at_8_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_9=(Token)match(input,13,FOLLOW_37); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_9, grammarAccess.getLDSectionAccess().getRightParenthesisKeyword_4_3());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1931:3: ( (lv_align_10_0= ruleLDAlign ) )?
            int alt37=2;
            int LA37_0 = input.LA(1);

            if ( (LA37_0==55) ) {
                int LA37_1 = input.LA(2);

                if ( (synpred77_InternalGNULinkerScript()) ) {
                    alt37=1;
                }
            }
            else if ( (LA37_0==56) ) {
                int LA37_2 = input.LA(2);

                if ( (synpred77_InternalGNULinkerScript()) ) {
                    alt37=1;
                }
            }
            switch (alt37) {
                case 1 :
                    // InternalGNULinkerScript.g:1932:4: (lv_align_10_0= ruleLDAlign )
                    {
                    // InternalGNULinkerScript.g:1932:4: (lv_align_10_0= ruleLDAlign )
                    // InternalGNULinkerScript.g:1933:5: lv_align_10_0= ruleLDAlign
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionAccess().getAlignLDAlignParserRuleCall_5_0());
                      				
                    }
                    pushFollow(FOLLOW_37);
                    lv_align_10_0=ruleLDAlign();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionRule());
                      					}
                      					set(
                      						current,
                      						"align",
                      						lv_align_10_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAlign");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:1950:3: ( ( (lv_align_11_0= ruleLDAlign ) ) | otherlv_12= 'ALIGN_WITH_INPUT' )?
            int alt38=3;
            int LA38_0 = input.LA(1);

            if ( ((LA38_0>=55 && LA38_0<=56)) ) {
                alt38=1;
            }
            else if ( (LA38_0==43) ) {
                alt38=2;
            }
            switch (alt38) {
                case 1 :
                    // InternalGNULinkerScript.g:1951:4: ( (lv_align_11_0= ruleLDAlign ) )
                    {
                    // InternalGNULinkerScript.g:1951:4: ( (lv_align_11_0= ruleLDAlign ) )
                    // InternalGNULinkerScript.g:1952:5: (lv_align_11_0= ruleLDAlign )
                    {
                    // InternalGNULinkerScript.g:1952:5: (lv_align_11_0= ruleLDAlign )
                    // InternalGNULinkerScript.g:1953:6: lv_align_11_0= ruleLDAlign
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDSectionAccess().getAlignLDAlignParserRuleCall_6_0_0());
                      					
                    }
                    pushFollow(FOLLOW_38);
                    lv_align_11_0=ruleLDAlign();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDSectionRule());
                      						}
                      						set(
                      							current,
                      							"align",
                      							lv_align_11_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAlign");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:1971:4: otherlv_12= 'ALIGN_WITH_INPUT'
                    {
                    otherlv_12=(Token)match(input,43,FOLLOW_38); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_12, grammarAccess.getLDSectionAccess().getALIGN_WITH_INPUTKeyword_6_1());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:1976:3: (otherlv_13= 'ONLY_IF_RO' | otherlv_14= 'ONLY_IF_RW' )?
            int alt39=3;
            int LA39_0 = input.LA(1);

            if ( (LA39_0==44) ) {
                alt39=1;
            }
            else if ( (LA39_0==45) ) {
                alt39=2;
            }
            switch (alt39) {
                case 1 :
                    // InternalGNULinkerScript.g:1977:4: otherlv_13= 'ONLY_IF_RO'
                    {
                    otherlv_13=(Token)match(input,44,FOLLOW_11); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_13, grammarAccess.getLDSectionAccess().getONLY_IF_ROKeyword_7_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:1982:4: otherlv_14= 'ONLY_IF_RW'
                    {
                    otherlv_14=(Token)match(input,45,FOLLOW_11); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_14, grammarAccess.getLDSectionAccess().getONLY_IF_RWKeyword_7_1());
                      			
                    }

                    }
                    break;

            }

            otherlv_15=(Token)match(input,25,FOLLOW_32); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_15, grammarAccess.getLDSectionAccess().getLeftCurlyBracketKeyword_8());
              		
            }
            // InternalGNULinkerScript.g:1991:3: ( (lv_section_commands_16_0= ruleLDSectionCommand ) )*
            loop40:
            do {
                int alt40=2;
                int LA40_0 = input.LA(1);

                if ( (LA40_0==RULE_ID||LA40_0==10||(LA40_0>=14 && LA40_0<=15)||(LA40_0>=46 && LA40_0<=48)||(LA40_0>=50 && LA40_0<=54)||LA40_0==67||LA40_0==74||(LA40_0>=76 && LA40_0<=81)) ) {
                    alt40=1;
                }


                switch (alt40) {
            	case 1 :
            	    // InternalGNULinkerScript.g:1992:4: (lv_section_commands_16_0= ruleLDSectionCommand )
            	    {
            	    // InternalGNULinkerScript.g:1992:4: (lv_section_commands_16_0= ruleLDSectionCommand )
            	    // InternalGNULinkerScript.g:1993:5: lv_section_commands_16_0= ruleLDSectionCommand
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDSectionAccess().getSection_commandsLDSectionCommandParserRuleCall_9_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_32);
            	    lv_section_commands_16_0=ruleLDSectionCommand();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDSectionRule());
            	      					}
            	      					add(
            	      						current,
            	      						"section_commands",
            	      						lv_section_commands_16_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDSectionCommand");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop40;
                }
            } while (true);

            otherlv_17=(Token)match(input,26,FOLLOW_27); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_17, grammarAccess.getLDSectionAccess().getRightCurlyBracketKeyword_10());
              		
            }
            // InternalGNULinkerScript.g:2014:3: (otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) ) )?
            int alt41=2;
            int LA41_0 = input.LA(1);

            if ( (LA41_0==41) ) {
                alt41=1;
            }
            switch (alt41) {
                case 1 :
                    // InternalGNULinkerScript.g:2015:4: otherlv_18= '>' ( (lv_region_19_0= RULE_ID ) )
                    {
                    otherlv_18=(Token)match(input,41,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_18, grammarAccess.getLDSectionAccess().getGreaterThanSignKeyword_11_0());
                      			
                    }
                    // InternalGNULinkerScript.g:2019:4: ( (lv_region_19_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:2020:5: (lv_region_19_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:2020:5: (lv_region_19_0= RULE_ID )
                    // InternalGNULinkerScript.g:2021:6: lv_region_19_0= RULE_ID
                    {
                    lv_region_19_0=(Token)match(input,RULE_ID,FOLLOW_28); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_region_19_0, grammarAccess.getLDSectionAccess().getRegionIDTerminalRuleCall_11_1_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDSectionRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"region",
                      							lv_region_19_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:2038:3: (otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) ) )?
            int alt42=2;
            int LA42_0 = input.LA(1);

            if ( (LA42_0==37) ) {
                alt42=1;
            }
            switch (alt42) {
                case 1 :
                    // InternalGNULinkerScript.g:2039:4: otherlv_20= 'AT' otherlv_21= '>' ( (lv_lma_region_22_0= RULE_ID ) )
                    {
                    otherlv_20=(Token)match(input,37,FOLLOW_29); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_20, grammarAccess.getLDSectionAccess().getATKeyword_12_0());
                      			
                    }
                    otherlv_21=(Token)match(input,41,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_21, grammarAccess.getLDSectionAccess().getGreaterThanSignKeyword_12_1());
                      			
                    }
                    // InternalGNULinkerScript.g:2047:4: ( (lv_lma_region_22_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:2048:5: (lv_lma_region_22_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:2048:5: (lv_lma_region_22_0= RULE_ID )
                    // InternalGNULinkerScript.g:2049:6: lv_lma_region_22_0= RULE_ID
                    {
                    lv_lma_region_22_0=(Token)match(input,RULE_ID,FOLLOW_30); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_lma_region_22_0, grammarAccess.getLDSectionAccess().getLma_regionIDTerminalRuleCall_12_2_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDSectionRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"lma_region",
                      							lv_lma_region_22_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:2066:3: (otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) ) )*
            loop43:
            do {
                int alt43=2;
                int LA43_0 = input.LA(1);

                if ( (LA43_0==27) ) {
                    alt43=1;
                }


                switch (alt43) {
            	case 1 :
            	    // InternalGNULinkerScript.g:2067:4: otherlv_23= ':' ( (lv_phdrs_24_0= RULE_ID ) )
            	    {
            	    otherlv_23=(Token)match(input,27,FOLLOW_8); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_23, grammarAccess.getLDSectionAccess().getColonKeyword_13_0());
            	      			
            	    }
            	    // InternalGNULinkerScript.g:2071:4: ( (lv_phdrs_24_0= RULE_ID ) )
            	    // InternalGNULinkerScript.g:2072:5: (lv_phdrs_24_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:2072:5: (lv_phdrs_24_0= RULE_ID )
            	    // InternalGNULinkerScript.g:2073:6: lv_phdrs_24_0= RULE_ID
            	    {
            	    lv_phdrs_24_0=(Token)match(input,RULE_ID,FOLLOW_30); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_phdrs_24_0, grammarAccess.getLDSectionAccess().getPhdrsIDTerminalRuleCall_13_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDSectionRule());
            	      						}
            	      						addWithLastConsumed(
            	      							current,
            	      							"phdrs",
            	      							lv_phdrs_24_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop43;
                }
            } while (true);

            // InternalGNULinkerScript.g:2090:3: (otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) ) )?
            int alt44=2;
            int LA44_0 = input.LA(1);

            if ( (LA44_0==12) ) {
                alt44=1;
            }
            switch (alt44) {
                case 1 :
                    // InternalGNULinkerScript.g:2091:4: otherlv_25= '=' ( (lv_fill_26_0= ruleLDExpression ) )
                    {
                    otherlv_25=(Token)match(input,12,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_25, grammarAccess.getLDSectionAccess().getEqualsSignKeyword_14_0());
                      			
                    }
                    // InternalGNULinkerScript.g:2095:4: ( (lv_fill_26_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:2096:5: (lv_fill_26_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:2096:5: (lv_fill_26_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:2097:6: lv_fill_26_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDSectionAccess().getFillLDExpressionParserRuleCall_14_1_0());
                      					
                    }
                    pushFollow(FOLLOW_31);
                    lv_fill_26_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDSectionRule());
                      						}
                      						set(
                      							current,
                      							"fill",
                      							lv_fill_26_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:2115:3: (otherlv_27= ',' )?
            int alt45=2;
            int LA45_0 = input.LA(1);

            if ( (LA45_0==31) ) {
                alt45=1;
            }
            switch (alt45) {
                case 1 :
                    // InternalGNULinkerScript.g:2116:4: otherlv_27= ','
                    {
                    otherlv_27=(Token)match(input,31,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_27, grammarAccess.getLDSectionAccess().getCommaKeyword_15());
                      			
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
    // $ANTLR end "ruleLDSection"


    // $ANTLR start "entryRuleLDSectionCommand"
    // InternalGNULinkerScript.g:2125:1: entryRuleLDSectionCommand returns [EObject current=null] : iv_ruleLDSectionCommand= ruleLDSectionCommand EOF ;
    public final EObject entryRuleLDSectionCommand() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSectionCommand = null;


        try {
            // InternalGNULinkerScript.g:2125:57: (iv_ruleLDSectionCommand= ruleLDSectionCommand EOF )
            // InternalGNULinkerScript.g:2126:2: iv_ruleLDSectionCommand= ruleLDSectionCommand EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSectionCommandRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSectionCommand=ruleLDSectionCommand();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSectionCommand; 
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
    // $ANTLR end "entryRuleLDSectionCommand"


    // $ANTLR start "ruleLDSectionCommand"
    // InternalGNULinkerScript.g:2132:1: ruleLDSectionCommand returns [EObject current=null] : ( ( (lv_symbol_assignment_0_0= ruleLDAssignment ) ) | ( (lv_keep_1_0= ruleLDKeep ) ) | ( (lv_assert_2_0= ruleLDAssert ) ) | ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) ) | ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) ) | ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' ) | ( (lv_input_section_10_0= ruleLDInputSection ) ) | ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) ) ) ;
    public final EObject ruleLDSectionCommand() throws RecognitionException {
        EObject current = null;

        Token lv_obj_symbol_4_0=null;
        Token lv_obj_symbol_5_0=null;
        Token otherlv_7=null;
        Token lv_obj_symbol_8_0=null;
        Token otherlv_9=null;
        EObject lv_symbol_assignment_0_0 = null;

        EObject lv_keep_1_0 = null;

        EObject lv_assert_2_0 = null;

        EObject lv_output_data_3_1 = null;

        EObject lv_output_data_3_2 = null;

        EObject lv_input_section_10_0 = null;

        EObject lv_simple_input_section_11_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:2138:2: ( ( ( (lv_symbol_assignment_0_0= ruleLDAssignment ) ) | ( (lv_keep_1_0= ruleLDKeep ) ) | ( (lv_assert_2_0= ruleLDAssert ) ) | ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) ) | ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) ) | ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' ) | ( (lv_input_section_10_0= ruleLDInputSection ) ) | ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) ) ) )
            // InternalGNULinkerScript.g:2139:2: ( ( (lv_symbol_assignment_0_0= ruleLDAssignment ) ) | ( (lv_keep_1_0= ruleLDKeep ) ) | ( (lv_assert_2_0= ruleLDAssert ) ) | ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) ) | ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) ) | ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' ) | ( (lv_input_section_10_0= ruleLDInputSection ) ) | ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) ) )
            {
            // InternalGNULinkerScript.g:2139:2: ( ( (lv_symbol_assignment_0_0= ruleLDAssignment ) ) | ( (lv_keep_1_0= ruleLDKeep ) ) | ( (lv_assert_2_0= ruleLDAssert ) ) | ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) ) | ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) ) | ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' ) | ( (lv_input_section_10_0= ruleLDInputSection ) ) | ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) ) )
            int alt47=9;
            alt47 = dfa47.predict(input);
            switch (alt47) {
                case 1 :
                    // InternalGNULinkerScript.g:2140:3: ( (lv_symbol_assignment_0_0= ruleLDAssignment ) )
                    {
                    // InternalGNULinkerScript.g:2140:3: ( (lv_symbol_assignment_0_0= ruleLDAssignment ) )
                    // InternalGNULinkerScript.g:2141:4: (lv_symbol_assignment_0_0= ruleLDAssignment )
                    {
                    // InternalGNULinkerScript.g:2141:4: (lv_symbol_assignment_0_0= ruleLDAssignment )
                    // InternalGNULinkerScript.g:2142:5: lv_symbol_assignment_0_0= ruleLDAssignment
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getSymbol_assignmentLDAssignmentParserRuleCall_0_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_symbol_assignment_0_0=ruleLDAssignment();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                      					}
                      					set(
                      						current,
                      						"symbol_assignment",
                      						lv_symbol_assignment_0_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAssignment");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:2160:3: ( (lv_keep_1_0= ruleLDKeep ) )
                    {
                    // InternalGNULinkerScript.g:2160:3: ( (lv_keep_1_0= ruleLDKeep ) )
                    // InternalGNULinkerScript.g:2161:4: (lv_keep_1_0= ruleLDKeep )
                    {
                    // InternalGNULinkerScript.g:2161:4: (lv_keep_1_0= ruleLDKeep )
                    // InternalGNULinkerScript.g:2162:5: lv_keep_1_0= ruleLDKeep
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getKeepLDKeepParserRuleCall_1_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_keep_1_0=ruleLDKeep();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                      					}
                      					set(
                      						current,
                      						"keep",
                      						lv_keep_1_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDKeep");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:2180:3: ( (lv_assert_2_0= ruleLDAssert ) )
                    {
                    // InternalGNULinkerScript.g:2180:3: ( (lv_assert_2_0= ruleLDAssert ) )
                    // InternalGNULinkerScript.g:2181:4: (lv_assert_2_0= ruleLDAssert )
                    {
                    // InternalGNULinkerScript.g:2181:4: (lv_assert_2_0= ruleLDAssert )
                    // InternalGNULinkerScript.g:2182:5: lv_assert_2_0= ruleLDAssert
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getAssertLDAssertParserRuleCall_2_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_assert_2_0=ruleLDAssert();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                      					}
                      					set(
                      						current,
                      						"assert",
                      						lv_assert_2_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAssert");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:2200:3: ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) )
                    {
                    // InternalGNULinkerScript.g:2200:3: ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) )
                    // InternalGNULinkerScript.g:2201:4: ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) )
                    {
                    // InternalGNULinkerScript.g:2201:4: ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) )
                    // InternalGNULinkerScript.g:2202:5: (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes )
                    {
                    // InternalGNULinkerScript.g:2202:5: (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes )
                    int alt46=2;
                    int LA46_0 = input.LA(1);

                    if ( (LA46_0==76) ) {
                        alt46=1;
                    }
                    else if ( ((LA46_0>=77 && LA46_0<=81)) ) {
                        alt46=2;
                    }
                    else {
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 46, 0, input);

                        throw nvae;
                    }
                    switch (alt46) {
                        case 1 :
                            // InternalGNULinkerScript.g:2203:6: lv_output_data_3_1= ruleLDFill
                            {
                            if ( state.backtracking==0 ) {

                              						newCompositeNode(grammarAccess.getLDSectionCommandAccess().getOutput_dataLDFillParserRuleCall_3_0_0());
                              					
                            }
                            pushFollow(FOLLOW_2);
                            lv_output_data_3_1=ruleLDFill();

                            state._fsp--;
                            if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              						if (current==null) {
                              							current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                              						}
                              						set(
                              							current,
                              							"output_data",
                              							lv_output_data_3_1,
                              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDFill");
                              						afterParserOrEnumRuleCall();
                              					
                            }

                            }
                            break;
                        case 2 :
                            // InternalGNULinkerScript.g:2219:6: lv_output_data_3_2= ruleLSectionBytes
                            {
                            if ( state.backtracking==0 ) {

                              						newCompositeNode(grammarAccess.getLDSectionCommandAccess().getOutput_dataLSectionBytesParserRuleCall_3_0_1());
                              					
                            }
                            pushFollow(FOLLOW_2);
                            lv_output_data_3_2=ruleLSectionBytes();

                            state._fsp--;
                            if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              						if (current==null) {
                              							current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                              						}
                              						set(
                              							current,
                              							"output_data",
                              							lv_output_data_3_2,
                              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LSectionBytes");
                              						afterParserOrEnumRuleCall();
                              					
                            }

                            }
                            break;

                    }


                    }


                    }


                    }
                    break;
                case 5 :
                    // InternalGNULinkerScript.g:2238:3: ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) )
                    {
                    // InternalGNULinkerScript.g:2238:3: ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) )
                    // InternalGNULinkerScript.g:2239:4: (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' )
                    {
                    // InternalGNULinkerScript.g:2239:4: (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' )
                    // InternalGNULinkerScript.g:2240:5: lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS'
                    {
                    lv_obj_symbol_4_0=(Token)match(input,46,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_obj_symbol_4_0, grammarAccess.getLDSectionCommandAccess().getObj_symbolCREATE_OBJECT_SYMBOLSKeyword_4_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDSectionCommandRule());
                      					}
                      					setWithLastConsumed(current, "obj_symbol", lv_obj_symbol_4_0, "CREATE_OBJECT_SYMBOLS");
                      				
                    }

                    }


                    }


                    }
                    break;
                case 6 :
                    // InternalGNULinkerScript.g:2253:3: ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) )
                    {
                    // InternalGNULinkerScript.g:2253:3: ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) )
                    // InternalGNULinkerScript.g:2254:4: (lv_obj_symbol_5_0= 'CONSTRUCTORS' )
                    {
                    // InternalGNULinkerScript.g:2254:4: (lv_obj_symbol_5_0= 'CONSTRUCTORS' )
                    // InternalGNULinkerScript.g:2255:5: lv_obj_symbol_5_0= 'CONSTRUCTORS'
                    {
                    lv_obj_symbol_5_0=(Token)match(input,47,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_obj_symbol_5_0, grammarAccess.getLDSectionCommandAccess().getObj_symbolCONSTRUCTORSKeyword_5_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDSectionCommandRule());
                      					}
                      					setWithLastConsumed(current, "obj_symbol", lv_obj_symbol_5_0, "CONSTRUCTORS");
                      				
                    }

                    }


                    }


                    }
                    break;
                case 7 :
                    // InternalGNULinkerScript.g:2268:3: ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' )
                    {
                    // InternalGNULinkerScript.g:2268:3: ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' )
                    // InternalGNULinkerScript.g:2269:4: ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')'
                    {
                    if ( state.backtracking==0 ) {

                      				/* */
                      			
                    }
                    if ( state.backtracking==0 ) {

                      				newCompositeNode(grammarAccess.getLDSectionCommandAccess().getLDInputSectionWildcardSortTypesParserRuleCall_6_0());
                      			
                    }
                    pushFollow(FOLLOW_7);
                    ruleLDInputSectionWildcardSortTypes();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				afterParserOrEnumRuleCall();
                      			
                    }
                    otherlv_7=(Token)match(input,11,FOLLOW_39); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_7, grammarAccess.getLDSectionCommandAccess().getLeftParenthesisKeyword_6_1());
                      			
                    }
                    // InternalGNULinkerScript.g:2283:4: ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) )
                    // InternalGNULinkerScript.g:2284:5: (lv_obj_symbol_8_0= 'CONSTRUCTORS' )
                    {
                    // InternalGNULinkerScript.g:2284:5: (lv_obj_symbol_8_0= 'CONSTRUCTORS' )
                    // InternalGNULinkerScript.g:2285:6: lv_obj_symbol_8_0= 'CONSTRUCTORS'
                    {
                    lv_obj_symbol_8_0=(Token)match(input,47,FOLLOW_10); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_obj_symbol_8_0, grammarAccess.getLDSectionCommandAccess().getObj_symbolCONSTRUCTORSKeyword_6_2_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDSectionCommandRule());
                      						}
                      						setWithLastConsumed(current, "obj_symbol", lv_obj_symbol_8_0, "CONSTRUCTORS");
                      					
                    }

                    }


                    }

                    otherlv_9=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_9, grammarAccess.getLDSectionCommandAccess().getRightParenthesisKeyword_6_3());
                      			
                    }

                    }


                    }
                    break;
                case 8 :
                    // InternalGNULinkerScript.g:2303:3: ( (lv_input_section_10_0= ruleLDInputSection ) )
                    {
                    // InternalGNULinkerScript.g:2303:3: ( (lv_input_section_10_0= ruleLDInputSection ) )
                    // InternalGNULinkerScript.g:2304:4: (lv_input_section_10_0= ruleLDInputSection )
                    {
                    // InternalGNULinkerScript.g:2304:4: (lv_input_section_10_0= ruleLDInputSection )
                    // InternalGNULinkerScript.g:2305:5: lv_input_section_10_0= ruleLDInputSection
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getInput_sectionLDInputSectionParserRuleCall_7_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_input_section_10_0=ruleLDInputSection();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                      					}
                      					set(
                      						current,
                      						"input_section",
                      						lv_input_section_10_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDInputSection");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }


                    }
                    break;
                case 9 :
                    // InternalGNULinkerScript.g:2323:3: ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) )
                    {
                    // InternalGNULinkerScript.g:2323:3: ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) )
                    // InternalGNULinkerScript.g:2324:4: (lv_simple_input_section_11_0= ruleLDSimpleInputSection )
                    {
                    // InternalGNULinkerScript.g:2324:4: (lv_simple_input_section_11_0= ruleLDSimpleInputSection )
                    // InternalGNULinkerScript.g:2325:5: lv_simple_input_section_11_0= ruleLDSimpleInputSection
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getSimple_input_sectionLDSimpleInputSectionParserRuleCall_8_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_simple_input_section_11_0=ruleLDSimpleInputSection();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getLDSectionCommandRule());
                      					}
                      					set(
                      						current,
                      						"simple_input_section",
                      						lv_simple_input_section_11_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDSimpleInputSection");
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
    // $ANTLR end "ruleLDSectionCommand"


    // $ANTLR start "entryRuleLDSimpleInputSection"
    // InternalGNULinkerScript.g:2346:1: entryRuleLDSimpleInputSection returns [EObject current=null] : iv_ruleLDSimpleInputSection= ruleLDSimpleInputSection EOF ;
    public final EObject entryRuleLDSimpleInputSection() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSimpleInputSection = null;


        try {
            // InternalGNULinkerScript.g:2346:61: (iv_ruleLDSimpleInputSection= ruleLDSimpleInputSection EOF )
            // InternalGNULinkerScript.g:2347:2: iv_ruleLDSimpleInputSection= ruleLDSimpleInputSection EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSimpleInputSectionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSimpleInputSection=ruleLDSimpleInputSection();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSimpleInputSection; 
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
    // $ANTLR end "entryRuleLDSimpleInputSection"


    // $ANTLR start "ruleLDSimpleInputSection"
    // InternalGNULinkerScript.g:2353:1: ruleLDSimpleInputSection returns [EObject current=null] : ( (lv_name_0_0= RULE_ID ) ) ;
    public final EObject ruleLDSimpleInputSection() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:2359:2: ( ( (lv_name_0_0= RULE_ID ) ) )
            // InternalGNULinkerScript.g:2360:2: ( (lv_name_0_0= RULE_ID ) )
            {
            // InternalGNULinkerScript.g:2360:2: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:2361:3: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:2361:3: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:2362:4: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              				newLeafNode(lv_name_0_0, grammarAccess.getLDSimpleInputSectionAccess().getNameIDTerminalRuleCall_0());
              			
            }
            if ( state.backtracking==0 ) {

              				if (current==null) {
              					current = createModelElement(grammarAccess.getLDSimpleInputSectionRule());
              				}
              				setWithLastConsumed(
              					current,
              					"name",
              					lv_name_0_0,
              					"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              			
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
    // $ANTLR end "ruleLDSimpleInputSection"


    // $ANTLR start "entryRuleLDInputSection"
    // InternalGNULinkerScript.g:2381:1: entryRuleLDInputSection returns [EObject current=null] : iv_ruleLDInputSection= ruleLDInputSection EOF ;
    public final EObject entryRuleLDInputSection() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDInputSection = null;


        try {
            // InternalGNULinkerScript.g:2381:55: (iv_ruleLDInputSection= ruleLDInputSection EOF )
            // InternalGNULinkerScript.g:2382:2: iv_ruleLDInputSection= ruleLDInputSection EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDInputSectionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDInputSection=ruleLDInputSection();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDInputSection; 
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
    // $ANTLR end "entryRuleLDInputSection"


    // $ANTLR start "ruleLDInputSection"
    // InternalGNULinkerScript.g:2388:1: ruleLDInputSection returns [EObject current=null] : ( ( ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) ) ) ( (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? ) | ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' ) ) ) ;
    public final EObject ruleLDInputSection() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_1=null;
        Token lv_name_0_2=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token otherlv_7=null;
        EObject lv_wildcard_2_0 = null;

        EObject lv_exp_6_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:2394:2: ( ( ( ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) ) ) ( (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? ) | ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' ) ) ) )
            // InternalGNULinkerScript.g:2395:2: ( ( ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) ) ) ( (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? ) | ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' ) ) )
            {
            // InternalGNULinkerScript.g:2395:2: ( ( ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) ) ) ( (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? ) | ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' ) ) )
            // InternalGNULinkerScript.g:2396:3: ( ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) ) ) ( (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? ) | ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' ) )
            {
            // InternalGNULinkerScript.g:2396:3: ( ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) ) )
            // InternalGNULinkerScript.g:2397:4: ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) )
            {
            // InternalGNULinkerScript.g:2397:4: ( (lv_name_0_1= RULE_ID | lv_name_0_2= '*' ) )
            // InternalGNULinkerScript.g:2398:5: (lv_name_0_1= RULE_ID | lv_name_0_2= '*' )
            {
            // InternalGNULinkerScript.g:2398:5: (lv_name_0_1= RULE_ID | lv_name_0_2= '*' )
            int alt48=2;
            int LA48_0 = input.LA(1);

            if ( (LA48_0==RULE_ID) ) {
                alt48=1;
            }
            else if ( (LA48_0==48) ) {
                alt48=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 48, 0, input);

                throw nvae;
            }
            switch (alt48) {
                case 1 :
                    // InternalGNULinkerScript.g:2399:6: lv_name_0_1= RULE_ID
                    {
                    lv_name_0_1=(Token)match(input,RULE_ID,FOLLOW_40); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_name_0_1, grammarAccess.getLDInputSectionAccess().getNameIDTerminalRuleCall_0_0_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDInputSectionRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"name",
                      							lv_name_0_1,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:2414:6: lv_name_0_2= '*'
                    {
                    lv_name_0_2=(Token)match(input,48,FOLLOW_40); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_name_0_2, grammarAccess.getLDInputSectionAccess().getNameAsteriskKeyword_0_0_1());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDInputSectionRule());
                      						}
                      						setWithLastConsumed(current, "name", lv_name_0_2, null);
                      					
                    }

                    }
                    break;

            }


            }


            }

            // InternalGNULinkerScript.g:2427:3: ( (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? ) | ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' ) )
            int alt50=2;
            int LA50_0 = input.LA(1);

            if ( (LA50_0==11) ) {
                alt50=1;
            }
            else if ( (LA50_0==12||(LA50_0>=16 && LA50_0<=23)) ) {
                alt50=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 50, 0, input);

                throw nvae;
            }
            switch (alt50) {
                case 1 :
                    // InternalGNULinkerScript.g:2428:4: (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? )
                    {
                    // InternalGNULinkerScript.g:2428:4: (otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )? )
                    // InternalGNULinkerScript.g:2429:5: otherlv_1= '(' ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) ) otherlv_3= ')' (otherlv_4= ';' )?
                    {
                    otherlv_1=(Token)match(input,11,FOLLOW_41); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(otherlv_1, grammarAccess.getLDInputSectionAccess().getLeftParenthesisKeyword_1_0_0());
                      				
                    }
                    // InternalGNULinkerScript.g:2433:5: ( (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec ) )
                    // InternalGNULinkerScript.g:2434:6: (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec )
                    {
                    // InternalGNULinkerScript.g:2434:6: (lv_wildcard_2_0= ruleLDInputSectionWildcardSpec )
                    // InternalGNULinkerScript.g:2435:7: lv_wildcard_2_0= ruleLDInputSectionWildcardSpec
                    {
                    if ( state.backtracking==0 ) {

                      							newCompositeNode(grammarAccess.getLDInputSectionAccess().getWildcardLDInputSectionWildcardSpecParserRuleCall_1_0_1_0());
                      						
                    }
                    pushFollow(FOLLOW_10);
                    lv_wildcard_2_0=ruleLDInputSectionWildcardSpec();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      							if (current==null) {
                      								current = createModelElementForParent(grammarAccess.getLDInputSectionRule());
                      							}
                      							set(
                      								current,
                      								"wildcard",
                      								lv_wildcard_2_0,
                      								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDInputSectionWildcardSpec");
                      							afterParserOrEnumRuleCall();
                      						
                    }

                    }


                    }

                    otherlv_3=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(otherlv_3, grammarAccess.getLDInputSectionAccess().getRightParenthesisKeyword_1_0_2());
                      				
                    }
                    // InternalGNULinkerScript.g:2456:5: (otherlv_4= ';' )?
                    int alt49=2;
                    int LA49_0 = input.LA(1);

                    if ( (LA49_0==9) ) {
                        alt49=1;
                    }
                    switch (alt49) {
                        case 1 :
                            // InternalGNULinkerScript.g:2457:6: otherlv_4= ';'
                            {
                            otherlv_4=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              						newLeafNode(otherlv_4, grammarAccess.getLDInputSectionAccess().getSemicolonKeyword_1_0_3());
                              					
                            }

                            }
                            break;

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:2464:4: ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' )
                    {
                    // InternalGNULinkerScript.g:2464:4: ( ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';' )
                    // InternalGNULinkerScript.g:2465:5: ruleLDAssignmentOperators ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ';'
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDInputSectionAccess().getLDAssignmentOperatorsParserRuleCall_1_1_0());
                      				
                    }
                    pushFollow(FOLLOW_5);
                    ruleLDAssignmentOperators();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					afterParserOrEnumRuleCall();
                      				
                    }
                    // InternalGNULinkerScript.g:2475:5: ( (lv_exp_6_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:2476:6: (lv_exp_6_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:2476:6: (lv_exp_6_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:2477:7: lv_exp_6_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      							newCompositeNode(grammarAccess.getLDInputSectionAccess().getExpLDExpressionParserRuleCall_1_1_1_0());
                      						
                    }
                    pushFollow(FOLLOW_42);
                    lv_exp_6_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      							if (current==null) {
                      								current = createModelElementForParent(grammarAccess.getLDInputSectionRule());
                      							}
                      							set(
                      								current,
                      								"exp",
                      								lv_exp_6_0,
                      								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      							afterParserOrEnumRuleCall();
                      						
                    }

                    }


                    }

                    otherlv_7=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(otherlv_7, grammarAccess.getLDInputSectionAccess().getSemicolonKeyword_1_1_2());
                      				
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
    // $ANTLR end "ruleLDInputSection"


    // $ANTLR start "entryRuleLDInputSectionWildcardSpec"
    // InternalGNULinkerScript.g:2504:1: entryRuleLDInputSectionWildcardSpec returns [EObject current=null] : iv_ruleLDInputSectionWildcardSpec= ruleLDInputSectionWildcardSpec EOF ;
    public final EObject entryRuleLDInputSectionWildcardSpec() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDInputSectionWildcardSpec = null;


        try {
            // InternalGNULinkerScript.g:2504:67: (iv_ruleLDInputSectionWildcardSpec= ruleLDInputSectionWildcardSpec EOF )
            // InternalGNULinkerScript.g:2505:2: iv_ruleLDInputSectionWildcardSpec= ruleLDInputSectionWildcardSpec EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDInputSectionWildcardSpecRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDInputSectionWildcardSpec=ruleLDInputSectionWildcardSpec();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDInputSectionWildcardSpec; 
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
    // $ANTLR end "entryRuleLDInputSectionWildcardSpec"


    // $ANTLR start "ruleLDInputSectionWildcardSpec"
    // InternalGNULinkerScript.g:2511:1: ruleLDInputSectionWildcardSpec returns [EObject current=null] : ( (otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')' )? ( ( (lv_file_4_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' ) ) ( (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) ) )* ) ;
    public final EObject ruleLDInputSectionWildcardSpec() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_excluded_files_2_0=null;
        Token otherlv_3=null;
        Token lv_file_4_0=null;
        Token otherlv_6=null;
        Token lv_file_7_0=null;
        Token otherlv_8=null;
        Token otherlv_9=null;
        Token otherlv_10=null;
        Token lv_excluded_files_11_0=null;
        Token otherlv_12=null;
        Token lv_files_13_0=null;
        Token otherlv_15=null;
        Token lv_files_16_0=null;
        Token otherlv_17=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:2517:2: ( ( (otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')' )? ( ( (lv_file_4_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' ) ) ( (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) ) )* ) )
            // InternalGNULinkerScript.g:2518:2: ( (otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')' )? ( ( (lv_file_4_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' ) ) ( (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) ) )* )
            {
            // InternalGNULinkerScript.g:2518:2: ( (otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')' )? ( ( (lv_file_4_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' ) ) ( (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) ) )* )
            // InternalGNULinkerScript.g:2519:3: (otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')' )? ( ( (lv_file_4_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' ) ) ( (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) ) )*
            {
            // InternalGNULinkerScript.g:2519:3: (otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')' )?
            int alt52=2;
            int LA52_0 = input.LA(1);

            if ( (LA52_0==49) ) {
                alt52=1;
            }
            switch (alt52) {
                case 1 :
                    // InternalGNULinkerScript.g:2520:4: otherlv_0= 'EXCLUDE_FILE' otherlv_1= '(' ( (lv_excluded_files_2_0= RULE_ID ) )+ otherlv_3= ')'
                    {
                    otherlv_0=(Token)match(input,49,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getEXCLUDE_FILEKeyword_0_0());
                      			
                    }
                    otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_1, grammarAccess.getLDInputSectionWildcardSpecAccess().getLeftParenthesisKeyword_0_1());
                      			
                    }
                    // InternalGNULinkerScript.g:2528:4: ( (lv_excluded_files_2_0= RULE_ID ) )+
                    int cnt51=0;
                    loop51:
                    do {
                        int alt51=2;
                        int LA51_0 = input.LA(1);

                        if ( (LA51_0==RULE_ID) ) {
                            alt51=1;
                        }


                        switch (alt51) {
                    	case 1 :
                    	    // InternalGNULinkerScript.g:2529:5: (lv_excluded_files_2_0= RULE_ID )
                    	    {
                    	    // InternalGNULinkerScript.g:2529:5: (lv_excluded_files_2_0= RULE_ID )
                    	    // InternalGNULinkerScript.g:2530:6: lv_excluded_files_2_0= RULE_ID
                    	    {
                    	    lv_excluded_files_2_0=(Token)match(input,RULE_ID,FOLLOW_14); if (state.failed) return current;
                    	    if ( state.backtracking==0 ) {

                    	      						newLeafNode(lv_excluded_files_2_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getExcluded_filesIDTerminalRuleCall_0_2_0());
                    	      					
                    	    }
                    	    if ( state.backtracking==0 ) {

                    	      						if (current==null) {
                    	      							current = createModelElement(grammarAccess.getLDInputSectionWildcardSpecRule());
                    	      						}
                    	      						setWithLastConsumed(
                    	      							current,
                    	      							"excluded_files",
                    	      							lv_excluded_files_2_0,
                    	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                    	      					
                    	    }

                    	    }


                    	    }
                    	    break;

                    	default :
                    	    if ( cnt51 >= 1 ) break loop51;
                    	    if (state.backtracking>0) {state.failed=true; return current;}
                                EarlyExitException eee =
                                    new EarlyExitException(51, input);
                                throw eee;
                        }
                        cnt51++;
                    } while (true);

                    otherlv_3=(Token)match(input,13,FOLLOW_43); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDInputSectionWildcardSpecAccess().getRightParenthesisKeyword_0_3());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:2551:3: ( ( (lv_file_4_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' ) )
            int alt53=2;
            int LA53_0 = input.LA(1);

            if ( (LA53_0==RULE_ID) ) {
                alt53=1;
            }
            else if ( ((LA53_0>=50 && LA53_0<=54)) ) {
                alt53=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 53, 0, input);

                throw nvae;
            }
            switch (alt53) {
                case 1 :
                    // InternalGNULinkerScript.g:2552:4: ( (lv_file_4_0= RULE_ID ) )
                    {
                    // InternalGNULinkerScript.g:2552:4: ( (lv_file_4_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:2553:5: (lv_file_4_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:2553:5: (lv_file_4_0= RULE_ID )
                    // InternalGNULinkerScript.g:2554:6: lv_file_4_0= RULE_ID
                    {
                    lv_file_4_0=(Token)match(input,RULE_ID,FOLLOW_44); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_file_4_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getFileIDTerminalRuleCall_1_0_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getLDInputSectionWildcardSpecRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"file",
                      							lv_file_4_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      					
                    }

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:2571:4: ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' )
                    {
                    // InternalGNULinkerScript.g:2571:4: ( ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')' )
                    // InternalGNULinkerScript.g:2572:5: ruleLDInputSectionWildcardSortTypes otherlv_6= '(' ( (lv_file_7_0= RULE_ID ) ) otherlv_8= ')'
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getLDInputSectionWildcardSpecAccess().getLDInputSectionWildcardSortTypesParserRuleCall_1_1_0());
                      				
                    }
                    pushFollow(FOLLOW_7);
                    ruleLDInputSectionWildcardSortTypes();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					afterParserOrEnumRuleCall();
                      				
                    }
                    otherlv_6=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(otherlv_6, grammarAccess.getLDInputSectionWildcardSpecAccess().getLeftParenthesisKeyword_1_1_1());
                      				
                    }
                    // InternalGNULinkerScript.g:2586:5: ( (lv_file_7_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:2587:6: (lv_file_7_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:2587:6: (lv_file_7_0= RULE_ID )
                    // InternalGNULinkerScript.g:2588:7: lv_file_7_0= RULE_ID
                    {
                    lv_file_7_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      							newLeafNode(lv_file_7_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getFileIDTerminalRuleCall_1_1_2_0());
                      						
                    }
                    if ( state.backtracking==0 ) {

                      							if (current==null) {
                      								current = createModelElement(grammarAccess.getLDInputSectionWildcardSpecRule());
                      							}
                      							setWithLastConsumed(
                      								current,
                      								"file",
                      								lv_file_7_0,
                      								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      						
                    }

                    }


                    }

                    otherlv_8=(Token)match(input,13,FOLLOW_44); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(otherlv_8, grammarAccess.getLDInputSectionWildcardSpecAccess().getRightParenthesisKeyword_1_1_3());
                      				
                    }

                    }


                    }
                    break;

            }

            // InternalGNULinkerScript.g:2610:3: ( (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) ) )*
            loop57:
            do {
                int alt57=2;
                int LA57_0 = input.LA(1);

                if ( (LA57_0==RULE_ID||(LA57_0>=49 && LA57_0<=54)) ) {
                    alt57=1;
                }


                switch (alt57) {
            	case 1 :
            	    // InternalGNULinkerScript.g:2611:4: (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )? ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) )
            	    {
            	    // InternalGNULinkerScript.g:2611:4: (otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')' )?
            	    int alt55=2;
            	    int LA55_0 = input.LA(1);

            	    if ( (LA55_0==49) ) {
            	        alt55=1;
            	    }
            	    switch (alt55) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:2612:5: otherlv_9= 'EXCLUDE_FILE' otherlv_10= '(' ( (lv_excluded_files_11_0= RULE_ID ) )+ otherlv_12= ')'
            	            {
            	            otherlv_9=(Token)match(input,49,FOLLOW_7); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_9, grammarAccess.getLDInputSectionWildcardSpecAccess().getEXCLUDE_FILEKeyword_2_0_0());
            	              				
            	            }
            	            otherlv_10=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_10, grammarAccess.getLDInputSectionWildcardSpecAccess().getLeftParenthesisKeyword_2_0_1());
            	              				
            	            }
            	            // InternalGNULinkerScript.g:2620:5: ( (lv_excluded_files_11_0= RULE_ID ) )+
            	            int cnt54=0;
            	            loop54:
            	            do {
            	                int alt54=2;
            	                int LA54_0 = input.LA(1);

            	                if ( (LA54_0==RULE_ID) ) {
            	                    alt54=1;
            	                }


            	                switch (alt54) {
            	            	case 1 :
            	            	    // InternalGNULinkerScript.g:2621:6: (lv_excluded_files_11_0= RULE_ID )
            	            	    {
            	            	    // InternalGNULinkerScript.g:2621:6: (lv_excluded_files_11_0= RULE_ID )
            	            	    // InternalGNULinkerScript.g:2622:7: lv_excluded_files_11_0= RULE_ID
            	            	    {
            	            	    lv_excluded_files_11_0=(Token)match(input,RULE_ID,FOLLOW_14); if (state.failed) return current;
            	            	    if ( state.backtracking==0 ) {

            	            	      							newLeafNode(lv_excluded_files_11_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getExcluded_filesIDTerminalRuleCall_2_0_2_0());
            	            	      						
            	            	    }
            	            	    if ( state.backtracking==0 ) {

            	            	      							if (current==null) {
            	            	      								current = createModelElement(grammarAccess.getLDInputSectionWildcardSpecRule());
            	            	      							}
            	            	      							setWithLastConsumed(
            	            	      								current,
            	            	      								"excluded_files",
            	            	      								lv_excluded_files_11_0,
            	            	      								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	            	      						
            	            	    }

            	            	    }


            	            	    }
            	            	    break;

            	            	default :
            	            	    if ( cnt54 >= 1 ) break loop54;
            	            	    if (state.backtracking>0) {state.failed=true; return current;}
            	                        EarlyExitException eee =
            	                            new EarlyExitException(54, input);
            	                        throw eee;
            	                }
            	                cnt54++;
            	            } while (true);

            	            otherlv_12=(Token)match(input,13,FOLLOW_43); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_12, grammarAccess.getLDInputSectionWildcardSpecAccess().getRightParenthesisKeyword_2_0_3());
            	              				
            	            }

            	            }
            	            break;

            	    }

            	    // InternalGNULinkerScript.g:2643:4: ( ( (lv_files_13_0= RULE_ID ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' ) )
            	    int alt56=2;
            	    int LA56_0 = input.LA(1);

            	    if ( (LA56_0==RULE_ID) ) {
            	        alt56=1;
            	    }
            	    else if ( ((LA56_0>=50 && LA56_0<=54)) ) {
            	        alt56=2;
            	    }
            	    else {
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 56, 0, input);

            	        throw nvae;
            	    }
            	    switch (alt56) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:2644:5: ( (lv_files_13_0= RULE_ID ) )
            	            {
            	            // InternalGNULinkerScript.g:2644:5: ( (lv_files_13_0= RULE_ID ) )
            	            // InternalGNULinkerScript.g:2645:6: (lv_files_13_0= RULE_ID )
            	            {
            	            // InternalGNULinkerScript.g:2645:6: (lv_files_13_0= RULE_ID )
            	            // InternalGNULinkerScript.g:2646:7: lv_files_13_0= RULE_ID
            	            {
            	            lv_files_13_0=(Token)match(input,RULE_ID,FOLLOW_44); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_files_13_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getFilesIDTerminalRuleCall_2_1_0_0());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDInputSectionWildcardSpecRule());
            	              							}
            	              							addWithLastConsumed(
            	              								current,
            	              								"files",
            	              								lv_files_13_0,
            	              								"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	              						
            	            }

            	            }


            	            }


            	            }
            	            break;
            	        case 2 :
            	            // InternalGNULinkerScript.g:2663:5: ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' )
            	            {
            	            // InternalGNULinkerScript.g:2663:5: ( ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')' )
            	            // InternalGNULinkerScript.g:2664:6: ruleLDInputSectionWildcardSortTypes otherlv_15= '(' ( (lv_files_16_0= RULE_ID ) ) otherlv_17= ')'
            	            {
            	            if ( state.backtracking==0 ) {

            	              						/* */
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getLDInputSectionWildcardSpecAccess().getLDInputSectionWildcardSortTypesParserRuleCall_2_1_1_0());
            	              					
            	            }
            	            pushFollow(FOLLOW_7);
            	            ruleLDInputSectionWildcardSortTypes();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						afterParserOrEnumRuleCall();
            	              					
            	            }
            	            otherlv_15=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(otherlv_15, grammarAccess.getLDInputSectionWildcardSpecAccess().getLeftParenthesisKeyword_2_1_1_1());
            	              					
            	            }
            	            // InternalGNULinkerScript.g:2678:6: ( (lv_files_16_0= RULE_ID ) )
            	            // InternalGNULinkerScript.g:2679:7: (lv_files_16_0= RULE_ID )
            	            {
            	            // InternalGNULinkerScript.g:2679:7: (lv_files_16_0= RULE_ID )
            	            // InternalGNULinkerScript.g:2680:8: lv_files_16_0= RULE_ID
            	            {
            	            lv_files_16_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              								newLeafNode(lv_files_16_0, grammarAccess.getLDInputSectionWildcardSpecAccess().getFilesIDTerminalRuleCall_2_1_1_2_0());
            	              							
            	            }
            	            if ( state.backtracking==0 ) {

            	              								if (current==null) {
            	              									current = createModelElement(grammarAccess.getLDInputSectionWildcardSpecRule());
            	              								}
            	              								addWithLastConsumed(
            	              									current,
            	              									"files",
            	              									lv_files_16_0,
            	              									"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	              							
            	            }

            	            }


            	            }

            	            otherlv_17=(Token)match(input,13,FOLLOW_44); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(otherlv_17, grammarAccess.getLDInputSectionWildcardSpecAccess().getRightParenthesisKeyword_2_1_1_3());
            	              					
            	            }

            	            }


            	            }
            	            break;

            	    }


            	    }
            	    break;

            	default :
            	    break loop57;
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
    // $ANTLR end "ruleLDInputSectionWildcardSpec"


    // $ANTLR start "entryRuleLDInputSectionWildcardSortTypes"
    // InternalGNULinkerScript.g:2707:1: entryRuleLDInputSectionWildcardSortTypes returns [String current=null] : iv_ruleLDInputSectionWildcardSortTypes= ruleLDInputSectionWildcardSortTypes EOF ;
    public final String entryRuleLDInputSectionWildcardSortTypes() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleLDInputSectionWildcardSortTypes = null;


        try {
            // InternalGNULinkerScript.g:2707:71: (iv_ruleLDInputSectionWildcardSortTypes= ruleLDInputSectionWildcardSortTypes EOF )
            // InternalGNULinkerScript.g:2708:2: iv_ruleLDInputSectionWildcardSortTypes= ruleLDInputSectionWildcardSortTypes EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDInputSectionWildcardSortTypesRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDInputSectionWildcardSortTypes=ruleLDInputSectionWildcardSortTypes();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDInputSectionWildcardSortTypes.getText(); 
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
    // $ANTLR end "entryRuleLDInputSectionWildcardSortTypes"


    // $ANTLR start "ruleLDInputSectionWildcardSortTypes"
    // InternalGNULinkerScript.g:2714:1: ruleLDInputSectionWildcardSortTypes returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'SORT_BY_NAME' | kw= 'SORT_BY_ALIGNMENT' | kw= 'SORT_BY_INIT_PRIORITY' | kw= 'SORT_NONE' | kw= 'SORT' ) ;
    public final AntlrDatatypeRuleToken ruleLDInputSectionWildcardSortTypes() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:2720:2: ( (kw= 'SORT_BY_NAME' | kw= 'SORT_BY_ALIGNMENT' | kw= 'SORT_BY_INIT_PRIORITY' | kw= 'SORT_NONE' | kw= 'SORT' ) )
            // InternalGNULinkerScript.g:2721:2: (kw= 'SORT_BY_NAME' | kw= 'SORT_BY_ALIGNMENT' | kw= 'SORT_BY_INIT_PRIORITY' | kw= 'SORT_NONE' | kw= 'SORT' )
            {
            // InternalGNULinkerScript.g:2721:2: (kw= 'SORT_BY_NAME' | kw= 'SORT_BY_ALIGNMENT' | kw= 'SORT_BY_INIT_PRIORITY' | kw= 'SORT_NONE' | kw= 'SORT' )
            int alt58=5;
            switch ( input.LA(1) ) {
            case 50:
                {
                alt58=1;
                }
                break;
            case 51:
                {
                alt58=2;
                }
                break;
            case 52:
                {
                alt58=3;
                }
                break;
            case 53:
                {
                alt58=4;
                }
                break;
            case 54:
                {
                alt58=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 58, 0, input);

                throw nvae;
            }

            switch (alt58) {
                case 1 :
                    // InternalGNULinkerScript.g:2722:3: kw= 'SORT_BY_NAME'
                    {
                    kw=(Token)match(input,50,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDInputSectionWildcardSortTypesAccess().getSORT_BY_NAMEKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:2728:3: kw= 'SORT_BY_ALIGNMENT'
                    {
                    kw=(Token)match(input,51,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDInputSectionWildcardSortTypesAccess().getSORT_BY_ALIGNMENTKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:2734:3: kw= 'SORT_BY_INIT_PRIORITY'
                    {
                    kw=(Token)match(input,52,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDInputSectionWildcardSortTypesAccess().getSORT_BY_INIT_PRIORITYKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:2740:3: kw= 'SORT_NONE'
                    {
                    kw=(Token)match(input,53,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDInputSectionWildcardSortTypesAccess().getSORT_NONEKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalGNULinkerScript.g:2746:3: kw= 'SORT'
                    {
                    kw=(Token)match(input,54,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getLDInputSectionWildcardSortTypesAccess().getSORTKeyword_4());
                      		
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
    // $ANTLR end "ruleLDInputSectionWildcardSortTypes"


    // $ANTLR start "entryRuleLDAlign"
    // InternalGNULinkerScript.g:2755:1: entryRuleLDAlign returns [EObject current=null] : iv_ruleLDAlign= ruleLDAlign EOF ;
    public final EObject entryRuleLDAlign() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAlign = null;


        try {
            // InternalGNULinkerScript.g:2755:48: (iv_ruleLDAlign= ruleLDAlign EOF )
            // InternalGNULinkerScript.g:2756:2: iv_ruleLDAlign= ruleLDAlign EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAlignRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAlign=ruleLDAlign();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAlign; 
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
    // $ANTLR end "entryRuleLDAlign"


    // $ANTLR start "ruleLDAlign"
    // InternalGNULinkerScript.g:2762:1: ruleLDAlign returns [EObject current=null] : ( (otherlv_0= 'ALIGN' | otherlv_1= 'SUBALIGN' ) otherlv_2= '(' ( (lv_exp1_3_0= ruleLDExpression ) ) (otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) ) )? otherlv_6= ')' ) ;
    public final EObject ruleLDAlign() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_2=null;
        Token otherlv_4=null;
        Token otherlv_6=null;
        EObject lv_exp1_3_0 = null;

        EObject lv_exp2_5_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:2768:2: ( ( (otherlv_0= 'ALIGN' | otherlv_1= 'SUBALIGN' ) otherlv_2= '(' ( (lv_exp1_3_0= ruleLDExpression ) ) (otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) ) )? otherlv_6= ')' ) )
            // InternalGNULinkerScript.g:2769:2: ( (otherlv_0= 'ALIGN' | otherlv_1= 'SUBALIGN' ) otherlv_2= '(' ( (lv_exp1_3_0= ruleLDExpression ) ) (otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) ) )? otherlv_6= ')' )
            {
            // InternalGNULinkerScript.g:2769:2: ( (otherlv_0= 'ALIGN' | otherlv_1= 'SUBALIGN' ) otherlv_2= '(' ( (lv_exp1_3_0= ruleLDExpression ) ) (otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) ) )? otherlv_6= ')' )
            // InternalGNULinkerScript.g:2770:3: (otherlv_0= 'ALIGN' | otherlv_1= 'SUBALIGN' ) otherlv_2= '(' ( (lv_exp1_3_0= ruleLDExpression ) ) (otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) ) )? otherlv_6= ')'
            {
            // InternalGNULinkerScript.g:2770:3: (otherlv_0= 'ALIGN' | otherlv_1= 'SUBALIGN' )
            int alt59=2;
            int LA59_0 = input.LA(1);

            if ( (LA59_0==55) ) {
                alt59=1;
            }
            else if ( (LA59_0==56) ) {
                alt59=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 59, 0, input);

                throw nvae;
            }
            switch (alt59) {
                case 1 :
                    // InternalGNULinkerScript.g:2771:4: otherlv_0= 'ALIGN'
                    {
                    otherlv_0=(Token)match(input,55,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_0, grammarAccess.getLDAlignAccess().getALIGNKeyword_0_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:2776:4: otherlv_1= 'SUBALIGN'
                    {
                    otherlv_1=(Token)match(input,56,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_1, grammarAccess.getLDAlignAccess().getSUBALIGNKeyword_0_1());
                      			
                    }

                    }
                    break;

            }

            otherlv_2=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLDAlignAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:2785:3: ( (lv_exp1_3_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:2786:4: (lv_exp1_3_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:2786:4: (lv_exp1_3_0= ruleLDExpression )
            // InternalGNULinkerScript.g:2787:5: lv_exp1_3_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDAlignAccess().getExp1LDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_45);
            lv_exp1_3_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDAlignRule());
              					}
              					set(
              						current,
              						"exp1",
              						lv_exp1_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalGNULinkerScript.g:2804:3: (otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) ) )?
            int alt60=2;
            int LA60_0 = input.LA(1);

            if ( (LA60_0==31) ) {
                alt60=1;
            }
            switch (alt60) {
                case 1 :
                    // InternalGNULinkerScript.g:2805:4: otherlv_4= ',' ( (lv_exp2_5_0= ruleLDExpression ) )
                    {
                    otherlv_4=(Token)match(input,31,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDAlignAccess().getCommaKeyword_3_0());
                      			
                    }
                    // InternalGNULinkerScript.g:2809:4: ( (lv_exp2_5_0= ruleLDExpression ) )
                    // InternalGNULinkerScript.g:2810:5: (lv_exp2_5_0= ruleLDExpression )
                    {
                    // InternalGNULinkerScript.g:2810:5: (lv_exp2_5_0= ruleLDExpression )
                    // InternalGNULinkerScript.g:2811:6: lv_exp2_5_0= ruleLDExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDAlignAccess().getExp2LDExpressionParserRuleCall_3_1_0());
                      					
                    }
                    pushFollow(FOLLOW_10);
                    lv_exp2_5_0=ruleLDExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDAlignRule());
                      						}
                      						set(
                      							current,
                      							"exp2",
                      							lv_exp2_5_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            otherlv_6=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_6, grammarAccess.getLDAlignAccess().getRightParenthesisKeyword_4());
              		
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
    // $ANTLR end "ruleLDAlign"


    // $ANTLR start "entryRuleLDInclude"
    // InternalGNULinkerScript.g:2837:1: entryRuleLDInclude returns [EObject current=null] : iv_ruleLDInclude= ruleLDInclude EOF ;
    public final EObject entryRuleLDInclude() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDInclude = null;


        try {
            // InternalGNULinkerScript.g:2837:50: (iv_ruleLDInclude= ruleLDInclude EOF )
            // InternalGNULinkerScript.g:2838:2: iv_ruleLDInclude= ruleLDInclude EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDIncludeRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDInclude=ruleLDInclude();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDInclude; 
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
    // $ANTLR end "entryRuleLDInclude"


    // $ANTLR start "ruleLDInclude"
    // InternalGNULinkerScript.g:2844:1: ruleLDInclude returns [EObject current=null] : (otherlv_0= 'INCLUDE' ( (lv_path_1_0= ruleLDFile ) ) ) ;
    public final EObject ruleLDInclude() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        EObject lv_path_1_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:2850:2: ( (otherlv_0= 'INCLUDE' ( (lv_path_1_0= ruleLDFile ) ) ) )
            // InternalGNULinkerScript.g:2851:2: (otherlv_0= 'INCLUDE' ( (lv_path_1_0= ruleLDFile ) ) )
            {
            // InternalGNULinkerScript.g:2851:2: (otherlv_0= 'INCLUDE' ( (lv_path_1_0= ruleLDFile ) ) )
            // InternalGNULinkerScript.g:2852:3: otherlv_0= 'INCLUDE' ( (lv_path_1_0= ruleLDFile ) )
            {
            otherlv_0=(Token)match(input,57,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDIncludeAccess().getINCLUDEKeyword_0());
              		
            }
            // InternalGNULinkerScript.g:2856:3: ( (lv_path_1_0= ruleLDFile ) )
            // InternalGNULinkerScript.g:2857:4: (lv_path_1_0= ruleLDFile )
            {
            // InternalGNULinkerScript.g:2857:4: (lv_path_1_0= ruleLDFile )
            // InternalGNULinkerScript.g:2858:5: lv_path_1_0= ruleLDFile
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDIncludeAccess().getPathLDFileParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_path_1_0=ruleLDFile();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDIncludeRule());
              					}
              					set(
              						current,
              						"path",
              						lv_path_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDFile");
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
    // $ANTLR end "ruleLDInclude"


    // $ANTLR start "entryRuleLDEntry"
    // InternalGNULinkerScript.g:2879:1: entryRuleLDEntry returns [EObject current=null] : iv_ruleLDEntry= ruleLDEntry EOF ;
    public final EObject entryRuleLDEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDEntry = null;


        try {
            // InternalGNULinkerScript.g:2879:48: (iv_ruleLDEntry= ruleLDEntry EOF )
            // InternalGNULinkerScript.g:2880:2: iv_ruleLDEntry= ruleLDEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDEntry=ruleLDEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDEntry; 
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
    // $ANTLR end "entryRuleLDEntry"


    // $ANTLR start "ruleLDEntry"
    // InternalGNULinkerScript.g:2886:1: ruleLDEntry returns [EObject current=null] : (otherlv_0= 'ENTRY' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDEntry() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:2892:2: ( (otherlv_0= 'ENTRY' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:2893:2: (otherlv_0= 'ENTRY' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:2893:2: (otherlv_0= 'ENTRY' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:2894:3: otherlv_0= 'ENTRY' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,58,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDEntryAccess().getENTRYKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDEntryAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:2902:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:2903:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:2903:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:2904:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDEntryAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDEntryAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDEntry"


    // $ANTLR start "entryRuleLDGroup"
    // InternalGNULinkerScript.g:2928:1: entryRuleLDGroup returns [EObject current=null] : iv_ruleLDGroup= ruleLDGroup EOF ;
    public final EObject entryRuleLDGroup() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDGroup = null;


        try {
            // InternalGNULinkerScript.g:2928:48: (iv_ruleLDGroup= ruleLDGroup EOF )
            // InternalGNULinkerScript.g:2929:2: iv_ruleLDGroup= ruleLDGroup EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDGroupRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDGroup=ruleLDGroup();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDGroup; 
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
    // $ANTLR end "entryRuleLDGroup"


    // $ANTLR start "ruleLDGroup"
    // InternalGNULinkerScript.g:2935:1: ruleLDGroup returns [EObject current=null] : ( ( (lv_name_0_0= 'GROUP' ) ) otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' ) ;
    public final EObject ruleLDGroup() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_files_2_0 = null;

        EObject lv_files_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:2941:2: ( ( ( (lv_name_0_0= 'GROUP' ) ) otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:2942:2: ( ( (lv_name_0_0= 'GROUP' ) ) otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:2942:2: ( ( (lv_name_0_0= 'GROUP' ) ) otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' )
            // InternalGNULinkerScript.g:2943:3: ( (lv_name_0_0= 'GROUP' ) ) otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')'
            {
            // InternalGNULinkerScript.g:2943:3: ( (lv_name_0_0= 'GROUP' ) )
            // InternalGNULinkerScript.g:2944:4: (lv_name_0_0= 'GROUP' )
            {
            // InternalGNULinkerScript.g:2944:4: (lv_name_0_0= 'GROUP' )
            // InternalGNULinkerScript.g:2945:5: lv_name_0_0= 'GROUP'
            {
            lv_name_0_0=(Token)match(input,59,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_0_0, grammarAccess.getLDGroupAccess().getNameGROUPKeyword_0_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDGroupRule());
              					}
              					setWithLastConsumed(current, "name", lv_name_0_0, "GROUP");
              				
            }

            }


            }

            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDGroupAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:2961:3: ( (lv_files_2_0= ruleLDFile ) )
            // InternalGNULinkerScript.g:2962:4: (lv_files_2_0= ruleLDFile )
            {
            // InternalGNULinkerScript.g:2962:4: (lv_files_2_0= ruleLDFile )
            // InternalGNULinkerScript.g:2963:5: lv_files_2_0= ruleLDFile
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDGroupAccess().getFilesLDFileParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_46);
            lv_files_2_0=ruleLDFile();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDGroupRule());
              					}
              					add(
              						current,
              						"files",
              						lv_files_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDFile");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalGNULinkerScript.g:2980:3: ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )*
            loop62:
            do {
                int alt62=2;
                int LA62_0 = input.LA(1);

                if ( (LA62_0==RULE_ID||LA62_0==31) ) {
                    alt62=1;
                }


                switch (alt62) {
            	case 1 :
            	    // InternalGNULinkerScript.g:2981:4: (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) )
            	    {
            	    // InternalGNULinkerScript.g:2981:4: (otherlv_3= ',' )?
            	    int alt61=2;
            	    int LA61_0 = input.LA(1);

            	    if ( (LA61_0==31) ) {
            	        alt61=1;
            	    }
            	    switch (alt61) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:2982:5: otherlv_3= ','
            	            {
            	            otherlv_3=(Token)match(input,31,FOLLOW_8); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_3, grammarAccess.getLDGroupAccess().getCommaKeyword_3_0());
            	              				
            	            }

            	            }
            	            break;

            	    }

            	    // InternalGNULinkerScript.g:2987:4: ( (lv_files_4_0= ruleLDFile ) )
            	    // InternalGNULinkerScript.g:2988:5: (lv_files_4_0= ruleLDFile )
            	    {
            	    // InternalGNULinkerScript.g:2988:5: (lv_files_4_0= ruleLDFile )
            	    // InternalGNULinkerScript.g:2989:6: lv_files_4_0= ruleLDFile
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDGroupAccess().getFilesLDFileParserRuleCall_3_1_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_46);
            	    lv_files_4_0=ruleLDFile();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDGroupRule());
            	      						}
            	      						add(
            	      							current,
            	      							"files",
            	      							lv_files_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDFile");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop62;
                }
            } while (true);

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDGroupAccess().getRightParenthesisKeyword_4());
              		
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
    // $ANTLR end "ruleLDGroup"


    // $ANTLR start "entryRuleLDInput"
    // InternalGNULinkerScript.g:3015:1: entryRuleLDInput returns [EObject current=null] : iv_ruleLDInput= ruleLDInput EOF ;
    public final EObject entryRuleLDInput() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDInput = null;


        try {
            // InternalGNULinkerScript.g:3015:48: (iv_ruleLDInput= ruleLDInput EOF )
            // InternalGNULinkerScript.g:3016:2: iv_ruleLDInput= ruleLDInput EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDInputRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDInput=ruleLDInput();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDInput; 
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
    // $ANTLR end "entryRuleLDInput"


    // $ANTLR start "ruleLDInput"
    // InternalGNULinkerScript.g:3022:1: ruleLDInput returns [EObject current=null] : (otherlv_0= 'INPUT' otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' ) ;
    public final EObject ruleLDInput() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_files_2_0 = null;

        EObject lv_files_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:3028:2: ( (otherlv_0= 'INPUT' otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:3029:2: (otherlv_0= 'INPUT' otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:3029:2: (otherlv_0= 'INPUT' otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')' )
            // InternalGNULinkerScript.g:3030:3: otherlv_0= 'INPUT' otherlv_1= '(' ( (lv_files_2_0= ruleLDFile ) ) ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )* otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,60,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDInputAccess().getINPUTKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDInputAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3038:3: ( (lv_files_2_0= ruleLDFile ) )
            // InternalGNULinkerScript.g:3039:4: (lv_files_2_0= ruleLDFile )
            {
            // InternalGNULinkerScript.g:3039:4: (lv_files_2_0= ruleLDFile )
            // InternalGNULinkerScript.g:3040:5: lv_files_2_0= ruleLDFile
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDInputAccess().getFilesLDFileParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_46);
            lv_files_2_0=ruleLDFile();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDInputRule());
              					}
              					add(
              						current,
              						"files",
              						lv_files_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDFile");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalGNULinkerScript.g:3057:3: ( (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) ) )*
            loop64:
            do {
                int alt64=2;
                int LA64_0 = input.LA(1);

                if ( (LA64_0==RULE_ID||LA64_0==31) ) {
                    alt64=1;
                }


                switch (alt64) {
            	case 1 :
            	    // InternalGNULinkerScript.g:3058:4: (otherlv_3= ',' )? ( (lv_files_4_0= ruleLDFile ) )
            	    {
            	    // InternalGNULinkerScript.g:3058:4: (otherlv_3= ',' )?
            	    int alt63=2;
            	    int LA63_0 = input.LA(1);

            	    if ( (LA63_0==31) ) {
            	        alt63=1;
            	    }
            	    switch (alt63) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:3059:5: otherlv_3= ','
            	            {
            	            otherlv_3=(Token)match(input,31,FOLLOW_8); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_3, grammarAccess.getLDInputAccess().getCommaKeyword_3_0());
            	              				
            	            }

            	            }
            	            break;

            	    }

            	    // InternalGNULinkerScript.g:3064:4: ( (lv_files_4_0= ruleLDFile ) )
            	    // InternalGNULinkerScript.g:3065:5: (lv_files_4_0= ruleLDFile )
            	    {
            	    // InternalGNULinkerScript.g:3065:5: (lv_files_4_0= ruleLDFile )
            	    // InternalGNULinkerScript.g:3066:6: lv_files_4_0= ruleLDFile
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDInputAccess().getFilesLDFileParserRuleCall_3_1_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_46);
            	    lv_files_4_0=ruleLDFile();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDInputRule());
            	      						}
            	      						add(
            	      							current,
            	      							"files",
            	      							lv_files_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDFile");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop64;
                }
            } while (true);

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDInputAccess().getRightParenthesisKeyword_4());
              		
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
    // $ANTLR end "ruleLDInput"


    // $ANTLR start "entryRuleLDFile"
    // InternalGNULinkerScript.g:3092:1: entryRuleLDFile returns [EObject current=null] : iv_ruleLDFile= ruleLDFile EOF ;
    public final EObject entryRuleLDFile() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDFile = null;


        try {
            // InternalGNULinkerScript.g:3092:47: (iv_ruleLDFile= ruleLDFile EOF )
            // InternalGNULinkerScript.g:3093:2: iv_ruleLDFile= ruleLDFile EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDFileRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDFile=ruleLDFile();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDFile; 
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
    // $ANTLR end "entryRuleLDFile"


    // $ANTLR start "ruleLDFile"
    // InternalGNULinkerScript.g:3099:1: ruleLDFile returns [EObject current=null] : ( (lv_name_0_0= RULE_ID ) ) ;
    public final EObject ruleLDFile() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3105:2: ( ( (lv_name_0_0= RULE_ID ) ) )
            // InternalGNULinkerScript.g:3106:2: ( (lv_name_0_0= RULE_ID ) )
            {
            // InternalGNULinkerScript.g:3106:2: ( (lv_name_0_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3107:3: (lv_name_0_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3107:3: (lv_name_0_0= RULE_ID )
            // InternalGNULinkerScript.g:3108:4: lv_name_0_0= RULE_ID
            {
            lv_name_0_0=(Token)match(input,RULE_ID,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              				newLeafNode(lv_name_0_0, grammarAccess.getLDFileAccess().getNameIDTerminalRuleCall_0());
              			
            }
            if ( state.backtracking==0 ) {

              				if (current==null) {
              					current = createModelElement(grammarAccess.getLDFileRule());
              				}
              				setWithLastConsumed(
              					current,
              					"name",
              					lv_name_0_0,
              					"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              			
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
    // $ANTLR end "ruleLDFile"


    // $ANTLR start "entryRuleLDOutput"
    // InternalGNULinkerScript.g:3127:1: entryRuleLDOutput returns [EObject current=null] : iv_ruleLDOutput= ruleLDOutput EOF ;
    public final EObject entryRuleLDOutput() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOutput = null;


        try {
            // InternalGNULinkerScript.g:3127:49: (iv_ruleLDOutput= ruleLDOutput EOF )
            // InternalGNULinkerScript.g:3128:2: iv_ruleLDOutput= ruleLDOutput EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOutputRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOutput=ruleLDOutput();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOutput; 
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
    // $ANTLR end "entryRuleLDOutput"


    // $ANTLR start "ruleLDOutput"
    // InternalGNULinkerScript.g:3134:1: ruleLDOutput returns [EObject current=null] : (otherlv_0= 'OUTPUT' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDOutput() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3140:2: ( (otherlv_0= 'OUTPUT' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3141:2: (otherlv_0= 'OUTPUT' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3141:2: (otherlv_0= 'OUTPUT' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:3142:3: otherlv_0= 'OUTPUT' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,61,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDOutputAccess().getOUTPUTKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDOutputAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3150:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3151:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3151:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3152:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDOutputAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDOutputRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDOutputAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDOutput"


    // $ANTLR start "entryRuleLDSearchDir"
    // InternalGNULinkerScript.g:3176:1: entryRuleLDSearchDir returns [EObject current=null] : iv_ruleLDSearchDir= ruleLDSearchDir EOF ;
    public final EObject entryRuleLDSearchDir() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSearchDir = null;


        try {
            // InternalGNULinkerScript.g:3176:52: (iv_ruleLDSearchDir= ruleLDSearchDir EOF )
            // InternalGNULinkerScript.g:3177:2: iv_ruleLDSearchDir= ruleLDSearchDir EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSearchDirRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSearchDir=ruleLDSearchDir();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSearchDir; 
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
    // $ANTLR end "entryRuleLDSearchDir"


    // $ANTLR start "ruleLDSearchDir"
    // InternalGNULinkerScript.g:3183:1: ruleLDSearchDir returns [EObject current=null] : (otherlv_0= 'SEARCH_DIR' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDSearchDir() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_importURI_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3189:2: ( (otherlv_0= 'SEARCH_DIR' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3190:2: (otherlv_0= 'SEARCH_DIR' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3190:2: (otherlv_0= 'SEARCH_DIR' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:3191:3: otherlv_0= 'SEARCH_DIR' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,62,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDSearchDirAccess().getSEARCH_DIRKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDSearchDirAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3199:3: ( (lv_importURI_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3200:4: (lv_importURI_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3200:4: (lv_importURI_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3201:5: lv_importURI_2_0= RULE_ID
            {
            lv_importURI_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_importURI_2_0, grammarAccess.getLDSearchDirAccess().getImportURIIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSearchDirRule());
              					}
              					setWithLastConsumed(
              						current,
              						"importURI",
              						lv_importURI_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDSearchDirAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDSearchDir"


    // $ANTLR start "entryRuleLDStartup"
    // InternalGNULinkerScript.g:3225:1: entryRuleLDStartup returns [EObject current=null] : iv_ruleLDStartup= ruleLDStartup EOF ;
    public final EObject entryRuleLDStartup() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDStartup = null;


        try {
            // InternalGNULinkerScript.g:3225:50: (iv_ruleLDStartup= ruleLDStartup EOF )
            // InternalGNULinkerScript.g:3226:2: iv_ruleLDStartup= ruleLDStartup EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDStartupRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDStartup=ruleLDStartup();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDStartup; 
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
    // $ANTLR end "entryRuleLDStartup"


    // $ANTLR start "ruleLDStartup"
    // InternalGNULinkerScript.g:3232:1: ruleLDStartup returns [EObject current=null] : (otherlv_0= 'STARTUP' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDStartup() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_importURI_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3238:2: ( (otherlv_0= 'STARTUP' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3239:2: (otherlv_0= 'STARTUP' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3239:2: (otherlv_0= 'STARTUP' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:3240:3: otherlv_0= 'STARTUP' otherlv_1= '(' ( (lv_importURI_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,63,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDStartupAccess().getSTARTUPKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDStartupAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3248:3: ( (lv_importURI_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3249:4: (lv_importURI_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3249:4: (lv_importURI_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3250:5: lv_importURI_2_0= RULE_ID
            {
            lv_importURI_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_importURI_2_0, grammarAccess.getLDStartupAccess().getImportURIIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDStartupRule());
              					}
              					setWithLastConsumed(
              						current,
              						"importURI",
              						lv_importURI_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDStartupAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDStartup"


    // $ANTLR start "entryRuleLDOutputFormat"
    // InternalGNULinkerScript.g:3274:1: entryRuleLDOutputFormat returns [EObject current=null] : iv_ruleLDOutputFormat= ruleLDOutputFormat EOF ;
    public final EObject entryRuleLDOutputFormat() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOutputFormat = null;


        try {
            // InternalGNULinkerScript.g:3274:55: (iv_ruleLDOutputFormat= ruleLDOutputFormat EOF )
            // InternalGNULinkerScript.g:3275:2: iv_ruleLDOutputFormat= ruleLDOutputFormat EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOutputFormatRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOutputFormat=ruleLDOutputFormat();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOutputFormat; 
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
    // $ANTLR end "entryRuleLDOutputFormat"


    // $ANTLR start "ruleLDOutputFormat"
    // InternalGNULinkerScript.g:3281:1: ruleLDOutputFormat returns [EObject current=null] : (otherlv_0= 'OUTPUT_FORMAT' otherlv_1= '(' ( (lv_format_2_0= RULE_ID ) ) (otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) ) )* otherlv_5= ')' ) ;
    public final EObject ruleLDOutputFormat() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_format_2_0=null;
        Token otherlv_3=null;
        Token lv_files_4_0=null;
        Token otherlv_5=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3287:2: ( (otherlv_0= 'OUTPUT_FORMAT' otherlv_1= '(' ( (lv_format_2_0= RULE_ID ) ) (otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) ) )* otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:3288:2: (otherlv_0= 'OUTPUT_FORMAT' otherlv_1= '(' ( (lv_format_2_0= RULE_ID ) ) (otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) ) )* otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:3288:2: (otherlv_0= 'OUTPUT_FORMAT' otherlv_1= '(' ( (lv_format_2_0= RULE_ID ) ) (otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) ) )* otherlv_5= ')' )
            // InternalGNULinkerScript.g:3289:3: otherlv_0= 'OUTPUT_FORMAT' otherlv_1= '(' ( (lv_format_2_0= RULE_ID ) ) (otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) ) )* otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,64,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDOutputFormatAccess().getOUTPUT_FORMATKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDOutputFormatAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3297:3: ( (lv_format_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3298:4: (lv_format_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3298:4: (lv_format_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3299:5: lv_format_2_0= RULE_ID
            {
            lv_format_2_0=(Token)match(input,RULE_ID,FOLLOW_45); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_format_2_0, grammarAccess.getLDOutputFormatAccess().getFormatIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDOutputFormatRule());
              					}
              					addWithLastConsumed(
              						current,
              						"format",
              						lv_format_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            // InternalGNULinkerScript.g:3315:3: (otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) ) )*
            loop65:
            do {
                int alt65=2;
                int LA65_0 = input.LA(1);

                if ( (LA65_0==31) ) {
                    alt65=1;
                }


                switch (alt65) {
            	case 1 :
            	    // InternalGNULinkerScript.g:3316:4: otherlv_3= ',' ( (lv_files_4_0= RULE_ID ) )
            	    {
            	    otherlv_3=(Token)match(input,31,FOLLOW_8); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(otherlv_3, grammarAccess.getLDOutputFormatAccess().getCommaKeyword_3_0());
            	      			
            	    }
            	    // InternalGNULinkerScript.g:3320:4: ( (lv_files_4_0= RULE_ID ) )
            	    // InternalGNULinkerScript.g:3321:5: (lv_files_4_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:3321:5: (lv_files_4_0= RULE_ID )
            	    // InternalGNULinkerScript.g:3322:6: lv_files_4_0= RULE_ID
            	    {
            	    lv_files_4_0=(Token)match(input,RULE_ID,FOLLOW_45); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_files_4_0, grammarAccess.getLDOutputFormatAccess().getFilesIDTerminalRuleCall_3_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDOutputFormatRule());
            	      						}
            	      						addWithLastConsumed(
            	      							current,
            	      							"files",
            	      							lv_files_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop65;
                }
            } while (true);

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDOutputFormatAccess().getRightParenthesisKeyword_4());
              		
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
    // $ANTLR end "ruleLDOutputFormat"


    // $ANTLR start "entryRuleLDTarget"
    // InternalGNULinkerScript.g:3347:1: entryRuleLDTarget returns [EObject current=null] : iv_ruleLDTarget= ruleLDTarget EOF ;
    public final EObject entryRuleLDTarget() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTarget = null;


        try {
            // InternalGNULinkerScript.g:3347:49: (iv_ruleLDTarget= ruleLDTarget EOF )
            // InternalGNULinkerScript.g:3348:2: iv_ruleLDTarget= ruleLDTarget EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTargetRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTarget=ruleLDTarget();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTarget; 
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
    // $ANTLR end "entryRuleLDTarget"


    // $ANTLR start "ruleLDTarget"
    // InternalGNULinkerScript.g:3354:1: ruleLDTarget returns [EObject current=null] : (otherlv_0= 'TARGET' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDTarget() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3360:2: ( (otherlv_0= 'TARGET' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3361:2: (otherlv_0= 'TARGET' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3361:2: (otherlv_0= 'TARGET' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:3362:3: otherlv_0= 'TARGET' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,65,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDTargetAccess().getTARGETKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDTargetAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3370:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3371:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3371:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3372:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDTargetAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDTargetRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDTargetAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDTarget"


    // $ANTLR start "entryRuleLDRegionAlias"
    // InternalGNULinkerScript.g:3396:1: entryRuleLDRegionAlias returns [EObject current=null] : iv_ruleLDRegionAlias= ruleLDRegionAlias EOF ;
    public final EObject entryRuleLDRegionAlias() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDRegionAlias = null;


        try {
            // InternalGNULinkerScript.g:3396:54: (iv_ruleLDRegionAlias= ruleLDRegionAlias EOF )
            // InternalGNULinkerScript.g:3397:2: iv_ruleLDRegionAlias= ruleLDRegionAlias EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDRegionAliasRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDRegionAlias=ruleLDRegionAlias();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDRegionAlias; 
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
    // $ANTLR end "entryRuleLDRegionAlias"


    // $ANTLR start "ruleLDRegionAlias"
    // InternalGNULinkerScript.g:3403:1: ruleLDRegionAlias returns [EObject current=null] : (otherlv_0= 'REGION_ALIAS' otherlv_1= '(' ( (lv_alias_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_region_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? ) ;
    public final EObject ruleLDRegionAlias() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_alias_2_0=null;
        Token otherlv_3=null;
        Token lv_region_4_0=null;
        Token otherlv_5=null;
        Token otherlv_6=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3409:2: ( (otherlv_0= 'REGION_ALIAS' otherlv_1= '(' ( (lv_alias_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_region_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? ) )
            // InternalGNULinkerScript.g:3410:2: (otherlv_0= 'REGION_ALIAS' otherlv_1= '(' ( (lv_alias_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_region_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            {
            // InternalGNULinkerScript.g:3410:2: (otherlv_0= 'REGION_ALIAS' otherlv_1= '(' ( (lv_alias_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_region_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            // InternalGNULinkerScript.g:3411:3: otherlv_0= 'REGION_ALIAS' otherlv_1= '(' ( (lv_alias_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_region_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )?
            {
            otherlv_0=(Token)match(input,66,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDRegionAliasAccess().getREGION_ALIASKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDRegionAliasAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3419:3: ( (lv_alias_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3420:4: (lv_alias_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3420:4: (lv_alias_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3421:5: lv_alias_2_0= RULE_ID
            {
            lv_alias_2_0=(Token)match(input,RULE_ID,FOLLOW_17); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_alias_2_0, grammarAccess.getLDRegionAliasAccess().getAliasIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDRegionAliasRule());
              					}
              					setWithLastConsumed(
              						current,
              						"alias",
              						lv_alias_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDRegionAliasAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:3441:3: ( (lv_region_4_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3442:4: (lv_region_4_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3442:4: (lv_region_4_0= RULE_ID )
            // InternalGNULinkerScript.g:3443:5: lv_region_4_0= RULE_ID
            {
            lv_region_4_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_region_4_0, grammarAccess.getLDRegionAliasAccess().getRegionIDTerminalRuleCall_4_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDRegionAliasRule());
              					}
              					setWithLastConsumed(
              						current,
              						"region",
              						lv_region_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDRegionAliasAccess().getRightParenthesisKeyword_5());
              		
            }
            // InternalGNULinkerScript.g:3463:3: (otherlv_6= ';' )?
            int alt66=2;
            int LA66_0 = input.LA(1);

            if ( (LA66_0==9) ) {
                int LA66_1 = input.LA(2);

                if ( (synpred118_InternalGNULinkerScript()) ) {
                    alt66=1;
                }
            }
            switch (alt66) {
                case 1 :
                    // InternalGNULinkerScript.g:3464:4: otherlv_6= ';'
                    {
                    otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDRegionAliasAccess().getSemicolonKeyword_6());
                      			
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
    // $ANTLR end "ruleLDRegionAlias"


    // $ANTLR start "entryRuleLDAssert"
    // InternalGNULinkerScript.g:3473:1: entryRuleLDAssert returns [EObject current=null] : iv_ruleLDAssert= ruleLDAssert EOF ;
    public final EObject entryRuleLDAssert() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAssert = null;


        try {
            // InternalGNULinkerScript.g:3473:49: (iv_ruleLDAssert= ruleLDAssert EOF )
            // InternalGNULinkerScript.g:3474:2: iv_ruleLDAssert= ruleLDAssert EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAssertRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAssert=ruleLDAssert();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAssert; 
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
    // $ANTLR end "entryRuleLDAssert"


    // $ANTLR start "ruleLDAssert"
    // InternalGNULinkerScript.g:3480:1: ruleLDAssert returns [EObject current=null] : (otherlv_0= 'ASSERT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_message_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? ) ;
    public final EObject ruleLDAssert() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token lv_message_4_0=null;
        Token otherlv_5=null;
        Token otherlv_6=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:3486:2: ( (otherlv_0= 'ASSERT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_message_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? ) )
            // InternalGNULinkerScript.g:3487:2: (otherlv_0= 'ASSERT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_message_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            {
            // InternalGNULinkerScript.g:3487:2: (otherlv_0= 'ASSERT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_message_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )? )
            // InternalGNULinkerScript.g:3488:3: otherlv_0= 'ASSERT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_message_4_0= RULE_ID ) ) otherlv_5= ')' (otherlv_6= ';' )?
            {
            otherlv_0=(Token)match(input,67,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDAssertAccess().getASSERTKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDAssertAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3496:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:3497:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:3497:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:3498:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDAssertAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_17);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDAssertRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDAssertAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:3519:3: ( (lv_message_4_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3520:4: (lv_message_4_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3520:4: (lv_message_4_0= RULE_ID )
            // InternalGNULinkerScript.g:3521:5: lv_message_4_0= RULE_ID
            {
            lv_message_4_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_message_4_0, grammarAccess.getLDAssertAccess().getMessageIDTerminalRuleCall_4_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDAssertRule());
              					}
              					setWithLastConsumed(
              						current,
              						"message",
              						lv_message_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDAssertAccess().getRightParenthesisKeyword_5());
              		
            }
            // InternalGNULinkerScript.g:3541:3: (otherlv_6= ';' )?
            int alt67=2;
            int LA67_0 = input.LA(1);

            if ( (LA67_0==9) ) {
                int LA67_1 = input.LA(2);

                if ( (synpred119_InternalGNULinkerScript()) ) {
                    alt67=1;
                }
            }
            switch (alt67) {
                case 1 :
                    // InternalGNULinkerScript.g:3542:4: otherlv_6= ';'
                    {
                    otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getLDAssertAccess().getSemicolonKeyword_6());
                      			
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
    // $ANTLR end "ruleLDAssert"


    // $ANTLR start "entryRuleLDExtern"
    // InternalGNULinkerScript.g:3551:1: entryRuleLDExtern returns [EObject current=null] : iv_ruleLDExtern= ruleLDExtern EOF ;
    public final EObject entryRuleLDExtern() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDExtern = null;


        try {
            // InternalGNULinkerScript.g:3551:49: (iv_ruleLDExtern= ruleLDExtern EOF )
            // InternalGNULinkerScript.g:3552:2: iv_ruleLDExtern= ruleLDExtern EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDExternRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDExtern=ruleLDExtern();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDExtern; 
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
    // $ANTLR end "entryRuleLDExtern"


    // $ANTLR start "ruleLDExtern"
    // InternalGNULinkerScript.g:3558:1: ruleLDExtern returns [EObject current=null] : (otherlv_0= 'EXTERN' otherlv_1= '(' ( (lv_symbols_2_0= RULE_ID ) )+ otherlv_3= ')' ) ;
    public final EObject ruleLDExtern() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_symbols_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3564:2: ( (otherlv_0= 'EXTERN' otherlv_1= '(' ( (lv_symbols_2_0= RULE_ID ) )+ otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3565:2: (otherlv_0= 'EXTERN' otherlv_1= '(' ( (lv_symbols_2_0= RULE_ID ) )+ otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3565:2: (otherlv_0= 'EXTERN' otherlv_1= '(' ( (lv_symbols_2_0= RULE_ID ) )+ otherlv_3= ')' )
            // InternalGNULinkerScript.g:3566:3: otherlv_0= 'EXTERN' otherlv_1= '(' ( (lv_symbols_2_0= RULE_ID ) )+ otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,68,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDExternAccess().getEXTERNKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDExternAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3574:3: ( (lv_symbols_2_0= RULE_ID ) )+
            int cnt68=0;
            loop68:
            do {
                int alt68=2;
                int LA68_0 = input.LA(1);

                if ( (LA68_0==RULE_ID) ) {
                    alt68=1;
                }


                switch (alt68) {
            	case 1 :
            	    // InternalGNULinkerScript.g:3575:4: (lv_symbols_2_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:3575:4: (lv_symbols_2_0= RULE_ID )
            	    // InternalGNULinkerScript.g:3576:5: lv_symbols_2_0= RULE_ID
            	    {
            	    lv_symbols_2_0=(Token)match(input,RULE_ID,FOLLOW_14); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					newLeafNode(lv_symbols_2_0, grammarAccess.getLDExternAccess().getSymbolsIDTerminalRuleCall_2_0());
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElement(grammarAccess.getLDExternRule());
            	      					}
            	      					addWithLastConsumed(
            	      						current,
            	      						"symbols",
            	      						lv_symbols_2_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    if ( cnt68 >= 1 ) break loop68;
            	    if (state.backtracking>0) {state.failed=true; return current;}
                        EarlyExitException eee =
                            new EarlyExitException(68, input);
                        throw eee;
                }
                cnt68++;
            } while (true);

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDExternAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDExtern"


    // $ANTLR start "entryRuleLDNoCrossRefs"
    // InternalGNULinkerScript.g:3600:1: entryRuleLDNoCrossRefs returns [EObject current=null] : iv_ruleLDNoCrossRefs= ruleLDNoCrossRefs EOF ;
    public final EObject entryRuleLDNoCrossRefs() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDNoCrossRefs = null;


        try {
            // InternalGNULinkerScript.g:3600:54: (iv_ruleLDNoCrossRefs= ruleLDNoCrossRefs EOF )
            // InternalGNULinkerScript.g:3601:2: iv_ruleLDNoCrossRefs= ruleLDNoCrossRefs EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDNoCrossRefsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDNoCrossRefs=ruleLDNoCrossRefs();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDNoCrossRefs; 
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
    // $ANTLR end "entryRuleLDNoCrossRefs"


    // $ANTLR start "ruleLDNoCrossRefs"
    // InternalGNULinkerScript.g:3607:1: ruleLDNoCrossRefs returns [EObject current=null] : (otherlv_0= 'NOCROSSREFS' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' ) ;
    public final EObject ruleLDNoCrossRefs() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_sections_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3613:2: ( (otherlv_0= 'NOCROSSREFS' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3614:2: (otherlv_0= 'NOCROSSREFS' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3614:2: (otherlv_0= 'NOCROSSREFS' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' )
            // InternalGNULinkerScript.g:3615:3: otherlv_0= 'NOCROSSREFS' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,40,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDNoCrossRefsAccess().getNOCROSSREFSKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDNoCrossRefsAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3623:3: ( (lv_sections_2_0= RULE_ID ) )+
            int cnt69=0;
            loop69:
            do {
                int alt69=2;
                int LA69_0 = input.LA(1);

                if ( (LA69_0==RULE_ID) ) {
                    alt69=1;
                }


                switch (alt69) {
            	case 1 :
            	    // InternalGNULinkerScript.g:3624:4: (lv_sections_2_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:3624:4: (lv_sections_2_0= RULE_ID )
            	    // InternalGNULinkerScript.g:3625:5: lv_sections_2_0= RULE_ID
            	    {
            	    lv_sections_2_0=(Token)match(input,RULE_ID,FOLLOW_14); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					newLeafNode(lv_sections_2_0, grammarAccess.getLDNoCrossRefsAccess().getSectionsIDTerminalRuleCall_2_0());
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElement(grammarAccess.getLDNoCrossRefsRule());
            	      					}
            	      					addWithLastConsumed(
            	      						current,
            	      						"sections",
            	      						lv_sections_2_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    if ( cnt69 >= 1 ) break loop69;
            	    if (state.backtracking>0) {state.failed=true; return current;}
                        EarlyExitException eee =
                            new EarlyExitException(69, input);
                        throw eee;
                }
                cnt69++;
            } while (true);

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDNoCrossRefsAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDNoCrossRefs"


    // $ANTLR start "entryRuleLDNoCrossRefTo"
    // InternalGNULinkerScript.g:3649:1: entryRuleLDNoCrossRefTo returns [EObject current=null] : iv_ruleLDNoCrossRefTo= ruleLDNoCrossRefTo EOF ;
    public final EObject entryRuleLDNoCrossRefTo() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDNoCrossRefTo = null;


        try {
            // InternalGNULinkerScript.g:3649:55: (iv_ruleLDNoCrossRefTo= ruleLDNoCrossRefTo EOF )
            // InternalGNULinkerScript.g:3650:2: iv_ruleLDNoCrossRefTo= ruleLDNoCrossRefTo EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDNoCrossRefToRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDNoCrossRefTo=ruleLDNoCrossRefTo();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDNoCrossRefTo; 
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
    // $ANTLR end "entryRuleLDNoCrossRefTo"


    // $ANTLR start "ruleLDNoCrossRefTo"
    // InternalGNULinkerScript.g:3656:1: ruleLDNoCrossRefTo returns [EObject current=null] : (otherlv_0= 'NOCROSSREFS_TO' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' ) ;
    public final EObject ruleLDNoCrossRefTo() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_sections_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3662:2: ( (otherlv_0= 'NOCROSSREFS_TO' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3663:2: (otherlv_0= 'NOCROSSREFS_TO' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3663:2: (otherlv_0= 'NOCROSSREFS_TO' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')' )
            // InternalGNULinkerScript.g:3664:3: otherlv_0= 'NOCROSSREFS_TO' otherlv_1= '(' ( (lv_sections_2_0= RULE_ID ) )+ otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,69,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDNoCrossRefToAccess().getNOCROSSREFS_TOKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDNoCrossRefToAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3672:3: ( (lv_sections_2_0= RULE_ID ) )+
            int cnt70=0;
            loop70:
            do {
                int alt70=2;
                int LA70_0 = input.LA(1);

                if ( (LA70_0==RULE_ID) ) {
                    alt70=1;
                }


                switch (alt70) {
            	case 1 :
            	    // InternalGNULinkerScript.g:3673:4: (lv_sections_2_0= RULE_ID )
            	    {
            	    // InternalGNULinkerScript.g:3673:4: (lv_sections_2_0= RULE_ID )
            	    // InternalGNULinkerScript.g:3674:5: lv_sections_2_0= RULE_ID
            	    {
            	    lv_sections_2_0=(Token)match(input,RULE_ID,FOLLOW_14); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					newLeafNode(lv_sections_2_0, grammarAccess.getLDNoCrossRefToAccess().getSectionsIDTerminalRuleCall_2_0());
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElement(grammarAccess.getLDNoCrossRefToRule());
            	      					}
            	      					addWithLastConsumed(
            	      						current,
            	      						"sections",
            	      						lv_sections_2_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    if ( cnt70 >= 1 ) break loop70;
            	    if (state.backtracking>0) {state.failed=true; return current;}
                        EarlyExitException eee =
                            new EarlyExitException(70, input);
                        throw eee;
                }
                cnt70++;
            } while (true);

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDNoCrossRefToAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDNoCrossRefTo"


    // $ANTLR start "entryRuleLDInsert"
    // InternalGNULinkerScript.g:3698:1: entryRuleLDInsert returns [EObject current=null] : iv_ruleLDInsert= ruleLDInsert EOF ;
    public final EObject entryRuleLDInsert() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDInsert = null;


        try {
            // InternalGNULinkerScript.g:3698:49: (iv_ruleLDInsert= ruleLDInsert EOF )
            // InternalGNULinkerScript.g:3699:2: iv_ruleLDInsert= ruleLDInsert EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDInsertRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDInsert=ruleLDInsert();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDInsert; 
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
    // $ANTLR end "entryRuleLDInsert"


    // $ANTLR start "ruleLDInsert"
    // InternalGNULinkerScript.g:3705:1: ruleLDInsert returns [EObject current=null] : (otherlv_0= 'INSERT' (otherlv_1= 'AFTER' | otherlv_2= 'BEFORE' ) ( (lv_section_3_0= RULE_ID ) ) ) ;
    public final EObject ruleLDInsert() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_2=null;
        Token lv_section_3_0=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3711:2: ( (otherlv_0= 'INSERT' (otherlv_1= 'AFTER' | otherlv_2= 'BEFORE' ) ( (lv_section_3_0= RULE_ID ) ) ) )
            // InternalGNULinkerScript.g:3712:2: (otherlv_0= 'INSERT' (otherlv_1= 'AFTER' | otherlv_2= 'BEFORE' ) ( (lv_section_3_0= RULE_ID ) ) )
            {
            // InternalGNULinkerScript.g:3712:2: (otherlv_0= 'INSERT' (otherlv_1= 'AFTER' | otherlv_2= 'BEFORE' ) ( (lv_section_3_0= RULE_ID ) ) )
            // InternalGNULinkerScript.g:3713:3: otherlv_0= 'INSERT' (otherlv_1= 'AFTER' | otherlv_2= 'BEFORE' ) ( (lv_section_3_0= RULE_ID ) )
            {
            otherlv_0=(Token)match(input,70,FOLLOW_47); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDInsertAccess().getINSERTKeyword_0());
              		
            }
            // InternalGNULinkerScript.g:3717:3: (otherlv_1= 'AFTER' | otherlv_2= 'BEFORE' )
            int alt71=2;
            int LA71_0 = input.LA(1);

            if ( (LA71_0==71) ) {
                alt71=1;
            }
            else if ( (LA71_0==72) ) {
                alt71=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 71, 0, input);

                throw nvae;
            }
            switch (alt71) {
                case 1 :
                    // InternalGNULinkerScript.g:3718:4: otherlv_1= 'AFTER'
                    {
                    otherlv_1=(Token)match(input,71,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_1, grammarAccess.getLDInsertAccess().getAFTERKeyword_1_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:3723:4: otherlv_2= 'BEFORE'
                    {
                    otherlv_2=(Token)match(input,72,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDInsertAccess().getBEFOREKeyword_1_1());
                      			
                    }

                    }
                    break;

            }

            // InternalGNULinkerScript.g:3728:3: ( (lv_section_3_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3729:4: (lv_section_3_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3729:4: (lv_section_3_0= RULE_ID )
            // InternalGNULinkerScript.g:3730:5: lv_section_3_0= RULE_ID
            {
            lv_section_3_0=(Token)match(input,RULE_ID,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_section_3_0, grammarAccess.getLDInsertAccess().getSectionIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDInsertRule());
              					}
              					setWithLastConsumed(
              						current,
              						"section",
              						lv_section_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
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
    // $ANTLR end "ruleLDInsert"


    // $ANTLR start "entryRuleLDOutputArch"
    // InternalGNULinkerScript.g:3750:1: entryRuleLDOutputArch returns [EObject current=null] : iv_ruleLDOutputArch= ruleLDOutputArch EOF ;
    public final EObject entryRuleLDOutputArch() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOutputArch = null;


        try {
            // InternalGNULinkerScript.g:3750:53: (iv_ruleLDOutputArch= ruleLDOutputArch EOF )
            // InternalGNULinkerScript.g:3751:2: iv_ruleLDOutputArch= ruleLDOutputArch EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOutputArchRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOutputArch=ruleLDOutputArch();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOutputArch; 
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
    // $ANTLR end "entryRuleLDOutputArch"


    // $ANTLR start "ruleLDOutputArch"
    // InternalGNULinkerScript.g:3757:1: ruleLDOutputArch returns [EObject current=null] : (otherlv_0= 'OUTPUT_ARCH' otherlv_1= '(' ( (lv_bfdarch_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDOutputArch() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_bfdarch_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3763:2: ( (otherlv_0= 'OUTPUT_ARCH' otherlv_1= '(' ( (lv_bfdarch_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3764:2: (otherlv_0= 'OUTPUT_ARCH' otherlv_1= '(' ( (lv_bfdarch_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3764:2: (otherlv_0= 'OUTPUT_ARCH' otherlv_1= '(' ( (lv_bfdarch_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:3765:3: otherlv_0= 'OUTPUT_ARCH' otherlv_1= '(' ( (lv_bfdarch_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,73,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDOutputArchAccess().getOUTPUT_ARCHKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDOutputArchAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3773:3: ( (lv_bfdarch_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3774:4: (lv_bfdarch_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3774:4: (lv_bfdarch_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3775:5: lv_bfdarch_2_0= RULE_ID
            {
            lv_bfdarch_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_bfdarch_2_0, grammarAccess.getLDOutputArchAccess().getBfdarchIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDOutputArchRule());
              					}
              					setWithLastConsumed(
              						current,
              						"bfdarch",
              						lv_bfdarch_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDOutputArchAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDOutputArch"


    // $ANTLR start "entryRuleLDKeep"
    // InternalGNULinkerScript.g:3799:1: entryRuleLDKeep returns [EObject current=null] : iv_ruleLDKeep= ruleLDKeep EOF ;
    public final EObject entryRuleLDKeep() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDKeep = null;


        try {
            // InternalGNULinkerScript.g:3799:47: (iv_ruleLDKeep= ruleLDKeep EOF )
            // InternalGNULinkerScript.g:3800:2: iv_ruleLDKeep= ruleLDKeep EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDKeepRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDKeep=ruleLDKeep();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDKeep; 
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
    // $ANTLR end "entryRuleLDKeep"


    // $ANTLR start "ruleLDKeep"
    // InternalGNULinkerScript.g:3806:1: ruleLDKeep returns [EObject current=null] : (otherlv_0= 'KEEP' otherlv_1= '(' ( (lv_sections_2_0= ruleLDInputSection ) )+ otherlv_3= ')' (otherlv_4= ';' )? ) ;
    public final EObject ruleLDKeep() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        EObject lv_sections_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:3812:2: ( (otherlv_0= 'KEEP' otherlv_1= '(' ( (lv_sections_2_0= ruleLDInputSection ) )+ otherlv_3= ')' (otherlv_4= ';' )? ) )
            // InternalGNULinkerScript.g:3813:2: (otherlv_0= 'KEEP' otherlv_1= '(' ( (lv_sections_2_0= ruleLDInputSection ) )+ otherlv_3= ')' (otherlv_4= ';' )? )
            {
            // InternalGNULinkerScript.g:3813:2: (otherlv_0= 'KEEP' otherlv_1= '(' ( (lv_sections_2_0= ruleLDInputSection ) )+ otherlv_3= ')' (otherlv_4= ';' )? )
            // InternalGNULinkerScript.g:3814:3: otherlv_0= 'KEEP' otherlv_1= '(' ( (lv_sections_2_0= ruleLDInputSection ) )+ otherlv_3= ')' (otherlv_4= ';' )?
            {
            otherlv_0=(Token)match(input,74,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDKeepAccess().getKEEPKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_48); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDKeepAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3822:3: ( (lv_sections_2_0= ruleLDInputSection ) )+
            int cnt72=0;
            loop72:
            do {
                int alt72=2;
                int LA72_0 = input.LA(1);

                if ( (LA72_0==RULE_ID||LA72_0==48) ) {
                    alt72=1;
                }


                switch (alt72) {
            	case 1 :
            	    // InternalGNULinkerScript.g:3823:4: (lv_sections_2_0= ruleLDInputSection )
            	    {
            	    // InternalGNULinkerScript.g:3823:4: (lv_sections_2_0= ruleLDInputSection )
            	    // InternalGNULinkerScript.g:3824:5: lv_sections_2_0= ruleLDInputSection
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getLDKeepAccess().getSectionsLDInputSectionParserRuleCall_2_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_49);
            	    lv_sections_2_0=ruleLDInputSection();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getLDKeepRule());
            	      					}
            	      					add(
            	      						current,
            	      						"sections",
            	      						lv_sections_2_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDInputSection");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    if ( cnt72 >= 1 ) break loop72;
            	    if (state.backtracking>0) {state.failed=true; return current;}
                        EarlyExitException eee =
                            new EarlyExitException(72, input);
                        throw eee;
                }
                cnt72++;
            } while (true);

            otherlv_3=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDKeepAccess().getRightParenthesisKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:3845:3: (otherlv_4= ';' )?
            int alt73=2;
            int LA73_0 = input.LA(1);

            if ( (LA73_0==9) ) {
                alt73=1;
            }
            switch (alt73) {
                case 1 :
                    // InternalGNULinkerScript.g:3846:4: otherlv_4= ';'
                    {
                    otherlv_4=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDKeepAccess().getSemicolonKeyword_4());
                      			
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
    // $ANTLR end "ruleLDKeep"


    // $ANTLR start "entryRuleLdFeature"
    // InternalGNULinkerScript.g:3855:1: entryRuleLdFeature returns [EObject current=null] : iv_ruleLdFeature= ruleLdFeature EOF ;
    public final EObject entryRuleLdFeature() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLdFeature = null;


        try {
            // InternalGNULinkerScript.g:3855:50: (iv_ruleLdFeature= ruleLdFeature EOF )
            // InternalGNULinkerScript.g:3856:2: iv_ruleLdFeature= ruleLdFeature EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLdFeatureRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLdFeature=ruleLdFeature();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLdFeature; 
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
    // $ANTLR end "entryRuleLdFeature"


    // $ANTLR start "ruleLdFeature"
    // InternalGNULinkerScript.g:3862:1: ruleLdFeature returns [EObject current=null] : (otherlv_0= 'LD_FEATURE' otherlv_1= '(' ( (lv_string_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLdFeature() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_string_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:3868:2: ( (otherlv_0= 'LD_FEATURE' otherlv_1= '(' ( (lv_string_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:3869:2: (otherlv_0= 'LD_FEATURE' otherlv_1= '(' ( (lv_string_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:3869:2: (otherlv_0= 'LD_FEATURE' otherlv_1= '(' ( (lv_string_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:3870:3: otherlv_0= 'LD_FEATURE' otherlv_1= '(' ( (lv_string_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,75,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLdFeatureAccess().getLD_FEATUREKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLdFeatureAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3878:3: ( (lv_string_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:3879:4: (lv_string_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:3879:4: (lv_string_2_0= RULE_ID )
            // InternalGNULinkerScript.g:3880:5: lv_string_2_0= RULE_ID
            {
            lv_string_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_string_2_0, grammarAccess.getLdFeatureAccess().getStringIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLdFeatureRule());
              					}
              					setWithLastConsumed(
              						current,
              						"string",
              						lv_string_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLdFeatureAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLdFeature"


    // $ANTLR start "entryRuleLDFill"
    // InternalGNULinkerScript.g:3904:1: entryRuleLDFill returns [EObject current=null] : iv_ruleLDFill= ruleLDFill EOF ;
    public final EObject entryRuleLDFill() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDFill = null;


        try {
            // InternalGNULinkerScript.g:3904:47: (iv_ruleLDFill= ruleLDFill EOF )
            // InternalGNULinkerScript.g:3905:2: iv_ruleLDFill= ruleLDFill EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDFillRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDFill=ruleLDFill();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDFill; 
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
    // $ANTLR end "entryRuleLDFill"


    // $ANTLR start "ruleLDFill"
    // InternalGNULinkerScript.g:3911:1: ruleLDFill returns [EObject current=null] : (otherlv_0= 'FILL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' (otherlv_4= ';' )? ) ;
    public final EObject ruleLDFill() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:3917:2: ( (otherlv_0= 'FILL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' (otherlv_4= ';' )? ) )
            // InternalGNULinkerScript.g:3918:2: (otherlv_0= 'FILL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' (otherlv_4= ';' )? )
            {
            // InternalGNULinkerScript.g:3918:2: (otherlv_0= 'FILL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' (otherlv_4= ';' )? )
            // InternalGNULinkerScript.g:3919:3: otherlv_0= 'FILL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' (otherlv_4= ';' )?
            {
            otherlv_0=(Token)match(input,76,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDFillAccess().getFILLKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDFillAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:3927:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:3928:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:3928:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:3929:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDFillAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDFillRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDFillAccess().getRightParenthesisKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:3950:3: (otherlv_4= ';' )?
            int alt74=2;
            int LA74_0 = input.LA(1);

            if ( (LA74_0==9) ) {
                alt74=1;
            }
            switch (alt74) {
                case 1 :
                    // InternalGNULinkerScript.g:3951:4: otherlv_4= ';'
                    {
                    otherlv_4=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDFillAccess().getSemicolonKeyword_4());
                      			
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
    // $ANTLR end "ruleLDFill"


    // $ANTLR start "entryRuleLSectionBytes"
    // InternalGNULinkerScript.g:3960:1: entryRuleLSectionBytes returns [EObject current=null] : iv_ruleLSectionBytes= ruleLSectionBytes EOF ;
    public final EObject entryRuleLSectionBytes() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLSectionBytes = null;


        try {
            // InternalGNULinkerScript.g:3960:54: (iv_ruleLSectionBytes= ruleLSectionBytes EOF )
            // InternalGNULinkerScript.g:3961:2: iv_ruleLSectionBytes= ruleLSectionBytes EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLSectionBytesRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLSectionBytes=ruleLSectionBytes();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLSectionBytes; 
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
    // $ANTLR end "entryRuleLSectionBytes"


    // $ANTLR start "ruleLSectionBytes"
    // InternalGNULinkerScript.g:3967:1: ruleLSectionBytes returns [EObject current=null] : ( (otherlv_0= 'BYTE' | otherlv_1= 'SHORT' | otherlv_2= 'LONG' | otherlv_3= 'QUAD' | otherlv_4= 'SQUAD' ) otherlv_5= '(' ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ')' (otherlv_8= ';' )? ) ;
    public final EObject ruleLSectionBytes() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_2=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token otherlv_7=null;
        Token otherlv_8=null;
        EObject lv_exp_6_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:3973:2: ( ( (otherlv_0= 'BYTE' | otherlv_1= 'SHORT' | otherlv_2= 'LONG' | otherlv_3= 'QUAD' | otherlv_4= 'SQUAD' ) otherlv_5= '(' ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ')' (otherlv_8= ';' )? ) )
            // InternalGNULinkerScript.g:3974:2: ( (otherlv_0= 'BYTE' | otherlv_1= 'SHORT' | otherlv_2= 'LONG' | otherlv_3= 'QUAD' | otherlv_4= 'SQUAD' ) otherlv_5= '(' ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ')' (otherlv_8= ';' )? )
            {
            // InternalGNULinkerScript.g:3974:2: ( (otherlv_0= 'BYTE' | otherlv_1= 'SHORT' | otherlv_2= 'LONG' | otherlv_3= 'QUAD' | otherlv_4= 'SQUAD' ) otherlv_5= '(' ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ')' (otherlv_8= ';' )? )
            // InternalGNULinkerScript.g:3975:3: (otherlv_0= 'BYTE' | otherlv_1= 'SHORT' | otherlv_2= 'LONG' | otherlv_3= 'QUAD' | otherlv_4= 'SQUAD' ) otherlv_5= '(' ( (lv_exp_6_0= ruleLDExpression ) ) otherlv_7= ')' (otherlv_8= ';' )?
            {
            // InternalGNULinkerScript.g:3975:3: (otherlv_0= 'BYTE' | otherlv_1= 'SHORT' | otherlv_2= 'LONG' | otherlv_3= 'QUAD' | otherlv_4= 'SQUAD' )
            int alt75=5;
            switch ( input.LA(1) ) {
            case 77:
                {
                alt75=1;
                }
                break;
            case 78:
                {
                alt75=2;
                }
                break;
            case 79:
                {
                alt75=3;
                }
                break;
            case 80:
                {
                alt75=4;
                }
                break;
            case 81:
                {
                alt75=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 75, 0, input);

                throw nvae;
            }

            switch (alt75) {
                case 1 :
                    // InternalGNULinkerScript.g:3976:4: otherlv_0= 'BYTE'
                    {
                    otherlv_0=(Token)match(input,77,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_0, grammarAccess.getLSectionBytesAccess().getBYTEKeyword_0_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:3981:4: otherlv_1= 'SHORT'
                    {
                    otherlv_1=(Token)match(input,78,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_1, grammarAccess.getLSectionBytesAccess().getSHORTKeyword_0_1());
                      			
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:3986:4: otherlv_2= 'LONG'
                    {
                    otherlv_2=(Token)match(input,79,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLSectionBytesAccess().getLONGKeyword_0_2());
                      			
                    }

                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:3991:4: otherlv_3= 'QUAD'
                    {
                    otherlv_3=(Token)match(input,80,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLSectionBytesAccess().getQUADKeyword_0_3());
                      			
                    }

                    }
                    break;
                case 5 :
                    // InternalGNULinkerScript.g:3996:4: otherlv_4= 'SQUAD'
                    {
                    otherlv_4=(Token)match(input,81,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLSectionBytesAccess().getSQUADKeyword_0_4());
                      			
                    }

                    }
                    break;

            }

            otherlv_5=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLSectionBytesAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:4005:3: ( (lv_exp_6_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:4006:4: (lv_exp_6_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:4006:4: (lv_exp_6_0= ruleLDExpression )
            // InternalGNULinkerScript.g:4007:5: lv_exp_6_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLSectionBytesAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_6_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLSectionBytesRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_6_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_7=(Token)match(input,13,FOLLOW_6); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_7, grammarAccess.getLSectionBytesAccess().getRightParenthesisKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:4028:3: (otherlv_8= ';' )?
            int alt76=2;
            int LA76_0 = input.LA(1);

            if ( (LA76_0==9) ) {
                alt76=1;
            }
            switch (alt76) {
                case 1 :
                    // InternalGNULinkerScript.g:4029:4: otherlv_8= ';'
                    {
                    otherlv_8=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_8, grammarAccess.getLSectionBytesAccess().getSemicolonKeyword_4());
                      			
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
    // $ANTLR end "ruleLSectionBytes"


    // $ANTLR start "entryRuleLDExpression"
    // InternalGNULinkerScript.g:4038:1: entryRuleLDExpression returns [EObject current=null] : iv_ruleLDExpression= ruleLDExpression EOF ;
    public final EObject entryRuleLDExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDExpression = null;


        try {
            // InternalGNULinkerScript.g:4038:53: (iv_ruleLDExpression= ruleLDExpression EOF )
            // InternalGNULinkerScript.g:4039:2: iv_ruleLDExpression= ruleLDExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDExpression=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDExpression; 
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
    // $ANTLR end "entryRuleLDExpression"


    // $ANTLR start "ruleLDExpression"
    // InternalGNULinkerScript.g:4045:1: ruleLDExpression returns [EObject current=null] : this_LDTernaryExpression_0= ruleLDTernaryExpression ;
    public final EObject ruleLDExpression() throws RecognitionException {
        EObject current = null;

        EObject this_LDTernaryExpression_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4051:2: (this_LDTernaryExpression_0= ruleLDTernaryExpression )
            // InternalGNULinkerScript.g:4052:2: this_LDTernaryExpression_0= ruleLDTernaryExpression
            {
            if ( state.backtracking==0 ) {

              		/* */
              	
            }
            if ( state.backtracking==0 ) {

              		newCompositeNode(grammarAccess.getLDExpressionAccess().getLDTernaryExpressionParserRuleCall());
              	
            }
            pushFollow(FOLLOW_2);
            this_LDTernaryExpression_0=ruleLDTernaryExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              		current = this_LDTernaryExpression_0;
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
    // $ANTLR end "ruleLDExpression"


    // $ANTLR start "entryRuleLDTernaryExpression"
    // InternalGNULinkerScript.g:4066:1: entryRuleLDTernaryExpression returns [EObject current=null] : iv_ruleLDTernaryExpression= ruleLDTernaryExpression EOF ;
    public final EObject entryRuleLDTernaryExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDTernaryExpression = null;


        try {
            // InternalGNULinkerScript.g:4066:60: (iv_ruleLDTernaryExpression= ruleLDTernaryExpression EOF )
            // InternalGNULinkerScript.g:4067:2: iv_ruleLDTernaryExpression= ruleLDTernaryExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDTernaryExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDTernaryExpression=ruleLDTernaryExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDTernaryExpression; 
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
    // $ANTLR end "entryRuleLDTernaryExpression"


    // $ANTLR start "ruleLDTernaryExpression"
    // InternalGNULinkerScript.g:4073:1: ruleLDTernaryExpression returns [EObject current=null] : (this_LDOrExpression_0= ruleLDOrExpression ( () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) ) )? ) ;
    public final EObject ruleLDTernaryExpression() throws RecognitionException {
        EObject current = null;

        Token otherlv_2=null;
        Token otherlv_4=null;
        EObject this_LDOrExpression_0 = null;

        EObject lv_ifExpr_3_0 = null;

        EObject lv_thenExpr_5_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4079:2: ( (this_LDOrExpression_0= ruleLDOrExpression ( () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) ) )? ) )
            // InternalGNULinkerScript.g:4080:2: (this_LDOrExpression_0= ruleLDOrExpression ( () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) ) )? )
            {
            // InternalGNULinkerScript.g:4080:2: (this_LDOrExpression_0= ruleLDOrExpression ( () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) ) )? )
            // InternalGNULinkerScript.g:4081:3: this_LDOrExpression_0= ruleLDOrExpression ( () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) ) )?
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDTernaryExpressionAccess().getLDOrExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_50);
            this_LDOrExpression_0=ruleLDOrExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDOrExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4092:3: ( () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) ) )?
            int alt77=2;
            int LA77_0 = input.LA(1);

            if ( (LA77_0==82) ) {
                alt77=1;
            }
            switch (alt77) {
                case 1 :
                    // InternalGNULinkerScript.g:4093:4: () otherlv_2= '?' ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) ) otherlv_4= ':' ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) )
                    {
                    // InternalGNULinkerScript.g:4093:4: ()
                    // InternalGNULinkerScript.g:4094:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElementAndSet(
                      						grammarAccess.getLDTernaryExpressionAccess().getLTernaryOperationConditionAction_1_0(),
                      						current);
                      				
                    }

                    }

                    otherlv_2=(Token)match(input,82,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getLDTernaryExpressionAccess().getQuestionMarkKeyword_1_1());
                      			
                    }
                    // InternalGNULinkerScript.g:4107:4: ( (lv_ifExpr_3_0= ruleLDTernaryExpression ) )
                    // InternalGNULinkerScript.g:4108:5: (lv_ifExpr_3_0= ruleLDTernaryExpression )
                    {
                    // InternalGNULinkerScript.g:4108:5: (lv_ifExpr_3_0= ruleLDTernaryExpression )
                    // InternalGNULinkerScript.g:4109:6: lv_ifExpr_3_0= ruleLDTernaryExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTernaryExpressionAccess().getIfExprLDTernaryExpressionParserRuleCall_1_2_0());
                      					
                    }
                    pushFollow(FOLLOW_15);
                    lv_ifExpr_3_0=ruleLDTernaryExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTernaryExpressionRule());
                      						}
                      						set(
                      							current,
                      							"ifExpr",
                      							lv_ifExpr_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDTernaryExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_4=(Token)match(input,27,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDTernaryExpressionAccess().getColonKeyword_1_3());
                      			
                    }
                    // InternalGNULinkerScript.g:4130:4: ( (lv_thenExpr_5_0= ruleLDTernaryExpression ) )
                    // InternalGNULinkerScript.g:4131:5: (lv_thenExpr_5_0= ruleLDTernaryExpression )
                    {
                    // InternalGNULinkerScript.g:4131:5: (lv_thenExpr_5_0= ruleLDTernaryExpression )
                    // InternalGNULinkerScript.g:4132:6: lv_thenExpr_5_0= ruleLDTernaryExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDTernaryExpressionAccess().getThenExprLDTernaryExpressionParserRuleCall_1_4_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_thenExpr_5_0=ruleLDTernaryExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDTernaryExpressionRule());
                      						}
                      						set(
                      							current,
                      							"thenExpr",
                      							lv_thenExpr_5_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDTernaryExpression");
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
    // $ANTLR end "ruleLDTernaryExpression"


    // $ANTLR start "entryRuleLDOrExpression"
    // InternalGNULinkerScript.g:4154:1: entryRuleLDOrExpression returns [EObject current=null] : iv_ruleLDOrExpression= ruleLDOrExpression EOF ;
    public final EObject entryRuleLDOrExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOrExpression = null;


        try {
            // InternalGNULinkerScript.g:4154:55: (iv_ruleLDOrExpression= ruleLDOrExpression EOF )
            // InternalGNULinkerScript.g:4155:2: iv_ruleLDOrExpression= ruleLDOrExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOrExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOrExpression=ruleLDOrExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOrExpression; 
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
    // $ANTLR end "entryRuleLDOrExpression"


    // $ANTLR start "ruleLDOrExpression"
    // InternalGNULinkerScript.g:4161:1: ruleLDOrExpression returns [EObject current=null] : (this_LDAndExpression_0= ruleLDAndExpression ( () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) ) )* ) ;
    public final EObject ruleLDOrExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_0=null;
        EObject this_LDAndExpression_0 = null;

        EObject lv_rightOperand_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4167:2: ( (this_LDAndExpression_0= ruleLDAndExpression ( () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4168:2: (this_LDAndExpression_0= ruleLDAndExpression ( () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4168:2: (this_LDAndExpression_0= ruleLDAndExpression ( () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) ) )* )
            // InternalGNULinkerScript.g:4169:3: this_LDAndExpression_0= ruleLDAndExpression ( () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDOrExpressionAccess().getLDAndExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_51);
            this_LDAndExpression_0=ruleLDAndExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDAndExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4180:3: ( () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) ) )*
            loop78:
            do {
                int alt78=2;
                int LA78_0 = input.LA(1);

                if ( (LA78_0==83) ) {
                    alt78=1;
                }


                switch (alt78) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4181:4: () ( (lv_op_2_0= '||' ) ) ( (lv_rightOperand_3_0= ruleLDAndExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4181:4: ()
            	    // InternalGNULinkerScript.g:4182:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDOrExpressionAccess().getLDOrExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4191:4: ( (lv_op_2_0= '||' ) )
            	    // InternalGNULinkerScript.g:4192:5: (lv_op_2_0= '||' )
            	    {
            	    // InternalGNULinkerScript.g:4192:5: (lv_op_2_0= '||' )
            	    // InternalGNULinkerScript.g:4193:6: lv_op_2_0= '||'
            	    {
            	    lv_op_2_0=(Token)match(input,83,FOLLOW_5); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_op_2_0, grammarAccess.getLDOrExpressionAccess().getOpVerticalLineVerticalLineKeyword_1_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDOrExpressionRule());
            	      						}
            	      						setWithLastConsumed(current, "op", lv_op_2_0, "||");
            	      					
            	    }

            	    }


            	    }

            	    // InternalGNULinkerScript.g:4205:4: ( (lv_rightOperand_3_0= ruleLDAndExpression ) )
            	    // InternalGNULinkerScript.g:4206:5: (lv_rightOperand_3_0= ruleLDAndExpression )
            	    {
            	    // InternalGNULinkerScript.g:4206:5: (lv_rightOperand_3_0= ruleLDAndExpression )
            	    // InternalGNULinkerScript.g:4207:6: lv_rightOperand_3_0= ruleLDAndExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDOrExpressionAccess().getRightOperandLDAndExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_51);
            	    lv_rightOperand_3_0=ruleLDAndExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDOrExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"rightOperand",
            	      							lv_rightOperand_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAndExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop78;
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
    // $ANTLR end "ruleLDOrExpression"


    // $ANTLR start "entryRuleLDAndExpression"
    // InternalGNULinkerScript.g:4229:1: entryRuleLDAndExpression returns [EObject current=null] : iv_ruleLDAndExpression= ruleLDAndExpression EOF ;
    public final EObject entryRuleLDAndExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAndExpression = null;


        try {
            // InternalGNULinkerScript.g:4229:56: (iv_ruleLDAndExpression= ruleLDAndExpression EOF )
            // InternalGNULinkerScript.g:4230:2: iv_ruleLDAndExpression= ruleLDAndExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAndExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAndExpression=ruleLDAndExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAndExpression; 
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
    // $ANTLR end "entryRuleLDAndExpression"


    // $ANTLR start "ruleLDAndExpression"
    // InternalGNULinkerScript.g:4236:1: ruleLDAndExpression returns [EObject current=null] : (this_LDBitwiseOrExpression_0= ruleLDBitwiseOrExpression ( () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) ) )* ) ;
    public final EObject ruleLDAndExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_0=null;
        EObject this_LDBitwiseOrExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4242:2: ( (this_LDBitwiseOrExpression_0= ruleLDBitwiseOrExpression ( () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4243:2: (this_LDBitwiseOrExpression_0= ruleLDBitwiseOrExpression ( () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4243:2: (this_LDBitwiseOrExpression_0= ruleLDBitwiseOrExpression ( () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) ) )* )
            // InternalGNULinkerScript.g:4244:3: this_LDBitwiseOrExpression_0= ruleLDBitwiseOrExpression ( () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDAndExpressionAccess().getLDBitwiseOrExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_52);
            this_LDBitwiseOrExpression_0=ruleLDBitwiseOrExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDBitwiseOrExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4255:3: ( () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) ) )*
            loop79:
            do {
                int alt79=2;
                int LA79_0 = input.LA(1);

                if ( (LA79_0==84) ) {
                    alt79=1;
                }


                switch (alt79) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4256:4: () ( (lv_op_2_0= '&&' ) ) ( (lv_right_3_0= ruleLDBitwiseOrExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4256:4: ()
            	    // InternalGNULinkerScript.g:4257:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDAndExpressionAccess().getLDAndExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4266:4: ( (lv_op_2_0= '&&' ) )
            	    // InternalGNULinkerScript.g:4267:5: (lv_op_2_0= '&&' )
            	    {
            	    // InternalGNULinkerScript.g:4267:5: (lv_op_2_0= '&&' )
            	    // InternalGNULinkerScript.g:4268:6: lv_op_2_0= '&&'
            	    {
            	    lv_op_2_0=(Token)match(input,84,FOLLOW_5); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_op_2_0, grammarAccess.getLDAndExpressionAccess().getOpAmpersandAmpersandKeyword_1_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDAndExpressionRule());
            	      						}
            	      						setWithLastConsumed(current, "op", lv_op_2_0, "&&");
            	      					
            	    }

            	    }


            	    }

            	    // InternalGNULinkerScript.g:4280:4: ( (lv_right_3_0= ruleLDBitwiseOrExpression ) )
            	    // InternalGNULinkerScript.g:4281:5: (lv_right_3_0= ruleLDBitwiseOrExpression )
            	    {
            	    // InternalGNULinkerScript.g:4281:5: (lv_right_3_0= ruleLDBitwiseOrExpression )
            	    // InternalGNULinkerScript.g:4282:6: lv_right_3_0= ruleLDBitwiseOrExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDAndExpressionAccess().getRightLDBitwiseOrExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_52);
            	    lv_right_3_0=ruleLDBitwiseOrExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDAndExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDBitwiseOrExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop79;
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
    // $ANTLR end "ruleLDAndExpression"


    // $ANTLR start "entryRuleLDBitwiseOrExpression"
    // InternalGNULinkerScript.g:4304:1: entryRuleLDBitwiseOrExpression returns [EObject current=null] : iv_ruleLDBitwiseOrExpression= ruleLDBitwiseOrExpression EOF ;
    public final EObject entryRuleLDBitwiseOrExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDBitwiseOrExpression = null;


        try {
            // InternalGNULinkerScript.g:4304:62: (iv_ruleLDBitwiseOrExpression= ruleLDBitwiseOrExpression EOF )
            // InternalGNULinkerScript.g:4305:2: iv_ruleLDBitwiseOrExpression= ruleLDBitwiseOrExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDBitwiseOrExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDBitwiseOrExpression=ruleLDBitwiseOrExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDBitwiseOrExpression; 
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
    // $ANTLR end "entryRuleLDBitwiseOrExpression"


    // $ANTLR start "ruleLDBitwiseOrExpression"
    // InternalGNULinkerScript.g:4311:1: ruleLDBitwiseOrExpression returns [EObject current=null] : (this_LDBitwiseAndExpression_0= ruleLDBitwiseAndExpression ( () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) ) )* ) ;
    public final EObject ruleLDBitwiseOrExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_0=null;
        EObject this_LDBitwiseAndExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4317:2: ( (this_LDBitwiseAndExpression_0= ruleLDBitwiseAndExpression ( () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4318:2: (this_LDBitwiseAndExpression_0= ruleLDBitwiseAndExpression ( () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4318:2: (this_LDBitwiseAndExpression_0= ruleLDBitwiseAndExpression ( () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) ) )* )
            // InternalGNULinkerScript.g:4319:3: this_LDBitwiseAndExpression_0= ruleLDBitwiseAndExpression ( () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDBitwiseOrExpressionAccess().getLDBitwiseAndExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_53);
            this_LDBitwiseAndExpression_0=ruleLDBitwiseAndExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDBitwiseAndExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4330:3: ( () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) ) )*
            loop80:
            do {
                int alt80=2;
                int LA80_0 = input.LA(1);

                if ( (LA80_0==85) ) {
                    alt80=1;
                }


                switch (alt80) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4331:4: () ( (lv_op_2_0= '|' ) ) ( (lv_right_3_0= ruleLDBitwiseAndExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4331:4: ()
            	    // InternalGNULinkerScript.g:4332:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDBitwiseOrExpressionAccess().getLDBitwiseOrExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4341:4: ( (lv_op_2_0= '|' ) )
            	    // InternalGNULinkerScript.g:4342:5: (lv_op_2_0= '|' )
            	    {
            	    // InternalGNULinkerScript.g:4342:5: (lv_op_2_0= '|' )
            	    // InternalGNULinkerScript.g:4343:6: lv_op_2_0= '|'
            	    {
            	    lv_op_2_0=(Token)match(input,85,FOLLOW_5); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_op_2_0, grammarAccess.getLDBitwiseOrExpressionAccess().getOpVerticalLineKeyword_1_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDBitwiseOrExpressionRule());
            	      						}
            	      						setWithLastConsumed(current, "op", lv_op_2_0, "|");
            	      					
            	    }

            	    }


            	    }

            	    // InternalGNULinkerScript.g:4355:4: ( (lv_right_3_0= ruleLDBitwiseAndExpression ) )
            	    // InternalGNULinkerScript.g:4356:5: (lv_right_3_0= ruleLDBitwiseAndExpression )
            	    {
            	    // InternalGNULinkerScript.g:4356:5: (lv_right_3_0= ruleLDBitwiseAndExpression )
            	    // InternalGNULinkerScript.g:4357:6: lv_right_3_0= ruleLDBitwiseAndExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDBitwiseOrExpressionAccess().getRightLDBitwiseAndExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_53);
            	    lv_right_3_0=ruleLDBitwiseAndExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDBitwiseOrExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDBitwiseAndExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop80;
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
    // $ANTLR end "ruleLDBitwiseOrExpression"


    // $ANTLR start "entryRuleLDBitwiseAndExpression"
    // InternalGNULinkerScript.g:4379:1: entryRuleLDBitwiseAndExpression returns [EObject current=null] : iv_ruleLDBitwiseAndExpression= ruleLDBitwiseAndExpression EOF ;
    public final EObject entryRuleLDBitwiseAndExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDBitwiseAndExpression = null;


        try {
            // InternalGNULinkerScript.g:4379:63: (iv_ruleLDBitwiseAndExpression= ruleLDBitwiseAndExpression EOF )
            // InternalGNULinkerScript.g:4380:2: iv_ruleLDBitwiseAndExpression= ruleLDBitwiseAndExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDBitwiseAndExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDBitwiseAndExpression=ruleLDBitwiseAndExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDBitwiseAndExpression; 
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
    // $ANTLR end "entryRuleLDBitwiseAndExpression"


    // $ANTLR start "ruleLDBitwiseAndExpression"
    // InternalGNULinkerScript.g:4386:1: ruleLDBitwiseAndExpression returns [EObject current=null] : (this_LDComparisionExpression_0= ruleLDComparisionExpression ( () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) ) )* ) ;
    public final EObject ruleLDBitwiseAndExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_0=null;
        EObject this_LDComparisionExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4392:2: ( (this_LDComparisionExpression_0= ruleLDComparisionExpression ( () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4393:2: (this_LDComparisionExpression_0= ruleLDComparisionExpression ( () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4393:2: (this_LDComparisionExpression_0= ruleLDComparisionExpression ( () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) ) )* )
            // InternalGNULinkerScript.g:4394:3: this_LDComparisionExpression_0= ruleLDComparisionExpression ( () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDBitwiseAndExpressionAccess().getLDComparisionExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_54);
            this_LDComparisionExpression_0=ruleLDComparisionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDComparisionExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4405:3: ( () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) ) )*
            loop81:
            do {
                int alt81=2;
                int LA81_0 = input.LA(1);

                if ( (LA81_0==86) ) {
                    alt81=1;
                }


                switch (alt81) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4406:4: () ( (lv_op_2_0= '&' ) ) ( (lv_right_3_0= ruleLDComparisionExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4406:4: ()
            	    // InternalGNULinkerScript.g:4407:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDBitwiseAndExpressionAccess().getLDBitwiseAndExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4416:4: ( (lv_op_2_0= '&' ) )
            	    // InternalGNULinkerScript.g:4417:5: (lv_op_2_0= '&' )
            	    {
            	    // InternalGNULinkerScript.g:4417:5: (lv_op_2_0= '&' )
            	    // InternalGNULinkerScript.g:4418:6: lv_op_2_0= '&'
            	    {
            	    lv_op_2_0=(Token)match(input,86,FOLLOW_5); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						newLeafNode(lv_op_2_0, grammarAccess.getLDBitwiseAndExpressionAccess().getOpAmpersandKeyword_1_1_0());
            	      					
            	    }
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElement(grammarAccess.getLDBitwiseAndExpressionRule());
            	      						}
            	      						setWithLastConsumed(current, "op", lv_op_2_0, "&");
            	      					
            	    }

            	    }


            	    }

            	    // InternalGNULinkerScript.g:4430:4: ( (lv_right_3_0= ruleLDComparisionExpression ) )
            	    // InternalGNULinkerScript.g:4431:5: (lv_right_3_0= ruleLDComparisionExpression )
            	    {
            	    // InternalGNULinkerScript.g:4431:5: (lv_right_3_0= ruleLDComparisionExpression )
            	    // InternalGNULinkerScript.g:4432:6: lv_right_3_0= ruleLDComparisionExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDBitwiseAndExpressionAccess().getRightLDComparisionExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_54);
            	    lv_right_3_0=ruleLDComparisionExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDBitwiseAndExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDComparisionExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop81;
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
    // $ANTLR end "ruleLDBitwiseAndExpression"


    // $ANTLR start "entryRuleLDComparisionExpression"
    // InternalGNULinkerScript.g:4454:1: entryRuleLDComparisionExpression returns [EObject current=null] : iv_ruleLDComparisionExpression= ruleLDComparisionExpression EOF ;
    public final EObject entryRuleLDComparisionExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDComparisionExpression = null;


        try {
            // InternalGNULinkerScript.g:4454:64: (iv_ruleLDComparisionExpression= ruleLDComparisionExpression EOF )
            // InternalGNULinkerScript.g:4455:2: iv_ruleLDComparisionExpression= ruleLDComparisionExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDComparisionExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDComparisionExpression=ruleLDComparisionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDComparisionExpression; 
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
    // $ANTLR end "entryRuleLDComparisionExpression"


    // $ANTLR start "ruleLDComparisionExpression"
    // InternalGNULinkerScript.g:4461:1: ruleLDComparisionExpression returns [EObject current=null] : (this_LDShiftExpression_0= ruleLDShiftExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) ) )* ) ;
    public final EObject ruleLDComparisionExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        Token lv_op_2_3=null;
        Token lv_op_2_4=null;
        Token lv_op_2_5=null;
        Token lv_op_2_6=null;
        EObject this_LDShiftExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4467:2: ( (this_LDShiftExpression_0= ruleLDShiftExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4468:2: (this_LDShiftExpression_0= ruleLDShiftExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4468:2: (this_LDShiftExpression_0= ruleLDShiftExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) ) )* )
            // InternalGNULinkerScript.g:4469:3: this_LDShiftExpression_0= ruleLDShiftExpression ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDComparisionExpressionAccess().getLDShiftExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_55);
            this_LDShiftExpression_0=ruleLDShiftExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDShiftExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4480:3: ( () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) ) )*
            loop83:
            do {
                int alt83=2;
                int LA83_0 = input.LA(1);

                if ( (LA83_0==41||(LA83_0>=87 && LA83_0<=91)) ) {
                    alt83=1;
                }


                switch (alt83) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4481:4: () ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) ) ( (lv_right_3_0= ruleLDShiftExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4481:4: ()
            	    // InternalGNULinkerScript.g:4482:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDComparisionExpressionAccess().getLDComparisionExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4491:4: ( ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) ) )
            	    // InternalGNULinkerScript.g:4492:5: ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) )
            	    {
            	    // InternalGNULinkerScript.g:4492:5: ( (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' ) )
            	    // InternalGNULinkerScript.g:4493:6: (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' )
            	    {
            	    // InternalGNULinkerScript.g:4493:6: (lv_op_2_1= '==' | lv_op_2_2= '!=' | lv_op_2_3= '<=' | lv_op_2_4= '>=' | lv_op_2_5= '<' | lv_op_2_6= '>' )
            	    int alt82=6;
            	    switch ( input.LA(1) ) {
            	    case 87:
            	        {
            	        alt82=1;
            	        }
            	        break;
            	    case 88:
            	        {
            	        alt82=2;
            	        }
            	        break;
            	    case 89:
            	        {
            	        alt82=3;
            	        }
            	        break;
            	    case 90:
            	        {
            	        alt82=4;
            	        }
            	        break;
            	    case 91:
            	        {
            	        alt82=5;
            	        }
            	        break;
            	    case 41:
            	        {
            	        alt82=6;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 82, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt82) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:4494:7: lv_op_2_1= '=='
            	            {
            	            lv_op_2_1=(Token)match(input,87,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_1, grammarAccess.getLDComparisionExpressionAccess().getOpEqualsSignEqualsSignKeyword_1_1_0_0());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDComparisionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_1, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalGNULinkerScript.g:4505:7: lv_op_2_2= '!='
            	            {
            	            lv_op_2_2=(Token)match(input,88,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_2, grammarAccess.getLDComparisionExpressionAccess().getOpExclamationMarkEqualsSignKeyword_1_1_0_1());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDComparisionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_2, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalGNULinkerScript.g:4516:7: lv_op_2_3= '<='
            	            {
            	            lv_op_2_3=(Token)match(input,89,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_3, grammarAccess.getLDComparisionExpressionAccess().getOpLessThanSignEqualsSignKeyword_1_1_0_2());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDComparisionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_3, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 4 :
            	            // InternalGNULinkerScript.g:4527:7: lv_op_2_4= '>='
            	            {
            	            lv_op_2_4=(Token)match(input,90,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_4, grammarAccess.getLDComparisionExpressionAccess().getOpGreaterThanSignEqualsSignKeyword_1_1_0_3());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDComparisionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_4, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 5 :
            	            // InternalGNULinkerScript.g:4538:7: lv_op_2_5= '<'
            	            {
            	            lv_op_2_5=(Token)match(input,91,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_5, grammarAccess.getLDComparisionExpressionAccess().getOpLessThanSignKeyword_1_1_0_4());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDComparisionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_5, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 6 :
            	            // InternalGNULinkerScript.g:4549:7: lv_op_2_6= '>'
            	            {
            	            lv_op_2_6=(Token)match(input,41,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_6, grammarAccess.getLDComparisionExpressionAccess().getOpGreaterThanSignKeyword_1_1_0_5());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDComparisionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_6, null);
            	              						
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }

            	    // InternalGNULinkerScript.g:4562:4: ( (lv_right_3_0= ruleLDShiftExpression ) )
            	    // InternalGNULinkerScript.g:4563:5: (lv_right_3_0= ruleLDShiftExpression )
            	    {
            	    // InternalGNULinkerScript.g:4563:5: (lv_right_3_0= ruleLDShiftExpression )
            	    // InternalGNULinkerScript.g:4564:6: lv_right_3_0= ruleLDShiftExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDComparisionExpressionAccess().getRightLDShiftExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_55);
            	    lv_right_3_0=ruleLDShiftExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDComparisionExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDShiftExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop83;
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
    // $ANTLR end "ruleLDComparisionExpression"


    // $ANTLR start "entryRuleLDShiftExpression"
    // InternalGNULinkerScript.g:4586:1: entryRuleLDShiftExpression returns [EObject current=null] : iv_ruleLDShiftExpression= ruleLDShiftExpression EOF ;
    public final EObject entryRuleLDShiftExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDShiftExpression = null;


        try {
            // InternalGNULinkerScript.g:4586:58: (iv_ruleLDShiftExpression= ruleLDShiftExpression EOF )
            // InternalGNULinkerScript.g:4587:2: iv_ruleLDShiftExpression= ruleLDShiftExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDShiftExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDShiftExpression=ruleLDShiftExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDShiftExpression; 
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
    // $ANTLR end "entryRuleLDShiftExpression"


    // $ANTLR start "ruleLDShiftExpression"
    // InternalGNULinkerScript.g:4593:1: ruleLDShiftExpression returns [EObject current=null] : (this_LDAdditionExpression_0= ruleLDAdditionExpression ( () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) ) )* ) ;
    public final EObject ruleLDShiftExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        EObject this_LDAdditionExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4599:2: ( (this_LDAdditionExpression_0= ruleLDAdditionExpression ( () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4600:2: (this_LDAdditionExpression_0= ruleLDAdditionExpression ( () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4600:2: (this_LDAdditionExpression_0= ruleLDAdditionExpression ( () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) ) )* )
            // InternalGNULinkerScript.g:4601:3: this_LDAdditionExpression_0= ruleLDAdditionExpression ( () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDShiftExpressionAccess().getLDAdditionExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_56);
            this_LDAdditionExpression_0=ruleLDAdditionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDAdditionExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4612:3: ( () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) ) )*
            loop85:
            do {
                int alt85=2;
                int LA85_0 = input.LA(1);

                if ( ((LA85_0>=92 && LA85_0<=93)) ) {
                    alt85=1;
                }


                switch (alt85) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4613:4: () ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) ) ( (lv_right_3_0= ruleLDAdditionExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4613:4: ()
            	    // InternalGNULinkerScript.g:4614:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDShiftExpressionAccess().getLDShiftExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4623:4: ( ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) ) )
            	    // InternalGNULinkerScript.g:4624:5: ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) )
            	    {
            	    // InternalGNULinkerScript.g:4624:5: ( (lv_op_2_1= '<<' | lv_op_2_2= '>>' ) )
            	    // InternalGNULinkerScript.g:4625:6: (lv_op_2_1= '<<' | lv_op_2_2= '>>' )
            	    {
            	    // InternalGNULinkerScript.g:4625:6: (lv_op_2_1= '<<' | lv_op_2_2= '>>' )
            	    int alt84=2;
            	    int LA84_0 = input.LA(1);

            	    if ( (LA84_0==92) ) {
            	        alt84=1;
            	    }
            	    else if ( (LA84_0==93) ) {
            	        alt84=2;
            	    }
            	    else {
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 84, 0, input);

            	        throw nvae;
            	    }
            	    switch (alt84) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:4626:7: lv_op_2_1= '<<'
            	            {
            	            lv_op_2_1=(Token)match(input,92,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_1, grammarAccess.getLDShiftExpressionAccess().getOpLessThanSignLessThanSignKeyword_1_1_0_0());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDShiftExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_1, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalGNULinkerScript.g:4637:7: lv_op_2_2= '>>'
            	            {
            	            lv_op_2_2=(Token)match(input,93,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_2, grammarAccess.getLDShiftExpressionAccess().getOpGreaterThanSignGreaterThanSignKeyword_1_1_0_1());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDShiftExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_2, null);
            	              						
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }

            	    // InternalGNULinkerScript.g:4650:4: ( (lv_right_3_0= ruleLDAdditionExpression ) )
            	    // InternalGNULinkerScript.g:4651:5: (lv_right_3_0= ruleLDAdditionExpression )
            	    {
            	    // InternalGNULinkerScript.g:4651:5: (lv_right_3_0= ruleLDAdditionExpression )
            	    // InternalGNULinkerScript.g:4652:6: lv_right_3_0= ruleLDAdditionExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDShiftExpressionAccess().getRightLDAdditionExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_56);
            	    lv_right_3_0=ruleLDAdditionExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDShiftExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDAdditionExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop85;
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
    // $ANTLR end "ruleLDShiftExpression"


    // $ANTLR start "entryRuleLDAdditionExpression"
    // InternalGNULinkerScript.g:4674:1: entryRuleLDAdditionExpression returns [EObject current=null] : iv_ruleLDAdditionExpression= ruleLDAdditionExpression EOF ;
    public final EObject entryRuleLDAdditionExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAdditionExpression = null;


        try {
            // InternalGNULinkerScript.g:4674:61: (iv_ruleLDAdditionExpression= ruleLDAdditionExpression EOF )
            // InternalGNULinkerScript.g:4675:2: iv_ruleLDAdditionExpression= ruleLDAdditionExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAdditionExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAdditionExpression=ruleLDAdditionExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAdditionExpression; 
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
    // $ANTLR end "entryRuleLDAdditionExpression"


    // $ANTLR start "ruleLDAdditionExpression"
    // InternalGNULinkerScript.g:4681:1: ruleLDAdditionExpression returns [EObject current=null] : (this_LDMultiplicationExpression_0= ruleLDMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) ) )* ) ;
    public final EObject ruleLDAdditionExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        EObject this_LDMultiplicationExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4687:2: ( (this_LDMultiplicationExpression_0= ruleLDMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4688:2: (this_LDMultiplicationExpression_0= ruleLDMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4688:2: (this_LDMultiplicationExpression_0= ruleLDMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) ) )* )
            // InternalGNULinkerScript.g:4689:3: this_LDMultiplicationExpression_0= ruleLDMultiplicationExpression ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDAdditionExpressionAccess().getLDMultiplicationExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_57);
            this_LDMultiplicationExpression_0=ruleLDMultiplicationExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDMultiplicationExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4700:3: ( () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) ) )*
            loop87:
            do {
                int alt87=2;
                int LA87_0 = input.LA(1);

                if ( ((LA87_0>=94 && LA87_0<=95)) ) {
                    alt87=1;
                }


                switch (alt87) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4701:4: () ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) ) ( (lv_right_3_0= ruleLDMultiplicationExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4701:4: ()
            	    // InternalGNULinkerScript.g:4702:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDAdditionExpressionAccess().getLDAdditionExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4711:4: ( ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) ) )
            	    // InternalGNULinkerScript.g:4712:5: ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) )
            	    {
            	    // InternalGNULinkerScript.g:4712:5: ( (lv_op_2_1= '+' | lv_op_2_2= '-' ) )
            	    // InternalGNULinkerScript.g:4713:6: (lv_op_2_1= '+' | lv_op_2_2= '-' )
            	    {
            	    // InternalGNULinkerScript.g:4713:6: (lv_op_2_1= '+' | lv_op_2_2= '-' )
            	    int alt86=2;
            	    int LA86_0 = input.LA(1);

            	    if ( (LA86_0==94) ) {
            	        alt86=1;
            	    }
            	    else if ( (LA86_0==95) ) {
            	        alt86=2;
            	    }
            	    else {
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 86, 0, input);

            	        throw nvae;
            	    }
            	    switch (alt86) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:4714:7: lv_op_2_1= '+'
            	            {
            	            lv_op_2_1=(Token)match(input,94,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_1, grammarAccess.getLDAdditionExpressionAccess().getOpPlusSignKeyword_1_1_0_0());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDAdditionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_1, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalGNULinkerScript.g:4725:7: lv_op_2_2= '-'
            	            {
            	            lv_op_2_2=(Token)match(input,95,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_2, grammarAccess.getLDAdditionExpressionAccess().getOpHyphenMinusKeyword_1_1_0_1());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDAdditionExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_2, null);
            	              						
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }

            	    // InternalGNULinkerScript.g:4738:4: ( (lv_right_3_0= ruleLDMultiplicationExpression ) )
            	    // InternalGNULinkerScript.g:4739:5: (lv_right_3_0= ruleLDMultiplicationExpression )
            	    {
            	    // InternalGNULinkerScript.g:4739:5: (lv_right_3_0= ruleLDMultiplicationExpression )
            	    // InternalGNULinkerScript.g:4740:6: lv_right_3_0= ruleLDMultiplicationExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDAdditionExpressionAccess().getRightLDMultiplicationExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_57);
            	    lv_right_3_0=ruleLDMultiplicationExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDAdditionExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDMultiplicationExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop87;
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
    // $ANTLR end "ruleLDAdditionExpression"


    // $ANTLR start "entryRuleLDMultiplicationExpression"
    // InternalGNULinkerScript.g:4762:1: entryRuleLDMultiplicationExpression returns [EObject current=null] : iv_ruleLDMultiplicationExpression= ruleLDMultiplicationExpression EOF ;
    public final EObject entryRuleLDMultiplicationExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDMultiplicationExpression = null;


        try {
            // InternalGNULinkerScript.g:4762:67: (iv_ruleLDMultiplicationExpression= ruleLDMultiplicationExpression EOF )
            // InternalGNULinkerScript.g:4763:2: iv_ruleLDMultiplicationExpression= ruleLDMultiplicationExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDMultiplicationExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDMultiplicationExpression=ruleLDMultiplicationExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDMultiplicationExpression; 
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
    // $ANTLR end "entryRuleLDMultiplicationExpression"


    // $ANTLR start "ruleLDMultiplicationExpression"
    // InternalGNULinkerScript.g:4769:1: ruleLDMultiplicationExpression returns [EObject current=null] : (this_LDUnaryExpression_0= ruleLDUnaryExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )* ) ;
    public final EObject ruleLDMultiplicationExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        Token lv_op_2_3=null;
        EObject this_LDUnaryExpression_0 = null;

        EObject lv_right_3_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4775:2: ( (this_LDUnaryExpression_0= ruleLDUnaryExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )* ) )
            // InternalGNULinkerScript.g:4776:2: (this_LDUnaryExpression_0= ruleLDUnaryExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )* )
            {
            // InternalGNULinkerScript.g:4776:2: (this_LDUnaryExpression_0= ruleLDUnaryExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )* )
            // InternalGNULinkerScript.g:4777:3: this_LDUnaryExpression_0= ruleLDUnaryExpression ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getLDMultiplicationExpressionAccess().getLDUnaryExpressionParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_58);
            this_LDUnaryExpression_0=ruleLDUnaryExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current = this_LDUnaryExpression_0;
              			afterParserOrEnumRuleCall();
              		
            }
            // InternalGNULinkerScript.g:4788:3: ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )*
            loop89:
            do {
                int alt89=2;
                int LA89_0 = input.LA(1);

                if ( (LA89_0==48) ) {
                    int LA89_2 = input.LA(2);

                    if ( (LA89_2==11) ) {
                        int LA89_4 = input.LA(3);

                        if ( (LA89_4==11||LA89_4==28||LA89_4==32||(LA89_4>=55 && LA89_4<=56)||LA89_4==95||(LA89_4>=98 && LA89_4<=104)||(LA89_4>=107 && LA89_4<=119)) ) {
                            alt89=1;
                        }
                        else if ( (LA89_4==RULE_ID) ) {
                            int LA89_5 = input.LA(4);

                            if ( (LA89_5==13) ) {
                                int LA89_6 = input.LA(5);

                                if ( (synpred149_InternalGNULinkerScript()) ) {
                                    alt89=1;
                                }


                            }
                            else if ( (LA89_5==41||LA89_5==48||(LA89_5>=82 && LA89_5<=97)) ) {
                                alt89=1;
                            }


                        }


                    }
                    else if ( (LA89_2==RULE_ID||LA89_2==28||LA89_2==32||(LA89_2>=55 && LA89_2<=56)||LA89_2==95||(LA89_2>=98 && LA89_2<=104)||(LA89_2>=107 && LA89_2<=119)) ) {
                        alt89=1;
                    }


                }
                else if ( ((LA89_0>=96 && LA89_0<=97)) ) {
                    alt89=1;
                }


                switch (alt89) {
            	case 1 :
            	    // InternalGNULinkerScript.g:4789:4: () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) )
            	    {
            	    // InternalGNULinkerScript.g:4789:4: ()
            	    // InternalGNULinkerScript.g:4790:5: 
            	    {
            	    if ( state.backtracking==0 ) {

            	      					/* */
            	      				
            	    }
            	    if ( state.backtracking==0 ) {

            	      					current = forceCreateModelElementAndSet(
            	      						grammarAccess.getLDMultiplicationExpressionAccess().getLDMultiplicationExpressionLeftAction_1_0(),
            	      						current);
            	      				
            	    }

            	    }

            	    // InternalGNULinkerScript.g:4799:4: ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) )
            	    // InternalGNULinkerScript.g:4800:5: ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) )
            	    {
            	    // InternalGNULinkerScript.g:4800:5: ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) )
            	    // InternalGNULinkerScript.g:4801:6: (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' )
            	    {
            	    // InternalGNULinkerScript.g:4801:6: (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' )
            	    int alt88=3;
            	    switch ( input.LA(1) ) {
            	    case 48:
            	        {
            	        alt88=1;
            	        }
            	        break;
            	    case 96:
            	        {
            	        alt88=2;
            	        }
            	        break;
            	    case 97:
            	        {
            	        alt88=3;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 88, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt88) {
            	        case 1 :
            	            // InternalGNULinkerScript.g:4802:7: lv_op_2_1= '*'
            	            {
            	            lv_op_2_1=(Token)match(input,48,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_1, grammarAccess.getLDMultiplicationExpressionAccess().getOpAsteriskKeyword_1_1_0_0());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDMultiplicationExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_1, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalGNULinkerScript.g:4813:7: lv_op_2_2= '/'
            	            {
            	            lv_op_2_2=(Token)match(input,96,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_2, grammarAccess.getLDMultiplicationExpressionAccess().getOpSolidusKeyword_1_1_0_1());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDMultiplicationExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_2, null);
            	              						
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalGNULinkerScript.g:4824:7: lv_op_2_3= '%'
            	            {
            	            lv_op_2_3=(Token)match(input,97,FOLLOW_5); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              							newLeafNode(lv_op_2_3, grammarAccess.getLDMultiplicationExpressionAccess().getOpPercentSignKeyword_1_1_0_2());
            	              						
            	            }
            	            if ( state.backtracking==0 ) {

            	              							if (current==null) {
            	              								current = createModelElement(grammarAccess.getLDMultiplicationExpressionRule());
            	              							}
            	              							setWithLastConsumed(current, "op", lv_op_2_3, null);
            	              						
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }

            	    // InternalGNULinkerScript.g:4837:4: ( (lv_right_3_0= ruleLDUnaryExpression ) )
            	    // InternalGNULinkerScript.g:4838:5: (lv_right_3_0= ruleLDUnaryExpression )
            	    {
            	    // InternalGNULinkerScript.g:4838:5: (lv_right_3_0= ruleLDUnaryExpression )
            	    // InternalGNULinkerScript.g:4839:6: lv_right_3_0= ruleLDUnaryExpression
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getLDMultiplicationExpressionAccess().getRightLDUnaryExpressionParserRuleCall_1_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_58);
            	    lv_right_3_0=ruleLDUnaryExpression();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getLDMultiplicationExpressionRule());
            	      						}
            	      						set(
            	      							current,
            	      							"right",
            	      							lv_right_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDUnaryExpression");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop89;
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
    // $ANTLR end "ruleLDMultiplicationExpression"


    // $ANTLR start "entryRuleLDUnaryExpression"
    // InternalGNULinkerScript.g:4861:1: entryRuleLDUnaryExpression returns [EObject current=null] : iv_ruleLDUnaryExpression= ruleLDUnaryExpression EOF ;
    public final EObject entryRuleLDUnaryExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDUnaryExpression = null;


        try {
            // InternalGNULinkerScript.g:4861:58: (iv_ruleLDUnaryExpression= ruleLDUnaryExpression EOF )
            // InternalGNULinkerScript.g:4862:2: iv_ruleLDUnaryExpression= ruleLDUnaryExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDUnaryExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDUnaryExpression=ruleLDUnaryExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDUnaryExpression; 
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
    // $ANTLR end "entryRuleLDUnaryExpression"


    // $ANTLR start "ruleLDUnaryExpression"
    // InternalGNULinkerScript.g:4868:1: ruleLDUnaryExpression returns [EObject current=null] : ( ( () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) ) ) | this_LDAtomicExpression_3= ruleLDAtomicExpression ) ;
    public final EObject ruleLDUnaryExpression() throws RecognitionException {
        EObject current = null;

        Token lv_op_1_1=null;
        Token lv_op_1_2=null;
        Token lv_op_1_3=null;
        EObject lv_operand_2_0 = null;

        EObject this_LDAtomicExpression_3 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4874:2: ( ( ( () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) ) ) | this_LDAtomicExpression_3= ruleLDAtomicExpression ) )
            // InternalGNULinkerScript.g:4875:2: ( ( () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) ) ) | this_LDAtomicExpression_3= ruleLDAtomicExpression )
            {
            // InternalGNULinkerScript.g:4875:2: ( ( () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) ) ) | this_LDAtomicExpression_3= ruleLDAtomicExpression )
            int alt91=2;
            int LA91_0 = input.LA(1);

            if ( (LA91_0==95||(LA91_0>=98 && LA91_0<=99)) ) {
                alt91=1;
            }
            else if ( (LA91_0==RULE_ID||LA91_0==11||LA91_0==28||LA91_0==32||(LA91_0>=55 && LA91_0<=56)||(LA91_0>=100 && LA91_0<=104)||(LA91_0>=107 && LA91_0<=119)) ) {
                alt91=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 91, 0, input);

                throw nvae;
            }
            switch (alt91) {
                case 1 :
                    // InternalGNULinkerScript.g:4876:3: ( () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) ) )
                    {
                    // InternalGNULinkerScript.g:4876:3: ( () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) ) )
                    // InternalGNULinkerScript.g:4877:4: () ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) ) ( (lv_operand_2_0= ruleLDUnaryExpression ) )
                    {
                    // InternalGNULinkerScript.g:4877:4: ()
                    // InternalGNULinkerScript.g:4878:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElement(
                      						grammarAccess.getLDUnaryExpressionAccess().getLDUnaryExpressionAction_0_0(),
                      						current);
                      				
                    }

                    }

                    // InternalGNULinkerScript.g:4887:4: ( ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) ) )
                    // InternalGNULinkerScript.g:4888:5: ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) )
                    {
                    // InternalGNULinkerScript.g:4888:5: ( (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' ) )
                    // InternalGNULinkerScript.g:4889:6: (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' )
                    {
                    // InternalGNULinkerScript.g:4889:6: (lv_op_1_1= '-' | lv_op_1_2= '!' | lv_op_1_3= '~' )
                    int alt90=3;
                    switch ( input.LA(1) ) {
                    case 95:
                        {
                        alt90=1;
                        }
                        break;
                    case 98:
                        {
                        alt90=2;
                        }
                        break;
                    case 99:
                        {
                        alt90=3;
                        }
                        break;
                    default:
                        if (state.backtracking>0) {state.failed=true; return current;}
                        NoViableAltException nvae =
                            new NoViableAltException("", 90, 0, input);

                        throw nvae;
                    }

                    switch (alt90) {
                        case 1 :
                            // InternalGNULinkerScript.g:4890:7: lv_op_1_1= '-'
                            {
                            lv_op_1_1=(Token)match(input,95,FOLLOW_5); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_1_1, grammarAccess.getLDUnaryExpressionAccess().getOpHyphenMinusKeyword_0_1_0_0());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDUnaryExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_1_1, null);
                              						
                            }

                            }
                            break;
                        case 2 :
                            // InternalGNULinkerScript.g:4901:7: lv_op_1_2= '!'
                            {
                            lv_op_1_2=(Token)match(input,98,FOLLOW_5); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_1_2, grammarAccess.getLDUnaryExpressionAccess().getOpExclamationMarkKeyword_0_1_0_1());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDUnaryExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_1_2, null);
                              						
                            }

                            }
                            break;
                        case 3 :
                            // InternalGNULinkerScript.g:4912:7: lv_op_1_3= '~'
                            {
                            lv_op_1_3=(Token)match(input,99,FOLLOW_5); if (state.failed) return current;
                            if ( state.backtracking==0 ) {

                              							newLeafNode(lv_op_1_3, grammarAccess.getLDUnaryExpressionAccess().getOpTildeKeyword_0_1_0_2());
                              						
                            }
                            if ( state.backtracking==0 ) {

                              							if (current==null) {
                              								current = createModelElement(grammarAccess.getLDUnaryExpressionRule());
                              							}
                              							setWithLastConsumed(current, "op", lv_op_1_3, null);
                              						
                            }

                            }
                            break;

                    }


                    }


                    }

                    // InternalGNULinkerScript.g:4925:4: ( (lv_operand_2_0= ruleLDUnaryExpression ) )
                    // InternalGNULinkerScript.g:4926:5: (lv_operand_2_0= ruleLDUnaryExpression )
                    {
                    // InternalGNULinkerScript.g:4926:5: (lv_operand_2_0= ruleLDUnaryExpression )
                    // InternalGNULinkerScript.g:4927:6: lv_operand_2_0= ruleLDUnaryExpression
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getLDUnaryExpressionAccess().getOperandLDUnaryExpressionParserRuleCall_0_2_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_operand_2_0=ruleLDUnaryExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getLDUnaryExpressionRule());
                      						}
                      						set(
                      							current,
                      							"operand",
                      							lv_operand_2_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDUnaryExpression");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:4946:3: this_LDAtomicExpression_3= ruleLDAtomicExpression
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDUnaryExpressionAccess().getLDAtomicExpressionParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAtomicExpression_3=ruleLDAtomicExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAtomicExpression_3;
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
    // $ANTLR end "ruleLDUnaryExpression"


    // $ANTLR start "entryRuleLDAtomicExpression"
    // InternalGNULinkerScript.g:4961:1: entryRuleLDAtomicExpression returns [EObject current=null] : iv_ruleLDAtomicExpression= ruleLDAtomicExpression EOF ;
    public final EObject entryRuleLDAtomicExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAtomicExpression = null;


        try {
            // InternalGNULinkerScript.g:4961:59: (iv_ruleLDAtomicExpression= ruleLDAtomicExpression EOF )
            // InternalGNULinkerScript.g:4962:2: iv_ruleLDAtomicExpression= ruleLDAtomicExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAtomicExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAtomicExpression=ruleLDAtomicExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAtomicExpression; 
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
    // $ANTLR end "entryRuleLDAtomicExpression"


    // $ANTLR start "ruleLDAtomicExpression"
    // InternalGNULinkerScript.g:4968:1: ruleLDAtomicExpression returns [EObject current=null] : (this_LParenthesizeExpression_0= ruleLParenthesizeExpression | this_LDAbsolute_1= ruleLDAbsolute | this_LDAddr_2= ruleLDAddr | this_LDAlign_3= ruleLDAlign | this_LDAlignOf_4= ruleLDAlignOf | this_LDBlock_5= ruleLDBlock | this_LDConstant_6= ruleLDConstant | this_LDSizeofHeaders_7= ruleLDSizeofHeaders | this_LDDataSegmentAlign_8= ruleLDDataSegmentAlign | this_LDDataSegmentEnd_9= ruleLDDataSegmentEnd | this_LDDataSegmentRelroEnd_10= ruleLDDataSegmentRelroEnd | this_LDDefined_11= ruleLDDefined | this_LDLength_12= ruleLDLength | this_LDLoadaddr_13= ruleLDLoadaddr | this_LDLog2Ceil_14= ruleLDLog2Ceil | this_LDMax_15= ruleLDMax | this_LDMin_16= ruleLDMin | this_LDNext_17= ruleLDNext | this_LDOrigin_18= ruleLDOrigin | this_LDSegmentStart_19= ruleLDSegmentStart | this_LDSizeof_20= ruleLDSizeof | ( (lv_name_21_0= RULE_ID ) ) ) ;
    public final EObject ruleLDAtomicExpression() throws RecognitionException {
        EObject current = null;

        Token lv_name_21_0=null;
        EObject this_LParenthesizeExpression_0 = null;

        EObject this_LDAbsolute_1 = null;

        EObject this_LDAddr_2 = null;

        EObject this_LDAlign_3 = null;

        EObject this_LDAlignOf_4 = null;

        EObject this_LDBlock_5 = null;

        EObject this_LDConstant_6 = null;

        EObject this_LDSizeofHeaders_7 = null;

        EObject this_LDDataSegmentAlign_8 = null;

        EObject this_LDDataSegmentEnd_9 = null;

        EObject this_LDDataSegmentRelroEnd_10 = null;

        EObject this_LDDefined_11 = null;

        EObject this_LDLength_12 = null;

        EObject this_LDLoadaddr_13 = null;

        EObject this_LDLog2Ceil_14 = null;

        EObject this_LDMax_15 = null;

        EObject this_LDMin_16 = null;

        EObject this_LDNext_17 = null;

        EObject this_LDOrigin_18 = null;

        EObject this_LDSegmentStart_19 = null;

        EObject this_LDSizeof_20 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:4974:2: ( (this_LParenthesizeExpression_0= ruleLParenthesizeExpression | this_LDAbsolute_1= ruleLDAbsolute | this_LDAddr_2= ruleLDAddr | this_LDAlign_3= ruleLDAlign | this_LDAlignOf_4= ruleLDAlignOf | this_LDBlock_5= ruleLDBlock | this_LDConstant_6= ruleLDConstant | this_LDSizeofHeaders_7= ruleLDSizeofHeaders | this_LDDataSegmentAlign_8= ruleLDDataSegmentAlign | this_LDDataSegmentEnd_9= ruleLDDataSegmentEnd | this_LDDataSegmentRelroEnd_10= ruleLDDataSegmentRelroEnd | this_LDDefined_11= ruleLDDefined | this_LDLength_12= ruleLDLength | this_LDLoadaddr_13= ruleLDLoadaddr | this_LDLog2Ceil_14= ruleLDLog2Ceil | this_LDMax_15= ruleLDMax | this_LDMin_16= ruleLDMin | this_LDNext_17= ruleLDNext | this_LDOrigin_18= ruleLDOrigin | this_LDSegmentStart_19= ruleLDSegmentStart | this_LDSizeof_20= ruleLDSizeof | ( (lv_name_21_0= RULE_ID ) ) ) )
            // InternalGNULinkerScript.g:4975:2: (this_LParenthesizeExpression_0= ruleLParenthesizeExpression | this_LDAbsolute_1= ruleLDAbsolute | this_LDAddr_2= ruleLDAddr | this_LDAlign_3= ruleLDAlign | this_LDAlignOf_4= ruleLDAlignOf | this_LDBlock_5= ruleLDBlock | this_LDConstant_6= ruleLDConstant | this_LDSizeofHeaders_7= ruleLDSizeofHeaders | this_LDDataSegmentAlign_8= ruleLDDataSegmentAlign | this_LDDataSegmentEnd_9= ruleLDDataSegmentEnd | this_LDDataSegmentRelroEnd_10= ruleLDDataSegmentRelroEnd | this_LDDefined_11= ruleLDDefined | this_LDLength_12= ruleLDLength | this_LDLoadaddr_13= ruleLDLoadaddr | this_LDLog2Ceil_14= ruleLDLog2Ceil | this_LDMax_15= ruleLDMax | this_LDMin_16= ruleLDMin | this_LDNext_17= ruleLDNext | this_LDOrigin_18= ruleLDOrigin | this_LDSegmentStart_19= ruleLDSegmentStart | this_LDSizeof_20= ruleLDSizeof | ( (lv_name_21_0= RULE_ID ) ) )
            {
            // InternalGNULinkerScript.g:4975:2: (this_LParenthesizeExpression_0= ruleLParenthesizeExpression | this_LDAbsolute_1= ruleLDAbsolute | this_LDAddr_2= ruleLDAddr | this_LDAlign_3= ruleLDAlign | this_LDAlignOf_4= ruleLDAlignOf | this_LDBlock_5= ruleLDBlock | this_LDConstant_6= ruleLDConstant | this_LDSizeofHeaders_7= ruleLDSizeofHeaders | this_LDDataSegmentAlign_8= ruleLDDataSegmentAlign | this_LDDataSegmentEnd_9= ruleLDDataSegmentEnd | this_LDDataSegmentRelroEnd_10= ruleLDDataSegmentRelroEnd | this_LDDefined_11= ruleLDDefined | this_LDLength_12= ruleLDLength | this_LDLoadaddr_13= ruleLDLoadaddr | this_LDLog2Ceil_14= ruleLDLog2Ceil | this_LDMax_15= ruleLDMax | this_LDMin_16= ruleLDMin | this_LDNext_17= ruleLDNext | this_LDOrigin_18= ruleLDOrigin | this_LDSegmentStart_19= ruleLDSegmentStart | this_LDSizeof_20= ruleLDSizeof | ( (lv_name_21_0= RULE_ID ) ) )
            int alt92=22;
            switch ( input.LA(1) ) {
            case 11:
                {
                alt92=1;
                }
                break;
            case 100:
                {
                alt92=2;
                }
                break;
            case 101:
                {
                alt92=3;
                }
                break;
            case 55:
            case 56:
                {
                alt92=4;
                }
                break;
            case 102:
                {
                alt92=5;
                }
                break;
            case 103:
                {
                alt92=6;
                }
                break;
            case 104:
                {
                alt92=7;
                }
                break;
            case 107:
            case 108:
                {
                alt92=8;
                }
                break;
            case 109:
                {
                alt92=9;
                }
                break;
            case 110:
                {
                alt92=10;
                }
                break;
            case 111:
                {
                alt92=11;
                }
                break;
            case 112:
                {
                alt92=12;
                }
                break;
            case 32:
                {
                alt92=13;
                }
                break;
            case 113:
                {
                alt92=14;
                }
                break;
            case 114:
                {
                alt92=15;
                }
                break;
            case 115:
                {
                alt92=16;
                }
                break;
            case 116:
                {
                alt92=17;
                }
                break;
            case 117:
                {
                alt92=18;
                }
                break;
            case 28:
                {
                alt92=19;
                }
                break;
            case 118:
                {
                alt92=20;
                }
                break;
            case 119:
                {
                alt92=21;
                }
                break;
            case RULE_ID:
                {
                alt92=22;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 92, 0, input);

                throw nvae;
            }

            switch (alt92) {
                case 1 :
                    // InternalGNULinkerScript.g:4976:3: this_LParenthesizeExpression_0= ruleLParenthesizeExpression
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLParenthesizeExpressionParserRuleCall_0());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LParenthesizeExpression_0=ruleLParenthesizeExpression();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LParenthesizeExpression_0;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:4988:3: this_LDAbsolute_1= ruleLDAbsolute
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDAbsoluteParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAbsolute_1=ruleLDAbsolute();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAbsolute_1;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalGNULinkerScript.g:5000:3: this_LDAddr_2= ruleLDAddr
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDAddrParserRuleCall_2());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAddr_2=ruleLDAddr();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAddr_2;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalGNULinkerScript.g:5012:3: this_LDAlign_3= ruleLDAlign
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDAlignParserRuleCall_3());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAlign_3=ruleLDAlign();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAlign_3;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalGNULinkerScript.g:5024:3: this_LDAlignOf_4= ruleLDAlignOf
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDAlignOfParserRuleCall_4());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDAlignOf_4=ruleLDAlignOf();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDAlignOf_4;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalGNULinkerScript.g:5036:3: this_LDBlock_5= ruleLDBlock
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDBlockParserRuleCall_5());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDBlock_5=ruleLDBlock();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDBlock_5;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 7 :
                    // InternalGNULinkerScript.g:5048:3: this_LDConstant_6= ruleLDConstant
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDConstantParserRuleCall_6());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDConstant_6=ruleLDConstant();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDConstant_6;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 8 :
                    // InternalGNULinkerScript.g:5060:3: this_LDSizeofHeaders_7= ruleLDSizeofHeaders
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDSizeofHeadersParserRuleCall_7());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSizeofHeaders_7=ruleLDSizeofHeaders();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSizeofHeaders_7;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 9 :
                    // InternalGNULinkerScript.g:5072:3: this_LDDataSegmentAlign_8= ruleLDDataSegmentAlign
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDDataSegmentAlignParserRuleCall_8());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDDataSegmentAlign_8=ruleLDDataSegmentAlign();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDDataSegmentAlign_8;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 10 :
                    // InternalGNULinkerScript.g:5084:3: this_LDDataSegmentEnd_9= ruleLDDataSegmentEnd
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDDataSegmentEndParserRuleCall_9());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDDataSegmentEnd_9=ruleLDDataSegmentEnd();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDDataSegmentEnd_9;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 11 :
                    // InternalGNULinkerScript.g:5096:3: this_LDDataSegmentRelroEnd_10= ruleLDDataSegmentRelroEnd
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDDataSegmentRelroEndParserRuleCall_10());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDDataSegmentRelroEnd_10=ruleLDDataSegmentRelroEnd();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDDataSegmentRelroEnd_10;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 12 :
                    // InternalGNULinkerScript.g:5108:3: this_LDDefined_11= ruleLDDefined
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDDefinedParserRuleCall_11());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDDefined_11=ruleLDDefined();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDDefined_11;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 13 :
                    // InternalGNULinkerScript.g:5120:3: this_LDLength_12= ruleLDLength
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDLengthParserRuleCall_12());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDLength_12=ruleLDLength();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDLength_12;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 14 :
                    // InternalGNULinkerScript.g:5132:3: this_LDLoadaddr_13= ruleLDLoadaddr
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDLoadaddrParserRuleCall_13());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDLoadaddr_13=ruleLDLoadaddr();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDLoadaddr_13;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 15 :
                    // InternalGNULinkerScript.g:5144:3: this_LDLog2Ceil_14= ruleLDLog2Ceil
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDLog2CeilParserRuleCall_14());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDLog2Ceil_14=ruleLDLog2Ceil();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDLog2Ceil_14;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 16 :
                    // InternalGNULinkerScript.g:5156:3: this_LDMax_15= ruleLDMax
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDMaxParserRuleCall_15());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDMax_15=ruleLDMax();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDMax_15;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 17 :
                    // InternalGNULinkerScript.g:5168:3: this_LDMin_16= ruleLDMin
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDMinParserRuleCall_16());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDMin_16=ruleLDMin();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDMin_16;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 18 :
                    // InternalGNULinkerScript.g:5180:3: this_LDNext_17= ruleLDNext
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDNextParserRuleCall_17());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDNext_17=ruleLDNext();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDNext_17;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 19 :
                    // InternalGNULinkerScript.g:5192:3: this_LDOrigin_18= ruleLDOrigin
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDOriginParserRuleCall_18());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDOrigin_18=ruleLDOrigin();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDOrigin_18;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 20 :
                    // InternalGNULinkerScript.g:5204:3: this_LDSegmentStart_19= ruleLDSegmentStart
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDSegmentStartParserRuleCall_19());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSegmentStart_19=ruleLDSegmentStart();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSegmentStart_19;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 21 :
                    // InternalGNULinkerScript.g:5216:3: this_LDSizeof_20= ruleLDSizeof
                    {
                    if ( state.backtracking==0 ) {

                      			/* */
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getLDAtomicExpressionAccess().getLDSizeofParserRuleCall_20());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_LDSizeof_20=ruleLDSizeof();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current = this_LDSizeof_20;
                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 22 :
                    // InternalGNULinkerScript.g:5228:3: ( (lv_name_21_0= RULE_ID ) )
                    {
                    // InternalGNULinkerScript.g:5228:3: ( (lv_name_21_0= RULE_ID ) )
                    // InternalGNULinkerScript.g:5229:4: (lv_name_21_0= RULE_ID )
                    {
                    // InternalGNULinkerScript.g:5229:4: (lv_name_21_0= RULE_ID )
                    // InternalGNULinkerScript.g:5230:5: lv_name_21_0= RULE_ID
                    {
                    lv_name_21_0=(Token)match(input,RULE_ID,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					newLeafNode(lv_name_21_0, grammarAccess.getLDAtomicExpressionAccess().getNameIDTerminalRuleCall_21_0());
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElement(grammarAccess.getLDAtomicExpressionRule());
                      					}
                      					setWithLastConsumed(
                      						current,
                      						"name",
                      						lv_name_21_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
                      				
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
    // $ANTLR end "ruleLDAtomicExpression"


    // $ANTLR start "entryRuleLParenthesizeExpression"
    // InternalGNULinkerScript.g:5250:1: entryRuleLParenthesizeExpression returns [EObject current=null] : iv_ruleLParenthesizeExpression= ruleLParenthesizeExpression EOF ;
    public final EObject entryRuleLParenthesizeExpression() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLParenthesizeExpression = null;


        try {
            // InternalGNULinkerScript.g:5250:64: (iv_ruleLParenthesizeExpression= ruleLParenthesizeExpression EOF )
            // InternalGNULinkerScript.g:5251:2: iv_ruleLParenthesizeExpression= ruleLParenthesizeExpression EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLParenthesizeExpressionRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLParenthesizeExpression=ruleLParenthesizeExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLParenthesizeExpression; 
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
    // $ANTLR end "entryRuleLParenthesizeExpression"


    // $ANTLR start "ruleLParenthesizeExpression"
    // InternalGNULinkerScript.g:5257:1: ruleLParenthesizeExpression returns [EObject current=null] : (otherlv_0= '(' ( (lv_exp_1_0= ruleLDExpression ) ) otherlv_2= ')' ) ;
    public final EObject ruleLParenthesizeExpression() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_2=null;
        EObject lv_exp_1_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5263:2: ( (otherlv_0= '(' ( (lv_exp_1_0= ruleLDExpression ) ) otherlv_2= ')' ) )
            // InternalGNULinkerScript.g:5264:2: (otherlv_0= '(' ( (lv_exp_1_0= ruleLDExpression ) ) otherlv_2= ')' )
            {
            // InternalGNULinkerScript.g:5264:2: (otherlv_0= '(' ( (lv_exp_1_0= ruleLDExpression ) ) otherlv_2= ')' )
            // InternalGNULinkerScript.g:5265:3: otherlv_0= '(' ( (lv_exp_1_0= ruleLDExpression ) ) otherlv_2= ')'
            {
            otherlv_0=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLParenthesizeExpressionAccess().getLeftParenthesisKeyword_0());
              		
            }
            // InternalGNULinkerScript.g:5269:3: ( (lv_exp_1_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5270:4: (lv_exp_1_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5270:4: (lv_exp_1_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5271:5: lv_exp_1_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLParenthesizeExpressionAccess().getExpLDExpressionParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_1_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLParenthesizeExpressionRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLParenthesizeExpressionAccess().getRightParenthesisKeyword_2());
              		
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
    // $ANTLR end "ruleLParenthesizeExpression"


    // $ANTLR start "entryRuleLDAbsolute"
    // InternalGNULinkerScript.g:5296:1: entryRuleLDAbsolute returns [EObject current=null] : iv_ruleLDAbsolute= ruleLDAbsolute EOF ;
    public final EObject entryRuleLDAbsolute() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAbsolute = null;


        try {
            // InternalGNULinkerScript.g:5296:51: (iv_ruleLDAbsolute= ruleLDAbsolute EOF )
            // InternalGNULinkerScript.g:5297:2: iv_ruleLDAbsolute= ruleLDAbsolute EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAbsoluteRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAbsolute=ruleLDAbsolute();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAbsolute; 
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
    // $ANTLR end "entryRuleLDAbsolute"


    // $ANTLR start "ruleLDAbsolute"
    // InternalGNULinkerScript.g:5303:1: ruleLDAbsolute returns [EObject current=null] : (otherlv_0= 'ABSOLUTE' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDAbsolute() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5309:2: ( (otherlv_0= 'ABSOLUTE' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5310:2: (otherlv_0= 'ABSOLUTE' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5310:2: (otherlv_0= 'ABSOLUTE' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5311:3: otherlv_0= 'ABSOLUTE' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,100,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDAbsoluteAccess().getABSOLUTEKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDAbsoluteAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5319:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5320:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5320:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5321:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDAbsoluteAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDAbsoluteRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDAbsoluteAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDAbsolute"


    // $ANTLR start "entryRuleLDAddr"
    // InternalGNULinkerScript.g:5346:1: entryRuleLDAddr returns [EObject current=null] : iv_ruleLDAddr= ruleLDAddr EOF ;
    public final EObject entryRuleLDAddr() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAddr = null;


        try {
            // InternalGNULinkerScript.g:5346:47: (iv_ruleLDAddr= ruleLDAddr EOF )
            // InternalGNULinkerScript.g:5347:2: iv_ruleLDAddr= ruleLDAddr EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAddrRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAddr=ruleLDAddr();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAddr; 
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
    // $ANTLR end "entryRuleLDAddr"


    // $ANTLR start "ruleLDAddr"
    // InternalGNULinkerScript.g:5353:1: ruleLDAddr returns [EObject current=null] : (otherlv_0= 'ADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDAddr() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_section_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5359:2: ( (otherlv_0= 'ADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5360:2: (otherlv_0= 'ADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5360:2: (otherlv_0= 'ADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5361:3: otherlv_0= 'ADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,101,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDAddrAccess().getADDRKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDAddrAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5369:3: ( (lv_section_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:5370:4: (lv_section_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:5370:4: (lv_section_2_0= RULE_ID )
            // InternalGNULinkerScript.g:5371:5: lv_section_2_0= RULE_ID
            {
            lv_section_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_section_2_0, grammarAccess.getLDAddrAccess().getSectionIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDAddrRule());
              					}
              					setWithLastConsumed(
              						current,
              						"section",
              						lv_section_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDAddrAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDAddr"


    // $ANTLR start "entryRuleLDAlignOf"
    // InternalGNULinkerScript.g:5395:1: entryRuleLDAlignOf returns [EObject current=null] : iv_ruleLDAlignOf= ruleLDAlignOf EOF ;
    public final EObject entryRuleLDAlignOf() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDAlignOf = null;


        try {
            // InternalGNULinkerScript.g:5395:50: (iv_ruleLDAlignOf= ruleLDAlignOf EOF )
            // InternalGNULinkerScript.g:5396:2: iv_ruleLDAlignOf= ruleLDAlignOf EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDAlignOfRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDAlignOf=ruleLDAlignOf();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDAlignOf; 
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
    // $ANTLR end "entryRuleLDAlignOf"


    // $ANTLR start "ruleLDAlignOf"
    // InternalGNULinkerScript.g:5402:1: ruleLDAlignOf returns [EObject current=null] : (otherlv_0= 'ALIGNOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDAlignOf() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_section_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5408:2: ( (otherlv_0= 'ALIGNOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5409:2: (otherlv_0= 'ALIGNOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5409:2: (otherlv_0= 'ALIGNOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5410:3: otherlv_0= 'ALIGNOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,102,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDAlignOfAccess().getALIGNOFKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDAlignOfAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5418:3: ( (lv_section_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:5419:4: (lv_section_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:5419:4: (lv_section_2_0= RULE_ID )
            // InternalGNULinkerScript.g:5420:5: lv_section_2_0= RULE_ID
            {
            lv_section_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_section_2_0, grammarAccess.getLDAlignOfAccess().getSectionIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDAlignOfRule());
              					}
              					setWithLastConsumed(
              						current,
              						"section",
              						lv_section_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDAlignOfAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDAlignOf"


    // $ANTLR start "entryRuleLDBlock"
    // InternalGNULinkerScript.g:5444:1: entryRuleLDBlock returns [EObject current=null] : iv_ruleLDBlock= ruleLDBlock EOF ;
    public final EObject entryRuleLDBlock() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDBlock = null;


        try {
            // InternalGNULinkerScript.g:5444:48: (iv_ruleLDBlock= ruleLDBlock EOF )
            // InternalGNULinkerScript.g:5445:2: iv_ruleLDBlock= ruleLDBlock EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDBlockRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDBlock=ruleLDBlock();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDBlock; 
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
    // $ANTLR end "entryRuleLDBlock"


    // $ANTLR start "ruleLDBlock"
    // InternalGNULinkerScript.g:5451:1: ruleLDBlock returns [EObject current=null] : (otherlv_0= 'BLOCK' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDBlock() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5457:2: ( (otherlv_0= 'BLOCK' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5458:2: (otherlv_0= 'BLOCK' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5458:2: (otherlv_0= 'BLOCK' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5459:3: otherlv_0= 'BLOCK' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,103,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDBlockAccess().getBLOCKKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDBlockAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5467:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5468:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5468:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5469:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDBlockAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDBlockRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDBlockAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDBlock"


    // $ANTLR start "entryRuleLDConstant"
    // InternalGNULinkerScript.g:5494:1: entryRuleLDConstant returns [EObject current=null] : iv_ruleLDConstant= ruleLDConstant EOF ;
    public final EObject entryRuleLDConstant() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDConstant = null;


        try {
            // InternalGNULinkerScript.g:5494:51: (iv_ruleLDConstant= ruleLDConstant EOF )
            // InternalGNULinkerScript.g:5495:2: iv_ruleLDConstant= ruleLDConstant EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDConstantRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDConstant=ruleLDConstant();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDConstant; 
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
    // $ANTLR end "entryRuleLDConstant"


    // $ANTLR start "ruleLDConstant"
    // InternalGNULinkerScript.g:5501:1: ruleLDConstant returns [EObject current=null] : ( () otherlv_1= 'CONSTANT' otherlv_2= '(' (otherlv_3= 'MAXPAGESIZE' | otherlv_4= 'COMMONPAGESIZE' ) otherlv_5= ')' ) ;
    public final EObject ruleLDConstant() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        Token otherlv_2=null;
        Token otherlv_3=null;
        Token otherlv_4=null;
        Token otherlv_5=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5507:2: ( ( () otherlv_1= 'CONSTANT' otherlv_2= '(' (otherlv_3= 'MAXPAGESIZE' | otherlv_4= 'COMMONPAGESIZE' ) otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:5508:2: ( () otherlv_1= 'CONSTANT' otherlv_2= '(' (otherlv_3= 'MAXPAGESIZE' | otherlv_4= 'COMMONPAGESIZE' ) otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:5508:2: ( () otherlv_1= 'CONSTANT' otherlv_2= '(' (otherlv_3= 'MAXPAGESIZE' | otherlv_4= 'COMMONPAGESIZE' ) otherlv_5= ')' )
            // InternalGNULinkerScript.g:5509:3: () otherlv_1= 'CONSTANT' otherlv_2= '(' (otherlv_3= 'MAXPAGESIZE' | otherlv_4= 'COMMONPAGESIZE' ) otherlv_5= ')'
            {
            // InternalGNULinkerScript.g:5509:3: ()
            // InternalGNULinkerScript.g:5510:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getLDConstantAccess().getLDExpressionAction_0(),
              					current);
              			
            }

            }

            otherlv_1=(Token)match(input,104,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDConstantAccess().getCONSTANTKeyword_1());
              		
            }
            otherlv_2=(Token)match(input,11,FOLLOW_59); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getLDConstantAccess().getLeftParenthesisKeyword_2());
              		
            }
            // InternalGNULinkerScript.g:5527:3: (otherlv_3= 'MAXPAGESIZE' | otherlv_4= 'COMMONPAGESIZE' )
            int alt93=2;
            int LA93_0 = input.LA(1);

            if ( (LA93_0==105) ) {
                alt93=1;
            }
            else if ( (LA93_0==106) ) {
                alt93=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 93, 0, input);

                throw nvae;
            }
            switch (alt93) {
                case 1 :
                    // InternalGNULinkerScript.g:5528:4: otherlv_3= 'MAXPAGESIZE'
                    {
                    otherlv_3=(Token)match(input,105,FOLLOW_10); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDConstantAccess().getMAXPAGESIZEKeyword_3_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:5533:4: otherlv_4= 'COMMONPAGESIZE'
                    {
                    otherlv_4=(Token)match(input,106,FOLLOW_10); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getLDConstantAccess().getCOMMONPAGESIZEKeyword_3_1());
                      			
                    }

                    }
                    break;

            }

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDConstantAccess().getRightParenthesisKeyword_4());
              		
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
    // $ANTLR end "ruleLDConstant"


    // $ANTLR start "entryRuleLDSizeofHeaders"
    // InternalGNULinkerScript.g:5546:1: entryRuleLDSizeofHeaders returns [EObject current=null] : iv_ruleLDSizeofHeaders= ruleLDSizeofHeaders EOF ;
    public final EObject entryRuleLDSizeofHeaders() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSizeofHeaders = null;


        try {
            // InternalGNULinkerScript.g:5546:56: (iv_ruleLDSizeofHeaders= ruleLDSizeofHeaders EOF )
            // InternalGNULinkerScript.g:5547:2: iv_ruleLDSizeofHeaders= ruleLDSizeofHeaders EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSizeofHeadersRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSizeofHeaders=ruleLDSizeofHeaders();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSizeofHeaders; 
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
    // $ANTLR end "entryRuleLDSizeofHeaders"


    // $ANTLR start "ruleLDSizeofHeaders"
    // InternalGNULinkerScript.g:5553:1: ruleLDSizeofHeaders returns [EObject current=null] : ( ( () otherlv_1= 'SIZEOF_HEADERS' ) | ( () otherlv_3= 'sizeof_headers' ) ) ;
    public final EObject ruleLDSizeofHeaders() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5559:2: ( ( ( () otherlv_1= 'SIZEOF_HEADERS' ) | ( () otherlv_3= 'sizeof_headers' ) ) )
            // InternalGNULinkerScript.g:5560:2: ( ( () otherlv_1= 'SIZEOF_HEADERS' ) | ( () otherlv_3= 'sizeof_headers' ) )
            {
            // InternalGNULinkerScript.g:5560:2: ( ( () otherlv_1= 'SIZEOF_HEADERS' ) | ( () otherlv_3= 'sizeof_headers' ) )
            int alt94=2;
            int LA94_0 = input.LA(1);

            if ( (LA94_0==107) ) {
                alt94=1;
            }
            else if ( (LA94_0==108) ) {
                alt94=2;
            }
            else {
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 94, 0, input);

                throw nvae;
            }
            switch (alt94) {
                case 1 :
                    // InternalGNULinkerScript.g:5561:3: ( () otherlv_1= 'SIZEOF_HEADERS' )
                    {
                    // InternalGNULinkerScript.g:5561:3: ( () otherlv_1= 'SIZEOF_HEADERS' )
                    // InternalGNULinkerScript.g:5562:4: () otherlv_1= 'SIZEOF_HEADERS'
                    {
                    // InternalGNULinkerScript.g:5562:4: ()
                    // InternalGNULinkerScript.g:5563:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElement(
                      						grammarAccess.getLDSizeofHeadersAccess().getLDExpressionAction_0_0(),
                      						current);
                      				
                    }

                    }

                    otherlv_1=(Token)match(input,107,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_1, grammarAccess.getLDSizeofHeadersAccess().getSIZEOF_HEADERSKeyword_0_1());
                      			
                    }

                    }


                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:5578:3: ( () otherlv_3= 'sizeof_headers' )
                    {
                    // InternalGNULinkerScript.g:5578:3: ( () otherlv_3= 'sizeof_headers' )
                    // InternalGNULinkerScript.g:5579:4: () otherlv_3= 'sizeof_headers'
                    {
                    // InternalGNULinkerScript.g:5579:4: ()
                    // InternalGNULinkerScript.g:5580:5: 
                    {
                    if ( state.backtracking==0 ) {

                      					/* */
                      				
                    }
                    if ( state.backtracking==0 ) {

                      					current = forceCreateModelElement(
                      						grammarAccess.getLDSizeofHeadersAccess().getLDExpressionAction_1_0(),
                      						current);
                      				
                    }

                    }

                    otherlv_3=(Token)match(input,108,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getLDSizeofHeadersAccess().getSizeof_headersKeyword_1_1());
                      			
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
    // $ANTLR end "ruleLDSizeofHeaders"


    // $ANTLR start "entryRuleLDDataSegmentAlign"
    // InternalGNULinkerScript.g:5598:1: entryRuleLDDataSegmentAlign returns [EObject current=null] : iv_ruleLDDataSegmentAlign= ruleLDDataSegmentAlign EOF ;
    public final EObject entryRuleLDDataSegmentAlign() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDDataSegmentAlign = null;


        try {
            // InternalGNULinkerScript.g:5598:59: (iv_ruleLDDataSegmentAlign= ruleLDDataSegmentAlign EOF )
            // InternalGNULinkerScript.g:5599:2: iv_ruleLDDataSegmentAlign= ruleLDDataSegmentAlign EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDDataSegmentAlignRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDDataSegmentAlign=ruleLDDataSegmentAlign();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDDataSegmentAlign; 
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
    // $ANTLR end "entryRuleLDDataSegmentAlign"


    // $ANTLR start "ruleLDDataSegmentAlign"
    // InternalGNULinkerScript.g:5605:1: ruleLDDataSegmentAlign returns [EObject current=null] : (otherlv_0= 'DATA_SEGMENT_ALIGN' otherlv_1= '(' ( (lv_maxpagesize_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_commonpagesize_4_0= ruleLDExpression ) ) otherlv_5= ')' ) ;
    public final EObject ruleLDDataSegmentAlign() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_maxpagesize_2_0 = null;

        EObject lv_commonpagesize_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5611:2: ( (otherlv_0= 'DATA_SEGMENT_ALIGN' otherlv_1= '(' ( (lv_maxpagesize_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_commonpagesize_4_0= ruleLDExpression ) ) otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:5612:2: (otherlv_0= 'DATA_SEGMENT_ALIGN' otherlv_1= '(' ( (lv_maxpagesize_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_commonpagesize_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:5612:2: (otherlv_0= 'DATA_SEGMENT_ALIGN' otherlv_1= '(' ( (lv_maxpagesize_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_commonpagesize_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            // InternalGNULinkerScript.g:5613:3: otherlv_0= 'DATA_SEGMENT_ALIGN' otherlv_1= '(' ( (lv_maxpagesize_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_commonpagesize_4_0= ruleLDExpression ) ) otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,109,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDDataSegmentAlignAccess().getDATA_SEGMENT_ALIGNKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDDataSegmentAlignAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5621:3: ( (lv_maxpagesize_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5622:4: (lv_maxpagesize_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5622:4: (lv_maxpagesize_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5623:5: lv_maxpagesize_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDDataSegmentAlignAccess().getMaxpagesizeLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_17);
            lv_maxpagesize_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDDataSegmentAlignRule());
              					}
              					set(
              						current,
              						"maxpagesize",
              						lv_maxpagesize_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDDataSegmentAlignAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:5644:3: ( (lv_commonpagesize_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5645:4: (lv_commonpagesize_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5645:4: (lv_commonpagesize_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5646:5: lv_commonpagesize_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDDataSegmentAlignAccess().getCommonpagesizeLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_commonpagesize_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDDataSegmentAlignRule());
              					}
              					set(
              						current,
              						"commonpagesize",
              						lv_commonpagesize_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDDataSegmentAlignAccess().getRightParenthesisKeyword_5());
              		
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
    // $ANTLR end "ruleLDDataSegmentAlign"


    // $ANTLR start "entryRuleLDDataSegmentEnd"
    // InternalGNULinkerScript.g:5671:1: entryRuleLDDataSegmentEnd returns [EObject current=null] : iv_ruleLDDataSegmentEnd= ruleLDDataSegmentEnd EOF ;
    public final EObject entryRuleLDDataSegmentEnd() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDDataSegmentEnd = null;


        try {
            // InternalGNULinkerScript.g:5671:57: (iv_ruleLDDataSegmentEnd= ruleLDDataSegmentEnd EOF )
            // InternalGNULinkerScript.g:5672:2: iv_ruleLDDataSegmentEnd= ruleLDDataSegmentEnd EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDDataSegmentEndRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDDataSegmentEnd=ruleLDDataSegmentEnd();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDDataSegmentEnd; 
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
    // $ANTLR end "entryRuleLDDataSegmentEnd"


    // $ANTLR start "ruleLDDataSegmentEnd"
    // InternalGNULinkerScript.g:5678:1: ruleLDDataSegmentEnd returns [EObject current=null] : (otherlv_0= 'DATA_SEGMENT_END' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDDataSegmentEnd() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5684:2: ( (otherlv_0= 'DATA_SEGMENT_END' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5685:2: (otherlv_0= 'DATA_SEGMENT_END' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5685:2: (otherlv_0= 'DATA_SEGMENT_END' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5686:3: otherlv_0= 'DATA_SEGMENT_END' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,110,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDDataSegmentEndAccess().getDATA_SEGMENT_ENDKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDDataSegmentEndAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5694:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5695:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5695:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5696:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDDataSegmentEndAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDDataSegmentEndRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDDataSegmentEndAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDDataSegmentEnd"


    // $ANTLR start "entryRuleLDDataSegmentRelroEnd"
    // InternalGNULinkerScript.g:5721:1: entryRuleLDDataSegmentRelroEnd returns [EObject current=null] : iv_ruleLDDataSegmentRelroEnd= ruleLDDataSegmentRelroEnd EOF ;
    public final EObject entryRuleLDDataSegmentRelroEnd() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDDataSegmentRelroEnd = null;


        try {
            // InternalGNULinkerScript.g:5721:62: (iv_ruleLDDataSegmentRelroEnd= ruleLDDataSegmentRelroEnd EOF )
            // InternalGNULinkerScript.g:5722:2: iv_ruleLDDataSegmentRelroEnd= ruleLDDataSegmentRelroEnd EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDDataSegmentRelroEndRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDDataSegmentRelroEnd=ruleLDDataSegmentRelroEnd();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDDataSegmentRelroEnd; 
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
    // $ANTLR end "entryRuleLDDataSegmentRelroEnd"


    // $ANTLR start "ruleLDDataSegmentRelroEnd"
    // InternalGNULinkerScript.g:5728:1: ruleLDDataSegmentRelroEnd returns [EObject current=null] : (otherlv_0= 'DATA_SEGMENT_RELRO_END' otherlv_1= '(' ( (lv_offset_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' ) ;
    public final EObject ruleLDDataSegmentRelroEnd() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_offset_2_0 = null;

        EObject lv_exp_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5734:2: ( (otherlv_0= 'DATA_SEGMENT_RELRO_END' otherlv_1= '(' ( (lv_offset_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:5735:2: (otherlv_0= 'DATA_SEGMENT_RELRO_END' otherlv_1= '(' ( (lv_offset_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:5735:2: (otherlv_0= 'DATA_SEGMENT_RELRO_END' otherlv_1= '(' ( (lv_offset_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            // InternalGNULinkerScript.g:5736:3: otherlv_0= 'DATA_SEGMENT_RELRO_END' otherlv_1= '(' ( (lv_offset_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_exp_4_0= ruleLDExpression ) ) otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,111,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDDataSegmentRelroEndAccess().getDATA_SEGMENT_RELRO_ENDKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDDataSegmentRelroEndAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5744:3: ( (lv_offset_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5745:4: (lv_offset_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5745:4: (lv_offset_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5746:5: lv_offset_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDDataSegmentRelroEndAccess().getOffsetLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_17);
            lv_offset_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDDataSegmentRelroEndRule());
              					}
              					set(
              						current,
              						"offset",
              						lv_offset_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDDataSegmentRelroEndAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:5767:3: ( (lv_exp_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5768:4: (lv_exp_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5768:4: (lv_exp_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5769:5: lv_exp_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDDataSegmentRelroEndAccess().getExpLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDDataSegmentRelroEndRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDDataSegmentRelroEndAccess().getRightParenthesisKeyword_5());
              		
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
    // $ANTLR end "ruleLDDataSegmentRelroEnd"


    // $ANTLR start "entryRuleLDDefined"
    // InternalGNULinkerScript.g:5794:1: entryRuleLDDefined returns [EObject current=null] : iv_ruleLDDefined= ruleLDDefined EOF ;
    public final EObject entryRuleLDDefined() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDDefined = null;


        try {
            // InternalGNULinkerScript.g:5794:50: (iv_ruleLDDefined= ruleLDDefined EOF )
            // InternalGNULinkerScript.g:5795:2: iv_ruleLDDefined= ruleLDDefined EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDDefinedRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDDefined=ruleLDDefined();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDDefined; 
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
    // $ANTLR end "entryRuleLDDefined"


    // $ANTLR start "ruleLDDefined"
    // InternalGNULinkerScript.g:5801:1: ruleLDDefined returns [EObject current=null] : (otherlv_0= 'DEFINED' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDDefined() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_name_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5807:2: ( (otherlv_0= 'DEFINED' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5808:2: (otherlv_0= 'DEFINED' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5808:2: (otherlv_0= 'DEFINED' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5809:3: otherlv_0= 'DEFINED' otherlv_1= '(' ( (lv_name_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,112,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDDefinedAccess().getDEFINEDKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDDefinedAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5817:3: ( (lv_name_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:5818:4: (lv_name_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:5818:4: (lv_name_2_0= RULE_ID )
            // InternalGNULinkerScript.g:5819:5: lv_name_2_0= RULE_ID
            {
            lv_name_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_name_2_0, grammarAccess.getLDDefinedAccess().getNameIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDDefinedRule());
              					}
              					setWithLastConsumed(
              						current,
              						"name",
              						lv_name_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDDefinedAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDDefined"


    // $ANTLR start "entryRuleLDLength"
    // InternalGNULinkerScript.g:5843:1: entryRuleLDLength returns [EObject current=null] : iv_ruleLDLength= ruleLDLength EOF ;
    public final EObject entryRuleLDLength() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDLength = null;


        try {
            // InternalGNULinkerScript.g:5843:49: (iv_ruleLDLength= ruleLDLength EOF )
            // InternalGNULinkerScript.g:5844:2: iv_ruleLDLength= ruleLDLength EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDLengthRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDLength=ruleLDLength();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDLength; 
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
    // $ANTLR end "entryRuleLDLength"


    // $ANTLR start "ruleLDLength"
    // InternalGNULinkerScript.g:5850:1: ruleLDLength returns [EObject current=null] : (otherlv_0= 'LENGTH' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDLength() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_memory_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5856:2: ( (otherlv_0= 'LENGTH' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5857:2: (otherlv_0= 'LENGTH' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5857:2: (otherlv_0= 'LENGTH' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5858:3: otherlv_0= 'LENGTH' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,32,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDLengthAccess().getLENGTHKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDLengthAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5866:3: ( (lv_memory_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:5867:4: (lv_memory_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:5867:4: (lv_memory_2_0= RULE_ID )
            // InternalGNULinkerScript.g:5868:5: lv_memory_2_0= RULE_ID
            {
            lv_memory_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_memory_2_0, grammarAccess.getLDLengthAccess().getMemoryIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDLengthRule());
              					}
              					setWithLastConsumed(
              						current,
              						"memory",
              						lv_memory_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDLengthAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDLength"


    // $ANTLR start "entryRuleLDLoadaddr"
    // InternalGNULinkerScript.g:5892:1: entryRuleLDLoadaddr returns [EObject current=null] : iv_ruleLDLoadaddr= ruleLDLoadaddr EOF ;
    public final EObject entryRuleLDLoadaddr() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDLoadaddr = null;


        try {
            // InternalGNULinkerScript.g:5892:51: (iv_ruleLDLoadaddr= ruleLDLoadaddr EOF )
            // InternalGNULinkerScript.g:5893:2: iv_ruleLDLoadaddr= ruleLDLoadaddr EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDLoadaddrRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDLoadaddr=ruleLDLoadaddr();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDLoadaddr; 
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
    // $ANTLR end "entryRuleLDLoadaddr"


    // $ANTLR start "ruleLDLoadaddr"
    // InternalGNULinkerScript.g:5899:1: ruleLDLoadaddr returns [EObject current=null] : (otherlv_0= 'LOADADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDLoadaddr() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_section_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:5905:2: ( (otherlv_0= 'LOADADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5906:2: (otherlv_0= 'LOADADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5906:2: (otherlv_0= 'LOADADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5907:3: otherlv_0= 'LOADADDR' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,113,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDLoadaddrAccess().getLOADADDRKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDLoadaddrAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5915:3: ( (lv_section_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:5916:4: (lv_section_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:5916:4: (lv_section_2_0= RULE_ID )
            // InternalGNULinkerScript.g:5917:5: lv_section_2_0= RULE_ID
            {
            lv_section_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_section_2_0, grammarAccess.getLDLoadaddrAccess().getSectionIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDLoadaddrRule());
              					}
              					setWithLastConsumed(
              						current,
              						"section",
              						lv_section_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDLoadaddrAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDLoadaddr"


    // $ANTLR start "entryRuleLDLog2Ceil"
    // InternalGNULinkerScript.g:5941:1: entryRuleLDLog2Ceil returns [EObject current=null] : iv_ruleLDLog2Ceil= ruleLDLog2Ceil EOF ;
    public final EObject entryRuleLDLog2Ceil() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDLog2Ceil = null;


        try {
            // InternalGNULinkerScript.g:5941:51: (iv_ruleLDLog2Ceil= ruleLDLog2Ceil EOF )
            // InternalGNULinkerScript.g:5942:2: iv_ruleLDLog2Ceil= ruleLDLog2Ceil EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDLog2CeilRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDLog2Ceil=ruleLDLog2Ceil();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDLog2Ceil; 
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
    // $ANTLR end "entryRuleLDLog2Ceil"


    // $ANTLR start "ruleLDLog2Ceil"
    // InternalGNULinkerScript.g:5948:1: ruleLDLog2Ceil returns [EObject current=null] : (otherlv_0= 'LOG2CEIL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDLog2Ceil() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:5954:2: ( (otherlv_0= 'LOG2CEIL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:5955:2: (otherlv_0= 'LOG2CEIL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:5955:2: (otherlv_0= 'LOG2CEIL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:5956:3: otherlv_0= 'LOG2CEIL' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,114,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDLog2CeilAccess().getLOG2CEILKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDLog2CeilAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:5964:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:5965:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:5965:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:5966:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDLog2CeilAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDLog2CeilRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDLog2CeilAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDLog2Ceil"


    // $ANTLR start "entryRuleLDMax"
    // InternalGNULinkerScript.g:5991:1: entryRuleLDMax returns [EObject current=null] : iv_ruleLDMax= ruleLDMax EOF ;
    public final EObject entryRuleLDMax() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDMax = null;


        try {
            // InternalGNULinkerScript.g:5991:46: (iv_ruleLDMax= ruleLDMax EOF )
            // InternalGNULinkerScript.g:5992:2: iv_ruleLDMax= ruleLDMax EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDMaxRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDMax=ruleLDMax();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDMax; 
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
    // $ANTLR end "entryRuleLDMax"


    // $ANTLR start "ruleLDMax"
    // InternalGNULinkerScript.g:5998:1: ruleLDMax returns [EObject current=null] : (otherlv_0= 'MAX' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' ) ;
    public final EObject ruleLDMax() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_left_2_0 = null;

        EObject lv_right_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:6004:2: ( (otherlv_0= 'MAX' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:6005:2: (otherlv_0= 'MAX' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:6005:2: (otherlv_0= 'MAX' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            // InternalGNULinkerScript.g:6006:3: otherlv_0= 'MAX' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,115,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDMaxAccess().getMAXKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDMaxAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:6014:3: ( (lv_left_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:6015:4: (lv_left_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:6015:4: (lv_left_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:6016:5: lv_left_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDMaxAccess().getLeftLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_17);
            lv_left_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDMaxRule());
              					}
              					set(
              						current,
              						"left",
              						lv_left_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDMaxAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:6037:3: ( (lv_right_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:6038:4: (lv_right_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:6038:4: (lv_right_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:6039:5: lv_right_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDMaxAccess().getRightLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_right_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDMaxRule());
              					}
              					set(
              						current,
              						"right",
              						lv_right_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDMaxAccess().getRightParenthesisKeyword_5());
              		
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
    // $ANTLR end "ruleLDMax"


    // $ANTLR start "entryRuleLDMin"
    // InternalGNULinkerScript.g:6064:1: entryRuleLDMin returns [EObject current=null] : iv_ruleLDMin= ruleLDMin EOF ;
    public final EObject entryRuleLDMin() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDMin = null;


        try {
            // InternalGNULinkerScript.g:6064:46: (iv_ruleLDMin= ruleLDMin EOF )
            // InternalGNULinkerScript.g:6065:2: iv_ruleLDMin= ruleLDMin EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDMinRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDMin=ruleLDMin();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDMin; 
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
    // $ANTLR end "entryRuleLDMin"


    // $ANTLR start "ruleLDMin"
    // InternalGNULinkerScript.g:6071:1: ruleLDMin returns [EObject current=null] : (otherlv_0= 'MIN' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' ) ;
    public final EObject ruleLDMin() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_left_2_0 = null;

        EObject lv_right_4_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:6077:2: ( (otherlv_0= 'MIN' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:6078:2: (otherlv_0= 'MIN' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:6078:2: (otherlv_0= 'MIN' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')' )
            // InternalGNULinkerScript.g:6079:3: otherlv_0= 'MIN' otherlv_1= '(' ( (lv_left_2_0= ruleLDExpression ) ) otherlv_3= ',' ( (lv_right_4_0= ruleLDExpression ) ) otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,116,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDMinAccess().getMINKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDMinAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:6087:3: ( (lv_left_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:6088:4: (lv_left_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:6088:4: (lv_left_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:6089:5: lv_left_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDMinAccess().getLeftLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_17);
            lv_left_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDMinRule());
              					}
              					set(
              						current,
              						"left",
              						lv_left_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDMinAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:6110:3: ( (lv_right_4_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:6111:4: (lv_right_4_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:6111:4: (lv_right_4_0= ruleLDExpression )
            // InternalGNULinkerScript.g:6112:5: lv_right_4_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDMinAccess().getRightLDExpressionParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_right_4_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDMinRule());
              					}
              					set(
              						current,
              						"right",
              						lv_right_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDMinAccess().getRightParenthesisKeyword_5());
              		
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
    // $ANTLR end "ruleLDMin"


    // $ANTLR start "entryRuleLDNext"
    // InternalGNULinkerScript.g:6137:1: entryRuleLDNext returns [EObject current=null] : iv_ruleLDNext= ruleLDNext EOF ;
    public final EObject entryRuleLDNext() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDNext = null;


        try {
            // InternalGNULinkerScript.g:6137:47: (iv_ruleLDNext= ruleLDNext EOF )
            // InternalGNULinkerScript.g:6138:2: iv_ruleLDNext= ruleLDNext EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDNextRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDNext=ruleLDNext();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDNext; 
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
    // $ANTLR end "entryRuleLDNext"


    // $ANTLR start "ruleLDNext"
    // InternalGNULinkerScript.g:6144:1: ruleLDNext returns [EObject current=null] : (otherlv_0= 'NEXT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDNext() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token otherlv_3=null;
        EObject lv_exp_2_0 = null;



        	enterRule();

        try {
            // InternalGNULinkerScript.g:6150:2: ( (otherlv_0= 'NEXT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:6151:2: (otherlv_0= 'NEXT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:6151:2: (otherlv_0= 'NEXT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:6152:3: otherlv_0= 'NEXT' otherlv_1= '(' ( (lv_exp_2_0= ruleLDExpression ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,117,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDNextAccess().getNEXTKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_5); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDNextAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:6160:3: ( (lv_exp_2_0= ruleLDExpression ) )
            // InternalGNULinkerScript.g:6161:4: (lv_exp_2_0= ruleLDExpression )
            {
            // InternalGNULinkerScript.g:6161:4: (lv_exp_2_0= ruleLDExpression )
            // InternalGNULinkerScript.g:6162:5: lv_exp_2_0= ruleLDExpression
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getLDNextAccess().getExpLDExpressionParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_10);
            lv_exp_2_0=ruleLDExpression();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getLDNextRule());
              					}
              					set(
              						current,
              						"exp",
              						lv_exp_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.LDExpression");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDNextAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDNext"


    // $ANTLR start "entryRuleLDOrigin"
    // InternalGNULinkerScript.g:6187:1: entryRuleLDOrigin returns [EObject current=null] : iv_ruleLDOrigin= ruleLDOrigin EOF ;
    public final EObject entryRuleLDOrigin() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDOrigin = null;


        try {
            // InternalGNULinkerScript.g:6187:49: (iv_ruleLDOrigin= ruleLDOrigin EOF )
            // InternalGNULinkerScript.g:6188:2: iv_ruleLDOrigin= ruleLDOrigin EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDOriginRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDOrigin=ruleLDOrigin();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDOrigin; 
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
    // $ANTLR end "entryRuleLDOrigin"


    // $ANTLR start "ruleLDOrigin"
    // InternalGNULinkerScript.g:6194:1: ruleLDOrigin returns [EObject current=null] : (otherlv_0= 'ORIGIN' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDOrigin() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_memory_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:6200:2: ( (otherlv_0= 'ORIGIN' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:6201:2: (otherlv_0= 'ORIGIN' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:6201:2: (otherlv_0= 'ORIGIN' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:6202:3: otherlv_0= 'ORIGIN' otherlv_1= '(' ( (lv_memory_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,28,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDOriginAccess().getORIGINKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDOriginAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:6210:3: ( (lv_memory_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:6211:4: (lv_memory_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:6211:4: (lv_memory_2_0= RULE_ID )
            // InternalGNULinkerScript.g:6212:5: lv_memory_2_0= RULE_ID
            {
            lv_memory_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_memory_2_0, grammarAccess.getLDOriginAccess().getMemoryIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDOriginRule());
              					}
              					setWithLastConsumed(
              						current,
              						"memory",
              						lv_memory_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDOriginAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDOrigin"


    // $ANTLR start "entryRuleLDSegmentStart"
    // InternalGNULinkerScript.g:6236:1: entryRuleLDSegmentStart returns [EObject current=null] : iv_ruleLDSegmentStart= ruleLDSegmentStart EOF ;
    public final EObject entryRuleLDSegmentStart() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSegmentStart = null;


        try {
            // InternalGNULinkerScript.g:6236:55: (iv_ruleLDSegmentStart= ruleLDSegmentStart EOF )
            // InternalGNULinkerScript.g:6237:2: iv_ruleLDSegmentStart= ruleLDSegmentStart EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSegmentStartRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSegmentStart=ruleLDSegmentStart();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSegmentStart; 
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
    // $ANTLR end "entryRuleLDSegmentStart"


    // $ANTLR start "ruleLDSegmentStart"
    // InternalGNULinkerScript.g:6243:1: ruleLDSegmentStart returns [EObject current=null] : (otherlv_0= 'SEGMENT_START' otherlv_1= '(' ( (lv_segment_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_option_4_0= RULE_ID ) ) otherlv_5= ')' ) ;
    public final EObject ruleLDSegmentStart() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_segment_2_0=null;
        Token otherlv_3=null;
        Token lv_option_4_0=null;
        Token otherlv_5=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:6249:2: ( (otherlv_0= 'SEGMENT_START' otherlv_1= '(' ( (lv_segment_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_option_4_0= RULE_ID ) ) otherlv_5= ')' ) )
            // InternalGNULinkerScript.g:6250:2: (otherlv_0= 'SEGMENT_START' otherlv_1= '(' ( (lv_segment_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_option_4_0= RULE_ID ) ) otherlv_5= ')' )
            {
            // InternalGNULinkerScript.g:6250:2: (otherlv_0= 'SEGMENT_START' otherlv_1= '(' ( (lv_segment_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_option_4_0= RULE_ID ) ) otherlv_5= ')' )
            // InternalGNULinkerScript.g:6251:3: otherlv_0= 'SEGMENT_START' otherlv_1= '(' ( (lv_segment_2_0= RULE_ID ) ) otherlv_3= ',' ( (lv_option_4_0= RULE_ID ) ) otherlv_5= ')'
            {
            otherlv_0=(Token)match(input,118,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDSegmentStartAccess().getSEGMENT_STARTKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDSegmentStartAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:6259:3: ( (lv_segment_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:6260:4: (lv_segment_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:6260:4: (lv_segment_2_0= RULE_ID )
            // InternalGNULinkerScript.g:6261:5: lv_segment_2_0= RULE_ID
            {
            lv_segment_2_0=(Token)match(input,RULE_ID,FOLLOW_17); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_segment_2_0, grammarAccess.getLDSegmentStartAccess().getSegmentIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSegmentStartRule());
              					}
              					setWithLastConsumed(
              						current,
              						"segment",
              						lv_segment_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,31,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDSegmentStartAccess().getCommaKeyword_3());
              		
            }
            // InternalGNULinkerScript.g:6281:3: ( (lv_option_4_0= RULE_ID ) )
            // InternalGNULinkerScript.g:6282:4: (lv_option_4_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:6282:4: (lv_option_4_0= RULE_ID )
            // InternalGNULinkerScript.g:6283:5: lv_option_4_0= RULE_ID
            {
            lv_option_4_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_option_4_0, grammarAccess.getLDSegmentStartAccess().getOptionIDTerminalRuleCall_4_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSegmentStartRule());
              					}
              					setWithLastConsumed(
              						current,
              						"option",
              						lv_option_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_5=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getLDSegmentStartAccess().getRightParenthesisKeyword_5());
              		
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
    // $ANTLR end "ruleLDSegmentStart"


    // $ANTLR start "entryRuleLDSizeof"
    // InternalGNULinkerScript.g:6307:1: entryRuleLDSizeof returns [EObject current=null] : iv_ruleLDSizeof= ruleLDSizeof EOF ;
    public final EObject entryRuleLDSizeof() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLDSizeof = null;


        try {
            // InternalGNULinkerScript.g:6307:49: (iv_ruleLDSizeof= ruleLDSizeof EOF )
            // InternalGNULinkerScript.g:6308:2: iv_ruleLDSizeof= ruleLDSizeof EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getLDSizeofRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleLDSizeof=ruleLDSizeof();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleLDSizeof; 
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
    // $ANTLR end "entryRuleLDSizeof"


    // $ANTLR start "ruleLDSizeof"
    // InternalGNULinkerScript.g:6314:1: ruleLDSizeof returns [EObject current=null] : (otherlv_0= 'SIZEOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) ;
    public final EObject ruleLDSizeof() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_1=null;
        Token lv_section_2_0=null;
        Token otherlv_3=null;


        	enterRule();

        try {
            // InternalGNULinkerScript.g:6320:2: ( (otherlv_0= 'SIZEOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' ) )
            // InternalGNULinkerScript.g:6321:2: (otherlv_0= 'SIZEOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            {
            // InternalGNULinkerScript.g:6321:2: (otherlv_0= 'SIZEOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')' )
            // InternalGNULinkerScript.g:6322:3: otherlv_0= 'SIZEOF' otherlv_1= '(' ( (lv_section_2_0= RULE_ID ) ) otherlv_3= ')'
            {
            otherlv_0=(Token)match(input,119,FOLLOW_7); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_0, grammarAccess.getLDSizeofAccess().getSIZEOFKeyword_0());
              		
            }
            otherlv_1=(Token)match(input,11,FOLLOW_8); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_1, grammarAccess.getLDSizeofAccess().getLeftParenthesisKeyword_1());
              		
            }
            // InternalGNULinkerScript.g:6330:3: ( (lv_section_2_0= RULE_ID ) )
            // InternalGNULinkerScript.g:6331:4: (lv_section_2_0= RULE_ID )
            {
            // InternalGNULinkerScript.g:6331:4: (lv_section_2_0= RULE_ID )
            // InternalGNULinkerScript.g:6332:5: lv_section_2_0= RULE_ID
            {
            lv_section_2_0=(Token)match(input,RULE_ID,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_section_2_0, grammarAccess.getLDSizeofAccess().getSectionIDTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getLDSizeofRule());
              					}
              					setWithLastConsumed(
              						current,
              						"section",
              						lv_section_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript.ID");
              				
            }

            }


            }

            otherlv_3=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_3, grammarAccess.getLDSizeofAccess().getRightParenthesisKeyword_3());
              		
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
    // $ANTLR end "ruleLDSizeof"

    // $ANTLR start synpred29_InternalGNULinkerScript
    public final void synpred29_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token otherlv_3=null;

        // InternalGNULinkerScript.g:557:4: (otherlv_3= ';' )
        // InternalGNULinkerScript.g:557:4: otherlv_3= ';'
        {
        otherlv_3=(Token)match(input,9,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred29_InternalGNULinkerScript

    // $ANTLR start synpred30_InternalGNULinkerScript
    public final void synpred30_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token otherlv_6=null;

        // InternalGNULinkerScript.g:635:4: (otherlv_6= ';' )
        // InternalGNULinkerScript.g:635:4: otherlv_6= ';'
        {
        otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred30_InternalGNULinkerScript

    // $ANTLR start synpred31_InternalGNULinkerScript
    public final void synpred31_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token otherlv_6=null;

        // InternalGNULinkerScript.g:713:4: (otherlv_6= ';' )
        // InternalGNULinkerScript.g:713:4: otherlv_6= ';'
        {
        otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred31_InternalGNULinkerScript

    // $ANTLR start synpred32_InternalGNULinkerScript
    public final void synpred32_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token otherlv_6=null;

        // InternalGNULinkerScript.g:791:4: (otherlv_6= ';' )
        // InternalGNULinkerScript.g:791:4: otherlv_6= ';'
        {
        otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred32_InternalGNULinkerScript

    // $ANTLR start synpred74_InternalGNULinkerScript
    public final void synpred74_InternalGNULinkerScript_fragment() throws RecognitionException {   
        EObject lv_address_1_0 = null;


        // InternalGNULinkerScript.g:1848:4: ( (lv_address_1_0= ruleLDExpression ) )
        // InternalGNULinkerScript.g:1848:4: (lv_address_1_0= ruleLDExpression )
        {
        // InternalGNULinkerScript.g:1848:4: (lv_address_1_0= ruleLDExpression )
        // InternalGNULinkerScript.g:1849:5: lv_address_1_0= ruleLDExpression
        {
        if ( state.backtracking==0 ) {

          					newCompositeNode(grammarAccess.getLDSectionAccess().getAddressLDExpressionParserRuleCall_1_0());
          				
        }
        pushFollow(FOLLOW_2);
        lv_address_1_0=ruleLDExpression();

        state._fsp--;
        if (state.failed) return ;

        }


        }
    }
    // $ANTLR end synpred74_InternalGNULinkerScript

    // $ANTLR start synpred77_InternalGNULinkerScript
    public final void synpred77_InternalGNULinkerScript_fragment() throws RecognitionException {   
        EObject lv_align_10_0 = null;


        // InternalGNULinkerScript.g:1932:4: ( (lv_align_10_0= ruleLDAlign ) )
        // InternalGNULinkerScript.g:1932:4: (lv_align_10_0= ruleLDAlign )
        {
        // InternalGNULinkerScript.g:1932:4: (lv_align_10_0= ruleLDAlign )
        // InternalGNULinkerScript.g:1933:5: lv_align_10_0= ruleLDAlign
        {
        if ( state.backtracking==0 ) {

          					newCompositeNode(grammarAccess.getLDSectionAccess().getAlignLDAlignParserRuleCall_5_0());
          				
        }
        pushFollow(FOLLOW_2);
        lv_align_10_0=ruleLDAlign();

        state._fsp--;
        if (state.failed) return ;

        }


        }
    }
    // $ANTLR end synpred77_InternalGNULinkerScript

    // $ANTLR start synpred88_InternalGNULinkerScript
    public final void synpred88_InternalGNULinkerScript_fragment() throws RecognitionException {   
        EObject lv_symbol_assignment_0_0 = null;


        // InternalGNULinkerScript.g:2140:3: ( ( (lv_symbol_assignment_0_0= ruleLDAssignment ) ) )
        // InternalGNULinkerScript.g:2140:3: ( (lv_symbol_assignment_0_0= ruleLDAssignment ) )
        {
        // InternalGNULinkerScript.g:2140:3: ( (lv_symbol_assignment_0_0= ruleLDAssignment ) )
        // InternalGNULinkerScript.g:2141:4: (lv_symbol_assignment_0_0= ruleLDAssignment )
        {
        // InternalGNULinkerScript.g:2141:4: (lv_symbol_assignment_0_0= ruleLDAssignment )
        // InternalGNULinkerScript.g:2142:5: lv_symbol_assignment_0_0= ruleLDAssignment
        {
        if ( state.backtracking==0 ) {

          					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getSymbol_assignmentLDAssignmentParserRuleCall_0_0());
          				
        }
        pushFollow(FOLLOW_2);
        lv_symbol_assignment_0_0=ruleLDAssignment();

        state._fsp--;
        if (state.failed) return ;

        }


        }


        }
    }
    // $ANTLR end synpred88_InternalGNULinkerScript

    // $ANTLR start synpred96_InternalGNULinkerScript
    public final void synpred96_InternalGNULinkerScript_fragment() throws RecognitionException {   
        EObject lv_input_section_10_0 = null;


        // InternalGNULinkerScript.g:2303:3: ( ( (lv_input_section_10_0= ruleLDInputSection ) ) )
        // InternalGNULinkerScript.g:2303:3: ( (lv_input_section_10_0= ruleLDInputSection ) )
        {
        // InternalGNULinkerScript.g:2303:3: ( (lv_input_section_10_0= ruleLDInputSection ) )
        // InternalGNULinkerScript.g:2304:4: (lv_input_section_10_0= ruleLDInputSection )
        {
        // InternalGNULinkerScript.g:2304:4: (lv_input_section_10_0= ruleLDInputSection )
        // InternalGNULinkerScript.g:2305:5: lv_input_section_10_0= ruleLDInputSection
        {
        if ( state.backtracking==0 ) {

          					newCompositeNode(grammarAccess.getLDSectionCommandAccess().getInput_sectionLDInputSectionParserRuleCall_7_0());
          				
        }
        pushFollow(FOLLOW_2);
        lv_input_section_10_0=ruleLDInputSection();

        state._fsp--;
        if (state.failed) return ;

        }


        }


        }
    }
    // $ANTLR end synpred96_InternalGNULinkerScript

    // $ANTLR start synpred118_InternalGNULinkerScript
    public final void synpred118_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token otherlv_6=null;

        // InternalGNULinkerScript.g:3464:4: (otherlv_6= ';' )
        // InternalGNULinkerScript.g:3464:4: otherlv_6= ';'
        {
        otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred118_InternalGNULinkerScript

    // $ANTLR start synpred119_InternalGNULinkerScript
    public final void synpred119_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token otherlv_6=null;

        // InternalGNULinkerScript.g:3542:4: (otherlv_6= ';' )
        // InternalGNULinkerScript.g:3542:4: otherlv_6= ';'
        {
        otherlv_6=(Token)match(input,9,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred119_InternalGNULinkerScript

    // $ANTLR start synpred149_InternalGNULinkerScript
    public final void synpred149_InternalGNULinkerScript_fragment() throws RecognitionException {   
        Token lv_op_2_1=null;
        Token lv_op_2_2=null;
        Token lv_op_2_3=null;
        EObject lv_right_3_0 = null;


        // InternalGNULinkerScript.g:4789:4: ( () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) ) )
        // InternalGNULinkerScript.g:4789:4: () ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) ) ( (lv_right_3_0= ruleLDUnaryExpression ) )
        {
        // InternalGNULinkerScript.g:4789:4: ()
        // InternalGNULinkerScript.g:4790:5: 
        {
        if ( state.backtracking==0 ) {

          					/* */
          				
        }

        }

        // InternalGNULinkerScript.g:4799:4: ( ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) ) )
        // InternalGNULinkerScript.g:4800:5: ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) )
        {
        // InternalGNULinkerScript.g:4800:5: ( (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' ) )
        // InternalGNULinkerScript.g:4801:6: (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' )
        {
        // InternalGNULinkerScript.g:4801:6: (lv_op_2_1= '*' | lv_op_2_2= '/' | lv_op_2_3= '%' )
        int alt109=3;
        switch ( input.LA(1) ) {
        case 48:
            {
            alt109=1;
            }
            break;
        case 96:
            {
            alt109=2;
            }
            break;
        case 97:
            {
            alt109=3;
            }
            break;
        default:
            if (state.backtracking>0) {state.failed=true; return ;}
            NoViableAltException nvae =
                new NoViableAltException("", 109, 0, input);

            throw nvae;
        }

        switch (alt109) {
            case 1 :
                // InternalGNULinkerScript.g:4802:7: lv_op_2_1= '*'
                {
                lv_op_2_1=(Token)match(input,48,FOLLOW_5); if (state.failed) return ;

                }
                break;
            case 2 :
                // InternalGNULinkerScript.g:4813:7: lv_op_2_2= '/'
                {
                lv_op_2_2=(Token)match(input,96,FOLLOW_5); if (state.failed) return ;

                }
                break;
            case 3 :
                // InternalGNULinkerScript.g:4824:7: lv_op_2_3= '%'
                {
                lv_op_2_3=(Token)match(input,97,FOLLOW_5); if (state.failed) return ;

                }
                break;

        }


        }


        }

        // InternalGNULinkerScript.g:4837:4: ( (lv_right_3_0= ruleLDUnaryExpression ) )
        // InternalGNULinkerScript.g:4838:5: (lv_right_3_0= ruleLDUnaryExpression )
        {
        // InternalGNULinkerScript.g:4838:5: (lv_right_3_0= ruleLDUnaryExpression )
        // InternalGNULinkerScript.g:4839:6: lv_right_3_0= ruleLDUnaryExpression
        {
        if ( state.backtracking==0 ) {

          						newCompositeNode(grammarAccess.getLDMultiplicationExpressionAccess().getRightLDUnaryExpressionParserRuleCall_1_2_0());
          					
        }
        pushFollow(FOLLOW_2);
        lv_right_3_0=ruleLDUnaryExpression();

        state._fsp--;
        if (state.failed) return ;

        }


        }


        }
    }
    // $ANTLR end synpred149_InternalGNULinkerScript

    // Delegated rules

    public final boolean synpred96_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred96_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred119_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred119_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred149_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred149_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred118_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred118_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred30_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred30_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred77_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred77_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred31_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred31_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred74_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred74_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred88_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred88_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred29_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred29_InternalGNULinkerScript_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }
    public final boolean synpred32_InternalGNULinkerScript() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred32_InternalGNULinkerScript_fragment(); // can never throw exception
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
    protected DFA47 dfa47 = new DFA47(this);
    static final String dfa_1s = "\36\uffff";
    static final String dfa_2s = "\2\4\27\uffff\1\4\1\31\1\4\1\uffff\1\13";
    static final String dfa_3s = "\1\113\1\167\27\uffff\1\167\1\70\1\141\1\uffff\1\141";
    static final String dfa_4s = "\2\uffff\1\1\1\2\1\3\1\4\1\5\1\6\1\7\1\10\1\11\1\12\1\13\1\14\1\15\1\16\1\17\1\20\1\21\1\22\1\23\1\24\1\25\1\26\1\30\3\uffff\1\27\1\uffff";
    static final String dfa_5s = "\36\uffff}>";
    static final String[] dfa_6s = {
            "\1\1\5\uffff\1\2\3\uffff\2\2\10\uffff\1\3\12\uffff\1\4\3\uffff\1\6\1\23\1\uffff\1\5\16\uffff\1\7\1\10\1\11\1\12\1\13\1\14\1\15\1\16\1\17\1\20\1\21\1\22\1\24\1\25\2\uffff\1\26\1\uffff\1\27",
            "\1\30\6\uffff\1\31\1\2\3\uffff\10\2\3\uffff\1\32\1\30\3\uffff\1\30\26\uffff\2\30\46\uffff\1\30\2\uffff\7\30\2\uffff\15\30",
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
            "\1\33\6\uffff\1\30\1\uffff\1\34\16\uffff\1\30\3\uffff\1\30\26\uffff\2\30\46\uffff\1\30\2\uffff\7\30\2\uffff\15\30",
            "\1\30\2\uffff\3\34\6\uffff\1\30\5\uffff\3\30\11\uffff\2\30",
            "\1\34\10\uffff\1\35\33\uffff\1\30\6\uffff\1\30\41\uffff\20\30",
            "",
            "\1\30\17\uffff\1\32\15\uffff\1\30\6\uffff\1\30\41\uffff\20\30"
    };

    static final short[] dfa_1 = DFA.unpackEncodedString(dfa_1s);
    static final char[] dfa_2 = DFA.unpackEncodedStringToUnsignedChars(dfa_2s);
    static final char[] dfa_3 = DFA.unpackEncodedStringToUnsignedChars(dfa_3s);
    static final short[] dfa_4 = DFA.unpackEncodedString(dfa_4s);
    static final short[] dfa_5 = DFA.unpackEncodedString(dfa_5s);
    static final short[][] dfa_6 = unpackEncodedStringArray(dfa_6s);

    class DFA2 extends DFA {

        public DFA2(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 2;
            this.eot = dfa_1;
            this.eof = dfa_1;
            this.min = dfa_2;
            this.max = dfa_3;
            this.accept = dfa_4;
            this.special = dfa_5;
            this.transition = dfa_6;
        }
        public String getDescription() {
            return "127:2: (this_LDAssignment_0= ruleLDAssignment | this_LDMemory_1= ruleLDMemory | this_LDPhdrs_2= ruleLDPhdrs | this_LDSections_3= ruleLDSections | this_LDOverlay_4= ruleLDOverlay | this_LDInclude_5= ruleLDInclude | this_LDEntry_6= ruleLDEntry | this_LDGroup_7= ruleLDGroup | this_LDInput_8= ruleLDInput | this_LDOutput_9= ruleLDOutput | this_LDSearchDir_10= ruleLDSearchDir | this_LDStartup_11= ruleLDStartup | this_LDOutputFormat_12= ruleLDOutputFormat | this_LDTarget_13= ruleLDTarget | this_LDRegionAlias_14= ruleLDRegionAlias | this_LDAssert_15= ruleLDAssert | this_LDExtern_16= ruleLDExtern | this_LDNoCrossRefs_17= ruleLDNoCrossRefs | this_LDNoCrossRefTo_18= ruleLDNoCrossRefTo | this_LDInsert_19= ruleLDInsert | this_LDOutputArch_20= ruleLDOutputArch | this_LdFeature_21= ruleLdFeature | this_LDMemoryRegion_22= ruleLDMemoryRegion | this_LDSection_23= ruleLDSection )";
        }
    }
    static final String dfa_7s = "\26\uffff";
    static final String dfa_8s = "\1\4\1\0\24\uffff";
    static final String dfa_9s = "\1\121\1\0\24\uffff";
    static final String dfa_10s = "\2\uffff\1\1\2\uffff\1\2\1\3\1\4\5\uffff\1\5\1\6\1\7\4\uffff\1\10\1\11";
    static final String dfa_11s = "\1\uffff\1\0\24\uffff}>";
    static final String[] dfa_12s = {
            "\1\1\5\uffff\1\2\3\uffff\2\2\36\uffff\1\15\1\16\1\24\1\uffff\5\17\14\uffff\1\6\6\uffff\1\5\1\uffff\6\7",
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
            ""
    };

    static final short[] dfa_7 = DFA.unpackEncodedString(dfa_7s);
    static final char[] dfa_8 = DFA.unpackEncodedStringToUnsignedChars(dfa_8s);
    static final char[] dfa_9 = DFA.unpackEncodedStringToUnsignedChars(dfa_9s);
    static final short[] dfa_10 = DFA.unpackEncodedString(dfa_10s);
    static final short[] dfa_11 = DFA.unpackEncodedString(dfa_11s);
    static final short[][] dfa_12 = unpackEncodedStringArray(dfa_12s);

    class DFA47 extends DFA {

        public DFA47(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 47;
            this.eot = dfa_7;
            this.eof = dfa_7;
            this.min = dfa_8;
            this.max = dfa_9;
            this.accept = dfa_10;
            this.special = dfa_11;
            this.transition = dfa_12;
        }
        public String getDescription() {
            return "2139:2: ( ( (lv_symbol_assignment_0_0= ruleLDAssignment ) ) | ( (lv_keep_1_0= ruleLDKeep ) ) | ( (lv_assert_2_0= ruleLDAssert ) ) | ( ( (lv_output_data_3_1= ruleLDFill | lv_output_data_3_2= ruleLSectionBytes ) ) ) | ( (lv_obj_symbol_4_0= 'CREATE_OBJECT_SYMBOLS' ) ) | ( (lv_obj_symbol_5_0= 'CONSTRUCTORS' ) ) | ( ruleLDInputSectionWildcardSortTypes otherlv_7= '(' ( (lv_obj_symbol_8_0= 'CONSTRUCTORS' ) ) otherlv_9= ')' ) | ( (lv_input_section_10_0= ruleLDInputSection ) ) | ( (lv_simple_input_section_11_0= ruleLDSimpleInputSection ) ) )";
        }
        public int specialStateTransition(int s, IntStream _input) throws NoViableAltException {
            TokenStream input = (TokenStream)_input;
        	int _s = s;
            switch ( s ) {
                    case 0 : 
                        int LA47_1 = input.LA(1);

                         
                        int index47_1 = input.index();
                        input.rewind();
                        s = -1;
                        if ( (synpred88_InternalGNULinkerScript()) ) {s = 2;}

                        else if ( (synpred96_InternalGNULinkerScript()) ) {s = 20;}

                        else if ( (true) ) {s = 21;}

                         
                        input.seek(index47_1);
                        if ( s>=0 ) return s;
                        break;
            }
            if (state.backtracking>0) {state.failed=true; return -1;}
            NoViableAltException nvae =
                new NoViableAltException(getDescription(), 47, _s, input);
            error(nvae);
            throw nvae;
        }
    }
 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0xFE0005880100C612L,0x0000000000000A7FL});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x0000000000FF1000L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0180000110000810L,0x00FFF9FC80000000L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x0000000000000202L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x0000000000000010L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000001000L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000000000002000L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0200000004000010L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0000000008000800L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x0000000000002010L});
    public static final BitSet FOLLOW_15 = new BitSet(new long[]{0x0000000008000000L});
    public static final BitSet FOLLOW_16 = new BitSet(new long[]{0x0000000070000000L});
    public static final BitSet FOLLOW_17 = new BitSet(new long[]{0x0000000080000000L});
    public static final BitSet FOLLOW_18 = new BitSet(new long[]{0x0000000700000000L});
    public static final BitSet FOLLOW_19 = new BitSet(new long[]{0x0000000004000010L});
    public static final BitSet FOLLOW_20 = new BitSet(new long[]{0x0000007800000202L});
    public static final BitSet FOLLOW_21 = new BitSet(new long[]{0x0000006800000202L});
    public static final BitSet FOLLOW_22 = new BitSet(new long[]{0x0000006000000202L});
    public static final BitSet FOLLOW_23 = new BitSet(new long[]{0x0000004000000202L});
    public static final BitSet FOLLOW_24 = new BitSet(new long[]{0x0000000008000010L});
    public static final BitSet FOLLOW_25 = new BitSet(new long[]{0x0000012002000000L});
    public static final BitSet FOLLOW_26 = new BitSet(new long[]{0x0000002002000000L});
    public static final BitSet FOLLOW_27 = new BitSet(new long[]{0x0000022088001002L});
    public static final BitSet FOLLOW_28 = new BitSet(new long[]{0x0000002088001002L});
    public static final BitSet FOLLOW_29 = new BitSet(new long[]{0x0000020000000000L});
    public static final BitSet FOLLOW_30 = new BitSet(new long[]{0x0000000088001002L});
    public static final BitSet FOLLOW_31 = new BitSet(new long[]{0x0000000080000002L});
    public static final BitSet FOLLOW_32 = new BitSet(new long[]{0x007DC0000400C410L,0x000000000003F408L});
    public static final BitSet FOLLOW_33 = new BitSet(new long[]{0x0000000008001002L});
    public static final BitSet FOLLOW_34 = new BitSet(new long[]{0xFE0005880500C410L,0x0000000000000E7FL});
    public static final BitSet FOLLOW_35 = new BitSet(new long[]{0x0180000118000810L,0x00FFF9FC80000000L});
    public static final BitSet FOLLOW_36 = new BitSet(new long[]{0x0180382002000000L});
    public static final BitSet FOLLOW_37 = new BitSet(new long[]{0x0180380002000000L});
    public static final BitSet FOLLOW_38 = new BitSet(new long[]{0x0000300002000000L});
    public static final BitSet FOLLOW_39 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_40 = new BitSet(new long[]{0x0000000000FF1800L});
    public static final BitSet FOLLOW_41 = new BitSet(new long[]{0x007E000000000010L});
    public static final BitSet FOLLOW_42 = new BitSet(new long[]{0x0000000000000200L});
    public static final BitSet FOLLOW_43 = new BitSet(new long[]{0x007C000000000010L});
    public static final BitSet FOLLOW_44 = new BitSet(new long[]{0x007E000000000012L});
    public static final BitSet FOLLOW_45 = new BitSet(new long[]{0x0000000080002000L});
    public static final BitSet FOLLOW_46 = new BitSet(new long[]{0x0000000080002010L});
    public static final BitSet FOLLOW_47 = new BitSet(new long[]{0x0000000000000000L,0x0000000000000180L});
    public static final BitSet FOLLOW_48 = new BitSet(new long[]{0x0001000000000010L});
    public static final BitSet FOLLOW_49 = new BitSet(new long[]{0x0001000000002010L});
    public static final BitSet FOLLOW_50 = new BitSet(new long[]{0x0000000000000002L,0x0000000000040000L});
    public static final BitSet FOLLOW_51 = new BitSet(new long[]{0x0000000000000002L,0x0000000000080000L});
    public static final BitSet FOLLOW_52 = new BitSet(new long[]{0x0000000000000002L,0x0000000000100000L});
    public static final BitSet FOLLOW_53 = new BitSet(new long[]{0x0000000000000002L,0x0000000000200000L});
    public static final BitSet FOLLOW_54 = new BitSet(new long[]{0x0000000000000002L,0x0000000000400000L});
    public static final BitSet FOLLOW_55 = new BitSet(new long[]{0x0000020000000002L,0x000000000F800000L});
    public static final BitSet FOLLOW_56 = new BitSet(new long[]{0x0000000000000002L,0x0000000030000000L});
    public static final BitSet FOLLOW_57 = new BitSet(new long[]{0x0000000000000002L,0x00000000C0000000L});
    public static final BitSet FOLLOW_58 = new BitSet(new long[]{0x0001000000000002L,0x0000000300000000L});
    public static final BitSet FOLLOW_59 = new BitSet(new long[]{0x0000000000000000L,0x0000060000000000L});

}