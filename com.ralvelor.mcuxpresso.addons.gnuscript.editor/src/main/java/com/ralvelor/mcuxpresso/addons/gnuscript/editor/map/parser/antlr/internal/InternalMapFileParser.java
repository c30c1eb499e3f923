package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.parser.antlr.internal;

import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.AbstractInternalAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.parser.antlr.AntlrDatatypeRuleToken;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.services.MapFileGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
@SuppressWarnings("all")
public class InternalMapFileParser extends AbstractInternalAntlrParser {
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_NEWLINE", "RULE_HEX", "RULE_WS", "RULE_ENTRY", "'Archive'", "'member'", "'included'", "'to'", "'satisfy'", "'reference'", "'by'", "'file'", "'('", "'symbol'", "')'", "'='", "'Allocating'", "'common'", "'symbols'", "'Common'", "'size'", "'Discarded'", "'input'", "'sections'", "'Memory'", "'Configuration'", "'Name'", "'Origin'", "'Length'", "'Attributes'", "'Linker'", "'script'", "'and'", "'memory'", "'map'", "'LOAD'", "'START'", "'GROUP'", "'END'", "'PROVIDE'", "'load'", "'address'", "'OUTPUT'", "'ENTRY'", "'TARGET'", "'Cross'", "'Reference'", "'Table'", "'Symbol'", "'File'"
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
    public static final int RULE_WS=6;
    public static final int T__48=48;
    public static final int T__49=49;
    public static final int T__44=44;
    public static final int T__45=45;
    public static final int T__46=46;
    public static final int T__47=47;
    public static final int T__40=40;
    public static final int RULE_ENTRY=7;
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



    /*
      This grammar contains a lot of empty actions to work around a bug in ANTLR.
      Otherwise the ANTLR tool will create synpreds that cannot be compiled in some rare cases.
    */

     	private MapFileGrammarAccess grammarAccess;

        public InternalMapFileParser(TokenStream input, MapFileGrammarAccess grammarAccess) {
            this(input);
            this.grammarAccess = grammarAccess;
            registerRules(grammarAccess.getGrammar());
        }

        @Override
        protected String getFirstRuleName() {
        	return "Model";
       	}

       	@Override
       	protected MapFileGrammarAccess getGrammarAccess() {
       		return grammarAccess;
       	}




    // $ANTLR start "entryRuleModel"
    // InternalMapFile.g:70:1: entryRuleModel returns [EObject current=null] : iv_ruleModel= ruleModel EOF ;
    public final EObject entryRuleModel() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleModel = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:72:2: (iv_ruleModel= ruleModel EOF )
            // InternalMapFile.g:73:2: iv_ruleModel= ruleModel EOF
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "entryRuleModel"


    // $ANTLR start "ruleModel"
    // InternalMapFile.g:82:1: ruleModel returns [EObject current=null] : ( ( (lv_map_0_0= ruleMapArchiveMembers ) )? (this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) ) )? (this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) ) )? (this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) ) )? (this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) ) )? (this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) ) )? ) ;
    public final EObject ruleModel() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_1=null;
        Token this_NEWLINE_3=null;
        Token this_NEWLINE_5=null;
        Token this_NEWLINE_7=null;
        Token this_NEWLINE_9=null;
        EObject lv_map_0_0 = null;

        EObject lv_symbols_2_0 = null;

        EObject lv_discards_4_0 = null;

        EObject lv_memory_6_0 = null;

        EObject lv_linker_8_0 = null;

        EObject lv_cross_10_0 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:89:2: ( ( ( (lv_map_0_0= ruleMapArchiveMembers ) )? (this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) ) )? (this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) ) )? (this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) ) )? (this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) ) )? (this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) ) )? ) )
            // InternalMapFile.g:90:2: ( ( (lv_map_0_0= ruleMapArchiveMembers ) )? (this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) ) )? (this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) ) )? (this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) ) )? (this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) ) )? (this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) ) )? )
            {
            // InternalMapFile.g:90:2: ( ( (lv_map_0_0= ruleMapArchiveMembers ) )? (this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) ) )? (this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) ) )? (this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) ) )? (this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) ) )? (this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) ) )? )
            // InternalMapFile.g:91:3: ( (lv_map_0_0= ruleMapArchiveMembers ) )? (this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) ) )? (this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) ) )? (this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) ) )? (this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) ) )? (this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) ) )?
            {
            // InternalMapFile.g:91:3: ( (lv_map_0_0= ruleMapArchiveMembers ) )?
            int alt1=2;
            int LA1_0 = input.LA(1);

            if ( (LA1_0==8) ) {
                alt1=1;
            }
            switch (alt1) {
                case 1 :
                    // InternalMapFile.g:92:4: (lv_map_0_0= ruleMapArchiveMembers )
                    {
                    // InternalMapFile.g:92:4: (lv_map_0_0= ruleMapArchiveMembers )
                    // InternalMapFile.g:93:5: lv_map_0_0= ruleMapArchiveMembers
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getModelAccess().getMapMapArchiveMembersParserRuleCall_0_0());
                      				
                    }
                    pushFollow(FOLLOW_3);
                    lv_map_0_0=ruleMapArchiveMembers();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getModelRule());
                      					}
                      					set(
                      						current,
                      						"map",
                      						lv_map_0_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapArchiveMembers");
                      					afterParserOrEnumRuleCall();
                      				
                    }

                    }


                    }
                    break;

            }

            // InternalMapFile.g:110:3: (this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) ) )?
            int alt2=2;
            int LA2_0 = input.LA(1);

            if ( (LA2_0==RULE_NEWLINE) ) {
                int LA2_1 = input.LA(2);

                if ( (LA2_1==20) ) {
                    alt2=1;
                }
            }
            switch (alt2) {
                case 1 :
                    // InternalMapFile.g:111:4: this_NEWLINE_1= RULE_NEWLINE ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) )
                    {
                    this_NEWLINE_1=(Token)match(input,RULE_NEWLINE,FOLLOW_4); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_1, grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_1_0());
                      			
                    }
                    // InternalMapFile.g:115:4: ( (lv_symbols_2_0= ruleMapAllocatingCommonSymbols ) )
                    // InternalMapFile.g:116:5: (lv_symbols_2_0= ruleMapAllocatingCommonSymbols )
                    {
                    // InternalMapFile.g:116:5: (lv_symbols_2_0= ruleMapAllocatingCommonSymbols )
                    // InternalMapFile.g:117:6: lv_symbols_2_0= ruleMapAllocatingCommonSymbols
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getModelAccess().getSymbolsMapAllocatingCommonSymbolsParserRuleCall_1_1_0());
                      					
                    }
                    pushFollow(FOLLOW_3);
                    lv_symbols_2_0=ruleMapAllocatingCommonSymbols();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getModelRule());
                      						}
                      						set(
                      							current,
                      							"symbols",
                      							lv_symbols_2_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbols");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalMapFile.g:135:3: (this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) ) )?
            int alt3=2;
            int LA3_0 = input.LA(1);

            if ( (LA3_0==RULE_NEWLINE) ) {
                int LA3_1 = input.LA(2);

                if ( (LA3_1==25) ) {
                    alt3=1;
                }
            }
            switch (alt3) {
                case 1 :
                    // InternalMapFile.g:136:4: this_NEWLINE_3= RULE_NEWLINE ( (lv_discards_4_0= ruleMapDicardedSections ) )
                    {
                    this_NEWLINE_3=(Token)match(input,RULE_NEWLINE,FOLLOW_5); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_3, grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_2_0());
                      			
                    }
                    // InternalMapFile.g:140:4: ( (lv_discards_4_0= ruleMapDicardedSections ) )
                    // InternalMapFile.g:141:5: (lv_discards_4_0= ruleMapDicardedSections )
                    {
                    // InternalMapFile.g:141:5: (lv_discards_4_0= ruleMapDicardedSections )
                    // InternalMapFile.g:142:6: lv_discards_4_0= ruleMapDicardedSections
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getModelAccess().getDiscardsMapDicardedSectionsParserRuleCall_2_1_0());
                      					
                    }
                    pushFollow(FOLLOW_3);
                    lv_discards_4_0=ruleMapDicardedSections();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getModelRule());
                      						}
                      						set(
                      							current,
                      							"discards",
                      							lv_discards_4_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapDicardedSections");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalMapFile.g:160:3: (this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) ) )?
            int alt4=2;
            int LA4_0 = input.LA(1);

            if ( (LA4_0==RULE_NEWLINE) ) {
                int LA4_1 = input.LA(2);

                if ( (LA4_1==28) ) {
                    alt4=1;
                }
            }
            switch (alt4) {
                case 1 :
                    // InternalMapFile.g:161:4: this_NEWLINE_5= RULE_NEWLINE ( (lv_memory_6_0= ruleMapMemoryConfigurations ) )
                    {
                    this_NEWLINE_5=(Token)match(input,RULE_NEWLINE,FOLLOW_6); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_5, grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_3_0());
                      			
                    }
                    // InternalMapFile.g:165:4: ( (lv_memory_6_0= ruleMapMemoryConfigurations ) )
                    // InternalMapFile.g:166:5: (lv_memory_6_0= ruleMapMemoryConfigurations )
                    {
                    // InternalMapFile.g:166:5: (lv_memory_6_0= ruleMapMemoryConfigurations )
                    // InternalMapFile.g:167:6: lv_memory_6_0= ruleMapMemoryConfigurations
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getModelAccess().getMemoryMapMemoryConfigurationsParserRuleCall_3_1_0());
                      					
                    }
                    pushFollow(FOLLOW_3);
                    lv_memory_6_0=ruleMapMemoryConfigurations();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getModelRule());
                      						}
                      						set(
                      							current,
                      							"memory",
                      							lv_memory_6_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurations");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalMapFile.g:185:3: (this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) ) )?
            int alt5=2;
            int LA5_0 = input.LA(1);

            if ( (LA5_0==RULE_NEWLINE) ) {
                int LA5_1 = input.LA(2);

                if ( (LA5_1==34) ) {
                    alt5=1;
                }
            }
            switch (alt5) {
                case 1 :
                    // InternalMapFile.g:186:4: this_NEWLINE_7= RULE_NEWLINE ( (lv_linker_8_0= ruleMapLinkerScript ) )
                    {
                    this_NEWLINE_7=(Token)match(input,RULE_NEWLINE,FOLLOW_7); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_7, grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_4_0());
                      			
                    }
                    // InternalMapFile.g:190:4: ( (lv_linker_8_0= ruleMapLinkerScript ) )
                    // InternalMapFile.g:191:5: (lv_linker_8_0= ruleMapLinkerScript )
                    {
                    // InternalMapFile.g:191:5: (lv_linker_8_0= ruleMapLinkerScript )
                    // InternalMapFile.g:192:6: lv_linker_8_0= ruleMapLinkerScript
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getModelAccess().getLinkerMapLinkerScriptParserRuleCall_4_1_0());
                      					
                    }
                    pushFollow(FOLLOW_3);
                    lv_linker_8_0=ruleMapLinkerScript();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getModelRule());
                      						}
                      						set(
                      							current,
                      							"linker",
                      							lv_linker_8_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScript");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalMapFile.g:210:3: (this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) ) )?
            int alt6=2;
            int LA6_0 = input.LA(1);

            if ( (LA6_0==RULE_NEWLINE) ) {
                alt6=1;
            }
            switch (alt6) {
                case 1 :
                    // InternalMapFile.g:211:4: this_NEWLINE_9= RULE_NEWLINE ( (lv_cross_10_0= ruleMapCrossReference ) )
                    {
                    this_NEWLINE_9=(Token)match(input,RULE_NEWLINE,FOLLOW_8); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_9, grammarAccess.getModelAccess().getNEWLINETerminalRuleCall_5_0());
                      			
                    }
                    // InternalMapFile.g:215:4: ( (lv_cross_10_0= ruleMapCrossReference ) )
                    // InternalMapFile.g:216:5: (lv_cross_10_0= ruleMapCrossReference )
                    {
                    // InternalMapFile.g:216:5: (lv_cross_10_0= ruleMapCrossReference )
                    // InternalMapFile.g:217:6: lv_cross_10_0= ruleMapCrossReference
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getModelAccess().getCrossMapCrossReferenceParserRuleCall_5_1_0());
                      					
                    }
                    pushFollow(FOLLOW_2);
                    lv_cross_10_0=ruleMapCrossReference();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getModelRule());
                      						}
                      						set(
                      							current,
                      							"cross",
                      							lv_cross_10_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReference");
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleModel"


    // $ANTLR start "entryRuleMapArchiveMembersTitle"
    // InternalMapFile.g:242:1: entryRuleMapArchiveMembersTitle returns [String current=null] : iv_ruleMapArchiveMembersTitle= ruleMapArchiveMembersTitle EOF ;
    public final String entryRuleMapArchiveMembersTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapArchiveMembersTitle = null;


        try {
            // InternalMapFile.g:242:62: (iv_ruleMapArchiveMembersTitle= ruleMapArchiveMembersTitle EOF )
            // InternalMapFile.g:243:2: iv_ruleMapArchiveMembersTitle= ruleMapArchiveMembersTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapArchiveMembersTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapArchiveMembersTitle=ruleMapArchiveMembersTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapArchiveMembersTitle.getText(); 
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
    // $ANTLR end "entryRuleMapArchiveMembersTitle"


    // $ANTLR start "ruleMapArchiveMembersTitle"
    // InternalMapFile.g:249:1: ruleMapArchiveMembersTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Archive' kw= 'member' kw= 'included' kw= 'to' kw= 'satisfy' kw= 'reference' kw= 'by' kw= 'file' kw= '(' kw= 'symbol' kw= ')' ) ;
    public final AntlrDatatypeRuleToken ruleMapArchiveMembersTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:255:2: ( (kw= 'Archive' kw= 'member' kw= 'included' kw= 'to' kw= 'satisfy' kw= 'reference' kw= 'by' kw= 'file' kw= '(' kw= 'symbol' kw= ')' ) )
            // InternalMapFile.g:256:2: (kw= 'Archive' kw= 'member' kw= 'included' kw= 'to' kw= 'satisfy' kw= 'reference' kw= 'by' kw= 'file' kw= '(' kw= 'symbol' kw= ')' )
            {
            // InternalMapFile.g:256:2: (kw= 'Archive' kw= 'member' kw= 'included' kw= 'to' kw= 'satisfy' kw= 'reference' kw= 'by' kw= 'file' kw= '(' kw= 'symbol' kw= ')' )
            // InternalMapFile.g:257:3: kw= 'Archive' kw= 'member' kw= 'included' kw= 'to' kw= 'satisfy' kw= 'reference' kw= 'by' kw= 'file' kw= '(' kw= 'symbol' kw= ')'
            {
            kw=(Token)match(input,8,FOLLOW_9); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getArchiveKeyword_0());
              		
            }
            kw=(Token)match(input,9,FOLLOW_10); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getMemberKeyword_1());
              		
            }
            kw=(Token)match(input,10,FOLLOW_11); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getIncludedKeyword_2());
              		
            }
            kw=(Token)match(input,11,FOLLOW_12); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getToKeyword_3());
              		
            }
            kw=(Token)match(input,12,FOLLOW_13); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getSatisfyKeyword_4());
              		
            }
            kw=(Token)match(input,13,FOLLOW_14); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getReferenceKeyword_5());
              		
            }
            kw=(Token)match(input,14,FOLLOW_15); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getByKeyword_6());
              		
            }
            kw=(Token)match(input,15,FOLLOW_16); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getFileKeyword_7());
              		
            }
            kw=(Token)match(input,16,FOLLOW_17); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getLeftParenthesisKeyword_8());
              		
            }
            kw=(Token)match(input,17,FOLLOW_18); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getSymbolKeyword_9());
              		
            }
            kw=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapArchiveMembersTitleAccess().getRightParenthesisKeyword_10());
              		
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
    // $ANTLR end "ruleMapArchiveMembersTitle"


    // $ANTLR start "entryRuleMapArchiveMembersKeywords"
    // InternalMapFile.g:316:1: entryRuleMapArchiveMembersKeywords returns [String current=null] : iv_ruleMapArchiveMembersKeywords= ruleMapArchiveMembersKeywords EOF ;
    public final String entryRuleMapArchiveMembersKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapArchiveMembersKeywords = null;


        try {
            // InternalMapFile.g:316:65: (iv_ruleMapArchiveMembersKeywords= ruleMapArchiveMembersKeywords EOF )
            // InternalMapFile.g:317:2: iv_ruleMapArchiveMembersKeywords= ruleMapArchiveMembersKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapArchiveMembersKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapArchiveMembersKeywords=ruleMapArchiveMembersKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapArchiveMembersKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapArchiveMembersKeywords"


    // $ANTLR start "ruleMapArchiveMembersKeywords"
    // InternalMapFile.g:323:1: ruleMapArchiveMembersKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Archive' | kw= 'member' | kw= 'included' | kw= 'to' | kw= 'satisfy' | kw= 'reference' | kw= 'by' | kw= 'file' | kw= 'symbol' ) ;
    public final AntlrDatatypeRuleToken ruleMapArchiveMembersKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:329:2: ( (kw= 'Archive' | kw= 'member' | kw= 'included' | kw= 'to' | kw= 'satisfy' | kw= 'reference' | kw= 'by' | kw= 'file' | kw= 'symbol' ) )
            // InternalMapFile.g:330:2: (kw= 'Archive' | kw= 'member' | kw= 'included' | kw= 'to' | kw= 'satisfy' | kw= 'reference' | kw= 'by' | kw= 'file' | kw= 'symbol' )
            {
            // InternalMapFile.g:330:2: (kw= 'Archive' | kw= 'member' | kw= 'included' | kw= 'to' | kw= 'satisfy' | kw= 'reference' | kw= 'by' | kw= 'file' | kw= 'symbol' )
            int alt7=9;
            switch ( input.LA(1) ) {
            case 8:
                {
                alt7=1;
                }
                break;
            case 9:
                {
                alt7=2;
                }
                break;
            case 10:
                {
                alt7=3;
                }
                break;
            case 11:
                {
                alt7=4;
                }
                break;
            case 12:
                {
                alt7=5;
                }
                break;
            case 13:
                {
                alt7=6;
                }
                break;
            case 14:
                {
                alt7=7;
                }
                break;
            case 15:
                {
                alt7=8;
                }
                break;
            case 17:
                {
                alt7=9;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 7, 0, input);

                throw nvae;
            }

            switch (alt7) {
                case 1 :
                    // InternalMapFile.g:331:3: kw= 'Archive'
                    {
                    kw=(Token)match(input,8,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getArchiveKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:337:3: kw= 'member'
                    {
                    kw=(Token)match(input,9,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getMemberKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:343:3: kw= 'included'
                    {
                    kw=(Token)match(input,10,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getIncludedKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalMapFile.g:349:3: kw= 'to'
                    {
                    kw=(Token)match(input,11,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getToKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalMapFile.g:355:3: kw= 'satisfy'
                    {
                    kw=(Token)match(input,12,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getSatisfyKeyword_4());
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalMapFile.g:361:3: kw= 'reference'
                    {
                    kw=(Token)match(input,13,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getReferenceKeyword_5());
                      		
                    }

                    }
                    break;
                case 7 :
                    // InternalMapFile.g:367:3: kw= 'by'
                    {
                    kw=(Token)match(input,14,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getByKeyword_6());
                      		
                    }

                    }
                    break;
                case 8 :
                    // InternalMapFile.g:373:3: kw= 'file'
                    {
                    kw=(Token)match(input,15,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getFileKeyword_7());
                      		
                    }

                    }
                    break;
                case 9 :
                    // InternalMapFile.g:379:3: kw= 'symbol'
                    {
                    kw=(Token)match(input,17,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapArchiveMembersKeywordsAccess().getSymbolKeyword_8());
                      		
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
    // $ANTLR end "ruleMapArchiveMembersKeywords"


    // $ANTLR start "entryRuleMapArchiveMembers"
    // InternalMapFile.g:388:1: entryRuleMapArchiveMembers returns [EObject current=null] : iv_ruleMapArchiveMembers= ruleMapArchiveMembers EOF ;
    public final EObject entryRuleMapArchiveMembers() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapArchiveMembers = null;


        try {
            // InternalMapFile.g:388:58: (iv_ruleMapArchiveMembers= ruleMapArchiveMembers EOF )
            // InternalMapFile.g:389:2: iv_ruleMapArchiveMembers= ruleMapArchiveMembers EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapArchiveMembersRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapArchiveMembers=ruleMapArchiveMembers();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapArchiveMembers; 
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
    // $ANTLR end "entryRuleMapArchiveMembers"


    // $ANTLR start "ruleMapArchiveMembers"
    // InternalMapFile.g:395:1: ruleMapArchiveMembers returns [EObject current=null] : ( () ruleMapArchiveMembersTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* ) ;
    public final EObject ruleMapArchiveMembers() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_3=null;
        Token this_NEWLINE_5=null;
        EObject lv_members_4_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:401:2: ( ( () ruleMapArchiveMembersTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* ) )
            // InternalMapFile.g:402:2: ( () ruleMapArchiveMembersTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:402:2: ( () ruleMapArchiveMembersTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* )
            // InternalMapFile.g:403:3: () ruleMapArchiveMembersTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE )*
            {
            // InternalMapFile.g:403:3: ()
            // InternalMapFile.g:404:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapArchiveMembersAccess().getMapArchiveMembersAction_0(),
              					current);
              			
            }

            }

            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapArchiveMembersAccess().getMapArchiveMembersTitleParserRuleCall_1());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapArchiveMembersTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            this_NEWLINE_3=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_3, grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_3());
              		
            }
            // InternalMapFile.g:431:3: ( ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE )*
            loop8:
            do {
                int alt8=2;
                int LA8_0 = input.LA(1);

                if ( ((LA8_0>=RULE_ENTRY && LA8_0<=15)||LA8_0==17||(LA8_0>=20 && LA8_0<=38)||(LA8_0>=40 && LA8_0<=48)) ) {
                    alt8=1;
                }


                switch (alt8) {
            	case 1 :
            	    // InternalMapFile.g:432:4: ( (lv_members_4_0= ruleMapArchiveMemberEntry ) ) this_NEWLINE_5= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:432:4: ( (lv_members_4_0= ruleMapArchiveMemberEntry ) )
            	    // InternalMapFile.g:433:5: (lv_members_4_0= ruleMapArchiveMemberEntry )
            	    {
            	    // InternalMapFile.g:433:5: (lv_members_4_0= ruleMapArchiveMemberEntry )
            	    // InternalMapFile.g:434:6: lv_members_4_0= ruleMapArchiveMemberEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapArchiveMembersAccess().getMembersMapArchiveMemberEntryParserRuleCall_4_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_members_4_0=ruleMapArchiveMemberEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapArchiveMembersRule());
            	      						}
            	      						add(
            	      							current,
            	      							"members",
            	      							lv_members_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapArchiveMemberEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_5=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_5, grammarAccess.getMapArchiveMembersAccess().getNEWLINETerminalRuleCall_4_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop8;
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
    // $ANTLR end "ruleMapArchiveMembers"


    // $ANTLR start "entryRuleMapArchiveMemberEntry"
    // InternalMapFile.g:460:1: entryRuleMapArchiveMemberEntry returns [EObject current=null] : iv_ruleMapArchiveMemberEntry= ruleMapArchiveMemberEntry EOF ;
    public final EObject entryRuleMapArchiveMemberEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapArchiveMemberEntry = null;


        try {
            // InternalMapFile.g:460:62: (iv_ruleMapArchiveMemberEntry= ruleMapArchiveMemberEntry EOF )
            // InternalMapFile.g:461:2: iv_ruleMapArchiveMemberEntry= ruleMapArchiveMemberEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapArchiveMemberEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapArchiveMemberEntry=ruleMapArchiveMemberEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapArchiveMemberEntry; 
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
    // $ANTLR end "entryRuleMapArchiveMemberEntry"


    // $ANTLR start "ruleMapArchiveMemberEntry"
    // InternalMapFile.g:467:1: ruleMapArchiveMemberEntry returns [EObject current=null] : ( () ( (lv_name_1_0= ruleMapFilePath ) ) otherlv_2= '(' ( (lv_file_3_0= ruleValidID ) ) otherlv_4= ')' this_NEWLINE_5= RULE_NEWLINE ( (lv_path_6_0= ruleMapFilePath ) ) otherlv_7= '(' ( ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) ) )* ) ;
    public final EObject ruleMapArchiveMemberEntry() throws RecognitionException {
        EObject current = null;

        Token otherlv_2=null;
        Token otherlv_4=null;
        Token this_NEWLINE_5=null;
        Token otherlv_7=null;
        Token lv_references_8_2=null;
        Token lv_references_8_3=null;
        Token lv_references_8_4=null;
        EObject lv_name_1_0 = null;

        AntlrDatatypeRuleToken lv_file_3_0 = null;

        EObject lv_path_6_0 = null;

        AntlrDatatypeRuleToken lv_references_8_1 = null;



        	enterRule();

        try {
            // InternalMapFile.g:473:2: ( ( () ( (lv_name_1_0= ruleMapFilePath ) ) otherlv_2= '(' ( (lv_file_3_0= ruleValidID ) ) otherlv_4= ')' this_NEWLINE_5= RULE_NEWLINE ( (lv_path_6_0= ruleMapFilePath ) ) otherlv_7= '(' ( ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) ) )* ) )
            // InternalMapFile.g:474:2: ( () ( (lv_name_1_0= ruleMapFilePath ) ) otherlv_2= '(' ( (lv_file_3_0= ruleValidID ) ) otherlv_4= ')' this_NEWLINE_5= RULE_NEWLINE ( (lv_path_6_0= ruleMapFilePath ) ) otherlv_7= '(' ( ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) ) )* )
            {
            // InternalMapFile.g:474:2: ( () ( (lv_name_1_0= ruleMapFilePath ) ) otherlv_2= '(' ( (lv_file_3_0= ruleValidID ) ) otherlv_4= ')' this_NEWLINE_5= RULE_NEWLINE ( (lv_path_6_0= ruleMapFilePath ) ) otherlv_7= '(' ( ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) ) )* )
            // InternalMapFile.g:475:3: () ( (lv_name_1_0= ruleMapFilePath ) ) otherlv_2= '(' ( (lv_file_3_0= ruleValidID ) ) otherlv_4= ')' this_NEWLINE_5= RULE_NEWLINE ( (lv_path_6_0= ruleMapFilePath ) ) otherlv_7= '(' ( ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) ) )*
            {
            // InternalMapFile.g:475:3: ()
            // InternalMapFile.g:476:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapArchiveMemberEntryAccess().getMapArchiveMemberEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:485:3: ( (lv_name_1_0= ruleMapFilePath ) )
            // InternalMapFile.g:486:4: (lv_name_1_0= ruleMapFilePath )
            {
            // InternalMapFile.g:486:4: (lv_name_1_0= ruleMapFilePath )
            // InternalMapFile.g:487:5: lv_name_1_0= ruleMapFilePath
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapArchiveMemberEntryAccess().getNameMapFilePathParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_16);
            lv_name_1_0=ruleMapFilePath();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapArchiveMemberEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFilePath");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,16,FOLLOW_21); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getMapArchiveMemberEntryAccess().getLeftParenthesisKeyword_2());
              		
            }
            // InternalMapFile.g:508:3: ( (lv_file_3_0= ruleValidID ) )
            // InternalMapFile.g:509:4: (lv_file_3_0= ruleValidID )
            {
            // InternalMapFile.g:509:4: (lv_file_3_0= ruleValidID )
            // InternalMapFile.g:510:5: lv_file_3_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapArchiveMemberEntryAccess().getFileValidIDParserRuleCall_3_0());
              				
            }
            pushFollow(FOLLOW_18);
            lv_file_3_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapArchiveMemberEntryRule());
              					}
              					set(
              						current,
              						"file",
              						lv_file_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_4=(Token)match(input,18,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getMapArchiveMemberEntryAccess().getRightParenthesisKeyword_4());
              		
            }
            this_NEWLINE_5=(Token)match(input,RULE_NEWLINE,FOLLOW_21); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_5, grammarAccess.getMapArchiveMemberEntryAccess().getNEWLINETerminalRuleCall_5());
              		
            }
            // InternalMapFile.g:535:3: ( (lv_path_6_0= ruleMapFilePath ) )
            // InternalMapFile.g:536:4: (lv_path_6_0= ruleMapFilePath )
            {
            // InternalMapFile.g:536:4: (lv_path_6_0= ruleMapFilePath )
            // InternalMapFile.g:537:5: lv_path_6_0= ruleMapFilePath
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapArchiveMemberEntryAccess().getPathMapFilePathParserRuleCall_6_0());
              				
            }
            pushFollow(FOLLOW_16);
            lv_path_6_0=ruleMapFilePath();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapArchiveMemberEntryRule());
              					}
              					set(
              						current,
              						"path",
              						lv_path_6_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFilePath");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_7=(Token)match(input,16,FOLLOW_22); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_7, grammarAccess.getMapArchiveMemberEntryAccess().getLeftParenthesisKeyword_7());
              		
            }
            // InternalMapFile.g:558:3: ( ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) ) )*
            loop10:
            do {
                int alt10=2;
                int LA10_0 = input.LA(1);

                if ( ((LA10_0>=RULE_ENTRY && LA10_0<=38)||(LA10_0>=40 && LA10_0<=48)) ) {
                    alt10=1;
                }


                switch (alt10) {
            	case 1 :
            	    // InternalMapFile.g:559:4: ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) )
            	    {
            	    // InternalMapFile.g:559:4: ( (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' ) )
            	    // InternalMapFile.g:560:5: (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' )
            	    {
            	    // InternalMapFile.g:560:5: (lv_references_8_1= ruleValidID | lv_references_8_2= '(' | lv_references_8_3= ')' | lv_references_8_4= '=' )
            	    int alt9=4;
            	    switch ( input.LA(1) ) {
            	    case RULE_ENTRY:
            	    case 8:
            	    case 9:
            	    case 10:
            	    case 11:
            	    case 12:
            	    case 13:
            	    case 14:
            	    case 15:
            	    case 17:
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
            	        alt9=1;
            	        }
            	        break;
            	    case 16:
            	        {
            	        alt9=2;
            	        }
            	        break;
            	    case 18:
            	        {
            	        alt9=3;
            	        }
            	        break;
            	    case 19:
            	        {
            	        alt9=4;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 9, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt9) {
            	        case 1 :
            	            // InternalMapFile.g:561:6: lv_references_8_1= ruleValidID
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getMapArchiveMemberEntryAccess().getReferencesValidIDParserRuleCall_8_0_0());
            	              					
            	            }
            	            pushFollow(FOLLOW_22);
            	            lv_references_8_1=ruleValidID();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getMapArchiveMemberEntryRule());
            	              						}
            	              						add(
            	              							current,
            	              							"references",
            	              							lv_references_8_1,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalMapFile.g:577:6: lv_references_8_2= '('
            	            {
            	            lv_references_8_2=(Token)match(input,16,FOLLOW_22); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_references_8_2, grammarAccess.getMapArchiveMemberEntryAccess().getReferencesLeftParenthesisKeyword_8_0_1());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapArchiveMemberEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "references", lv_references_8_2, null);
            	              					
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalMapFile.g:588:6: lv_references_8_3= ')'
            	            {
            	            lv_references_8_3=(Token)match(input,18,FOLLOW_22); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_references_8_3, grammarAccess.getMapArchiveMemberEntryAccess().getReferencesRightParenthesisKeyword_8_0_2());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapArchiveMemberEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "references", lv_references_8_3, null);
            	              					
            	            }

            	            }
            	            break;
            	        case 4 :
            	            // InternalMapFile.g:599:6: lv_references_8_4= '='
            	            {
            	            lv_references_8_4=(Token)match(input,19,FOLLOW_22); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_references_8_4, grammarAccess.getMapArchiveMemberEntryAccess().getReferencesEqualsSignKeyword_8_0_3());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapArchiveMemberEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "references", lv_references_8_4, null);
            	              					
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop10;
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
    // $ANTLR end "ruleMapArchiveMemberEntry"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsTitle"
    // InternalMapFile.g:616:1: entryRuleMapAllocatingCommonSymbolsTitle returns [String current=null] : iv_ruleMapAllocatingCommonSymbolsTitle= ruleMapAllocatingCommonSymbolsTitle EOF ;
    public final String entryRuleMapAllocatingCommonSymbolsTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapAllocatingCommonSymbolsTitle = null;


        try {
            // InternalMapFile.g:616:71: (iv_ruleMapAllocatingCommonSymbolsTitle= ruleMapAllocatingCommonSymbolsTitle EOF )
            // InternalMapFile.g:617:2: iv_ruleMapAllocatingCommonSymbolsTitle= ruleMapAllocatingCommonSymbolsTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapAllocatingCommonSymbolsTitle=ruleMapAllocatingCommonSymbolsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapAllocatingCommonSymbolsTitle.getText(); 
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
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsTitle"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsTitle"
    // InternalMapFile.g:623:1: ruleMapAllocatingCommonSymbolsTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Allocating' kw= 'common' kw= 'symbols' ) ;
    public final AntlrDatatypeRuleToken ruleMapAllocatingCommonSymbolsTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:629:2: ( (kw= 'Allocating' kw= 'common' kw= 'symbols' ) )
            // InternalMapFile.g:630:2: (kw= 'Allocating' kw= 'common' kw= 'symbols' )
            {
            // InternalMapFile.g:630:2: (kw= 'Allocating' kw= 'common' kw= 'symbols' )
            // InternalMapFile.g:631:3: kw= 'Allocating' kw= 'common' kw= 'symbols'
            {
            kw=(Token)match(input,20,FOLLOW_23); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getAllocatingKeyword_0());
              		
            }
            kw=(Token)match(input,21,FOLLOW_24); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getCommonKeyword_1());
              		
            }
            kw=(Token)match(input,22,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsTitleAccess().getSymbolsKeyword_2());
              		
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
    // $ANTLR end "ruleMapAllocatingCommonSymbolsTitle"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsSecondTitle"
    // InternalMapFile.g:650:1: entryRuleMapAllocatingCommonSymbolsSecondTitle returns [String current=null] : iv_ruleMapAllocatingCommonSymbolsSecondTitle= ruleMapAllocatingCommonSymbolsSecondTitle EOF ;
    public final String entryRuleMapAllocatingCommonSymbolsSecondTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapAllocatingCommonSymbolsSecondTitle = null;


        try {
            // InternalMapFile.g:650:77: (iv_ruleMapAllocatingCommonSymbolsSecondTitle= ruleMapAllocatingCommonSymbolsSecondTitle EOF )
            // InternalMapFile.g:651:2: iv_ruleMapAllocatingCommonSymbolsSecondTitle= ruleMapAllocatingCommonSymbolsSecondTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsSecondTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapAllocatingCommonSymbolsSecondTitle=ruleMapAllocatingCommonSymbolsSecondTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapAllocatingCommonSymbolsSecondTitle.getText(); 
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
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsSecondTitle"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsSecondTitle"
    // InternalMapFile.g:657:1: ruleMapAllocatingCommonSymbolsSecondTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Common' kw= 'symbol' kw= 'size' kw= 'file' ) ;
    public final AntlrDatatypeRuleToken ruleMapAllocatingCommonSymbolsSecondTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:663:2: ( (kw= 'Common' kw= 'symbol' kw= 'size' kw= 'file' ) )
            // InternalMapFile.g:664:2: (kw= 'Common' kw= 'symbol' kw= 'size' kw= 'file' )
            {
            // InternalMapFile.g:664:2: (kw= 'Common' kw= 'symbol' kw= 'size' kw= 'file' )
            // InternalMapFile.g:665:3: kw= 'Common' kw= 'symbol' kw= 'size' kw= 'file'
            {
            kw=(Token)match(input,23,FOLLOW_17); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getCommonKeyword_0());
              		
            }
            kw=(Token)match(input,17,FOLLOW_25); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getSymbolKeyword_1());
              		
            }
            kw=(Token)match(input,24,FOLLOW_15); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getSizeKeyword_2());
              		
            }
            kw=(Token)match(input,15,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsSecondTitleAccess().getFileKeyword_3());
              		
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
    // $ANTLR end "ruleMapAllocatingCommonSymbolsSecondTitle"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsKeywords"
    // InternalMapFile.g:689:1: entryRuleMapAllocatingCommonSymbolsKeywords returns [String current=null] : iv_ruleMapAllocatingCommonSymbolsKeywords= ruleMapAllocatingCommonSymbolsKeywords EOF ;
    public final String entryRuleMapAllocatingCommonSymbolsKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapAllocatingCommonSymbolsKeywords = null;


        try {
            // InternalMapFile.g:689:74: (iv_ruleMapAllocatingCommonSymbolsKeywords= ruleMapAllocatingCommonSymbolsKeywords EOF )
            // InternalMapFile.g:690:2: iv_ruleMapAllocatingCommonSymbolsKeywords= ruleMapAllocatingCommonSymbolsKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapAllocatingCommonSymbolsKeywords=ruleMapAllocatingCommonSymbolsKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapAllocatingCommonSymbolsKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsKeywords"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsKeywords"
    // InternalMapFile.g:696:1: ruleMapAllocatingCommonSymbolsKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Allocating' | kw= 'common' | kw= 'symbols' | kw= 'Common' | kw= 'size' ) ;
    public final AntlrDatatypeRuleToken ruleMapAllocatingCommonSymbolsKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:702:2: ( (kw= 'Allocating' | kw= 'common' | kw= 'symbols' | kw= 'Common' | kw= 'size' ) )
            // InternalMapFile.g:703:2: (kw= 'Allocating' | kw= 'common' | kw= 'symbols' | kw= 'Common' | kw= 'size' )
            {
            // InternalMapFile.g:703:2: (kw= 'Allocating' | kw= 'common' | kw= 'symbols' | kw= 'Common' | kw= 'size' )
            int alt11=5;
            switch ( input.LA(1) ) {
            case 20:
                {
                alt11=1;
                }
                break;
            case 21:
                {
                alt11=2;
                }
                break;
            case 22:
                {
                alt11=3;
                }
                break;
            case 23:
                {
                alt11=4;
                }
                break;
            case 24:
                {
                alt11=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 11, 0, input);

                throw nvae;
            }

            switch (alt11) {
                case 1 :
                    // InternalMapFile.g:704:3: kw= 'Allocating'
                    {
                    kw=(Token)match(input,20,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getAllocatingKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:710:3: kw= 'common'
                    {
                    kw=(Token)match(input,21,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getCommonKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:716:3: kw= 'symbols'
                    {
                    kw=(Token)match(input,22,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getSymbolsKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalMapFile.g:722:3: kw= 'Common'
                    {
                    kw=(Token)match(input,23,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getCommonKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalMapFile.g:728:3: kw= 'size'
                    {
                    kw=(Token)match(input,24,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapAllocatingCommonSymbolsKeywordsAccess().getSizeKeyword_4());
                      		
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
    // $ANTLR end "ruleMapAllocatingCommonSymbolsKeywords"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbols"
    // InternalMapFile.g:737:1: entryRuleMapAllocatingCommonSymbols returns [EObject current=null] : iv_ruleMapAllocatingCommonSymbols= ruleMapAllocatingCommonSymbols EOF ;
    public final EObject entryRuleMapAllocatingCommonSymbols() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapAllocatingCommonSymbols = null;


        try {
            // InternalMapFile.g:737:67: (iv_ruleMapAllocatingCommonSymbols= ruleMapAllocatingCommonSymbols EOF )
            // InternalMapFile.g:738:2: iv_ruleMapAllocatingCommonSymbols= ruleMapAllocatingCommonSymbols EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapAllocatingCommonSymbols=ruleMapAllocatingCommonSymbols();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapAllocatingCommonSymbols; 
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
    // $ANTLR end "entryRuleMapAllocatingCommonSymbols"


    // $ANTLR start "ruleMapAllocatingCommonSymbols"
    // InternalMapFile.g:744:1: ruleMapAllocatingCommonSymbols returns [EObject current=null] : ( () ruleMapAllocatingCommonSymbolsTitle this_NEWLINE_2= RULE_NEWLINE ruleMapAllocatingCommonSymbolsSecondTitle this_NEWLINE_4= RULE_NEWLINE this_NEWLINE_5= RULE_NEWLINE ( ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* ) ;
    public final EObject ruleMapAllocatingCommonSymbols() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_4=null;
        Token this_NEWLINE_5=null;
        Token this_NEWLINE_7=null;
        EObject lv_entries_6_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:750:2: ( ( () ruleMapAllocatingCommonSymbolsTitle this_NEWLINE_2= RULE_NEWLINE ruleMapAllocatingCommonSymbolsSecondTitle this_NEWLINE_4= RULE_NEWLINE this_NEWLINE_5= RULE_NEWLINE ( ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* ) )
            // InternalMapFile.g:751:2: ( () ruleMapAllocatingCommonSymbolsTitle this_NEWLINE_2= RULE_NEWLINE ruleMapAllocatingCommonSymbolsSecondTitle this_NEWLINE_4= RULE_NEWLINE this_NEWLINE_5= RULE_NEWLINE ( ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:751:2: ( () ruleMapAllocatingCommonSymbolsTitle this_NEWLINE_2= RULE_NEWLINE ruleMapAllocatingCommonSymbolsSecondTitle this_NEWLINE_4= RULE_NEWLINE this_NEWLINE_5= RULE_NEWLINE ( ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* )
            // InternalMapFile.g:752:3: () ruleMapAllocatingCommonSymbolsTitle this_NEWLINE_2= RULE_NEWLINE ruleMapAllocatingCommonSymbolsSecondTitle this_NEWLINE_4= RULE_NEWLINE this_NEWLINE_5= RULE_NEWLINE ( ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE )*
            {
            // InternalMapFile.g:752:3: ()
            // InternalMapFile.g:753:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsAction_0(),
              					current);
              			
            }

            }

            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsTitleParserRuleCall_1());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapAllocatingCommonSymbolsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_26); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsAccess().getMapAllocatingCommonSymbolsSecondTitleParserRuleCall_3());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapAllocatingCommonSymbolsSecondTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_4=(Token)match(input,RULE_NEWLINE,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_4, grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_4());
              		
            }
            this_NEWLINE_5=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_5, grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_5());
              		
            }
            // InternalMapFile.g:794:3: ( ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE )*
            loop12:
            do {
                int alt12=2;
                int LA12_0 = input.LA(1);

                if ( ((LA12_0>=RULE_ENTRY && LA12_0<=15)||LA12_0==17||(LA12_0>=20 && LA12_0<=38)||(LA12_0>=40 && LA12_0<=48)) ) {
                    alt12=1;
                }


                switch (alt12) {
            	case 1 :
            	    // InternalMapFile.g:795:4: ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) ) this_NEWLINE_7= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:795:4: ( (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry ) )
            	    // InternalMapFile.g:796:5: (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry )
            	    {
            	    // InternalMapFile.g:796:5: (lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry )
            	    // InternalMapFile.g:797:6: lv_entries_6_0= ruleMapAllocatingCommonSymbolsEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsAccess().getEntriesMapAllocatingCommonSymbolsEntryParserRuleCall_6_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_entries_6_0=ruleMapAllocatingCommonSymbolsEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapAllocatingCommonSymbolsRule());
            	      						}
            	      						add(
            	      							current,
            	      							"entries",
            	      							lv_entries_6_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbolsEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_7=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_7, grammarAccess.getMapAllocatingCommonSymbolsAccess().getNEWLINETerminalRuleCall_6_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop12;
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
    // $ANTLR end "ruleMapAllocatingCommonSymbols"


    // $ANTLR start "entryRuleMapAllocatingCommonSymbolsEntry"
    // InternalMapFile.g:823:1: entryRuleMapAllocatingCommonSymbolsEntry returns [EObject current=null] : iv_ruleMapAllocatingCommonSymbolsEntry= ruleMapAllocatingCommonSymbolsEntry EOF ;
    public final EObject entryRuleMapAllocatingCommonSymbolsEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapAllocatingCommonSymbolsEntry = null;


        try {
            // InternalMapFile.g:823:72: (iv_ruleMapAllocatingCommonSymbolsEntry= ruleMapAllocatingCommonSymbolsEntry EOF )
            // InternalMapFile.g:824:2: iv_ruleMapAllocatingCommonSymbolsEntry= ruleMapAllocatingCommonSymbolsEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapAllocatingCommonSymbolsEntry=ruleMapAllocatingCommonSymbolsEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapAllocatingCommonSymbolsEntry; 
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
    // $ANTLR end "entryRuleMapAllocatingCommonSymbolsEntry"


    // $ANTLR start "ruleMapAllocatingCommonSymbolsEntry"
    // InternalMapFile.g:830:1: ruleMapAllocatingCommonSymbolsEntry returns [EObject current=null] : ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_size_3_0= RULE_HEX ) ) ( (lv_path_4_0= ruleValidID ) ) (otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')' )? ) ;
    public final EObject ruleMapAllocatingCommonSymbolsEntry() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token lv_size_3_0=null;
        Token otherlv_5=null;
        Token otherlv_7=null;
        AntlrDatatypeRuleToken lv_name_1_0 = null;

        AntlrDatatypeRuleToken lv_path_4_0 = null;

        AntlrDatatypeRuleToken lv_object_6_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:836:2: ( ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_size_3_0= RULE_HEX ) ) ( (lv_path_4_0= ruleValidID ) ) (otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')' )? ) )
            // InternalMapFile.g:837:2: ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_size_3_0= RULE_HEX ) ) ( (lv_path_4_0= ruleValidID ) ) (otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')' )? )
            {
            // InternalMapFile.g:837:2: ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_size_3_0= RULE_HEX ) ) ( (lv_path_4_0= ruleValidID ) ) (otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')' )? )
            // InternalMapFile.g:838:3: () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_size_3_0= RULE_HEX ) ) ( (lv_path_4_0= ruleValidID ) ) (otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')' )?
            {
            // InternalMapFile.g:838:3: ()
            // InternalMapFile.g:839:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getMapAllocatingCommonSymbolsEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:848:3: ( (lv_name_1_0= ruleValidID ) )
            // InternalMapFile.g:849:4: (lv_name_1_0= ruleValidID )
            {
            // InternalMapFile.g:849:4: (lv_name_1_0= ruleValidID )
            // InternalMapFile.g:850:5: lv_name_1_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNameValidIDParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_27);
            lv_name_1_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapAllocatingCommonSymbolsEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:867:3: (this_NEWLINE_2= RULE_NEWLINE )?
            int alt13=2;
            int LA13_0 = input.LA(1);

            if ( (LA13_0==RULE_NEWLINE) ) {
                alt13=1;
            }
            switch (alt13) {
                case 1 :
                    // InternalMapFile.g:868:4: this_NEWLINE_2= RULE_NEWLINE
                    {
                    this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_28); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_2, grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNEWLINETerminalRuleCall_2());
                      			
                    }

                    }
                    break;

            }

            // InternalMapFile.g:873:3: ( (lv_size_3_0= RULE_HEX ) )
            // InternalMapFile.g:874:4: (lv_size_3_0= RULE_HEX )
            {
            // InternalMapFile.g:874:4: (lv_size_3_0= RULE_HEX )
            // InternalMapFile.g:875:5: lv_size_3_0= RULE_HEX
            {
            lv_size_3_0=(Token)match(input,RULE_HEX,FOLLOW_21); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_size_3_0, grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getSizeHEXTerminalRuleCall_3_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getMapAllocatingCommonSymbolsEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"size",
              						lv_size_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
              				
            }

            }


            }

            // InternalMapFile.g:891:3: ( (lv_path_4_0= ruleValidID ) )
            // InternalMapFile.g:892:4: (lv_path_4_0= ruleValidID )
            {
            // InternalMapFile.g:892:4: (lv_path_4_0= ruleValidID )
            // InternalMapFile.g:893:5: lv_path_4_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getPathValidIDParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_29);
            lv_path_4_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapAllocatingCommonSymbolsEntryRule());
              					}
              					set(
              						current,
              						"path",
              						lv_path_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:910:3: (otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')' )?
            int alt14=2;
            int LA14_0 = input.LA(1);

            if ( (LA14_0==16) ) {
                alt14=1;
            }
            switch (alt14) {
                case 1 :
                    // InternalMapFile.g:911:4: otherlv_5= '(' ( (lv_object_6_0= ruleValidID ) ) otherlv_7= ')'
                    {
                    otherlv_5=(Token)match(input,16,FOLLOW_21); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getLeftParenthesisKeyword_5_0());
                      			
                    }
                    // InternalMapFile.g:915:4: ( (lv_object_6_0= ruleValidID ) )
                    // InternalMapFile.g:916:5: (lv_object_6_0= ruleValidID )
                    {
                    // InternalMapFile.g:916:5: (lv_object_6_0= ruleValidID )
                    // InternalMapFile.g:917:6: lv_object_6_0= ruleValidID
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getObjectValidIDParserRuleCall_5_1_0());
                      					
                    }
                    pushFollow(FOLLOW_18);
                    lv_object_6_0=ruleValidID();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getMapAllocatingCommonSymbolsEntryRule());
                      						}
                      						set(
                      							current,
                      							"object",
                      							lv_object_6_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_7=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_7, grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getRightParenthesisKeyword_5_2());
                      			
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
    // $ANTLR end "ruleMapAllocatingCommonSymbolsEntry"


    // $ANTLR start "entryRuleMapDicardedSectionsTitle"
    // InternalMapFile.g:943:1: entryRuleMapDicardedSectionsTitle returns [String current=null] : iv_ruleMapDicardedSectionsTitle= ruleMapDicardedSectionsTitle EOF ;
    public final String entryRuleMapDicardedSectionsTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapDicardedSectionsTitle = null;


        try {
            // InternalMapFile.g:943:64: (iv_ruleMapDicardedSectionsTitle= ruleMapDicardedSectionsTitle EOF )
            // InternalMapFile.g:944:2: iv_ruleMapDicardedSectionsTitle= ruleMapDicardedSectionsTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapDicardedSectionsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapDicardedSectionsTitle=ruleMapDicardedSectionsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapDicardedSectionsTitle.getText(); 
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
    // $ANTLR end "entryRuleMapDicardedSectionsTitle"


    // $ANTLR start "ruleMapDicardedSectionsTitle"
    // InternalMapFile.g:950:1: ruleMapDicardedSectionsTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Discarded' kw= 'input' kw= 'sections' ) ;
    public final AntlrDatatypeRuleToken ruleMapDicardedSectionsTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:956:2: ( (kw= 'Discarded' kw= 'input' kw= 'sections' ) )
            // InternalMapFile.g:957:2: (kw= 'Discarded' kw= 'input' kw= 'sections' )
            {
            // InternalMapFile.g:957:2: (kw= 'Discarded' kw= 'input' kw= 'sections' )
            // InternalMapFile.g:958:3: kw= 'Discarded' kw= 'input' kw= 'sections'
            {
            kw=(Token)match(input,25,FOLLOW_30); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapDicardedSectionsTitleAccess().getDiscardedKeyword_0());
              		
            }
            kw=(Token)match(input,26,FOLLOW_31); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapDicardedSectionsTitleAccess().getInputKeyword_1());
              		
            }
            kw=(Token)match(input,27,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapDicardedSectionsTitleAccess().getSectionsKeyword_2());
              		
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
    // $ANTLR end "ruleMapDicardedSectionsTitle"


    // $ANTLR start "entryRuleMapDicardedSectionsKeywords"
    // InternalMapFile.g:977:1: entryRuleMapDicardedSectionsKeywords returns [String current=null] : iv_ruleMapDicardedSectionsKeywords= ruleMapDicardedSectionsKeywords EOF ;
    public final String entryRuleMapDicardedSectionsKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapDicardedSectionsKeywords = null;


        try {
            // InternalMapFile.g:977:67: (iv_ruleMapDicardedSectionsKeywords= ruleMapDicardedSectionsKeywords EOF )
            // InternalMapFile.g:978:2: iv_ruleMapDicardedSectionsKeywords= ruleMapDicardedSectionsKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapDicardedSectionsKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapDicardedSectionsKeywords=ruleMapDicardedSectionsKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapDicardedSectionsKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapDicardedSectionsKeywords"


    // $ANTLR start "ruleMapDicardedSectionsKeywords"
    // InternalMapFile.g:984:1: ruleMapDicardedSectionsKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Discarded' | kw= 'input' | kw= 'sections' ) ;
    public final AntlrDatatypeRuleToken ruleMapDicardedSectionsKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:990:2: ( (kw= 'Discarded' | kw= 'input' | kw= 'sections' ) )
            // InternalMapFile.g:991:2: (kw= 'Discarded' | kw= 'input' | kw= 'sections' )
            {
            // InternalMapFile.g:991:2: (kw= 'Discarded' | kw= 'input' | kw= 'sections' )
            int alt15=3;
            switch ( input.LA(1) ) {
            case 25:
                {
                alt15=1;
                }
                break;
            case 26:
                {
                alt15=2;
                }
                break;
            case 27:
                {
                alt15=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 15, 0, input);

                throw nvae;
            }

            switch (alt15) {
                case 1 :
                    // InternalMapFile.g:992:3: kw= 'Discarded'
                    {
                    kw=(Token)match(input,25,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapDicardedSectionsKeywordsAccess().getDiscardedKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:998:3: kw= 'input'
                    {
                    kw=(Token)match(input,26,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapDicardedSectionsKeywordsAccess().getInputKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1004:3: kw= 'sections'
                    {
                    kw=(Token)match(input,27,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapDicardedSectionsKeywordsAccess().getSectionsKeyword_2());
                      		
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
    // $ANTLR end "ruleMapDicardedSectionsKeywords"


    // $ANTLR start "entryRuleMapDicardedSections"
    // InternalMapFile.g:1013:1: entryRuleMapDicardedSections returns [EObject current=null] : iv_ruleMapDicardedSections= ruleMapDicardedSections EOF ;
    public final EObject entryRuleMapDicardedSections() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapDicardedSections = null;


        try {
            // InternalMapFile.g:1013:60: (iv_ruleMapDicardedSections= ruleMapDicardedSections EOF )
            // InternalMapFile.g:1014:2: iv_ruleMapDicardedSections= ruleMapDicardedSections EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapDicardedSectionsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapDicardedSections=ruleMapDicardedSections();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapDicardedSections; 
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
    // $ANTLR end "entryRuleMapDicardedSections"


    // $ANTLR start "ruleMapDicardedSections"
    // InternalMapFile.g:1020:1: ruleMapDicardedSections returns [EObject current=null] : ( () ruleMapDicardedSectionsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* ) ;
    public final EObject ruleMapDicardedSections() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_3=null;
        Token this_NEWLINE_5=null;
        EObject lv_discardedSections_4_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:1026:2: ( ( () ruleMapDicardedSectionsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* ) )
            // InternalMapFile.g:1027:2: ( () ruleMapDicardedSectionsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:1027:2: ( () ruleMapDicardedSectionsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE )* )
            // InternalMapFile.g:1028:3: () ruleMapDicardedSectionsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE )*
            {
            // InternalMapFile.g:1028:3: ()
            // InternalMapFile.g:1029:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapDicardedSectionsAccess().getMapDicardedSectionsAction_0(),
              					current);
              			
            }

            }

            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapDicardedSectionsAccess().getMapDicardedSectionsTitleParserRuleCall_1());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapDicardedSectionsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            this_NEWLINE_3=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_3, grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_3());
              		
            }
            // InternalMapFile.g:1056:3: ( ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE )*
            loop16:
            do {
                int alt16=2;
                int LA16_0 = input.LA(1);

                if ( ((LA16_0>=RULE_ENTRY && LA16_0<=15)||LA16_0==17||(LA16_0>=20 && LA16_0<=38)||(LA16_0>=40 && LA16_0<=48)) ) {
                    alt16=1;
                }


                switch (alt16) {
            	case 1 :
            	    // InternalMapFile.g:1057:4: ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) ) this_NEWLINE_5= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:1057:4: ( (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry ) )
            	    // InternalMapFile.g:1058:5: (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry )
            	    {
            	    // InternalMapFile.g:1058:5: (lv_discardedSections_4_0= ruleMapDiscardedSectionEntry )
            	    // InternalMapFile.g:1059:6: lv_discardedSections_4_0= ruleMapDiscardedSectionEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapDicardedSectionsAccess().getDiscardedSectionsMapDiscardedSectionEntryParserRuleCall_4_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_discardedSections_4_0=ruleMapDiscardedSectionEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapDicardedSectionsRule());
            	      						}
            	      						add(
            	      							current,
            	      							"discardedSections",
            	      							lv_discardedSections_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapDiscardedSectionEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_5=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_5, grammarAccess.getMapDicardedSectionsAccess().getNEWLINETerminalRuleCall_4_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop16;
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
    // $ANTLR end "ruleMapDicardedSections"


    // $ANTLR start "entryRuleMapDiscardedSectionEntry"
    // InternalMapFile.g:1085:1: entryRuleMapDiscardedSectionEntry returns [EObject current=null] : iv_ruleMapDiscardedSectionEntry= ruleMapDiscardedSectionEntry EOF ;
    public final EObject entryRuleMapDiscardedSectionEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapDiscardedSectionEntry = null;


        try {
            // InternalMapFile.g:1085:65: (iv_ruleMapDiscardedSectionEntry= ruleMapDiscardedSectionEntry EOF )
            // InternalMapFile.g:1086:2: iv_ruleMapDiscardedSectionEntry= ruleMapDiscardedSectionEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapDiscardedSectionEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapDiscardedSectionEntry=ruleMapDiscardedSectionEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapDiscardedSectionEntry; 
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
    // $ANTLR end "entryRuleMapDiscardedSectionEntry"


    // $ANTLR start "ruleMapDiscardedSectionEntry"
    // InternalMapFile.g:1092:1: ruleMapDiscardedSectionEntry returns [EObject current=null] : ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_address_3_0= RULE_HEX ) ) ( (lv_size_4_0= RULE_HEX ) ) ( (lv_path_5_0= ruleMapFilePath ) ) (otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')' )? ) ;
    public final EObject ruleMapDiscardedSectionEntry() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token lv_address_3_0=null;
        Token lv_size_4_0=null;
        Token otherlv_6=null;
        Token otherlv_8=null;
        AntlrDatatypeRuleToken lv_name_1_0 = null;

        EObject lv_path_5_0 = null;

        AntlrDatatypeRuleToken lv_object_7_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:1098:2: ( ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_address_3_0= RULE_HEX ) ) ( (lv_size_4_0= RULE_HEX ) ) ( (lv_path_5_0= ruleMapFilePath ) ) (otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')' )? ) )
            // InternalMapFile.g:1099:2: ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_address_3_0= RULE_HEX ) ) ( (lv_size_4_0= RULE_HEX ) ) ( (lv_path_5_0= ruleMapFilePath ) ) (otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')' )? )
            {
            // InternalMapFile.g:1099:2: ( () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_address_3_0= RULE_HEX ) ) ( (lv_size_4_0= RULE_HEX ) ) ( (lv_path_5_0= ruleMapFilePath ) ) (otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')' )? )
            // InternalMapFile.g:1100:3: () ( (lv_name_1_0= ruleValidID ) ) (this_NEWLINE_2= RULE_NEWLINE )? ( (lv_address_3_0= RULE_HEX ) ) ( (lv_size_4_0= RULE_HEX ) ) ( (lv_path_5_0= ruleMapFilePath ) ) (otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')' )?
            {
            // InternalMapFile.g:1100:3: ()
            // InternalMapFile.g:1101:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapDiscardedSectionEntryAccess().getMapDiscardedSectionEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:1110:3: ( (lv_name_1_0= ruleValidID ) )
            // InternalMapFile.g:1111:4: (lv_name_1_0= ruleValidID )
            {
            // InternalMapFile.g:1111:4: (lv_name_1_0= ruleValidID )
            // InternalMapFile.g:1112:5: lv_name_1_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapDiscardedSectionEntryAccess().getNameValidIDParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_27);
            lv_name_1_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapDiscardedSectionEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:1129:3: (this_NEWLINE_2= RULE_NEWLINE )?
            int alt17=2;
            int LA17_0 = input.LA(1);

            if ( (LA17_0==RULE_NEWLINE) ) {
                alt17=1;
            }
            switch (alt17) {
                case 1 :
                    // InternalMapFile.g:1130:4: this_NEWLINE_2= RULE_NEWLINE
                    {
                    this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_28); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_2, grammarAccess.getMapDiscardedSectionEntryAccess().getNEWLINETerminalRuleCall_2());
                      			
                    }

                    }
                    break;

            }

            // InternalMapFile.g:1135:3: ( (lv_address_3_0= RULE_HEX ) )
            // InternalMapFile.g:1136:4: (lv_address_3_0= RULE_HEX )
            {
            // InternalMapFile.g:1136:4: (lv_address_3_0= RULE_HEX )
            // InternalMapFile.g:1137:5: lv_address_3_0= RULE_HEX
            {
            lv_address_3_0=(Token)match(input,RULE_HEX,FOLLOW_28); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_address_3_0, grammarAccess.getMapDiscardedSectionEntryAccess().getAddressHEXTerminalRuleCall_3_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getMapDiscardedSectionEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"address",
              						lv_address_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
              				
            }

            }


            }

            // InternalMapFile.g:1153:3: ( (lv_size_4_0= RULE_HEX ) )
            // InternalMapFile.g:1154:4: (lv_size_4_0= RULE_HEX )
            {
            // InternalMapFile.g:1154:4: (lv_size_4_0= RULE_HEX )
            // InternalMapFile.g:1155:5: lv_size_4_0= RULE_HEX
            {
            lv_size_4_0=(Token)match(input,RULE_HEX,FOLLOW_21); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_size_4_0, grammarAccess.getMapDiscardedSectionEntryAccess().getSizeHEXTerminalRuleCall_4_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getMapDiscardedSectionEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"size",
              						lv_size_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
              				
            }

            }


            }

            // InternalMapFile.g:1171:3: ( (lv_path_5_0= ruleMapFilePath ) )
            // InternalMapFile.g:1172:4: (lv_path_5_0= ruleMapFilePath )
            {
            // InternalMapFile.g:1172:4: (lv_path_5_0= ruleMapFilePath )
            // InternalMapFile.g:1173:5: lv_path_5_0= ruleMapFilePath
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapDiscardedSectionEntryAccess().getPathMapFilePathParserRuleCall_5_0());
              				
            }
            pushFollow(FOLLOW_29);
            lv_path_5_0=ruleMapFilePath();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapDiscardedSectionEntryRule());
              					}
              					set(
              						current,
              						"path",
              						lv_path_5_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFilePath");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:1190:3: (otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')' )?
            int alt18=2;
            int LA18_0 = input.LA(1);

            if ( (LA18_0==16) ) {
                alt18=1;
            }
            switch (alt18) {
                case 1 :
                    // InternalMapFile.g:1191:4: otherlv_6= '(' ( (lv_object_7_0= ruleValidID ) ) otherlv_8= ')'
                    {
                    otherlv_6=(Token)match(input,16,FOLLOW_21); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getMapDiscardedSectionEntryAccess().getLeftParenthesisKeyword_6_0());
                      			
                    }
                    // InternalMapFile.g:1195:4: ( (lv_object_7_0= ruleValidID ) )
                    // InternalMapFile.g:1196:5: (lv_object_7_0= ruleValidID )
                    {
                    // InternalMapFile.g:1196:5: (lv_object_7_0= ruleValidID )
                    // InternalMapFile.g:1197:6: lv_object_7_0= ruleValidID
                    {
                    if ( state.backtracking==0 ) {

                      						newCompositeNode(grammarAccess.getMapDiscardedSectionEntryAccess().getObjectValidIDParserRuleCall_6_1_0());
                      					
                    }
                    pushFollow(FOLLOW_18);
                    lv_object_7_0=ruleValidID();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElementForParent(grammarAccess.getMapDiscardedSectionEntryRule());
                      						}
                      						set(
                      							current,
                      							"object",
                      							lv_object_7_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
                      						afterParserOrEnumRuleCall();
                      					
                    }

                    }


                    }

                    otherlv_8=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_8, grammarAccess.getMapDiscardedSectionEntryAccess().getRightParenthesisKeyword_6_2());
                      			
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
    // $ANTLR end "ruleMapDiscardedSectionEntry"


    // $ANTLR start "entryRuleMapMemoryConfigurationsTitle"
    // InternalMapFile.g:1223:1: entryRuleMapMemoryConfigurationsTitle returns [String current=null] : iv_ruleMapMemoryConfigurationsTitle= ruleMapMemoryConfigurationsTitle EOF ;
    public final String entryRuleMapMemoryConfigurationsTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapMemoryConfigurationsTitle = null;


        try {
            // InternalMapFile.g:1223:68: (iv_ruleMapMemoryConfigurationsTitle= ruleMapMemoryConfigurationsTitle EOF )
            // InternalMapFile.g:1224:2: iv_ruleMapMemoryConfigurationsTitle= ruleMapMemoryConfigurationsTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapMemoryConfigurationsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapMemoryConfigurationsTitle=ruleMapMemoryConfigurationsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapMemoryConfigurationsTitle.getText(); 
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
    // $ANTLR end "entryRuleMapMemoryConfigurationsTitle"


    // $ANTLR start "ruleMapMemoryConfigurationsTitle"
    // InternalMapFile.g:1230:1: ruleMapMemoryConfigurationsTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Memory' kw= 'Configuration' ) ;
    public final AntlrDatatypeRuleToken ruleMapMemoryConfigurationsTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1236:2: ( (kw= 'Memory' kw= 'Configuration' ) )
            // InternalMapFile.g:1237:2: (kw= 'Memory' kw= 'Configuration' )
            {
            // InternalMapFile.g:1237:2: (kw= 'Memory' kw= 'Configuration' )
            // InternalMapFile.g:1238:3: kw= 'Memory' kw= 'Configuration'
            {
            kw=(Token)match(input,28,FOLLOW_32); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsTitleAccess().getMemoryKeyword_0());
              		
            }
            kw=(Token)match(input,29,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsTitleAccess().getConfigurationKeyword_1());
              		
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
    // $ANTLR end "ruleMapMemoryConfigurationsTitle"


    // $ANTLR start "entryRuleMapMemoryConfigurationsSecondTitle"
    // InternalMapFile.g:1252:1: entryRuleMapMemoryConfigurationsSecondTitle returns [String current=null] : iv_ruleMapMemoryConfigurationsSecondTitle= ruleMapMemoryConfigurationsSecondTitle EOF ;
    public final String entryRuleMapMemoryConfigurationsSecondTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapMemoryConfigurationsSecondTitle = null;


        try {
            // InternalMapFile.g:1252:74: (iv_ruleMapMemoryConfigurationsSecondTitle= ruleMapMemoryConfigurationsSecondTitle EOF )
            // InternalMapFile.g:1253:2: iv_ruleMapMemoryConfigurationsSecondTitle= ruleMapMemoryConfigurationsSecondTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapMemoryConfigurationsSecondTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapMemoryConfigurationsSecondTitle=ruleMapMemoryConfigurationsSecondTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapMemoryConfigurationsSecondTitle.getText(); 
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
    // $ANTLR end "entryRuleMapMemoryConfigurationsSecondTitle"


    // $ANTLR start "ruleMapMemoryConfigurationsSecondTitle"
    // InternalMapFile.g:1259:1: ruleMapMemoryConfigurationsSecondTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Name' kw= 'Origin' kw= 'Length' kw= 'Attributes' ) ;
    public final AntlrDatatypeRuleToken ruleMapMemoryConfigurationsSecondTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1265:2: ( (kw= 'Name' kw= 'Origin' kw= 'Length' kw= 'Attributes' ) )
            // InternalMapFile.g:1266:2: (kw= 'Name' kw= 'Origin' kw= 'Length' kw= 'Attributes' )
            {
            // InternalMapFile.g:1266:2: (kw= 'Name' kw= 'Origin' kw= 'Length' kw= 'Attributes' )
            // InternalMapFile.g:1267:3: kw= 'Name' kw= 'Origin' kw= 'Length' kw= 'Attributes'
            {
            kw=(Token)match(input,30,FOLLOW_33); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getNameKeyword_0());
              		
            }
            kw=(Token)match(input,31,FOLLOW_34); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getOriginKeyword_1());
              		
            }
            kw=(Token)match(input,32,FOLLOW_35); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getLengthKeyword_2());
              		
            }
            kw=(Token)match(input,33,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsSecondTitleAccess().getAttributesKeyword_3());
              		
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
    // $ANTLR end "ruleMapMemoryConfigurationsSecondTitle"


    // $ANTLR start "entryRuleMapMemoryConfigurationsKeywords"
    // InternalMapFile.g:1291:1: entryRuleMapMemoryConfigurationsKeywords returns [String current=null] : iv_ruleMapMemoryConfigurationsKeywords= ruleMapMemoryConfigurationsKeywords EOF ;
    public final String entryRuleMapMemoryConfigurationsKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapMemoryConfigurationsKeywords = null;


        try {
            // InternalMapFile.g:1291:71: (iv_ruleMapMemoryConfigurationsKeywords= ruleMapMemoryConfigurationsKeywords EOF )
            // InternalMapFile.g:1292:2: iv_ruleMapMemoryConfigurationsKeywords= ruleMapMemoryConfigurationsKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapMemoryConfigurationsKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapMemoryConfigurationsKeywords=ruleMapMemoryConfigurationsKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapMemoryConfigurationsKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapMemoryConfigurationsKeywords"


    // $ANTLR start "ruleMapMemoryConfigurationsKeywords"
    // InternalMapFile.g:1298:1: ruleMapMemoryConfigurationsKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Memory' | kw= 'Configuration' | kw= 'Name' | kw= 'Origin' | kw= 'Length' | kw= 'Attributes' ) ;
    public final AntlrDatatypeRuleToken ruleMapMemoryConfigurationsKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1304:2: ( (kw= 'Memory' | kw= 'Configuration' | kw= 'Name' | kw= 'Origin' | kw= 'Length' | kw= 'Attributes' ) )
            // InternalMapFile.g:1305:2: (kw= 'Memory' | kw= 'Configuration' | kw= 'Name' | kw= 'Origin' | kw= 'Length' | kw= 'Attributes' )
            {
            // InternalMapFile.g:1305:2: (kw= 'Memory' | kw= 'Configuration' | kw= 'Name' | kw= 'Origin' | kw= 'Length' | kw= 'Attributes' )
            int alt19=6;
            switch ( input.LA(1) ) {
            case 28:
                {
                alt19=1;
                }
                break;
            case 29:
                {
                alt19=2;
                }
                break;
            case 30:
                {
                alt19=3;
                }
                break;
            case 31:
                {
                alt19=4;
                }
                break;
            case 32:
                {
                alt19=5;
                }
                break;
            case 33:
                {
                alt19=6;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 19, 0, input);

                throw nvae;
            }

            switch (alt19) {
                case 1 :
                    // InternalMapFile.g:1306:3: kw= 'Memory'
                    {
                    kw=(Token)match(input,28,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getMemoryKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1312:3: kw= 'Configuration'
                    {
                    kw=(Token)match(input,29,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getConfigurationKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1318:3: kw= 'Name'
                    {
                    kw=(Token)match(input,30,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getNameKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1324:3: kw= 'Origin'
                    {
                    kw=(Token)match(input,31,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getOriginKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1330:3: kw= 'Length'
                    {
                    kw=(Token)match(input,32,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getLengthKeyword_4());
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalMapFile.g:1336:3: kw= 'Attributes'
                    {
                    kw=(Token)match(input,33,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapMemoryConfigurationsKeywordsAccess().getAttributesKeyword_5());
                      		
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
    // $ANTLR end "ruleMapMemoryConfigurationsKeywords"


    // $ANTLR start "entryRuleMapMemoryConfigurations"
    // InternalMapFile.g:1345:1: entryRuleMapMemoryConfigurations returns [EObject current=null] : iv_ruleMapMemoryConfigurations= ruleMapMemoryConfigurations EOF ;
    public final EObject entryRuleMapMemoryConfigurations() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapMemoryConfigurations = null;


        try {
            // InternalMapFile.g:1345:64: (iv_ruleMapMemoryConfigurations= ruleMapMemoryConfigurations EOF )
            // InternalMapFile.g:1346:2: iv_ruleMapMemoryConfigurations= ruleMapMemoryConfigurations EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapMemoryConfigurationsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapMemoryConfigurations=ruleMapMemoryConfigurations();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapMemoryConfigurations; 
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
    // $ANTLR end "entryRuleMapMemoryConfigurations"


    // $ANTLR start "ruleMapMemoryConfigurations"
    // InternalMapFile.g:1352:1: ruleMapMemoryConfigurations returns [EObject current=null] : ( () ruleMapMemoryConfigurationsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ruleMapMemoryConfigurationsSecondTitle this_NEWLINE_5= RULE_NEWLINE ( ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* ) ;
    public final EObject ruleMapMemoryConfigurations() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_3=null;
        Token this_NEWLINE_5=null;
        Token this_NEWLINE_7=null;
        EObject lv_memoryConfigurations_6_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:1358:2: ( ( () ruleMapMemoryConfigurationsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ruleMapMemoryConfigurationsSecondTitle this_NEWLINE_5= RULE_NEWLINE ( ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* ) )
            // InternalMapFile.g:1359:2: ( () ruleMapMemoryConfigurationsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ruleMapMemoryConfigurationsSecondTitle this_NEWLINE_5= RULE_NEWLINE ( ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:1359:2: ( () ruleMapMemoryConfigurationsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ruleMapMemoryConfigurationsSecondTitle this_NEWLINE_5= RULE_NEWLINE ( ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE )* )
            // InternalMapFile.g:1360:3: () ruleMapMemoryConfigurationsTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ruleMapMemoryConfigurationsSecondTitle this_NEWLINE_5= RULE_NEWLINE ( ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE )*
            {
            // InternalMapFile.g:1360:3: ()
            // InternalMapFile.g:1361:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsAction_0(),
              					current);
              			
            }

            }

            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsTitleParserRuleCall_1());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapMemoryConfigurationsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            this_NEWLINE_3=(Token)match(input,RULE_NEWLINE,FOLLOW_36); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_3, grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_3());
              		
            }
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapMemoryConfigurationsAccess().getMapMemoryConfigurationsSecondTitleParserRuleCall_4());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapMemoryConfigurationsSecondTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_5=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_5, grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_5());
              		
            }
            // InternalMapFile.g:1402:3: ( ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE )*
            loop20:
            do {
                int alt20=2;
                int LA20_0 = input.LA(1);

                if ( ((LA20_0>=RULE_ENTRY && LA20_0<=15)||LA20_0==17||(LA20_0>=20 && LA20_0<=38)||(LA20_0>=40 && LA20_0<=48)) ) {
                    alt20=1;
                }


                switch (alt20) {
            	case 1 :
            	    // InternalMapFile.g:1403:4: ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) ) this_NEWLINE_7= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:1403:4: ( (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry ) )
            	    // InternalMapFile.g:1404:5: (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry )
            	    {
            	    // InternalMapFile.g:1404:5: (lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry )
            	    // InternalMapFile.g:1405:6: lv_memoryConfigurations_6_0= ruleMapMemoryConfigurationEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapMemoryConfigurationsAccess().getMemoryConfigurationsMapMemoryConfigurationEntryParserRuleCall_6_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_memoryConfigurations_6_0=ruleMapMemoryConfigurationEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapMemoryConfigurationsRule());
            	      						}
            	      						add(
            	      							current,
            	      							"memoryConfigurations",
            	      							lv_memoryConfigurations_6_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurationEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_7=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_7, grammarAccess.getMapMemoryConfigurationsAccess().getNEWLINETerminalRuleCall_6_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop20;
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
    // $ANTLR end "ruleMapMemoryConfigurations"


    // $ANTLR start "entryRuleMapMemoryConfigurationEntry"
    // InternalMapFile.g:1431:1: entryRuleMapMemoryConfigurationEntry returns [EObject current=null] : iv_ruleMapMemoryConfigurationEntry= ruleMapMemoryConfigurationEntry EOF ;
    public final EObject entryRuleMapMemoryConfigurationEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapMemoryConfigurationEntry = null;


        try {
            // InternalMapFile.g:1431:68: (iv_ruleMapMemoryConfigurationEntry= ruleMapMemoryConfigurationEntry EOF )
            // InternalMapFile.g:1432:2: iv_ruleMapMemoryConfigurationEntry= ruleMapMemoryConfigurationEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapMemoryConfigurationEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapMemoryConfigurationEntry=ruleMapMemoryConfigurationEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapMemoryConfigurationEntry; 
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
    // $ANTLR end "entryRuleMapMemoryConfigurationEntry"


    // $ANTLR start "ruleMapMemoryConfigurationEntry"
    // InternalMapFile.g:1438:1: ruleMapMemoryConfigurationEntry returns [EObject current=null] : ( () ( (lv_name_1_0= ruleValidID ) ) ( (lv_origin_2_0= RULE_HEX ) ) ( (lv_length_3_0= RULE_HEX ) ) ( (lv_attributes_4_0= ruleValidID ) )? ) ;
    public final EObject ruleMapMemoryConfigurationEntry() throws RecognitionException {
        EObject current = null;

        Token lv_origin_2_0=null;
        Token lv_length_3_0=null;
        AntlrDatatypeRuleToken lv_name_1_0 = null;

        AntlrDatatypeRuleToken lv_attributes_4_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:1444:2: ( ( () ( (lv_name_1_0= ruleValidID ) ) ( (lv_origin_2_0= RULE_HEX ) ) ( (lv_length_3_0= RULE_HEX ) ) ( (lv_attributes_4_0= ruleValidID ) )? ) )
            // InternalMapFile.g:1445:2: ( () ( (lv_name_1_0= ruleValidID ) ) ( (lv_origin_2_0= RULE_HEX ) ) ( (lv_length_3_0= RULE_HEX ) ) ( (lv_attributes_4_0= ruleValidID ) )? )
            {
            // InternalMapFile.g:1445:2: ( () ( (lv_name_1_0= ruleValidID ) ) ( (lv_origin_2_0= RULE_HEX ) ) ( (lv_length_3_0= RULE_HEX ) ) ( (lv_attributes_4_0= ruleValidID ) )? )
            // InternalMapFile.g:1446:3: () ( (lv_name_1_0= ruleValidID ) ) ( (lv_origin_2_0= RULE_HEX ) ) ( (lv_length_3_0= RULE_HEX ) ) ( (lv_attributes_4_0= ruleValidID ) )?
            {
            // InternalMapFile.g:1446:3: ()
            // InternalMapFile.g:1447:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapMemoryConfigurationEntryAccess().getMapMemoryConfigurationEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:1456:3: ( (lv_name_1_0= ruleValidID ) )
            // InternalMapFile.g:1457:4: (lv_name_1_0= ruleValidID )
            {
            // InternalMapFile.g:1457:4: (lv_name_1_0= ruleValidID )
            // InternalMapFile.g:1458:5: lv_name_1_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapMemoryConfigurationEntryAccess().getNameValidIDParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_28);
            lv_name_1_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapMemoryConfigurationEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:1475:3: ( (lv_origin_2_0= RULE_HEX ) )
            // InternalMapFile.g:1476:4: (lv_origin_2_0= RULE_HEX )
            {
            // InternalMapFile.g:1476:4: (lv_origin_2_0= RULE_HEX )
            // InternalMapFile.g:1477:5: lv_origin_2_0= RULE_HEX
            {
            lv_origin_2_0=(Token)match(input,RULE_HEX,FOLLOW_28); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_origin_2_0, grammarAccess.getMapMemoryConfigurationEntryAccess().getOriginHEXTerminalRuleCall_2_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getMapMemoryConfigurationEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"origin",
              						lv_origin_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
              				
            }

            }


            }

            // InternalMapFile.g:1493:3: ( (lv_length_3_0= RULE_HEX ) )
            // InternalMapFile.g:1494:4: (lv_length_3_0= RULE_HEX )
            {
            // InternalMapFile.g:1494:4: (lv_length_3_0= RULE_HEX )
            // InternalMapFile.g:1495:5: lv_length_3_0= RULE_HEX
            {
            lv_length_3_0=(Token)match(input,RULE_HEX,FOLLOW_20); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_length_3_0, grammarAccess.getMapMemoryConfigurationEntryAccess().getLengthHEXTerminalRuleCall_3_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getMapMemoryConfigurationEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"length",
              						lv_length_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
              				
            }

            }


            }

            // InternalMapFile.g:1511:3: ( (lv_attributes_4_0= ruleValidID ) )?
            int alt21=2;
            int LA21_0 = input.LA(1);

            if ( ((LA21_0>=RULE_ENTRY && LA21_0<=15)||LA21_0==17||(LA21_0>=20 && LA21_0<=38)||(LA21_0>=40 && LA21_0<=48)) ) {
                alt21=1;
            }
            switch (alt21) {
                case 1 :
                    // InternalMapFile.g:1512:4: (lv_attributes_4_0= ruleValidID )
                    {
                    // InternalMapFile.g:1512:4: (lv_attributes_4_0= ruleValidID )
                    // InternalMapFile.g:1513:5: lv_attributes_4_0= ruleValidID
                    {
                    if ( state.backtracking==0 ) {

                      					newCompositeNode(grammarAccess.getMapMemoryConfigurationEntryAccess().getAttributesValidIDParserRuleCall_4_0());
                      				
                    }
                    pushFollow(FOLLOW_2);
                    lv_attributes_4_0=ruleValidID();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      					if (current==null) {
                      						current = createModelElementForParent(grammarAccess.getMapMemoryConfigurationEntryRule());
                      					}
                      					set(
                      						current,
                      						"attributes",
                      						lv_attributes_4_0,
                      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
                      					afterParserOrEnumRuleCall();
                      				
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
    // $ANTLR end "ruleMapMemoryConfigurationEntry"


    // $ANTLR start "entryRuleMapLinkerScriptTitle"
    // InternalMapFile.g:1534:1: entryRuleMapLinkerScriptTitle returns [String current=null] : iv_ruleMapLinkerScriptTitle= ruleMapLinkerScriptTitle EOF ;
    public final String entryRuleMapLinkerScriptTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerScriptTitle = null;


        try {
            // InternalMapFile.g:1534:60: (iv_ruleMapLinkerScriptTitle= ruleMapLinkerScriptTitle EOF )
            // InternalMapFile.g:1535:2: iv_ruleMapLinkerScriptTitle= ruleMapLinkerScriptTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptTitle=ruleMapLinkerScriptTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptTitle.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerScriptTitle"


    // $ANTLR start "ruleMapLinkerScriptTitle"
    // InternalMapFile.g:1541:1: ruleMapLinkerScriptTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Linker' kw= 'script' kw= 'and' kw= 'memory' kw= 'map' ) ;
    public final AntlrDatatypeRuleToken ruleMapLinkerScriptTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1547:2: ( (kw= 'Linker' kw= 'script' kw= 'and' kw= 'memory' kw= 'map' ) )
            // InternalMapFile.g:1548:2: (kw= 'Linker' kw= 'script' kw= 'and' kw= 'memory' kw= 'map' )
            {
            // InternalMapFile.g:1548:2: (kw= 'Linker' kw= 'script' kw= 'and' kw= 'memory' kw= 'map' )
            // InternalMapFile.g:1549:3: kw= 'Linker' kw= 'script' kw= 'and' kw= 'memory' kw= 'map'
            {
            kw=(Token)match(input,34,FOLLOW_37); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptTitleAccess().getLinkerKeyword_0());
              		
            }
            kw=(Token)match(input,35,FOLLOW_38); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptTitleAccess().getScriptKeyword_1());
              		
            }
            kw=(Token)match(input,36,FOLLOW_39); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptTitleAccess().getAndKeyword_2());
              		
            }
            kw=(Token)match(input,37,FOLLOW_40); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptTitleAccess().getMemoryKeyword_3());
              		
            }
            kw=(Token)match(input,38,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptTitleAccess().getMapKeyword_4());
              		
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
    // $ANTLR end "ruleMapLinkerScriptTitle"


    // $ANTLR start "entryRuleMapLinkerScriptKeywords"
    // InternalMapFile.g:1578:1: entryRuleMapLinkerScriptKeywords returns [String current=null] : iv_ruleMapLinkerScriptKeywords= ruleMapLinkerScriptKeywords EOF ;
    public final String entryRuleMapLinkerScriptKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerScriptKeywords = null;


        try {
            // InternalMapFile.g:1578:63: (iv_ruleMapLinkerScriptKeywords= ruleMapLinkerScriptKeywords EOF )
            // InternalMapFile.g:1579:2: iv_ruleMapLinkerScriptKeywords= ruleMapLinkerScriptKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptKeywords=ruleMapLinkerScriptKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerScriptKeywords"


    // $ANTLR start "ruleMapLinkerScriptKeywords"
    // InternalMapFile.g:1585:1: ruleMapLinkerScriptKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Linker' | kw= 'script' | kw= 'and' | kw= 'memory' | kw= 'map' ) ;
    public final AntlrDatatypeRuleToken ruleMapLinkerScriptKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1591:2: ( (kw= 'Linker' | kw= 'script' | kw= 'and' | kw= 'memory' | kw= 'map' ) )
            // InternalMapFile.g:1592:2: (kw= 'Linker' | kw= 'script' | kw= 'and' | kw= 'memory' | kw= 'map' )
            {
            // InternalMapFile.g:1592:2: (kw= 'Linker' | kw= 'script' | kw= 'and' | kw= 'memory' | kw= 'map' )
            int alt22=5;
            switch ( input.LA(1) ) {
            case 34:
                {
                alt22=1;
                }
                break;
            case 35:
                {
                alt22=2;
                }
                break;
            case 36:
                {
                alt22=3;
                }
                break;
            case 37:
                {
                alt22=4;
                }
                break;
            case 38:
                {
                alt22=5;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 22, 0, input);

                throw nvae;
            }

            switch (alt22) {
                case 1 :
                    // InternalMapFile.g:1593:3: kw= 'Linker'
                    {
                    kw=(Token)match(input,34,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptKeywordsAccess().getLinkerKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1599:3: kw= 'script'
                    {
                    kw=(Token)match(input,35,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptKeywordsAccess().getScriptKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1605:3: kw= 'and'
                    {
                    kw=(Token)match(input,36,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptKeywordsAccess().getAndKeyword_2());
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalMapFile.g:1611:3: kw= 'memory'
                    {
                    kw=(Token)match(input,37,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptKeywordsAccess().getMemoryKeyword_3());
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalMapFile.g:1617:3: kw= 'map'
                    {
                    kw=(Token)match(input,38,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptKeywordsAccess().getMapKeyword_4());
                      		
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
    // $ANTLR end "ruleMapLinkerScriptKeywords"


    // $ANTLR start "entryRuleMapLinkerScript"
    // InternalMapFile.g:1626:1: entryRuleMapLinkerScript returns [EObject current=null] : iv_ruleMapLinkerScript= ruleMapLinkerScript EOF ;
    public final EObject entryRuleMapLinkerScript() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapLinkerScript = null;


        try {
            // InternalMapFile.g:1626:56: (iv_ruleMapLinkerScript= ruleMapLinkerScript EOF )
            // InternalMapFile.g:1627:2: iv_ruleMapLinkerScript= ruleMapLinkerScript EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScript=ruleMapLinkerScript();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScript; 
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
    // $ANTLR end "entryRuleMapLinkerScript"


    // $ANTLR start "ruleMapLinkerScript"
    // InternalMapFile.g:1633:1: ruleMapLinkerScript returns [EObject current=null] : ( () ruleMapLinkerScriptTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )* ) ;
    public final EObject ruleMapLinkerScript() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_3=null;
        Token this_NEWLINE_7=null;
        Token this_NEWLINE_8=null;
        EObject lv_sections_4_0 = null;

        EObject lv_keywords_5_0 = null;

        EObject lv_entries_6_1 = null;

        EObject lv_entries_6_2 = null;

        EObject lv_entries_6_3 = null;



        	enterRule();

        try {
            // InternalMapFile.g:1639:2: ( ( () ruleMapLinkerScriptTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )* ) )
            // InternalMapFile.g:1640:2: ( () ruleMapLinkerScriptTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:1640:2: ( () ruleMapLinkerScriptTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )* )
            // InternalMapFile.g:1641:3: () ruleMapLinkerScriptTitle this_NEWLINE_2= RULE_NEWLINE this_NEWLINE_3= RULE_NEWLINE ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )*
            {
            // InternalMapFile.g:1641:3: ()
            // InternalMapFile.g:1642:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapLinkerScriptAccess().getMapLinkerScriptAction_0(),
              					current);
              			
            }

            }

            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapLinkerScriptAccess().getMapLinkerScriptTitleParserRuleCall_1());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapLinkerScriptTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            this_NEWLINE_3=(Token)match(input,RULE_NEWLINE,FOLLOW_41); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_3, grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_3());
              		
            }
            // InternalMapFile.g:1669:3: ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )*
            loop24:
            do {
                int alt24=5;
                alt24 = dfa24.predict(input);
                switch (alt24) {
            	case 1 :
            	    // InternalMapFile.g:1670:4: ( (lv_sections_4_0= ruleMapSectionEntry ) )
            	    {
            	    // InternalMapFile.g:1670:4: ( (lv_sections_4_0= ruleMapSectionEntry ) )
            	    // InternalMapFile.g:1671:5: (lv_sections_4_0= ruleMapSectionEntry )
            	    {
            	    // InternalMapFile.g:1671:5: (lv_sections_4_0= ruleMapSectionEntry )
            	    // InternalMapFile.g:1672:6: lv_sections_4_0= ruleMapSectionEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapLinkerScriptAccess().getSectionsMapSectionEntryParserRuleCall_4_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_41);
            	    lv_sections_4_0=ruleMapSectionEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapLinkerScriptRule());
            	      						}
            	      						add(
            	      							current,
            	      							"sections",
            	      							lv_sections_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;
            	case 2 :
            	    // InternalMapFile.g:1690:4: ( (lv_keywords_5_0= ruleMapSectionKeywords ) )
            	    {
            	    // InternalMapFile.g:1690:4: ( (lv_keywords_5_0= ruleMapSectionKeywords ) )
            	    // InternalMapFile.g:1691:5: (lv_keywords_5_0= ruleMapSectionKeywords )
            	    {
            	    // InternalMapFile.g:1691:5: (lv_keywords_5_0= ruleMapSectionKeywords )
            	    // InternalMapFile.g:1692:6: lv_keywords_5_0= ruleMapSectionKeywords
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapLinkerScriptAccess().getKeywordsMapSectionKeywordsParserRuleCall_4_1_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_41);
            	    lv_keywords_5_0=ruleMapSectionKeywords();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapLinkerScriptRule());
            	      						}
            	      						add(
            	      							current,
            	      							"keywords",
            	      							lv_keywords_5_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionKeywords");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }


            	    }
            	    break;
            	case 3 :
            	    // InternalMapFile.g:1710:4: ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE )
            	    {
            	    // InternalMapFile.g:1710:4: ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE )
            	    // InternalMapFile.g:1711:5: ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:1711:5: ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) )
            	    // InternalMapFile.g:1712:6: ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) )
            	    {
            	    // InternalMapFile.g:1712:6: ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) )
            	    // InternalMapFile.g:1713:7: (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry )
            	    {
            	    // InternalMapFile.g:1713:7: (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry )
            	    int alt23=3;
            	    switch ( input.LA(1) ) {
            	    case 39:
            	        {
            	        alt23=1;
            	        }
            	        break;
            	    case 40:
            	        {
            	        alt23=2;
            	        }
            	        break;
            	    case RULE_HEX:
            	        {
            	        alt23=3;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 23, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt23) {
            	        case 1 :
            	            // InternalMapFile.g:1714:8: lv_entries_6_1= ruleMapLinkerScriptLoadEntry
            	            {
            	            if ( state.backtracking==0 ) {

            	              								newCompositeNode(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptLoadEntryParserRuleCall_4_2_0_0_0());
            	              							
            	            }
            	            pushFollow(FOLLOW_19);
            	            lv_entries_6_1=ruleMapLinkerScriptLoadEntry();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              								if (current==null) {
            	              									current = createModelElementForParent(grammarAccess.getMapLinkerScriptRule());
            	              								}
            	              								add(
            	              									current,
            	              									"entries",
            	              									lv_entries_6_1,
            	              									"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadEntry");
            	              								afterParserOrEnumRuleCall();
            	              							
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalMapFile.g:1730:8: lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry
            	            {
            	            if ( state.backtracking==0 ) {

            	              								newCompositeNode(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptLoadGroupEntryParserRuleCall_4_2_0_0_1());
            	              							
            	            }
            	            pushFollow(FOLLOW_19);
            	            lv_entries_6_2=ruleMapLinkerScriptLoadGroupEntry();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              								if (current==null) {
            	              									current = createModelElementForParent(grammarAccess.getMapLinkerScriptRule());
            	              								}
            	              								add(
            	              									current,
            	              									"entries",
            	              									lv_entries_6_2,
            	              									"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadGroupEntry");
            	              								afterParserOrEnumRuleCall();
            	              							
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalMapFile.g:1746:8: lv_entries_6_3= ruleMapLinkerScriptSymbolEntry
            	            {
            	            if ( state.backtracking==0 ) {

            	              								newCompositeNode(grammarAccess.getMapLinkerScriptAccess().getEntriesMapLinkerScriptSymbolEntryParserRuleCall_4_2_0_0_2());
            	              							
            	            }
            	            pushFollow(FOLLOW_19);
            	            lv_entries_6_3=ruleMapLinkerScriptSymbolEntry();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              								if (current==null) {
            	              									current = createModelElementForParent(grammarAccess.getMapLinkerScriptRule());
            	              								}
            	              								add(
            	              									current,
            	              									"entries",
            	              									lv_entries_6_3,
            	              									"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptSymbolEntry");
            	              								afterParserOrEnumRuleCall();
            	              							
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }

            	    this_NEWLINE_7=(Token)match(input,RULE_NEWLINE,FOLLOW_41); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					newLeafNode(this_NEWLINE_7, grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_2_1());
            	      				
            	    }

            	    }


            	    }
            	    break;
            	case 4 :
            	    // InternalMapFile.g:1770:4: this_NEWLINE_8= RULE_NEWLINE
            	    {
            	    this_NEWLINE_8=(Token)match(input,RULE_NEWLINE,FOLLOW_41); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_8, grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_3());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop24;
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
    // $ANTLR end "ruleMapLinkerScript"


    // $ANTLR start "entryRuleMapLinkerScriptLoadEntryTitle"
    // InternalMapFile.g:1779:1: entryRuleMapLinkerScriptLoadEntryTitle returns [String current=null] : iv_ruleMapLinkerScriptLoadEntryTitle= ruleMapLinkerScriptLoadEntryTitle EOF ;
    public final String entryRuleMapLinkerScriptLoadEntryTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerScriptLoadEntryTitle = null;


        try {
            // InternalMapFile.g:1779:69: (iv_ruleMapLinkerScriptLoadEntryTitle= ruleMapLinkerScriptLoadEntryTitle EOF )
            // InternalMapFile.g:1780:2: iv_ruleMapLinkerScriptLoadEntryTitle= ruleMapLinkerScriptLoadEntryTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptLoadEntryTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptLoadEntryTitle=ruleMapLinkerScriptLoadEntryTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptLoadEntryTitle.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerScriptLoadEntryTitle"


    // $ANTLR start "ruleMapLinkerScriptLoadEntryTitle"
    // InternalMapFile.g:1786:1: ruleMapLinkerScriptLoadEntryTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : kw= 'LOAD' ;
    public final AntlrDatatypeRuleToken ruleMapLinkerScriptLoadEntryTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1792:2: (kw= 'LOAD' )
            // InternalMapFile.g:1793:2: kw= 'LOAD'
            {
            kw=(Token)match(input,39,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              		current.merge(kw);
              		newLeafNode(kw, grammarAccess.getMapLinkerScriptLoadEntryTitleAccess().getLOADKeyword());
              	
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
    // $ANTLR end "ruleMapLinkerScriptLoadEntryTitle"


    // $ANTLR start "entryRuleMapLinkerScriptLoadEntry"
    // InternalMapFile.g:1801:1: entryRuleMapLinkerScriptLoadEntry returns [EObject current=null] : iv_ruleMapLinkerScriptLoadEntry= ruleMapLinkerScriptLoadEntry EOF ;
    public final EObject entryRuleMapLinkerScriptLoadEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapLinkerScriptLoadEntry = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:1803:2: (iv_ruleMapLinkerScriptLoadEntry= ruleMapLinkerScriptLoadEntry EOF )
            // InternalMapFile.g:1804:2: iv_ruleMapLinkerScriptLoadEntry= ruleMapLinkerScriptLoadEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptLoadEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptLoadEntry=ruleMapLinkerScriptLoadEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptLoadEntry; 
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
    // $ANTLR end "entryRuleMapLinkerScriptLoadEntry"


    // $ANTLR start "ruleMapLinkerScriptLoadEntry"
    // InternalMapFile.g:1813:1: ruleMapLinkerScriptLoadEntry returns [EObject current=null] : ( () ( (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle ) ) this_WS_2= RULE_WS ( (lv_name_3_0= ruleMapFilePath ) ) ) ;
    public final EObject ruleMapLinkerScriptLoadEntry() throws RecognitionException {
        EObject current = null;

        Token this_WS_2=null;
        AntlrDatatypeRuleToken lv_title_1_0 = null;

        EObject lv_name_3_0 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:1820:2: ( ( () ( (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle ) ) this_WS_2= RULE_WS ( (lv_name_3_0= ruleMapFilePath ) ) ) )
            // InternalMapFile.g:1821:2: ( () ( (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle ) ) this_WS_2= RULE_WS ( (lv_name_3_0= ruleMapFilePath ) ) )
            {
            // InternalMapFile.g:1821:2: ( () ( (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle ) ) this_WS_2= RULE_WS ( (lv_name_3_0= ruleMapFilePath ) ) )
            // InternalMapFile.g:1822:3: () ( (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle ) ) this_WS_2= RULE_WS ( (lv_name_3_0= ruleMapFilePath ) )
            {
            // InternalMapFile.g:1822:3: ()
            // InternalMapFile.g:1823:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapLinkerScriptLoadEntryAccess().getMapLinkerScriptLoadEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:1832:3: ( (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle ) )
            // InternalMapFile.g:1833:4: (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle )
            {
            // InternalMapFile.g:1833:4: (lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle )
            // InternalMapFile.g:1834:5: lv_title_1_0= ruleMapLinkerScriptLoadEntryTitle
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapLinkerScriptLoadEntryAccess().getTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_42);
            lv_title_1_0=ruleMapLinkerScriptLoadEntryTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapLinkerScriptLoadEntryRule());
              					}
              					set(
              						current,
              						"title",
              						lv_title_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadEntryTitle");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            this_WS_2=(Token)match(input,RULE_WS,FOLLOW_21); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_WS_2, grammarAccess.getMapLinkerScriptLoadEntryAccess().getWSTerminalRuleCall_2());
              		
            }
            // InternalMapFile.g:1855:3: ( (lv_name_3_0= ruleMapFilePath ) )
            // InternalMapFile.g:1856:4: (lv_name_3_0= ruleMapFilePath )
            {
            // InternalMapFile.g:1856:4: (lv_name_3_0= ruleMapFilePath )
            // InternalMapFile.g:1857:5: lv_name_3_0= ruleMapFilePath
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapLinkerScriptLoadEntryAccess().getNameMapFilePathParserRuleCall_3_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_name_3_0=ruleMapFilePath();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapLinkerScriptLoadEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_3_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFilePath");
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleMapLinkerScriptLoadEntry"


    // $ANTLR start "entryRuleMapLinkerScriptLoadGroupEntryStartTitle"
    // InternalMapFile.g:1881:1: entryRuleMapLinkerScriptLoadGroupEntryStartTitle returns [String current=null] : iv_ruleMapLinkerScriptLoadGroupEntryStartTitle= ruleMapLinkerScriptLoadGroupEntryStartTitle EOF ;
    public final String entryRuleMapLinkerScriptLoadGroupEntryStartTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerScriptLoadGroupEntryStartTitle = null;


        try {
            // InternalMapFile.g:1881:79: (iv_ruleMapLinkerScriptLoadGroupEntryStartTitle= ruleMapLinkerScriptLoadGroupEntryStartTitle EOF )
            // InternalMapFile.g:1882:2: iv_ruleMapLinkerScriptLoadGroupEntryStartTitle= ruleMapLinkerScriptLoadGroupEntryStartTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptLoadGroupEntryStartTitle=ruleMapLinkerScriptLoadGroupEntryStartTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptLoadGroupEntryStartTitle.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerScriptLoadGroupEntryStartTitle"


    // $ANTLR start "ruleMapLinkerScriptLoadGroupEntryStartTitle"
    // InternalMapFile.g:1888:1: ruleMapLinkerScriptLoadGroupEntryStartTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'START' kw= 'GROUP' ) ;
    public final AntlrDatatypeRuleToken ruleMapLinkerScriptLoadGroupEntryStartTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1894:2: ( (kw= 'START' kw= 'GROUP' ) )
            // InternalMapFile.g:1895:2: (kw= 'START' kw= 'GROUP' )
            {
            // InternalMapFile.g:1895:2: (kw= 'START' kw= 'GROUP' )
            // InternalMapFile.g:1896:3: kw= 'START' kw= 'GROUP'
            {
            kw=(Token)match(input,40,FOLLOW_43); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getSTARTKeyword_0());
              		
            }
            kw=(Token)match(input,41,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptLoadGroupEntryStartTitleAccess().getGROUPKeyword_1());
              		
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
    // $ANTLR end "ruleMapLinkerScriptLoadGroupEntryStartTitle"


    // $ANTLR start "entryRuleMapLinkerScriptLoadGroupEntryEndTitle"
    // InternalMapFile.g:1910:1: entryRuleMapLinkerScriptLoadGroupEntryEndTitle returns [String current=null] : iv_ruleMapLinkerScriptLoadGroupEntryEndTitle= ruleMapLinkerScriptLoadGroupEntryEndTitle EOF ;
    public final String entryRuleMapLinkerScriptLoadGroupEntryEndTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerScriptLoadGroupEntryEndTitle = null;


        try {
            // InternalMapFile.g:1910:77: (iv_ruleMapLinkerScriptLoadGroupEntryEndTitle= ruleMapLinkerScriptLoadGroupEntryEndTitle EOF )
            // InternalMapFile.g:1911:2: iv_ruleMapLinkerScriptLoadGroupEntryEndTitle= ruleMapLinkerScriptLoadGroupEntryEndTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptLoadGroupEntryEndTitle=ruleMapLinkerScriptLoadGroupEntryEndTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptLoadGroupEntryEndTitle.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerScriptLoadGroupEntryEndTitle"


    // $ANTLR start "ruleMapLinkerScriptLoadGroupEntryEndTitle"
    // InternalMapFile.g:1917:1: ruleMapLinkerScriptLoadGroupEntryEndTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'END' kw= 'GROUP' ) ;
    public final AntlrDatatypeRuleToken ruleMapLinkerScriptLoadGroupEntryEndTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1923:2: ( (kw= 'END' kw= 'GROUP' ) )
            // InternalMapFile.g:1924:2: (kw= 'END' kw= 'GROUP' )
            {
            // InternalMapFile.g:1924:2: (kw= 'END' kw= 'GROUP' )
            // InternalMapFile.g:1925:3: kw= 'END' kw= 'GROUP'
            {
            kw=(Token)match(input,42,FOLLOW_43); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getENDKeyword_0());
              		
            }
            kw=(Token)match(input,41,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapLinkerScriptLoadGroupEntryEndTitleAccess().getGROUPKeyword_1());
              		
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
    // $ANTLR end "ruleMapLinkerScriptLoadGroupEntryEndTitle"


    // $ANTLR start "entryRuleMapLinkerScriptGroupEntryKeywords"
    // InternalMapFile.g:1939:1: entryRuleMapLinkerScriptGroupEntryKeywords returns [String current=null] : iv_ruleMapLinkerScriptGroupEntryKeywords= ruleMapLinkerScriptGroupEntryKeywords EOF ;
    public final String entryRuleMapLinkerScriptGroupEntryKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerScriptGroupEntryKeywords = null;


        try {
            // InternalMapFile.g:1939:73: (iv_ruleMapLinkerScriptGroupEntryKeywords= ruleMapLinkerScriptGroupEntryKeywords EOF )
            // InternalMapFile.g:1940:2: iv_ruleMapLinkerScriptGroupEntryKeywords= ruleMapLinkerScriptGroupEntryKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptGroupEntryKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptGroupEntryKeywords=ruleMapLinkerScriptGroupEntryKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptGroupEntryKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerScriptGroupEntryKeywords"


    // $ANTLR start "ruleMapLinkerScriptGroupEntryKeywords"
    // InternalMapFile.g:1946:1: ruleMapLinkerScriptGroupEntryKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'START' | kw= 'END' | kw= 'GROUP' ) ;
    public final AntlrDatatypeRuleToken ruleMapLinkerScriptGroupEntryKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:1952:2: ( (kw= 'START' | kw= 'END' | kw= 'GROUP' ) )
            // InternalMapFile.g:1953:2: (kw= 'START' | kw= 'END' | kw= 'GROUP' )
            {
            // InternalMapFile.g:1953:2: (kw= 'START' | kw= 'END' | kw= 'GROUP' )
            int alt25=3;
            switch ( input.LA(1) ) {
            case 40:
                {
                alt25=1;
                }
                break;
            case 42:
                {
                alt25=2;
                }
                break;
            case 41:
                {
                alt25=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 25, 0, input);

                throw nvae;
            }

            switch (alt25) {
                case 1 :
                    // InternalMapFile.g:1954:3: kw= 'START'
                    {
                    kw=(Token)match(input,40,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getSTARTKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:1960:3: kw= 'END'
                    {
                    kw=(Token)match(input,42,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getENDKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:1966:3: kw= 'GROUP'
                    {
                    kw=(Token)match(input,41,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerScriptGroupEntryKeywordsAccess().getGROUPKeyword_2());
                      		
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
    // $ANTLR end "ruleMapLinkerScriptGroupEntryKeywords"


    // $ANTLR start "entryRuleMapLinkerScriptLoadGroupEntry"
    // InternalMapFile.g:1975:1: entryRuleMapLinkerScriptLoadGroupEntry returns [EObject current=null] : iv_ruleMapLinkerScriptLoadGroupEntry= ruleMapLinkerScriptLoadGroupEntry EOF ;
    public final EObject entryRuleMapLinkerScriptLoadGroupEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapLinkerScriptLoadGroupEntry = null;


        try {
            // InternalMapFile.g:1975:70: (iv_ruleMapLinkerScriptLoadGroupEntry= ruleMapLinkerScriptLoadGroupEntry EOF )
            // InternalMapFile.g:1976:2: iv_ruleMapLinkerScriptLoadGroupEntry= ruleMapLinkerScriptLoadGroupEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptLoadGroupEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptLoadGroupEntry=ruleMapLinkerScriptLoadGroupEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptLoadGroupEntry; 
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
    // $ANTLR end "entryRuleMapLinkerScriptLoadGroupEntry"


    // $ANTLR start "ruleMapLinkerScriptLoadGroupEntry"
    // InternalMapFile.g:1982:1: ruleMapLinkerScriptLoadGroupEntry returns [EObject current=null] : ( () ( (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ( (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle ) ) ) ;
    public final EObject ruleMapLinkerScriptLoadGroupEntry() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_4=null;
        AntlrDatatypeRuleToken lv_start_title_1_0 = null;

        EObject lv_entries_3_0 = null;

        AntlrDatatypeRuleToken lv_end_title_5_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:1988:2: ( ( () ( (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ( (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle ) ) ) )
            // InternalMapFile.g:1989:2: ( () ( (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ( (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle ) ) )
            {
            // InternalMapFile.g:1989:2: ( () ( (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ( (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle ) ) )
            // InternalMapFile.g:1990:3: () ( (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ( (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle ) )
            {
            // InternalMapFile.g:1990:3: ()
            // InternalMapFile.g:1991:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getMapLinkerScriptLoadGroupEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:2000:3: ( (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle ) )
            // InternalMapFile.g:2001:4: (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle )
            {
            // InternalMapFile.g:2001:4: (lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle )
            // InternalMapFile.g:2002:5: lv_start_title_1_0= ruleMapLinkerScriptLoadGroupEntryStartTitle
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getStart_titleMapLinkerScriptLoadGroupEntryStartTitleParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_19);
            lv_start_title_1_0=ruleMapLinkerScriptLoadGroupEntryStartTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapLinkerScriptLoadGroupEntryRule());
              					}
              					set(
              						current,
              						"start_title",
              						lv_start_title_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadGroupEntryStartTitle");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_44); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            // InternalMapFile.g:2023:3: ( ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE )*
            loop26:
            do {
                int alt26=2;
                int LA26_0 = input.LA(1);

                if ( (LA26_0==39) ) {
                    alt26=1;
                }


                switch (alt26) {
            	case 1 :
            	    // InternalMapFile.g:2024:4: ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) ) this_NEWLINE_4= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:2024:4: ( (lv_entries_3_0= ruleMapLinkerScriptLoadEntry ) )
            	    // InternalMapFile.g:2025:5: (lv_entries_3_0= ruleMapLinkerScriptLoadEntry )
            	    {
            	    // InternalMapFile.g:2025:5: (lv_entries_3_0= ruleMapLinkerScriptLoadEntry )
            	    // InternalMapFile.g:2026:6: lv_entries_3_0= ruleMapLinkerScriptLoadEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEntriesMapLinkerScriptLoadEntryParserRuleCall_3_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_entries_3_0=ruleMapLinkerScriptLoadEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapLinkerScriptLoadGroupEntryRule());
            	      						}
            	      						add(
            	      							current,
            	      							"entries",
            	      							lv_entries_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_4=(Token)match(input,RULE_NEWLINE,FOLLOW_44); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_4, grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getNEWLINETerminalRuleCall_3_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop26;
                }
            } while (true);

            // InternalMapFile.g:2048:3: ( (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle ) )
            // InternalMapFile.g:2049:4: (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle )
            {
            // InternalMapFile.g:2049:4: (lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle )
            // InternalMapFile.g:2050:5: lv_end_title_5_0= ruleMapLinkerScriptLoadGroupEntryEndTitle
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapLinkerScriptLoadGroupEntryAccess().getEnd_titleMapLinkerScriptLoadGroupEntryEndTitleParserRuleCall_4_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_end_title_5_0=ruleMapLinkerScriptLoadGroupEntryEndTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapLinkerScriptLoadGroupEntryRule());
              					}
              					set(
              						current,
              						"end_title",
              						lv_end_title_5_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadGroupEntryEndTitle");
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
    // $ANTLR end "ruleMapLinkerScriptLoadGroupEntry"


    // $ANTLR start "entryRuleMapLinkerScriptSymbolEntry"
    // InternalMapFile.g:2071:1: entryRuleMapLinkerScriptSymbolEntry returns [EObject current=null] : iv_ruleMapLinkerScriptSymbolEntry= ruleMapLinkerScriptSymbolEntry EOF ;
    public final EObject entryRuleMapLinkerScriptSymbolEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapLinkerScriptSymbolEntry = null;


        try {
            // InternalMapFile.g:2071:67: (iv_ruleMapLinkerScriptSymbolEntry= ruleMapLinkerScriptSymbolEntry EOF )
            // InternalMapFile.g:2072:2: iv_ruleMapLinkerScriptSymbolEntry= ruleMapLinkerScriptSymbolEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerScriptSymbolEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerScriptSymbolEntry=ruleMapLinkerScriptSymbolEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerScriptSymbolEntry; 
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
    // $ANTLR end "entryRuleMapLinkerScriptSymbolEntry"


    // $ANTLR start "ruleMapLinkerScriptSymbolEntry"
    // InternalMapFile.g:2078:1: ruleMapLinkerScriptSymbolEntry returns [EObject current=null] : ( () ( (lv_address_1_0= RULE_HEX ) ) (otherlv_2= 'PROVIDE' otherlv_3= '(' )? ( (lv_name_4_0= ruleValidID ) ) otherlv_5= '=' ( ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) ) )* ) ;
    public final EObject ruleMapLinkerScriptSymbolEntry() throws RecognitionException {
        EObject current = null;

        Token lv_address_1_0=null;
        Token otherlv_2=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        Token lv_value_6_1=null;
        Token lv_value_6_3=null;
        Token lv_value_6_4=null;
        Token lv_value_6_5=null;
        AntlrDatatypeRuleToken lv_name_4_0 = null;

        AntlrDatatypeRuleToken lv_value_6_2 = null;



        	enterRule();

        try {
            // InternalMapFile.g:2084:2: ( ( () ( (lv_address_1_0= RULE_HEX ) ) (otherlv_2= 'PROVIDE' otherlv_3= '(' )? ( (lv_name_4_0= ruleValidID ) ) otherlv_5= '=' ( ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) ) )* ) )
            // InternalMapFile.g:2085:2: ( () ( (lv_address_1_0= RULE_HEX ) ) (otherlv_2= 'PROVIDE' otherlv_3= '(' )? ( (lv_name_4_0= ruleValidID ) ) otherlv_5= '=' ( ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) ) )* )
            {
            // InternalMapFile.g:2085:2: ( () ( (lv_address_1_0= RULE_HEX ) ) (otherlv_2= 'PROVIDE' otherlv_3= '(' )? ( (lv_name_4_0= ruleValidID ) ) otherlv_5= '=' ( ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) ) )* )
            // InternalMapFile.g:2086:3: () ( (lv_address_1_0= RULE_HEX ) ) (otherlv_2= 'PROVIDE' otherlv_3= '(' )? ( (lv_name_4_0= ruleValidID ) ) otherlv_5= '=' ( ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) ) )*
            {
            // InternalMapFile.g:2086:3: ()
            // InternalMapFile.g:2087:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapLinkerScriptSymbolEntryAccess().getMapLinkerScriptSymbolEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:2096:3: ( (lv_address_1_0= RULE_HEX ) )
            // InternalMapFile.g:2097:4: (lv_address_1_0= RULE_HEX )
            {
            // InternalMapFile.g:2097:4: (lv_address_1_0= RULE_HEX )
            // InternalMapFile.g:2098:5: lv_address_1_0= RULE_HEX
            {
            lv_address_1_0=(Token)match(input,RULE_HEX,FOLLOW_21); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					newLeafNode(lv_address_1_0, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getAddressHEXTerminalRuleCall_1_0());
              				
            }
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElement(grammarAccess.getMapLinkerScriptSymbolEntryRule());
              					}
              					setWithLastConsumed(
              						current,
              						"address",
              						lv_address_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
              				
            }

            }


            }

            // InternalMapFile.g:2114:3: (otherlv_2= 'PROVIDE' otherlv_3= '(' )?
            int alt27=2;
            int LA27_0 = input.LA(1);

            if ( (LA27_0==43) ) {
                int LA27_1 = input.LA(2);

                if ( (LA27_1==16) ) {
                    alt27=1;
                }
            }
            switch (alt27) {
                case 1 :
                    // InternalMapFile.g:2115:4: otherlv_2= 'PROVIDE' otherlv_3= '('
                    {
                    otherlv_2=(Token)match(input,43,FOLLOW_16); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_2, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getPROVIDEKeyword_2_0());
                      			
                    }
                    otherlv_3=(Token)match(input,16,FOLLOW_21); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_3, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getLeftParenthesisKeyword_2_1());
                      			
                    }

                    }
                    break;

            }

            // InternalMapFile.g:2124:3: ( (lv_name_4_0= ruleValidID ) )
            // InternalMapFile.g:2125:4: (lv_name_4_0= ruleValidID )
            {
            // InternalMapFile.g:2125:4: (lv_name_4_0= ruleValidID )
            // InternalMapFile.g:2126:5: lv_name_4_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getNameValidIDParserRuleCall_3_0());
              				
            }
            pushFollow(FOLLOW_45);
            lv_name_4_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapLinkerScriptSymbolEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_4_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_5=(Token)match(input,19,FOLLOW_46); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_5, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getEqualsSignKeyword_4());
              		
            }
            // InternalMapFile.g:2147:3: ( ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) ) )*
            loop29:
            do {
                int alt29=2;
                int LA29_0 = input.LA(1);

                if ( (LA29_0==RULE_HEX||(LA29_0>=RULE_ENTRY && LA29_0<=38)||(LA29_0>=40 && LA29_0<=48)) ) {
                    alt29=1;
                }


                switch (alt29) {
            	case 1 :
            	    // InternalMapFile.g:2148:4: ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) )
            	    {
            	    // InternalMapFile.g:2148:4: ( (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' ) )
            	    // InternalMapFile.g:2149:5: (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' )
            	    {
            	    // InternalMapFile.g:2149:5: (lv_value_6_1= RULE_HEX | lv_value_6_2= ruleValidID | lv_value_6_3= '(' | lv_value_6_4= ')' | lv_value_6_5= '=' )
            	    int alt28=5;
            	    switch ( input.LA(1) ) {
            	    case RULE_HEX:
            	        {
            	        alt28=1;
            	        }
            	        break;
            	    case RULE_ENTRY:
            	    case 8:
            	    case 9:
            	    case 10:
            	    case 11:
            	    case 12:
            	    case 13:
            	    case 14:
            	    case 15:
            	    case 17:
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
            	        alt28=2;
            	        }
            	        break;
            	    case 16:
            	        {
            	        alt28=3;
            	        }
            	        break;
            	    case 18:
            	        {
            	        alt28=4;
            	        }
            	        break;
            	    case 19:
            	        {
            	        alt28=5;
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
            	            // InternalMapFile.g:2150:6: lv_value_6_1= RULE_HEX
            	            {
            	            lv_value_6_1=(Token)match(input,RULE_HEX,FOLLOW_46); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_value_6_1, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueHEXTerminalRuleCall_5_0_0());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapLinkerScriptSymbolEntryRule());
            	              						}
            	              						addWithLastConsumed(
            	              							current,
            	              							"value",
            	              							lv_value_6_1,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
            	              					
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalMapFile.g:2165:6: lv_value_6_2= ruleValidID
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueValidIDParserRuleCall_5_0_1());
            	              					
            	            }
            	            pushFollow(FOLLOW_46);
            	            lv_value_6_2=ruleValidID();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getMapLinkerScriptSymbolEntryRule());
            	              						}
            	              						add(
            	              							current,
            	              							"value",
            	              							lv_value_6_2,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalMapFile.g:2181:6: lv_value_6_3= '('
            	            {
            	            lv_value_6_3=(Token)match(input,16,FOLLOW_46); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_value_6_3, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueLeftParenthesisKeyword_5_0_2());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapLinkerScriptSymbolEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "value", lv_value_6_3, null);
            	              					
            	            }

            	            }
            	            break;
            	        case 4 :
            	            // InternalMapFile.g:2192:6: lv_value_6_4= ')'
            	            {
            	            lv_value_6_4=(Token)match(input,18,FOLLOW_46); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_value_6_4, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueRightParenthesisKeyword_5_0_3());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapLinkerScriptSymbolEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "value", lv_value_6_4, null);
            	              					
            	            }

            	            }
            	            break;
            	        case 5 :
            	            // InternalMapFile.g:2203:6: lv_value_6_5= '='
            	            {
            	            lv_value_6_5=(Token)match(input,19,FOLLOW_46); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_value_6_5, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getValueEqualsSignKeyword_5_0_4());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapLinkerScriptSymbolEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "value", lv_value_6_5, null);
            	              					
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop29;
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
    // $ANTLR end "ruleMapLinkerScriptSymbolEntry"


    // $ANTLR start "entryRuleMapSectionEntryTitle"
    // InternalMapFile.g:2220:1: entryRuleMapSectionEntryTitle returns [EObject current=null] : iv_ruleMapSectionEntryTitle= ruleMapSectionEntryTitle EOF ;
    public final EObject entryRuleMapSectionEntryTitle() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapSectionEntryTitle = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:2222:2: (iv_ruleMapSectionEntryTitle= ruleMapSectionEntryTitle EOF )
            // InternalMapFile.g:2223:2: iv_ruleMapSectionEntryTitle= ruleMapSectionEntryTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapSectionEntryTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapSectionEntryTitle=ruleMapSectionEntryTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapSectionEntryTitle; 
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
    // $ANTLR end "entryRuleMapSectionEntryTitle"


    // $ANTLR start "ruleMapSectionEntryTitle"
    // InternalMapFile.g:2232:1: ruleMapSectionEntryTitle returns [EObject current=null] : ( ( (lv_name_0_0= ruleValidID ) ) (this_NEWLINE_1= RULE_NEWLINE )? ( ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) ) )? (otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX )? ) ;
    public final EObject ruleMapSectionEntryTitle() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_1=null;
        Token lv_address_2_0=null;
        Token lv_size_3_0=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token this_HEX_6=null;
        AntlrDatatypeRuleToken lv_name_0_0 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:2239:2: ( ( ( (lv_name_0_0= ruleValidID ) ) (this_NEWLINE_1= RULE_NEWLINE )? ( ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) ) )? (otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX )? ) )
            // InternalMapFile.g:2240:2: ( ( (lv_name_0_0= ruleValidID ) ) (this_NEWLINE_1= RULE_NEWLINE )? ( ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) ) )? (otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX )? )
            {
            // InternalMapFile.g:2240:2: ( ( (lv_name_0_0= ruleValidID ) ) (this_NEWLINE_1= RULE_NEWLINE )? ( ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) ) )? (otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX )? )
            // InternalMapFile.g:2241:3: ( (lv_name_0_0= ruleValidID ) ) (this_NEWLINE_1= RULE_NEWLINE )? ( ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) ) )? (otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX )?
            {
            // InternalMapFile.g:2241:3: ( (lv_name_0_0= ruleValidID ) )
            // InternalMapFile.g:2242:4: (lv_name_0_0= ruleValidID )
            {
            // InternalMapFile.g:2242:4: (lv_name_0_0= ruleValidID )
            // InternalMapFile.g:2243:5: lv_name_0_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapSectionEntryTitleAccess().getNameValidIDParserRuleCall_0_0());
              				
            }
            pushFollow(FOLLOW_47);
            lv_name_0_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapSectionEntryTitleRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:2260:3: (this_NEWLINE_1= RULE_NEWLINE )?
            int alt30=2;
            int LA30_0 = input.LA(1);

            if ( (LA30_0==RULE_NEWLINE) ) {
                switch ( input.LA(2) ) {
                    case RULE_HEX:
                        {
                        int LA30_3 = input.LA(3);

                        if ( (LA30_3==RULE_HEX) ) {
                            alt30=1;
                        }
                        }
                        break;
                    case 44:
                        {
                        int LA30_4 = input.LA(3);

                        if ( (LA30_4==45) ) {
                            alt30=1;
                        }
                        }
                        break;
                    case EOF:
                        {
                        int LA30_5 = input.LA(3);

                        if ( (LA30_5==EOF) ) {
                            alt30=1;
                        }
                        }
                        break;
                    case RULE_NEWLINE:
                        {
                        int LA30_6 = input.LA(3);

                        if ( (synpred58_InternalMapFile()) ) {
                            alt30=1;
                        }
                        }
                        break;
                }

            }
            switch (alt30) {
                case 1 :
                    // InternalMapFile.g:2261:4: this_NEWLINE_1= RULE_NEWLINE
                    {
                    this_NEWLINE_1=(Token)match(input,RULE_NEWLINE,FOLLOW_48); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_NEWLINE_1, grammarAccess.getMapSectionEntryTitleAccess().getNEWLINETerminalRuleCall_1());
                      			
                    }

                    }
                    break;

            }

            // InternalMapFile.g:2266:3: ( ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) ) )?
            int alt31=2;
            int LA31_0 = input.LA(1);

            if ( (LA31_0==RULE_HEX) ) {
                alt31=1;
            }
            switch (alt31) {
                case 1 :
                    // InternalMapFile.g:2267:4: ( (lv_address_2_0= RULE_HEX ) ) ( (lv_size_3_0= RULE_HEX ) )
                    {
                    // InternalMapFile.g:2267:4: ( (lv_address_2_0= RULE_HEX ) )
                    // InternalMapFile.g:2268:5: (lv_address_2_0= RULE_HEX )
                    {
                    // InternalMapFile.g:2268:5: (lv_address_2_0= RULE_HEX )
                    // InternalMapFile.g:2269:6: lv_address_2_0= RULE_HEX
                    {
                    lv_address_2_0=(Token)match(input,RULE_HEX,FOLLOW_28); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_address_2_0, grammarAccess.getMapSectionEntryTitleAccess().getAddressHEXTerminalRuleCall_2_0_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getMapSectionEntryTitleRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"address",
                      							lv_address_2_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
                      					
                    }

                    }


                    }

                    // InternalMapFile.g:2285:4: ( (lv_size_3_0= RULE_HEX ) )
                    // InternalMapFile.g:2286:5: (lv_size_3_0= RULE_HEX )
                    {
                    // InternalMapFile.g:2286:5: (lv_size_3_0= RULE_HEX )
                    // InternalMapFile.g:2287:6: lv_size_3_0= RULE_HEX
                    {
                    lv_size_3_0=(Token)match(input,RULE_HEX,FOLLOW_49); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      						newLeafNode(lv_size_3_0, grammarAccess.getMapSectionEntryTitleAccess().getSizeHEXTerminalRuleCall_2_1_0());
                      					
                    }
                    if ( state.backtracking==0 ) {

                      						if (current==null) {
                      							current = createModelElement(grammarAccess.getMapSectionEntryTitleRule());
                      						}
                      						setWithLastConsumed(
                      							current,
                      							"size",
                      							lv_size_3_0,
                      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
                      					
                    }

                    }


                    }


                    }
                    break;

            }

            // InternalMapFile.g:2304:3: (otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX )?
            int alt32=2;
            int LA32_0 = input.LA(1);

            if ( (LA32_0==44) ) {
                alt32=1;
            }
            switch (alt32) {
                case 1 :
                    // InternalMapFile.g:2305:4: otherlv_4= 'load' otherlv_5= 'address' this_HEX_6= RULE_HEX
                    {
                    otherlv_4=(Token)match(input,44,FOLLOW_50); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getMapSectionEntryTitleAccess().getLoadKeyword_3_0());
                      			
                    }
                    otherlv_5=(Token)match(input,45,FOLLOW_28); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getMapSectionEntryTitleAccess().getAddressKeyword_3_1());
                      			
                    }
                    this_HEX_6=(Token)match(input,RULE_HEX,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_HEX_6, grammarAccess.getMapSectionEntryTitleAccess().getHEXTerminalRuleCall_3_2());
                      			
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleMapSectionEntryTitle"


    // $ANTLR start "entryRuleMapSectionEntryKeywords"
    // InternalMapFile.g:2325:1: entryRuleMapSectionEntryKeywords returns [String current=null] : iv_ruleMapSectionEntryKeywords= ruleMapSectionEntryKeywords EOF ;
    public final String entryRuleMapSectionEntryKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapSectionEntryKeywords = null;


        try {
            // InternalMapFile.g:2325:63: (iv_ruleMapSectionEntryKeywords= ruleMapSectionEntryKeywords EOF )
            // InternalMapFile.g:2326:2: iv_ruleMapSectionEntryKeywords= ruleMapSectionEntryKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapSectionEntryKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapSectionEntryKeywords=ruleMapSectionEntryKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapSectionEntryKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapSectionEntryKeywords"


    // $ANTLR start "ruleMapSectionEntryKeywords"
    // InternalMapFile.g:2332:1: ruleMapSectionEntryKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'load' | kw= 'address' | kw= 'PROVIDE' ) ;
    public final AntlrDatatypeRuleToken ruleMapSectionEntryKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:2338:2: ( (kw= 'load' | kw= 'address' | kw= 'PROVIDE' ) )
            // InternalMapFile.g:2339:2: (kw= 'load' | kw= 'address' | kw= 'PROVIDE' )
            {
            // InternalMapFile.g:2339:2: (kw= 'load' | kw= 'address' | kw= 'PROVIDE' )
            int alt33=3;
            switch ( input.LA(1) ) {
            case 44:
                {
                alt33=1;
                }
                break;
            case 45:
                {
                alt33=2;
                }
                break;
            case 43:
                {
                alt33=3;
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
                    // InternalMapFile.g:2340:3: kw= 'load'
                    {
                    kw=(Token)match(input,44,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapSectionEntryKeywordsAccess().getLoadKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:2346:3: kw= 'address'
                    {
                    kw=(Token)match(input,45,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapSectionEntryKeywordsAccess().getAddressKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:2352:3: kw= 'PROVIDE'
                    {
                    kw=(Token)match(input,43,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapSectionEntryKeywordsAccess().getPROVIDEKeyword_2());
                      		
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
    // $ANTLR end "ruleMapSectionEntryKeywords"


    // $ANTLR start "entryRuleMapSectionEntry"
    // InternalMapFile.g:2361:1: entryRuleMapSectionEntry returns [EObject current=null] : iv_ruleMapSectionEntry= ruleMapSectionEntry EOF ;
    public final EObject entryRuleMapSectionEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapSectionEntry = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:2363:2: (iv_ruleMapSectionEntry= ruleMapSectionEntry EOF )
            // InternalMapFile.g:2364:2: iv_ruleMapSectionEntry= ruleMapSectionEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapSectionEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapSectionEntry=ruleMapSectionEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapSectionEntry; 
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
    // $ANTLR end "entryRuleMapSectionEntry"


    // $ANTLR start "ruleMapSectionEntry"
    // InternalMapFile.g:2373:1: ruleMapSectionEntry returns [EObject current=null] : ( () ( (lv_title_1_0= ruleMapSectionEntryTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ) ;
    public final EObject ruleMapSectionEntry() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_2=null;
        Token this_NEWLINE_4=null;
        EObject lv_title_1_0 = null;

        EObject lv_entries_3_0 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:2380:2: ( ( () ( (lv_title_1_0= ruleMapSectionEntryTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* ) )
            // InternalMapFile.g:2381:2: ( () ( (lv_title_1_0= ruleMapSectionEntryTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:2381:2: ( () ( (lv_title_1_0= ruleMapSectionEntryTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE )* )
            // InternalMapFile.g:2382:3: () ( (lv_title_1_0= ruleMapSectionEntryTitle ) ) this_NEWLINE_2= RULE_NEWLINE ( ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE )*
            {
            // InternalMapFile.g:2382:3: ()
            // InternalMapFile.g:2383:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapSectionEntryAccess().getMapSectionEntryAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:2392:3: ( (lv_title_1_0= ruleMapSectionEntryTitle ) )
            // InternalMapFile.g:2393:4: (lv_title_1_0= ruleMapSectionEntryTitle )
            {
            // InternalMapFile.g:2393:4: (lv_title_1_0= ruleMapSectionEntryTitle )
            // InternalMapFile.g:2394:5: lv_title_1_0= ruleMapSectionEntryTitle
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapSectionEntryAccess().getTitleMapSectionEntryTitleParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_19);
            lv_title_1_0=ruleMapSectionEntryTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapSectionEntryRule());
              					}
              					set(
              						current,
              						"title",
              						lv_title_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionEntryTitle");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_51); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapSectionEntryAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            // InternalMapFile.g:2415:3: ( ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE )*
            loop34:
            do {
                int alt34=2;
                int LA34_0 = input.LA(1);

                if ( (LA34_0==RULE_WS) ) {
                    alt34=1;
                }


                switch (alt34) {
            	case 1 :
            	    // InternalMapFile.g:2416:4: ( (lv_entries_3_0= ruleMapSectionContentEntry ) ) this_NEWLINE_4= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:2416:4: ( (lv_entries_3_0= ruleMapSectionContentEntry ) )
            	    // InternalMapFile.g:2417:5: (lv_entries_3_0= ruleMapSectionContentEntry )
            	    {
            	    // InternalMapFile.g:2417:5: (lv_entries_3_0= ruleMapSectionContentEntry )
            	    // InternalMapFile.g:2418:6: lv_entries_3_0= ruleMapSectionContentEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapSectionEntryAccess().getEntriesMapSectionContentEntryParserRuleCall_3_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_entries_3_0=ruleMapSectionContentEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapSectionEntryRule());
            	      						}
            	      						add(
            	      							current,
            	      							"entries",
            	      							lv_entries_3_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionContentEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_4=(Token)match(input,RULE_NEWLINE,FOLLOW_51); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_4, grammarAccess.getMapSectionEntryAccess().getNEWLINETerminalRuleCall_3_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop34;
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleMapSectionEntry"


    // $ANTLR start "entryRuleMapSectionContentEntry"
    // InternalMapFile.g:2447:1: entryRuleMapSectionContentEntry returns [EObject current=null] : iv_ruleMapSectionContentEntry= ruleMapSectionContentEntry EOF ;
    public final EObject entryRuleMapSectionContentEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapSectionContentEntry = null;


        try {
            // InternalMapFile.g:2447:63: (iv_ruleMapSectionContentEntry= ruleMapSectionContentEntry EOF )
            // InternalMapFile.g:2448:2: iv_ruleMapSectionContentEntry= ruleMapSectionContentEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapSectionContentEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapSectionContentEntry=ruleMapSectionContentEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapSectionContentEntry; 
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
    // $ANTLR end "entryRuleMapSectionContentEntry"


    // $ANTLR start "ruleMapSectionContentEntry"
    // InternalMapFile.g:2454:1: ruleMapSectionContentEntry returns [EObject current=null] : ( () this_WS_1= RULE_WS ( (lv_value_2_0= ruleMapSectionContentEntryIgnored ) ) ) ;
    public final EObject ruleMapSectionContentEntry() throws RecognitionException {
        EObject current = null;

        Token this_WS_1=null;
        EObject lv_value_2_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:2460:2: ( ( () this_WS_1= RULE_WS ( (lv_value_2_0= ruleMapSectionContentEntryIgnored ) ) ) )
            // InternalMapFile.g:2461:2: ( () this_WS_1= RULE_WS ( (lv_value_2_0= ruleMapSectionContentEntryIgnored ) ) )
            {
            // InternalMapFile.g:2461:2: ( () this_WS_1= RULE_WS ( (lv_value_2_0= ruleMapSectionContentEntryIgnored ) ) )
            // InternalMapFile.g:2462:3: () this_WS_1= RULE_WS ( (lv_value_2_0= ruleMapSectionContentEntryIgnored ) )
            {
            // InternalMapFile.g:2462:3: ()
            // InternalMapFile.g:2463:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapSectionContentEntryAccess().getMapSectionContentEntryAction_0(),
              					current);
              			
            }

            }

            this_WS_1=(Token)match(input,RULE_WS,FOLLOW_52); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_WS_1, grammarAccess.getMapSectionContentEntryAccess().getWSTerminalRuleCall_1());
              		
            }
            // InternalMapFile.g:2476:3: ( (lv_value_2_0= ruleMapSectionContentEntryIgnored ) )
            // InternalMapFile.g:2477:4: (lv_value_2_0= ruleMapSectionContentEntryIgnored )
            {
            // InternalMapFile.g:2477:4: (lv_value_2_0= ruleMapSectionContentEntryIgnored )
            // InternalMapFile.g:2478:5: lv_value_2_0= ruleMapSectionContentEntryIgnored
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapSectionContentEntryAccess().getValueMapSectionContentEntryIgnoredParserRuleCall_2_0());
              				
            }
            pushFollow(FOLLOW_2);
            lv_value_2_0=ruleMapSectionContentEntryIgnored();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapSectionContentEntryRule());
              					}
              					set(
              						current,
              						"value",
              						lv_value_2_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionContentEntryIgnored");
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
    // $ANTLR end "ruleMapSectionContentEntry"


    // $ANTLR start "entryRuleMapSectionContentEntryIgnored"
    // InternalMapFile.g:2499:1: entryRuleMapSectionContentEntryIgnored returns [EObject current=null] : iv_ruleMapSectionContentEntryIgnored= ruleMapSectionContentEntryIgnored EOF ;
    public final EObject entryRuleMapSectionContentEntryIgnored() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapSectionContentEntryIgnored = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:2501:2: (iv_ruleMapSectionContentEntryIgnored= ruleMapSectionContentEntryIgnored EOF )
            // InternalMapFile.g:2502:2: iv_ruleMapSectionContentEntryIgnored= ruleMapSectionContentEntryIgnored EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapSectionContentEntryIgnoredRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapSectionContentEntryIgnored=ruleMapSectionContentEntryIgnored();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapSectionContentEntryIgnored; 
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
    // $ANTLR end "entryRuleMapSectionContentEntryIgnored"


    // $ANTLR start "ruleMapSectionContentEntryIgnored"
    // InternalMapFile.g:2511:1: ruleMapSectionContentEntryIgnored returns [EObject current=null] : ( () ( (lv_value_1_0= ruleIgnoredContent ) )* ) ;
    public final EObject ruleMapSectionContentEntryIgnored() throws RecognitionException {
        EObject current = null;

        EObject lv_value_1_0 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens("RULE_WS");

        try {
            // InternalMapFile.g:2518:2: ( ( () ( (lv_value_1_0= ruleIgnoredContent ) )* ) )
            // InternalMapFile.g:2519:2: ( () ( (lv_value_1_0= ruleIgnoredContent ) )* )
            {
            // InternalMapFile.g:2519:2: ( () ( (lv_value_1_0= ruleIgnoredContent ) )* )
            // InternalMapFile.g:2520:3: () ( (lv_value_1_0= ruleIgnoredContent ) )*
            {
            // InternalMapFile.g:2520:3: ()
            // InternalMapFile.g:2521:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapSectionContentEntryIgnoredAccess().getMapSectionContentEntryIgnoredAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:2530:3: ( (lv_value_1_0= ruleIgnoredContent ) )*
            loop35:
            do {
                int alt35=2;
                int LA35_0 = input.LA(1);

                if ( (LA35_0==RULE_HEX||(LA35_0>=RULE_ENTRY && LA35_0<=38)||(LA35_0>=40 && LA35_0<=48)) ) {
                    alt35=1;
                }


                switch (alt35) {
            	case 1 :
            	    // InternalMapFile.g:2531:4: (lv_value_1_0= ruleIgnoredContent )
            	    {
            	    // InternalMapFile.g:2531:4: (lv_value_1_0= ruleIgnoredContent )
            	    // InternalMapFile.g:2532:5: lv_value_1_0= ruleIgnoredContent
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getMapSectionContentEntryIgnoredAccess().getValueIgnoredContentParserRuleCall_1_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_46);
            	    lv_value_1_0=ruleIgnoredContent();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getMapSectionContentEntryIgnoredRule());
            	      					}
            	      					add(
            	      						current,
            	      						"value",
            	      						lv_value_1_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.IgnoredContent");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop35;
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleMapSectionContentEntryIgnored"


    // $ANTLR start "entryRuleMapSectionKeywords"
    // InternalMapFile.g:2556:1: entryRuleMapSectionKeywords returns [EObject current=null] : iv_ruleMapSectionKeywords= ruleMapSectionKeywords EOF ;
    public final EObject entryRuleMapSectionKeywords() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapSectionKeywords = null;


        try {
            // InternalMapFile.g:2556:59: (iv_ruleMapSectionKeywords= ruleMapSectionKeywords EOF )
            // InternalMapFile.g:2557:2: iv_ruleMapSectionKeywords= ruleMapSectionKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapSectionKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapSectionKeywords=ruleMapSectionKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapSectionKeywords; 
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
    // $ANTLR end "entryRuleMapSectionKeywords"


    // $ANTLR start "ruleMapSectionKeywords"
    // InternalMapFile.g:2563:1: ruleMapSectionKeywords returns [EObject current=null] : ( () ( (lv_name_1_0= ruleMapLinkerKeywordsTitle ) ) otherlv_2= '(' ( (lv_value_3_0= ruleValidID ) )* otherlv_4= ')' ) ;
    public final EObject ruleMapSectionKeywords() throws RecognitionException {
        EObject current = null;

        Token otherlv_2=null;
        Token otherlv_4=null;
        AntlrDatatypeRuleToken lv_name_1_0 = null;

        AntlrDatatypeRuleToken lv_value_3_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:2569:2: ( ( () ( (lv_name_1_0= ruleMapLinkerKeywordsTitle ) ) otherlv_2= '(' ( (lv_value_3_0= ruleValidID ) )* otherlv_4= ')' ) )
            // InternalMapFile.g:2570:2: ( () ( (lv_name_1_0= ruleMapLinkerKeywordsTitle ) ) otherlv_2= '(' ( (lv_value_3_0= ruleValidID ) )* otherlv_4= ')' )
            {
            // InternalMapFile.g:2570:2: ( () ( (lv_name_1_0= ruleMapLinkerKeywordsTitle ) ) otherlv_2= '(' ( (lv_value_3_0= ruleValidID ) )* otherlv_4= ')' )
            // InternalMapFile.g:2571:3: () ( (lv_name_1_0= ruleMapLinkerKeywordsTitle ) ) otherlv_2= '(' ( (lv_value_3_0= ruleValidID ) )* otherlv_4= ')'
            {
            // InternalMapFile.g:2571:3: ()
            // InternalMapFile.g:2572:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getMapSectionKeywordsAccess().getMapSectionKeywordsAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:2581:3: ( (lv_name_1_0= ruleMapLinkerKeywordsTitle ) )
            // InternalMapFile.g:2582:4: (lv_name_1_0= ruleMapLinkerKeywordsTitle )
            {
            // InternalMapFile.g:2582:4: (lv_name_1_0= ruleMapLinkerKeywordsTitle )
            // InternalMapFile.g:2583:5: lv_name_1_0= ruleMapLinkerKeywordsTitle
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapSectionKeywordsAccess().getNameMapLinkerKeywordsTitleParserRuleCall_1_0());
              				
            }
            pushFollow(FOLLOW_16);
            lv_name_1_0=ruleMapLinkerKeywordsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapSectionKeywordsRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_1_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerKeywordsTitle");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            otherlv_2=(Token)match(input,16,FOLLOW_53); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_2, grammarAccess.getMapSectionKeywordsAccess().getLeftParenthesisKeyword_2());
              		
            }
            // InternalMapFile.g:2604:3: ( (lv_value_3_0= ruleValidID ) )*
            loop36:
            do {
                int alt36=2;
                int LA36_0 = input.LA(1);

                if ( ((LA36_0>=RULE_ENTRY && LA36_0<=15)||LA36_0==17||(LA36_0>=20 && LA36_0<=38)||(LA36_0>=40 && LA36_0<=48)) ) {
                    alt36=1;
                }


                switch (alt36) {
            	case 1 :
            	    // InternalMapFile.g:2605:4: (lv_value_3_0= ruleValidID )
            	    {
            	    // InternalMapFile.g:2605:4: (lv_value_3_0= ruleValidID )
            	    // InternalMapFile.g:2606:5: lv_value_3_0= ruleValidID
            	    {
            	    if ( state.backtracking==0 ) {

            	      					newCompositeNode(grammarAccess.getMapSectionKeywordsAccess().getValueValidIDParserRuleCall_3_0());
            	      				
            	    }
            	    pushFollow(FOLLOW_53);
            	    lv_value_3_0=ruleValidID();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      					if (current==null) {
            	      						current = createModelElementForParent(grammarAccess.getMapSectionKeywordsRule());
            	      					}
            	      					add(
            	      						current,
            	      						"value",
            	      						lv_value_3_0,
            	      						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
            	      					afterParserOrEnumRuleCall();
            	      				
            	    }

            	    }


            	    }
            	    break;

            	default :
            	    break loop36;
                }
            } while (true);

            otherlv_4=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(otherlv_4, grammarAccess.getMapSectionKeywordsAccess().getRightParenthesisKeyword_4());
              		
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
    // $ANTLR end "ruleMapSectionKeywords"


    // $ANTLR start "entryRuleMapLinkerKeywordsTitle"
    // InternalMapFile.g:2631:1: entryRuleMapLinkerKeywordsTitle returns [String current=null] : iv_ruleMapLinkerKeywordsTitle= ruleMapLinkerKeywordsTitle EOF ;
    public final String entryRuleMapLinkerKeywordsTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapLinkerKeywordsTitle = null;


        try {
            // InternalMapFile.g:2631:62: (iv_ruleMapLinkerKeywordsTitle= ruleMapLinkerKeywordsTitle EOF )
            // InternalMapFile.g:2632:2: iv_ruleMapLinkerKeywordsTitle= ruleMapLinkerKeywordsTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapLinkerKeywordsTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapLinkerKeywordsTitle=ruleMapLinkerKeywordsTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapLinkerKeywordsTitle.getText(); 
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
    // $ANTLR end "entryRuleMapLinkerKeywordsTitle"


    // $ANTLR start "ruleMapLinkerKeywordsTitle"
    // InternalMapFile.g:2638:1: ruleMapLinkerKeywordsTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'OUTPUT' | kw= 'ENTRY' | kw= 'TARGET' ) ;
    public final AntlrDatatypeRuleToken ruleMapLinkerKeywordsTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:2644:2: ( (kw= 'OUTPUT' | kw= 'ENTRY' | kw= 'TARGET' ) )
            // InternalMapFile.g:2645:2: (kw= 'OUTPUT' | kw= 'ENTRY' | kw= 'TARGET' )
            {
            // InternalMapFile.g:2645:2: (kw= 'OUTPUT' | kw= 'ENTRY' | kw= 'TARGET' )
            int alt37=3;
            switch ( input.LA(1) ) {
            case 46:
                {
                alt37=1;
                }
                break;
            case 47:
                {
                alt37=2;
                }
                break;
            case 48:
                {
                alt37=3;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 37, 0, input);

                throw nvae;
            }

            switch (alt37) {
                case 1 :
                    // InternalMapFile.g:2646:3: kw= 'OUTPUT'
                    {
                    kw=(Token)match(input,46,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerKeywordsTitleAccess().getOUTPUTKeyword_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:2652:3: kw= 'ENTRY'
                    {
                    kw=(Token)match(input,47,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerKeywordsTitleAccess().getENTRYKeyword_1());
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:2658:3: kw= 'TARGET'
                    {
                    kw=(Token)match(input,48,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(kw);
                      			newLeafNode(kw, grammarAccess.getMapLinkerKeywordsTitleAccess().getTARGETKeyword_2());
                      		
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
    // $ANTLR end "ruleMapLinkerKeywordsTitle"


    // $ANTLR start "entryRuleIgnoredContent"
    // InternalMapFile.g:2667:1: entryRuleIgnoredContent returns [EObject current=null] : iv_ruleIgnoredContent= ruleIgnoredContent EOF ;
    public final EObject entryRuleIgnoredContent() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleIgnoredContent = null;


        try {
            // InternalMapFile.g:2667:55: (iv_ruleIgnoredContent= ruleIgnoredContent EOF )
            // InternalMapFile.g:2668:2: iv_ruleIgnoredContent= ruleIgnoredContent EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getIgnoredContentRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleIgnoredContent=ruleIgnoredContent();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleIgnoredContent; 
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
    // $ANTLR end "entryRuleIgnoredContent"


    // $ANTLR start "ruleIgnoredContent"
    // InternalMapFile.g:2674:1: ruleIgnoredContent returns [EObject current=null] : ( () (this_ENTRY_1= RULE_ENTRY | ruleMapFileKeywords | this_HEX_3= RULE_HEX | otherlv_4= '(' | otherlv_5= ')' | otherlv_6= '=' ) ) ;
    public final EObject ruleIgnoredContent() throws RecognitionException {
        EObject current = null;

        Token this_ENTRY_1=null;
        Token this_HEX_3=null;
        Token otherlv_4=null;
        Token otherlv_5=null;
        Token otherlv_6=null;


        	enterRule();

        try {
            // InternalMapFile.g:2680:2: ( ( () (this_ENTRY_1= RULE_ENTRY | ruleMapFileKeywords | this_HEX_3= RULE_HEX | otherlv_4= '(' | otherlv_5= ')' | otherlv_6= '=' ) ) )
            // InternalMapFile.g:2681:2: ( () (this_ENTRY_1= RULE_ENTRY | ruleMapFileKeywords | this_HEX_3= RULE_HEX | otherlv_4= '(' | otherlv_5= ')' | otherlv_6= '=' ) )
            {
            // InternalMapFile.g:2681:2: ( () (this_ENTRY_1= RULE_ENTRY | ruleMapFileKeywords | this_HEX_3= RULE_HEX | otherlv_4= '(' | otherlv_5= ')' | otherlv_6= '=' ) )
            // InternalMapFile.g:2682:3: () (this_ENTRY_1= RULE_ENTRY | ruleMapFileKeywords | this_HEX_3= RULE_HEX | otherlv_4= '(' | otherlv_5= ')' | otherlv_6= '=' )
            {
            // InternalMapFile.g:2682:3: ()
            // InternalMapFile.g:2683:4: 
            {
            if ( state.backtracking==0 ) {

              				/* */
              			
            }
            if ( state.backtracking==0 ) {

              				current = forceCreateModelElement(
              					grammarAccess.getIgnoredContentAccess().getIgnoredContentAction_0(),
              					current);
              			
            }

            }

            // InternalMapFile.g:2692:3: (this_ENTRY_1= RULE_ENTRY | ruleMapFileKeywords | this_HEX_3= RULE_HEX | otherlv_4= '(' | otherlv_5= ')' | otherlv_6= '=' )
            int alt38=6;
            switch ( input.LA(1) ) {
            case RULE_ENTRY:
                {
                alt38=1;
                }
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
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
                alt38=2;
                }
                break;
            case RULE_HEX:
                {
                alt38=3;
                }
                break;
            case 16:
                {
                alt38=4;
                }
                break;
            case 18:
                {
                alt38=5;
                }
                break;
            case 19:
                {
                alt38=6;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 38, 0, input);

                throw nvae;
            }

            switch (alt38) {
                case 1 :
                    // InternalMapFile.g:2693:4: this_ENTRY_1= RULE_ENTRY
                    {
                    this_ENTRY_1=(Token)match(input,RULE_ENTRY,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_ENTRY_1, grammarAccess.getIgnoredContentAccess().getENTRYTerminalRuleCall_1_0());
                      			
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:2698:4: ruleMapFileKeywords
                    {
                    if ( state.backtracking==0 ) {

                      				/* */
                      			
                    }
                    if ( state.backtracking==0 ) {

                      				newCompositeNode(grammarAccess.getIgnoredContentAccess().getMapFileKeywordsParserRuleCall_1_1());
                      			
                    }
                    pushFollow(FOLLOW_2);
                    ruleMapFileKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				afterParserOrEnumRuleCall();
                      			
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:2709:4: this_HEX_3= RULE_HEX
                    {
                    this_HEX_3=(Token)match(input,RULE_HEX,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(this_HEX_3, grammarAccess.getIgnoredContentAccess().getHEXTerminalRuleCall_1_2());
                      			
                    }

                    }
                    break;
                case 4 :
                    // InternalMapFile.g:2714:4: otherlv_4= '('
                    {
                    otherlv_4=(Token)match(input,16,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_4, grammarAccess.getIgnoredContentAccess().getLeftParenthesisKeyword_1_3());
                      			
                    }

                    }
                    break;
                case 5 :
                    // InternalMapFile.g:2719:4: otherlv_5= ')'
                    {
                    otherlv_5=(Token)match(input,18,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_5, grammarAccess.getIgnoredContentAccess().getRightParenthesisKeyword_1_4());
                      			
                    }

                    }
                    break;
                case 6 :
                    // InternalMapFile.g:2724:4: otherlv_6= '='
                    {
                    otherlv_6=(Token)match(input,19,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      				newLeafNode(otherlv_6, grammarAccess.getIgnoredContentAccess().getEqualsSignKeyword_1_5());
                      			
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
    // $ANTLR end "ruleIgnoredContent"


    // $ANTLR start "entryRuleMapCrossReference"
    // InternalMapFile.g:2733:1: entryRuleMapCrossReference returns [EObject current=null] : iv_ruleMapCrossReference= ruleMapCrossReference EOF ;
    public final EObject entryRuleMapCrossReference() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapCrossReference = null;


        try {
            // InternalMapFile.g:2733:58: (iv_ruleMapCrossReference= ruleMapCrossReference EOF )
            // InternalMapFile.g:2734:2: iv_ruleMapCrossReference= ruleMapCrossReference EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapCrossReferenceRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapCrossReference=ruleMapCrossReference();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapCrossReference; 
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
    // $ANTLR end "entryRuleMapCrossReference"


    // $ANTLR start "ruleMapCrossReference"
    // InternalMapFile.g:2740:1: ruleMapCrossReference returns [EObject current=null] : ( ruleMapCrossReferenceTitle this_NEWLINE_1= RULE_NEWLINE this_NEWLINE_2= RULE_NEWLINE ruleMapCrossReferenceSecondTitle this_NEWLINE_4= RULE_NEWLINE ( ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE )* ) ;
    public final EObject ruleMapCrossReference() throws RecognitionException {
        EObject current = null;

        Token this_NEWLINE_1=null;
        Token this_NEWLINE_2=null;
        Token this_NEWLINE_4=null;
        Token this_NEWLINE_6=null;
        EObject lv_entries_5_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:2746:2: ( ( ruleMapCrossReferenceTitle this_NEWLINE_1= RULE_NEWLINE this_NEWLINE_2= RULE_NEWLINE ruleMapCrossReferenceSecondTitle this_NEWLINE_4= RULE_NEWLINE ( ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE )* ) )
            // InternalMapFile.g:2747:2: ( ruleMapCrossReferenceTitle this_NEWLINE_1= RULE_NEWLINE this_NEWLINE_2= RULE_NEWLINE ruleMapCrossReferenceSecondTitle this_NEWLINE_4= RULE_NEWLINE ( ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE )* )
            {
            // InternalMapFile.g:2747:2: ( ruleMapCrossReferenceTitle this_NEWLINE_1= RULE_NEWLINE this_NEWLINE_2= RULE_NEWLINE ruleMapCrossReferenceSecondTitle this_NEWLINE_4= RULE_NEWLINE ( ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE )* )
            // InternalMapFile.g:2748:3: ruleMapCrossReferenceTitle this_NEWLINE_1= RULE_NEWLINE this_NEWLINE_2= RULE_NEWLINE ruleMapCrossReferenceSecondTitle this_NEWLINE_4= RULE_NEWLINE ( ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE )*
            {
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapCrossReferenceAccess().getMapCrossReferenceTitleParserRuleCall_0());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapCrossReferenceTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_1=(Token)match(input,RULE_NEWLINE,FOLLOW_19); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_1, grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_1());
              		
            }
            this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_54); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_2, grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_2());
              		
            }
            if ( state.backtracking==0 ) {

              			/* */
              		
            }
            if ( state.backtracking==0 ) {

              			newCompositeNode(grammarAccess.getMapCrossReferenceAccess().getMapCrossReferenceSecondTitleParserRuleCall_3());
              		
            }
            pushFollow(FOLLOW_19);
            ruleMapCrossReferenceSecondTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			afterParserOrEnumRuleCall();
              		
            }
            this_NEWLINE_4=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			newLeafNode(this_NEWLINE_4, grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_4());
              		
            }
            // InternalMapFile.g:2780:3: ( ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE )*
            loop39:
            do {
                int alt39=2;
                int LA39_0 = input.LA(1);

                if ( ((LA39_0>=RULE_ENTRY && LA39_0<=15)||LA39_0==17||(LA39_0>=20 && LA39_0<=38)||(LA39_0>=40 && LA39_0<=48)) ) {
                    alt39=1;
                }


                switch (alt39) {
            	case 1 :
            	    // InternalMapFile.g:2781:4: ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) ) this_NEWLINE_6= RULE_NEWLINE
            	    {
            	    // InternalMapFile.g:2781:4: ( (lv_entries_5_0= ruleMapCrossReferenceEntry ) )
            	    // InternalMapFile.g:2782:5: (lv_entries_5_0= ruleMapCrossReferenceEntry )
            	    {
            	    // InternalMapFile.g:2782:5: (lv_entries_5_0= ruleMapCrossReferenceEntry )
            	    // InternalMapFile.g:2783:6: lv_entries_5_0= ruleMapCrossReferenceEntry
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapCrossReferenceAccess().getEntriesMapCrossReferenceEntryParserRuleCall_5_0_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_19);
            	    lv_entries_5_0=ruleMapCrossReferenceEntry();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapCrossReferenceRule());
            	      						}
            	      						add(
            	      							current,
            	      							"entries",
            	      							lv_entries_5_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceEntry");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    this_NEWLINE_6=(Token)match(input,RULE_NEWLINE,FOLLOW_20); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_6, grammarAccess.getMapCrossReferenceAccess().getNEWLINETerminalRuleCall_5_1());
            	      			
            	    }

            	    }
            	    break;

            	default :
            	    break loop39;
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
    // $ANTLR end "ruleMapCrossReference"


    // $ANTLR start "entryRuleMapCrossReferenceTitle"
    // InternalMapFile.g:2809:1: entryRuleMapCrossReferenceTitle returns [String current=null] : iv_ruleMapCrossReferenceTitle= ruleMapCrossReferenceTitle EOF ;
    public final String entryRuleMapCrossReferenceTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapCrossReferenceTitle = null;


        try {
            // InternalMapFile.g:2809:62: (iv_ruleMapCrossReferenceTitle= ruleMapCrossReferenceTitle EOF )
            // InternalMapFile.g:2810:2: iv_ruleMapCrossReferenceTitle= ruleMapCrossReferenceTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapCrossReferenceTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapCrossReferenceTitle=ruleMapCrossReferenceTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapCrossReferenceTitle.getText(); 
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
    // $ANTLR end "entryRuleMapCrossReferenceTitle"


    // $ANTLR start "ruleMapCrossReferenceTitle"
    // InternalMapFile.g:2816:1: ruleMapCrossReferenceTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Cross' kw= 'Reference' kw= 'Table' ) ;
    public final AntlrDatatypeRuleToken ruleMapCrossReferenceTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:2822:2: ( (kw= 'Cross' kw= 'Reference' kw= 'Table' ) )
            // InternalMapFile.g:2823:2: (kw= 'Cross' kw= 'Reference' kw= 'Table' )
            {
            // InternalMapFile.g:2823:2: (kw= 'Cross' kw= 'Reference' kw= 'Table' )
            // InternalMapFile.g:2824:3: kw= 'Cross' kw= 'Reference' kw= 'Table'
            {
            kw=(Token)match(input,49,FOLLOW_55); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapCrossReferenceTitleAccess().getCrossKeyword_0());
              		
            }
            kw=(Token)match(input,50,FOLLOW_56); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapCrossReferenceTitleAccess().getReferenceKeyword_1());
              		
            }
            kw=(Token)match(input,51,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapCrossReferenceTitleAccess().getTableKeyword_2());
              		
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
    // $ANTLR end "ruleMapCrossReferenceTitle"


    // $ANTLR start "entryRuleMapCrossReferenceSecondTitle"
    // InternalMapFile.g:2843:1: entryRuleMapCrossReferenceSecondTitle returns [String current=null] : iv_ruleMapCrossReferenceSecondTitle= ruleMapCrossReferenceSecondTitle EOF ;
    public final String entryRuleMapCrossReferenceSecondTitle() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapCrossReferenceSecondTitle = null;


        try {
            // InternalMapFile.g:2843:68: (iv_ruleMapCrossReferenceSecondTitle= ruleMapCrossReferenceSecondTitle EOF )
            // InternalMapFile.g:2844:2: iv_ruleMapCrossReferenceSecondTitle= ruleMapCrossReferenceSecondTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapCrossReferenceSecondTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapCrossReferenceSecondTitle=ruleMapCrossReferenceSecondTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapCrossReferenceSecondTitle.getText(); 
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
    // $ANTLR end "entryRuleMapCrossReferenceSecondTitle"


    // $ANTLR start "ruleMapCrossReferenceSecondTitle"
    // InternalMapFile.g:2850:1: ruleMapCrossReferenceSecondTitle returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (kw= 'Symbol' kw= 'File' ) ;
    public final AntlrDatatypeRuleToken ruleMapCrossReferenceSecondTitle() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;


        	enterRule();

        try {
            // InternalMapFile.g:2856:2: ( (kw= 'Symbol' kw= 'File' ) )
            // InternalMapFile.g:2857:2: (kw= 'Symbol' kw= 'File' )
            {
            // InternalMapFile.g:2857:2: (kw= 'Symbol' kw= 'File' )
            // InternalMapFile.g:2858:3: kw= 'Symbol' kw= 'File'
            {
            kw=(Token)match(input,52,FOLLOW_57); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapCrossReferenceSecondTitleAccess().getSymbolKeyword_0());
              		
            }
            kw=(Token)match(input,53,FOLLOW_2); if (state.failed) return current;
            if ( state.backtracking==0 ) {

              			current.merge(kw);
              			newLeafNode(kw, grammarAccess.getMapCrossReferenceSecondTitleAccess().getFileKeyword_1());
              		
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
    // $ANTLR end "ruleMapCrossReferenceSecondTitle"


    // $ANTLR start "entryRuleMapCrossReferenceEntryTitle"
    // InternalMapFile.g:2872:1: entryRuleMapCrossReferenceEntryTitle returns [EObject current=null] : iv_ruleMapCrossReferenceEntryTitle= ruleMapCrossReferenceEntryTitle EOF ;
    public final EObject entryRuleMapCrossReferenceEntryTitle() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapCrossReferenceEntryTitle = null;


        try {
            // InternalMapFile.g:2872:68: (iv_ruleMapCrossReferenceEntryTitle= ruleMapCrossReferenceEntryTitle EOF )
            // InternalMapFile.g:2873:2: iv_ruleMapCrossReferenceEntryTitle= ruleMapCrossReferenceEntryTitle EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapCrossReferenceEntryTitleRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapCrossReferenceEntryTitle=ruleMapCrossReferenceEntryTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapCrossReferenceEntryTitle; 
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
    // $ANTLR end "entryRuleMapCrossReferenceEntryTitle"


    // $ANTLR start "ruleMapCrossReferenceEntryTitle"
    // InternalMapFile.g:2879:1: ruleMapCrossReferenceEntryTitle returns [EObject current=null] : ( (lv_name_0_0= ruleValidID ) ) ;
    public final EObject ruleMapCrossReferenceEntryTitle() throws RecognitionException {
        EObject current = null;

        AntlrDatatypeRuleToken lv_name_0_0 = null;



        	enterRule();

        try {
            // InternalMapFile.g:2885:2: ( ( (lv_name_0_0= ruleValidID ) ) )
            // InternalMapFile.g:2886:2: ( (lv_name_0_0= ruleValidID ) )
            {
            // InternalMapFile.g:2886:2: ( (lv_name_0_0= ruleValidID ) )
            // InternalMapFile.g:2887:3: (lv_name_0_0= ruleValidID )
            {
            // InternalMapFile.g:2887:3: (lv_name_0_0= ruleValidID )
            // InternalMapFile.g:2888:4: lv_name_0_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              				newCompositeNode(grammarAccess.getMapCrossReferenceEntryTitleAccess().getNameValidIDParserRuleCall_0());
              			
            }
            pushFollow(FOLLOW_2);
            lv_name_0_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              				if (current==null) {
              					current = createModelElementForParent(grammarAccess.getMapCrossReferenceEntryTitleRule());
              				}
              				set(
              					current,
              					"name",
              					lv_name_0_0,
              					"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              				afterParserOrEnumRuleCall();
              			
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
    // $ANTLR end "ruleMapCrossReferenceEntryTitle"


    // $ANTLR start "entryRuleMapCrossReferenceEntry"
    // InternalMapFile.g:2908:1: entryRuleMapCrossReferenceEntry returns [EObject current=null] : iv_ruleMapCrossReferenceEntry= ruleMapCrossReferenceEntry EOF ;
    public final EObject entryRuleMapCrossReferenceEntry() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapCrossReferenceEntry = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:2910:2: (iv_ruleMapCrossReferenceEntry= ruleMapCrossReferenceEntry EOF )
            // InternalMapFile.g:2911:2: iv_ruleMapCrossReferenceEntry= ruleMapCrossReferenceEntry EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapCrossReferenceEntryRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapCrossReferenceEntry=ruleMapCrossReferenceEntry();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapCrossReferenceEntry; 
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
    // $ANTLR end "entryRuleMapCrossReferenceEntry"


    // $ANTLR start "ruleMapCrossReferenceEntry"
    // InternalMapFile.g:2920:1: ruleMapCrossReferenceEntry returns [EObject current=null] : ( ( (lv_name_0_0= ruleMapCrossReferenceEntryTitle ) ) ( ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) ) )* (this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )? )* ) ;
    public final EObject ruleMapCrossReferenceEntry() throws RecognitionException {
        EObject current = null;

        Token lv_name_path_1_1=null;
        Token lv_name_path_1_3=null;
        Token lv_name_path_1_4=null;
        Token lv_name_path_1_5=null;
        Token this_NEWLINE_2=null;
        Token this_WS_3=null;
        Token otherlv_5=null;
        Token this_WS_7=null;
        Token otherlv_8=null;
        EObject lv_name_0_0 = null;

        AntlrDatatypeRuleToken lv_name_path_1_2 = null;

        EObject lv_secondary_path_4_0 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:2927:2: ( ( ( (lv_name_0_0= ruleMapCrossReferenceEntryTitle ) ) ( ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) ) )* (this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )? )* ) )
            // InternalMapFile.g:2928:2: ( ( (lv_name_0_0= ruleMapCrossReferenceEntryTitle ) ) ( ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) ) )* (this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )? )* )
            {
            // InternalMapFile.g:2928:2: ( ( (lv_name_0_0= ruleMapCrossReferenceEntryTitle ) ) ( ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) ) )* (this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )? )* )
            // InternalMapFile.g:2929:3: ( (lv_name_0_0= ruleMapCrossReferenceEntryTitle ) ) ( ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) ) )* (this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )? )*
            {
            // InternalMapFile.g:2929:3: ( (lv_name_0_0= ruleMapCrossReferenceEntryTitle ) )
            // InternalMapFile.g:2930:4: (lv_name_0_0= ruleMapCrossReferenceEntryTitle )
            {
            // InternalMapFile.g:2930:4: (lv_name_0_0= ruleMapCrossReferenceEntryTitle )
            // InternalMapFile.g:2931:5: lv_name_0_0= ruleMapCrossReferenceEntryTitle
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapCrossReferenceEntryAccess().getNameMapCrossReferenceEntryTitleParserRuleCall_0_0());
              				
            }
            pushFollow(FOLLOW_58);
            lv_name_0_0=ruleMapCrossReferenceEntryTitle();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapCrossReferenceEntryRule());
              					}
              					set(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceEntryTitle");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:2948:3: ( ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) ) )*
            loop41:
            do {
                int alt41=2;
                int LA41_0 = input.LA(1);

                if ( ((LA41_0>=RULE_WS && LA41_0<=38)||(LA41_0>=40 && LA41_0<=48)) ) {
                    alt41=1;
                }


                switch (alt41) {
            	case 1 :
            	    // InternalMapFile.g:2949:4: ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) )
            	    {
            	    // InternalMapFile.g:2949:4: ( (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' ) )
            	    // InternalMapFile.g:2950:5: (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' )
            	    {
            	    // InternalMapFile.g:2950:5: (lv_name_path_1_1= RULE_WS | lv_name_path_1_2= ruleValidID | lv_name_path_1_3= '(' | lv_name_path_1_4= ')' | lv_name_path_1_5= '=' )
            	    int alt40=5;
            	    switch ( input.LA(1) ) {
            	    case RULE_WS:
            	        {
            	        alt40=1;
            	        }
            	        break;
            	    case RULE_ENTRY:
            	    case 8:
            	    case 9:
            	    case 10:
            	    case 11:
            	    case 12:
            	    case 13:
            	    case 14:
            	    case 15:
            	    case 17:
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
            	        alt40=2;
            	        }
            	        break;
            	    case 16:
            	        {
            	        alt40=3;
            	        }
            	        break;
            	    case 18:
            	        {
            	        alt40=4;
            	        }
            	        break;
            	    case 19:
            	        {
            	        alt40=5;
            	        }
            	        break;
            	    default:
            	        if (state.backtracking>0) {state.failed=true; return current;}
            	        NoViableAltException nvae =
            	            new NoViableAltException("", 40, 0, input);

            	        throw nvae;
            	    }

            	    switch (alt40) {
            	        case 1 :
            	            // InternalMapFile.g:2951:6: lv_name_path_1_1= RULE_WS
            	            {
            	            lv_name_path_1_1=(Token)match(input,RULE_WS,FOLLOW_58); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_name_path_1_1, grammarAccess.getMapCrossReferenceEntryAccess().getName_pathWSTerminalRuleCall_1_0_0());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapCrossReferenceEntryRule());
            	              						}
            	              						addWithLastConsumed(
            	              							current,
            	              							"name_path",
            	              							lv_name_path_1_1,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.WS");
            	              					
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalMapFile.g:2966:6: lv_name_path_1_2= ruleValidID
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getMapCrossReferenceEntryAccess().getName_pathValidIDParserRuleCall_1_0_1());
            	              					
            	            }
            	            pushFollow(FOLLOW_58);
            	            lv_name_path_1_2=ruleValidID();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getMapCrossReferenceEntryRule());
            	              						}
            	              						add(
            	              							current,
            	              							"name_path",
            	              							lv_name_path_1_2,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;
            	        case 3 :
            	            // InternalMapFile.g:2982:6: lv_name_path_1_3= '('
            	            {
            	            lv_name_path_1_3=(Token)match(input,16,FOLLOW_58); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_name_path_1_3, grammarAccess.getMapCrossReferenceEntryAccess().getName_pathLeftParenthesisKeyword_1_0_2());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapCrossReferenceEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "name_path", lv_name_path_1_3, null);
            	              					
            	            }

            	            }
            	            break;
            	        case 4 :
            	            // InternalMapFile.g:2993:6: lv_name_path_1_4= ')'
            	            {
            	            lv_name_path_1_4=(Token)match(input,18,FOLLOW_58); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_name_path_1_4, grammarAccess.getMapCrossReferenceEntryAccess().getName_pathRightParenthesisKeyword_1_0_3());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapCrossReferenceEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "name_path", lv_name_path_1_4, null);
            	              					
            	            }

            	            }
            	            break;
            	        case 5 :
            	            // InternalMapFile.g:3004:6: lv_name_path_1_5= '='
            	            {
            	            lv_name_path_1_5=(Token)match(input,19,FOLLOW_58); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_name_path_1_5, grammarAccess.getMapCrossReferenceEntryAccess().getName_pathEqualsSignKeyword_1_0_4());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapCrossReferenceEntryRule());
            	              						}
            	              						addWithLastConsumed(current, "name_path", lv_name_path_1_5, null);
            	              					
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop41;
                }
            } while (true);

            // InternalMapFile.g:3017:3: (this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )? )*
            loop45:
            do {
                int alt45=2;
                int LA45_0 = input.LA(1);

                if ( (LA45_0==RULE_NEWLINE) ) {
                    int LA45_1 = input.LA(2);

                    if ( (LA45_1==RULE_WS) ) {
                        alt45=1;
                    }


                }


                switch (alt45) {
            	case 1 :
            	    // InternalMapFile.g:3018:4: this_NEWLINE_2= RULE_NEWLINE (this_WS_3= RULE_WS )+ ( (lv_secondary_path_4_0= ruleMapFilePath ) ) (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )?
            	    {
            	    this_NEWLINE_2=(Token)match(input,RULE_NEWLINE,FOLLOW_42); if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      				newLeafNode(this_NEWLINE_2, grammarAccess.getMapCrossReferenceEntryAccess().getNEWLINETerminalRuleCall_2_0());
            	      			
            	    }
            	    // InternalMapFile.g:3022:4: (this_WS_3= RULE_WS )+
            	    int cnt42=0;
            	    loop42:
            	    do {
            	        int alt42=2;
            	        int LA42_0 = input.LA(1);

            	        if ( (LA42_0==RULE_WS) ) {
            	            alt42=1;
            	        }


            	        switch (alt42) {
            	    	case 1 :
            	    	    // InternalMapFile.g:3023:5: this_WS_3= RULE_WS
            	    	    {
            	    	    this_WS_3=(Token)match(input,RULE_WS,FOLLOW_59); if (state.failed) return current;
            	    	    if ( state.backtracking==0 ) {

            	    	      					newLeafNode(this_WS_3, grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_1());
            	    	      				
            	    	    }

            	    	    }
            	    	    break;

            	    	default :
            	    	    if ( cnt42 >= 1 ) break loop42;
            	    	    if (state.backtracking>0) {state.failed=true; return current;}
            	                EarlyExitException eee =
            	                    new EarlyExitException(42, input);
            	                throw eee;
            	        }
            	        cnt42++;
            	    } while (true);

            	    // InternalMapFile.g:3028:4: ( (lv_secondary_path_4_0= ruleMapFilePath ) )
            	    // InternalMapFile.g:3029:5: (lv_secondary_path_4_0= ruleMapFilePath )
            	    {
            	    // InternalMapFile.g:3029:5: (lv_secondary_path_4_0= ruleMapFilePath )
            	    // InternalMapFile.g:3030:6: lv_secondary_path_4_0= ruleMapFilePath
            	    {
            	    if ( state.backtracking==0 ) {

            	      						newCompositeNode(grammarAccess.getMapCrossReferenceEntryAccess().getSecondary_pathMapFilePathParserRuleCall_2_2_0());
            	      					
            	    }
            	    pushFollow(FOLLOW_60);
            	    lv_secondary_path_4_0=ruleMapFilePath();

            	    state._fsp--;
            	    if (state.failed) return current;
            	    if ( state.backtracking==0 ) {

            	      						if (current==null) {
            	      							current = createModelElementForParent(grammarAccess.getMapCrossReferenceEntryRule());
            	      						}
            	      						add(
            	      							current,
            	      							"secondary_path",
            	      							lv_secondary_path_4_0,
            	      							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFilePath");
            	      						afterParserOrEnumRuleCall();
            	      					
            	    }

            	    }


            	    }

            	    // InternalMapFile.g:3047:4: (otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')' )?
            	    int alt44=2;
            	    int LA44_0 = input.LA(1);

            	    if ( (LA44_0==16) ) {
            	        alt44=1;
            	    }
            	    switch (alt44) {
            	        case 1 :
            	            // InternalMapFile.g:3048:5: otherlv_5= '(' ( ruleValidID | this_WS_7= RULE_WS )* otherlv_8= ')'
            	            {
            	            otherlv_5=(Token)match(input,16,FOLLOW_61); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_5, grammarAccess.getMapCrossReferenceEntryAccess().getLeftParenthesisKeyword_2_3_0());
            	              				
            	            }
            	            // InternalMapFile.g:3052:5: ( ruleValidID | this_WS_7= RULE_WS )*
            	            loop43:
            	            do {
            	                int alt43=3;
            	                int LA43_0 = input.LA(1);

            	                if ( ((LA43_0>=RULE_ENTRY && LA43_0<=15)||LA43_0==17||(LA43_0>=20 && LA43_0<=38)||(LA43_0>=40 && LA43_0<=48)) ) {
            	                    alt43=1;
            	                }
            	                else if ( (LA43_0==RULE_WS) ) {
            	                    alt43=2;
            	                }


            	                switch (alt43) {
            	            	case 1 :
            	            	    // InternalMapFile.g:3053:6: ruleValidID
            	            	    {
            	            	    if ( state.backtracking==0 ) {

            	            	      						/* */
            	            	      					
            	            	    }
            	            	    if ( state.backtracking==0 ) {

            	            	      						newCompositeNode(grammarAccess.getMapCrossReferenceEntryAccess().getValidIDParserRuleCall_2_3_1_0());
            	            	      					
            	            	    }
            	            	    pushFollow(FOLLOW_61);
            	            	    ruleValidID();

            	            	    state._fsp--;
            	            	    if (state.failed) return current;
            	            	    if ( state.backtracking==0 ) {

            	            	      						afterParserOrEnumRuleCall();
            	            	      					
            	            	    }

            	            	    }
            	            	    break;
            	            	case 2 :
            	            	    // InternalMapFile.g:3064:6: this_WS_7= RULE_WS
            	            	    {
            	            	    this_WS_7=(Token)match(input,RULE_WS,FOLLOW_61); if (state.failed) return current;
            	            	    if ( state.backtracking==0 ) {

            	            	      						newLeafNode(this_WS_7, grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_3_1_1());
            	            	      					
            	            	    }

            	            	    }
            	            	    break;

            	            	default :
            	            	    break loop43;
            	                }
            	            } while (true);

            	            otherlv_8=(Token)match(input,18,FOLLOW_3); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              					newLeafNode(otherlv_8, grammarAccess.getMapCrossReferenceEntryAccess().getRightParenthesisKeyword_2_3_2());
            	              				
            	            }

            	            }
            	            break;

            	    }


            	    }
            	    break;

            	default :
            	    break loop45;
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleMapCrossReferenceEntry"


    // $ANTLR start "entryRuleMapFilePath"
    // InternalMapFile.g:3082:1: entryRuleMapFilePath returns [EObject current=null] : iv_ruleMapFilePath= ruleMapFilePath EOF ;
    public final EObject entryRuleMapFilePath() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleMapFilePath = null;



        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:3084:2: (iv_ruleMapFilePath= ruleMapFilePath EOF )
            // InternalMapFile.g:3085:2: iv_ruleMapFilePath= ruleMapFilePath EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapFilePathRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapFilePath=ruleMapFilePath();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapFilePath; 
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
    // $ANTLR end "entryRuleMapFilePath"


    // $ANTLR start "ruleMapFilePath"
    // InternalMapFile.g:3094:1: ruleMapFilePath returns [EObject current=null] : ( ( (lv_name_0_0= ruleValidID ) ) ( ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) ) )* ) ;
    public final EObject ruleMapFilePath() throws RecognitionException {
        EObject current = null;

        Token lv_name_1_1=null;
        AntlrDatatypeRuleToken lv_name_0_0 = null;

        AntlrDatatypeRuleToken lv_name_1_2 = null;



        	enterRule();
        	HiddenTokens myHiddenTokenState = ((XtextTokenStream)input).setHiddenTokens();

        try {
            // InternalMapFile.g:3101:2: ( ( ( (lv_name_0_0= ruleValidID ) ) ( ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) ) )* ) )
            // InternalMapFile.g:3102:2: ( ( (lv_name_0_0= ruleValidID ) ) ( ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) ) )* )
            {
            // InternalMapFile.g:3102:2: ( ( (lv_name_0_0= ruleValidID ) ) ( ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) ) )* )
            // InternalMapFile.g:3103:3: ( (lv_name_0_0= ruleValidID ) ) ( ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) ) )*
            {
            // InternalMapFile.g:3103:3: ( (lv_name_0_0= ruleValidID ) )
            // InternalMapFile.g:3104:4: (lv_name_0_0= ruleValidID )
            {
            // InternalMapFile.g:3104:4: (lv_name_0_0= ruleValidID )
            // InternalMapFile.g:3105:5: lv_name_0_0= ruleValidID
            {
            if ( state.backtracking==0 ) {

              					newCompositeNode(grammarAccess.getMapFilePathAccess().getNameValidIDParserRuleCall_0_0());
              				
            }
            pushFollow(FOLLOW_62);
            lv_name_0_0=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {

              					if (current==null) {
              						current = createModelElementForParent(grammarAccess.getMapFilePathRule());
              					}
              					add(
              						current,
              						"name",
              						lv_name_0_0,
              						"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
              					afterParserOrEnumRuleCall();
              				
            }

            }


            }

            // InternalMapFile.g:3122:3: ( ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) ) )*
            loop47:
            do {
                int alt47=2;
                int LA47_0 = input.LA(1);

                if ( ((LA47_0>=RULE_WS && LA47_0<=15)||LA47_0==17||(LA47_0>=20 && LA47_0<=38)||(LA47_0>=40 && LA47_0<=48)) ) {
                    alt47=1;
                }


                switch (alt47) {
            	case 1 :
            	    // InternalMapFile.g:3123:4: ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) )
            	    {
            	    // InternalMapFile.g:3123:4: ( (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID ) )
            	    // InternalMapFile.g:3124:5: (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID )
            	    {
            	    // InternalMapFile.g:3124:5: (lv_name_1_1= RULE_WS | lv_name_1_2= ruleValidID )
            	    int alt46=2;
            	    int LA46_0 = input.LA(1);

            	    if ( (LA46_0==RULE_WS) ) {
            	        alt46=1;
            	    }
            	    else if ( ((LA46_0>=RULE_ENTRY && LA46_0<=15)||LA46_0==17||(LA46_0>=20 && LA46_0<=38)||(LA46_0>=40 && LA46_0<=48)) ) {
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
            	            // InternalMapFile.g:3125:6: lv_name_1_1= RULE_WS
            	            {
            	            lv_name_1_1=(Token)match(input,RULE_WS,FOLLOW_62); if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						newLeafNode(lv_name_1_1, grammarAccess.getMapFilePathAccess().getNameWSTerminalRuleCall_1_0_0());
            	              					
            	            }
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElement(grammarAccess.getMapFilePathRule());
            	              						}
            	              						addWithLastConsumed(
            	              							current,
            	              							"name",
            	              							lv_name_1_1,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.WS");
            	              					
            	            }

            	            }
            	            break;
            	        case 2 :
            	            // InternalMapFile.g:3140:6: lv_name_1_2= ruleValidID
            	            {
            	            if ( state.backtracking==0 ) {

            	              						newCompositeNode(grammarAccess.getMapFilePathAccess().getNameValidIDParserRuleCall_1_0_1());
            	              					
            	            }
            	            pushFollow(FOLLOW_62);
            	            lv_name_1_2=ruleValidID();

            	            state._fsp--;
            	            if (state.failed) return current;
            	            if ( state.backtracking==0 ) {

            	              						if (current==null) {
            	              							current = createModelElementForParent(grammarAccess.getMapFilePathRule());
            	              						}
            	              						add(
            	              							current,
            	              							"name",
            	              							lv_name_1_2,
            	              							"com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
            	              						afterParserOrEnumRuleCall();
            	              					
            	            }

            	            }
            	            break;

            	    }


            	    }


            	    }
            	    break;

            	default :
            	    break loop47;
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

            	myHiddenTokenState.restore();

        }
        return current;
    }
    // $ANTLR end "ruleMapFilePath"


    // $ANTLR start "entryRuleValidID"
    // InternalMapFile.g:3165:1: entryRuleValidID returns [String current=null] : iv_ruleValidID= ruleValidID EOF ;
    public final String entryRuleValidID() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleValidID = null;


        try {
            // InternalMapFile.g:3165:47: (iv_ruleValidID= ruleValidID EOF )
            // InternalMapFile.g:3166:2: iv_ruleValidID= ruleValidID EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getValidIDRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleValidID=ruleValidID();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleValidID.getText(); 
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
    // $ANTLR end "entryRuleValidID"


    // $ANTLR start "ruleValidID"
    // InternalMapFile.g:3172:1: ruleValidID returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (this_ENTRY_0= RULE_ENTRY | this_MapFileKeywords_1= ruleMapFileKeywords ) ;
    public final AntlrDatatypeRuleToken ruleValidID() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token this_ENTRY_0=null;
        AntlrDatatypeRuleToken this_MapFileKeywords_1 = null;



        	enterRule();

        try {
            // InternalMapFile.g:3178:2: ( (this_ENTRY_0= RULE_ENTRY | this_MapFileKeywords_1= ruleMapFileKeywords ) )
            // InternalMapFile.g:3179:2: (this_ENTRY_0= RULE_ENTRY | this_MapFileKeywords_1= ruleMapFileKeywords )
            {
            // InternalMapFile.g:3179:2: (this_ENTRY_0= RULE_ENTRY | this_MapFileKeywords_1= ruleMapFileKeywords )
            int alt48=2;
            int LA48_0 = input.LA(1);

            if ( (LA48_0==RULE_ENTRY) ) {
                alt48=1;
            }
            else if ( ((LA48_0>=8 && LA48_0<=15)||LA48_0==17||(LA48_0>=20 && LA48_0<=38)||(LA48_0>=40 && LA48_0<=48)) ) {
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
                    // InternalMapFile.g:3180:3: this_ENTRY_0= RULE_ENTRY
                    {
                    this_ENTRY_0=(Token)match(input,RULE_ENTRY,FOLLOW_2); if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_ENTRY_0);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			newLeafNode(this_ENTRY_0, grammarAccess.getValidIDAccess().getENTRYTerminalRuleCall_0());
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:3188:3: this_MapFileKeywords_1= ruleMapFileKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getValidIDAccess().getMapFileKeywordsParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapFileKeywords_1=ruleMapFileKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapFileKeywords_1);
                      		
                    }
                    if ( state.backtracking==0 ) {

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
    // $ANTLR end "ruleValidID"


    // $ANTLR start "entryRuleMapFileKeywords"
    // InternalMapFile.g:3202:1: entryRuleMapFileKeywords returns [String current=null] : iv_ruleMapFileKeywords= ruleMapFileKeywords EOF ;
    public final String entryRuleMapFileKeywords() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleMapFileKeywords = null;


        try {
            // InternalMapFile.g:3202:55: (iv_ruleMapFileKeywords= ruleMapFileKeywords EOF )
            // InternalMapFile.g:3203:2: iv_ruleMapFileKeywords= ruleMapFileKeywords EOF
            {
            if ( state.backtracking==0 ) {
               newCompositeNode(grammarAccess.getMapFileKeywordsRule()); 
            }
            pushFollow(FOLLOW_1);
            iv_ruleMapFileKeywords=ruleMapFileKeywords();

            state._fsp--;
            if (state.failed) return current;
            if ( state.backtracking==0 ) {
               current =iv_ruleMapFileKeywords.getText(); 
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
    // $ANTLR end "entryRuleMapFileKeywords"


    // $ANTLR start "ruleMapFileKeywords"
    // InternalMapFile.g:3209:1: ruleMapFileKeywords returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (this_MapArchiveMembersKeywords_0= ruleMapArchiveMembersKeywords | this_MapDicardedSectionsKeywords_1= ruleMapDicardedSectionsKeywords | this_MapMemoryConfigurationsKeywords_2= ruleMapMemoryConfigurationsKeywords | this_MapLinkerScriptKeywords_3= ruleMapLinkerScriptKeywords | this_MapLinkerScriptGroupEntryKeywords_4= ruleMapLinkerScriptGroupEntryKeywords | this_MapSectionEntryKeywords_5= ruleMapSectionEntryKeywords | this_MapLinkerKeywordsTitle_6= ruleMapLinkerKeywordsTitle | this_MapAllocatingCommonSymbolsKeywords_7= ruleMapAllocatingCommonSymbolsKeywords ) ;
    public final AntlrDatatypeRuleToken ruleMapFileKeywords() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        AntlrDatatypeRuleToken this_MapArchiveMembersKeywords_0 = null;

        AntlrDatatypeRuleToken this_MapDicardedSectionsKeywords_1 = null;

        AntlrDatatypeRuleToken this_MapMemoryConfigurationsKeywords_2 = null;

        AntlrDatatypeRuleToken this_MapLinkerScriptKeywords_3 = null;

        AntlrDatatypeRuleToken this_MapLinkerScriptGroupEntryKeywords_4 = null;

        AntlrDatatypeRuleToken this_MapSectionEntryKeywords_5 = null;

        AntlrDatatypeRuleToken this_MapLinkerKeywordsTitle_6 = null;

        AntlrDatatypeRuleToken this_MapAllocatingCommonSymbolsKeywords_7 = null;



        	enterRule();

        try {
            // InternalMapFile.g:3215:2: ( (this_MapArchiveMembersKeywords_0= ruleMapArchiveMembersKeywords | this_MapDicardedSectionsKeywords_1= ruleMapDicardedSectionsKeywords | this_MapMemoryConfigurationsKeywords_2= ruleMapMemoryConfigurationsKeywords | this_MapLinkerScriptKeywords_3= ruleMapLinkerScriptKeywords | this_MapLinkerScriptGroupEntryKeywords_4= ruleMapLinkerScriptGroupEntryKeywords | this_MapSectionEntryKeywords_5= ruleMapSectionEntryKeywords | this_MapLinkerKeywordsTitle_6= ruleMapLinkerKeywordsTitle | this_MapAllocatingCommonSymbolsKeywords_7= ruleMapAllocatingCommonSymbolsKeywords ) )
            // InternalMapFile.g:3216:2: (this_MapArchiveMembersKeywords_0= ruleMapArchiveMembersKeywords | this_MapDicardedSectionsKeywords_1= ruleMapDicardedSectionsKeywords | this_MapMemoryConfigurationsKeywords_2= ruleMapMemoryConfigurationsKeywords | this_MapLinkerScriptKeywords_3= ruleMapLinkerScriptKeywords | this_MapLinkerScriptGroupEntryKeywords_4= ruleMapLinkerScriptGroupEntryKeywords | this_MapSectionEntryKeywords_5= ruleMapSectionEntryKeywords | this_MapLinkerKeywordsTitle_6= ruleMapLinkerKeywordsTitle | this_MapAllocatingCommonSymbolsKeywords_7= ruleMapAllocatingCommonSymbolsKeywords )
            {
            // InternalMapFile.g:3216:2: (this_MapArchiveMembersKeywords_0= ruleMapArchiveMembersKeywords | this_MapDicardedSectionsKeywords_1= ruleMapDicardedSectionsKeywords | this_MapMemoryConfigurationsKeywords_2= ruleMapMemoryConfigurationsKeywords | this_MapLinkerScriptKeywords_3= ruleMapLinkerScriptKeywords | this_MapLinkerScriptGroupEntryKeywords_4= ruleMapLinkerScriptGroupEntryKeywords | this_MapSectionEntryKeywords_5= ruleMapSectionEntryKeywords | this_MapLinkerKeywordsTitle_6= ruleMapLinkerKeywordsTitle | this_MapAllocatingCommonSymbolsKeywords_7= ruleMapAllocatingCommonSymbolsKeywords )
            int alt49=8;
            switch ( input.LA(1) ) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
                {
                alt49=1;
                }
                break;
            case 25:
            case 26:
            case 27:
                {
                alt49=2;
                }
                break;
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
                {
                alt49=3;
                }
                break;
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                {
                alt49=4;
                }
                break;
            case 40:
            case 41:
            case 42:
                {
                alt49=5;
                }
                break;
            case 43:
            case 44:
            case 45:
                {
                alt49=6;
                }
                break;
            case 46:
            case 47:
            case 48:
                {
                alt49=7;
                }
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                {
                alt49=8;
                }
                break;
            default:
                if (state.backtracking>0) {state.failed=true; return current;}
                NoViableAltException nvae =
                    new NoViableAltException("", 49, 0, input);

                throw nvae;
            }

            switch (alt49) {
                case 1 :
                    // InternalMapFile.g:3217:3: this_MapArchiveMembersKeywords_0= ruleMapArchiveMembersKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapArchiveMembersKeywordsParserRuleCall_0());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapArchiveMembersKeywords_0=ruleMapArchiveMembersKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapArchiveMembersKeywords_0);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 2 :
                    // InternalMapFile.g:3228:3: this_MapDicardedSectionsKeywords_1= ruleMapDicardedSectionsKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapDicardedSectionsKeywordsParserRuleCall_1());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapDicardedSectionsKeywords_1=ruleMapDicardedSectionsKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapDicardedSectionsKeywords_1);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 3 :
                    // InternalMapFile.g:3239:3: this_MapMemoryConfigurationsKeywords_2= ruleMapMemoryConfigurationsKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapMemoryConfigurationsKeywordsParserRuleCall_2());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapMemoryConfigurationsKeywords_2=ruleMapMemoryConfigurationsKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapMemoryConfigurationsKeywords_2);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 4 :
                    // InternalMapFile.g:3250:3: this_MapLinkerScriptKeywords_3= ruleMapLinkerScriptKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapLinkerScriptKeywordsParserRuleCall_3());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapLinkerScriptKeywords_3=ruleMapLinkerScriptKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapLinkerScriptKeywords_3);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 5 :
                    // InternalMapFile.g:3261:3: this_MapLinkerScriptGroupEntryKeywords_4= ruleMapLinkerScriptGroupEntryKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapLinkerScriptGroupEntryKeywordsParserRuleCall_4());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapLinkerScriptGroupEntryKeywords_4=ruleMapLinkerScriptGroupEntryKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapLinkerScriptGroupEntryKeywords_4);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 6 :
                    // InternalMapFile.g:3272:3: this_MapSectionEntryKeywords_5= ruleMapSectionEntryKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapSectionEntryKeywordsParserRuleCall_5());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapSectionEntryKeywords_5=ruleMapSectionEntryKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapSectionEntryKeywords_5);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 7 :
                    // InternalMapFile.g:3283:3: this_MapLinkerKeywordsTitle_6= ruleMapLinkerKeywordsTitle
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapLinkerKeywordsTitleParserRuleCall_6());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapLinkerKeywordsTitle_6=ruleMapLinkerKeywordsTitle();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapLinkerKeywordsTitle_6);
                      		
                    }
                    if ( state.backtracking==0 ) {

                      			afterParserOrEnumRuleCall();
                      		
                    }

                    }
                    break;
                case 8 :
                    // InternalMapFile.g:3294:3: this_MapAllocatingCommonSymbolsKeywords_7= ruleMapAllocatingCommonSymbolsKeywords
                    {
                    if ( state.backtracking==0 ) {

                      			newCompositeNode(grammarAccess.getMapFileKeywordsAccess().getMapAllocatingCommonSymbolsKeywordsParserRuleCall_7());
                      		
                    }
                    pushFollow(FOLLOW_2);
                    this_MapAllocatingCommonSymbolsKeywords_7=ruleMapAllocatingCommonSymbolsKeywords();

                    state._fsp--;
                    if (state.failed) return current;
                    if ( state.backtracking==0 ) {

                      			current.merge(this_MapAllocatingCommonSymbolsKeywords_7);
                      		
                    }
                    if ( state.backtracking==0 ) {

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
    // $ANTLR end "ruleMapFileKeywords"

    // $ANTLR start synpred58_InternalMapFile
    public final void synpred58_InternalMapFile_fragment() throws RecognitionException {   
        Token this_NEWLINE_1=null;

        // InternalMapFile.g:2261:4: (this_NEWLINE_1= RULE_NEWLINE )
        // InternalMapFile.g:2261:4: this_NEWLINE_1= RULE_NEWLINE
        {
        this_NEWLINE_1=(Token)match(input,RULE_NEWLINE,FOLLOW_2); if (state.failed) return ;

        }
    }
    // $ANTLR end synpred58_InternalMapFile

    // Delegated rules

    public final boolean synpred58_InternalMapFile() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred58_InternalMapFile_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: "+re);
        }
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed=false;
        return success;
    }


    protected DFA24 dfa24 = new DFA24(this);
    static final String dfa_1s = "\13\uffff";
    static final String dfa_2s = "\1\2\1\11\11\uffff";
    static final String dfa_3s = "\2\4\2\uffff\4\4\3\uffff";
    static final String dfa_4s = "\1\60\1\61\2\uffff\4\54\3\uffff";
    static final String dfa_5s = "\2\uffff\1\5\1\1\4\uffff\1\3\1\4\1\2";
    static final String dfa_6s = "\13\uffff}>";
    static final String[] dfa_7s = {
            "\1\1\1\10\1\uffff\11\3\1\uffff\1\3\2\uffff\23\3\1\10\1\4\5\3\1\5\1\6\1\7",
            "\2\11\1\uffff\11\11\1\uffff\1\11\2\uffff\35\11\1\2",
            "",
            "",
            "\2\3\43\uffff\1\10\2\uffff\1\3",
            "\2\3\12\uffff\1\12\33\uffff\1\3",
            "\2\3\12\uffff\1\12\33\uffff\1\3",
            "\2\3\12\uffff\1\12\33\uffff\1\3",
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

    class DFA24 extends DFA {

        public DFA24(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 24;
            this.eot = dfa_1;
            this.eof = dfa_2;
            this.min = dfa_3;
            this.max = dfa_4;
            this.accept = dfa_5;
            this.special = dfa_6;
            this.transition = dfa_7;
        }
        public String getDescription() {
            return "()* loopback of 1669:3: ( ( (lv_sections_4_0= ruleMapSectionEntry ) ) | ( (lv_keywords_5_0= ruleMapSectionKeywords ) ) | ( ( ( (lv_entries_6_1= ruleMapLinkerScriptLoadEntry | lv_entries_6_2= ruleMapLinkerScriptLoadGroupEntry | lv_entries_6_3= ruleMapLinkerScriptSymbolEntry ) ) ) this_NEWLINE_7= RULE_NEWLINE ) | this_NEWLINE_8= RULE_NEWLINE )*";
        }
    }
 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x0000000000000012L});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x0000000000100000L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x0000000010000000L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x0000000400000000L});
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x0002000000000000L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000000200L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000000000000400L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000000000001000L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0000000000002000L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x0000000000004000L});
    public static final BitSet FOLLOW_15 = new BitSet(new long[]{0x0000000000008000L});
    public static final BitSet FOLLOW_16 = new BitSet(new long[]{0x0000000000010000L});
    public static final BitSet FOLLOW_17 = new BitSet(new long[]{0x0000000000020000L});
    public static final BitSet FOLLOW_18 = new BitSet(new long[]{0x0000000000040000L});
    public static final BitSet FOLLOW_19 = new BitSet(new long[]{0x0000000000000010L});
    public static final BitSet FOLLOW_20 = new BitSet(new long[]{0x0001FF7FFFF2FF82L});
    public static final BitSet FOLLOW_21 = new BitSet(new long[]{0x0001FF7FFFF2FF80L});
    public static final BitSet FOLLOW_22 = new BitSet(new long[]{0x0001FF7FFFFFFF82L});
    public static final BitSet FOLLOW_23 = new BitSet(new long[]{0x0000000000200000L});
    public static final BitSet FOLLOW_24 = new BitSet(new long[]{0x0000000000400000L});
    public static final BitSet FOLLOW_25 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_26 = new BitSet(new long[]{0x0000000000800000L});
    public static final BitSet FOLLOW_27 = new BitSet(new long[]{0x0000000000000030L});
    public static final BitSet FOLLOW_28 = new BitSet(new long[]{0x0000000000000020L});
    public static final BitSet FOLLOW_29 = new BitSet(new long[]{0x0000000000010002L});
    public static final BitSet FOLLOW_30 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_31 = new BitSet(new long[]{0x0000000008000000L});
    public static final BitSet FOLLOW_32 = new BitSet(new long[]{0x0000000020000000L});
    public static final BitSet FOLLOW_33 = new BitSet(new long[]{0x0000000080000000L});
    public static final BitSet FOLLOW_34 = new BitSet(new long[]{0x0000000100000000L});
    public static final BitSet FOLLOW_35 = new BitSet(new long[]{0x0000000200000000L});
    public static final BitSet FOLLOW_36 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_37 = new BitSet(new long[]{0x0000000800000000L});
    public static final BitSet FOLLOW_38 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_39 = new BitSet(new long[]{0x0000002000000000L});
    public static final BitSet FOLLOW_40 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_41 = new BitSet(new long[]{0x0001FFFFFFF2FFB2L});
    public static final BitSet FOLLOW_42 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_43 = new BitSet(new long[]{0x0000020000000000L});
    public static final BitSet FOLLOW_44 = new BitSet(new long[]{0x0000048000000000L});
    public static final BitSet FOLLOW_45 = new BitSet(new long[]{0x0000000000080000L});
    public static final BitSet FOLLOW_46 = new BitSet(new long[]{0x0001FF7FFFFFFFA2L});
    public static final BitSet FOLLOW_47 = new BitSet(new long[]{0x0000100000000032L});
    public static final BitSet FOLLOW_48 = new BitSet(new long[]{0x0000100000000022L});
    public static final BitSet FOLLOW_49 = new BitSet(new long[]{0x0000100000000002L});
    public static final BitSet FOLLOW_50 = new BitSet(new long[]{0x0000200000000000L});
    public static final BitSet FOLLOW_51 = new BitSet(new long[]{0x0000000000000042L});
    public static final BitSet FOLLOW_52 = new BitSet(new long[]{0x0001FF7FFFFFFFA0L});
    public static final BitSet FOLLOW_53 = new BitSet(new long[]{0x0001FF7FFFF6FF80L});
    public static final BitSet FOLLOW_54 = new BitSet(new long[]{0x0010000000000000L});
    public static final BitSet FOLLOW_55 = new BitSet(new long[]{0x0004000000000000L});
    public static final BitSet FOLLOW_56 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_57 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_58 = new BitSet(new long[]{0x0001FF7FFFFFFFD2L});
    public static final BitSet FOLLOW_59 = new BitSet(new long[]{0x0001FF7FFFF2FFC0L});
    public static final BitSet FOLLOW_60 = new BitSet(new long[]{0x0000000000010012L});
    public static final BitSet FOLLOW_61 = new BitSet(new long[]{0x0001FF7FFFF6FFC0L});
    public static final BitSet FOLLOW_62 = new BitSet(new long[]{0x0001FF7FFFF2FFC2L});

}