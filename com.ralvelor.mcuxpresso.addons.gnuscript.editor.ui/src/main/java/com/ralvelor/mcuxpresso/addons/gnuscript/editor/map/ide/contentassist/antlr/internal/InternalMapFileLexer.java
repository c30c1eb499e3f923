package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ide.contentassist.antlr.internal;

// Hack: Use our own Lexer superclass by means of import. 
// Currently there is no other way to specify the superclass for the lexer.
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.Lexer;


import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;

@SuppressWarnings("all")
public class InternalMapFileLexer extends Lexer {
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

    public InternalMapFileLexer() {;} 
    public InternalMapFileLexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }
    public InternalMapFileLexer(CharStream input, RecognizerSharedState state) {
        super(input,state);

    }
    public String getGrammarFileName() { return "InternalMapFile.g"; }

    // $ANTLR start "T__8"
    public final void mT__8() throws RecognitionException {
        try {
            int _type = T__8;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:11:6: ( 'LOAD' )
            // InternalMapFile.g:11:8: 'LOAD'
            {
            match("LOAD"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__8"

    // $ANTLR start "T__9"
    public final void mT__9() throws RecognitionException {
        try {
            int _type = T__9;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:12:6: ( 'Archive' )
            // InternalMapFile.g:12:8: 'Archive'
            {
            match("Archive"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__9"

    // $ANTLR start "T__10"
    public final void mT__10() throws RecognitionException {
        try {
            int _type = T__10;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:13:7: ( 'member' )
            // InternalMapFile.g:13:9: 'member'
            {
            match("member"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__10"

    // $ANTLR start "T__11"
    public final void mT__11() throws RecognitionException {
        try {
            int _type = T__11;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:14:7: ( 'included' )
            // InternalMapFile.g:14:9: 'included'
            {
            match("included"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__11"

    // $ANTLR start "T__12"
    public final void mT__12() throws RecognitionException {
        try {
            int _type = T__12;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:15:7: ( 'to' )
            // InternalMapFile.g:15:9: 'to'
            {
            match("to"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__12"

    // $ANTLR start "T__13"
    public final void mT__13() throws RecognitionException {
        try {
            int _type = T__13;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:16:7: ( 'satisfy' )
            // InternalMapFile.g:16:9: 'satisfy'
            {
            match("satisfy"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__13"

    // $ANTLR start "T__14"
    public final void mT__14() throws RecognitionException {
        try {
            int _type = T__14;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:17:7: ( 'reference' )
            // InternalMapFile.g:17:9: 'reference'
            {
            match("reference"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__14"

    // $ANTLR start "T__15"
    public final void mT__15() throws RecognitionException {
        try {
            int _type = T__15;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:18:7: ( 'by' )
            // InternalMapFile.g:18:9: 'by'
            {
            match("by"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__15"

    // $ANTLR start "T__16"
    public final void mT__16() throws RecognitionException {
        try {
            int _type = T__16;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:19:7: ( 'file' )
            // InternalMapFile.g:19:9: 'file'
            {
            match("file"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__16"

    // $ANTLR start "T__17"
    public final void mT__17() throws RecognitionException {
        try {
            int _type = T__17;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:20:7: ( 'symbol' )
            // InternalMapFile.g:20:9: 'symbol'
            {
            match("symbol"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__17"

    // $ANTLR start "T__18"
    public final void mT__18() throws RecognitionException {
        try {
            int _type = T__18;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:21:7: ( '(' )
            // InternalMapFile.g:21:9: '('
            {
            match('('); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__18"

    // $ANTLR start "T__19"
    public final void mT__19() throws RecognitionException {
        try {
            int _type = T__19;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:22:7: ( ')' )
            // InternalMapFile.g:22:9: ')'
            {
            match(')'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__19"

    // $ANTLR start "T__20"
    public final void mT__20() throws RecognitionException {
        try {
            int _type = T__20;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:23:7: ( '=' )
            // InternalMapFile.g:23:9: '='
            {
            match('='); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__20"

    // $ANTLR start "T__21"
    public final void mT__21() throws RecognitionException {
        try {
            int _type = T__21;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:24:7: ( 'Allocating' )
            // InternalMapFile.g:24:9: 'Allocating'
            {
            match("Allocating"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__21"

    // $ANTLR start "T__22"
    public final void mT__22() throws RecognitionException {
        try {
            int _type = T__22;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:25:7: ( 'common' )
            // InternalMapFile.g:25:9: 'common'
            {
            match("common"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__22"

    // $ANTLR start "T__23"
    public final void mT__23() throws RecognitionException {
        try {
            int _type = T__23;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:26:7: ( 'symbols' )
            // InternalMapFile.g:26:9: 'symbols'
            {
            match("symbols"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__23"

    // $ANTLR start "T__24"
    public final void mT__24() throws RecognitionException {
        try {
            int _type = T__24;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:27:7: ( 'Common' )
            // InternalMapFile.g:27:9: 'Common'
            {
            match("Common"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__24"

    // $ANTLR start "T__25"
    public final void mT__25() throws RecognitionException {
        try {
            int _type = T__25;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:28:7: ( 'size' )
            // InternalMapFile.g:28:9: 'size'
            {
            match("size"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__25"

    // $ANTLR start "T__26"
    public final void mT__26() throws RecognitionException {
        try {
            int _type = T__26;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:29:7: ( 'Discarded' )
            // InternalMapFile.g:29:9: 'Discarded'
            {
            match("Discarded"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__26"

    // $ANTLR start "T__27"
    public final void mT__27() throws RecognitionException {
        try {
            int _type = T__27;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:30:7: ( 'input' )
            // InternalMapFile.g:30:9: 'input'
            {
            match("input"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__27"

    // $ANTLR start "T__28"
    public final void mT__28() throws RecognitionException {
        try {
            int _type = T__28;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:31:7: ( 'sections' )
            // InternalMapFile.g:31:9: 'sections'
            {
            match("sections"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__28"

    // $ANTLR start "T__29"
    public final void mT__29() throws RecognitionException {
        try {
            int _type = T__29;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:32:7: ( 'Memory' )
            // InternalMapFile.g:32:9: 'Memory'
            {
            match("Memory"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__29"

    // $ANTLR start "T__30"
    public final void mT__30() throws RecognitionException {
        try {
            int _type = T__30;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:33:7: ( 'Configuration' )
            // InternalMapFile.g:33:9: 'Configuration'
            {
            match("Configuration"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__30"

    // $ANTLR start "T__31"
    public final void mT__31() throws RecognitionException {
        try {
            int _type = T__31;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:34:7: ( 'Name' )
            // InternalMapFile.g:34:9: 'Name'
            {
            match("Name"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__31"

    // $ANTLR start "T__32"
    public final void mT__32() throws RecognitionException {
        try {
            int _type = T__32;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:35:7: ( 'Origin' )
            // InternalMapFile.g:35:9: 'Origin'
            {
            match("Origin"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__32"

    // $ANTLR start "T__33"
    public final void mT__33() throws RecognitionException {
        try {
            int _type = T__33;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:36:7: ( 'Length' )
            // InternalMapFile.g:36:9: 'Length'
            {
            match("Length"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__33"

    // $ANTLR start "T__34"
    public final void mT__34() throws RecognitionException {
        try {
            int _type = T__34;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:37:7: ( 'Attributes' )
            // InternalMapFile.g:37:9: 'Attributes'
            {
            match("Attributes"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__34"

    // $ANTLR start "T__35"
    public final void mT__35() throws RecognitionException {
        try {
            int _type = T__35;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:38:7: ( 'Linker' )
            // InternalMapFile.g:38:9: 'Linker'
            {
            match("Linker"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__35"

    // $ANTLR start "T__36"
    public final void mT__36() throws RecognitionException {
        try {
            int _type = T__36;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:39:7: ( 'script' )
            // InternalMapFile.g:39:9: 'script'
            {
            match("script"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__36"

    // $ANTLR start "T__37"
    public final void mT__37() throws RecognitionException {
        try {
            int _type = T__37;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:40:7: ( 'and' )
            // InternalMapFile.g:40:9: 'and'
            {
            match("and"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__37"

    // $ANTLR start "T__38"
    public final void mT__38() throws RecognitionException {
        try {
            int _type = T__38;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:41:7: ( 'memory' )
            // InternalMapFile.g:41:9: 'memory'
            {
            match("memory"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__38"

    // $ANTLR start "T__39"
    public final void mT__39() throws RecognitionException {
        try {
            int _type = T__39;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:42:7: ( 'map' )
            // InternalMapFile.g:42:9: 'map'
            {
            match("map"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__39"

    // $ANTLR start "T__40"
    public final void mT__40() throws RecognitionException {
        try {
            int _type = T__40;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:43:7: ( 'START' )
            // InternalMapFile.g:43:9: 'START'
            {
            match("START"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__40"

    // $ANTLR start "T__41"
    public final void mT__41() throws RecognitionException {
        try {
            int _type = T__41;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:44:7: ( 'END' )
            // InternalMapFile.g:44:9: 'END'
            {
            match("END"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__41"

    // $ANTLR start "T__42"
    public final void mT__42() throws RecognitionException {
        try {
            int _type = T__42;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:45:7: ( 'GROUP' )
            // InternalMapFile.g:45:9: 'GROUP'
            {
            match("GROUP"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__42"

    // $ANTLR start "T__43"
    public final void mT__43() throws RecognitionException {
        try {
            int _type = T__43;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:46:7: ( 'load' )
            // InternalMapFile.g:46:9: 'load'
            {
            match("load"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__43"

    // $ANTLR start "T__44"
    public final void mT__44() throws RecognitionException {
        try {
            int _type = T__44;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:47:7: ( 'address' )
            // InternalMapFile.g:47:9: 'address'
            {
            match("address"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__44"

    // $ANTLR start "T__45"
    public final void mT__45() throws RecognitionException {
        try {
            int _type = T__45;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:48:7: ( 'PROVIDE' )
            // InternalMapFile.g:48:9: 'PROVIDE'
            {
            match("PROVIDE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__45"

    // $ANTLR start "T__46"
    public final void mT__46() throws RecognitionException {
        try {
            int _type = T__46;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:49:7: ( 'OUTPUT' )
            // InternalMapFile.g:49:9: 'OUTPUT'
            {
            match("OUTPUT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__46"

    // $ANTLR start "T__47"
    public final void mT__47() throws RecognitionException {
        try {
            int _type = T__47;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:50:7: ( 'ENTRY' )
            // InternalMapFile.g:50:9: 'ENTRY'
            {
            match("ENTRY"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__47"

    // $ANTLR start "T__48"
    public final void mT__48() throws RecognitionException {
        try {
            int _type = T__48;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:51:7: ( 'TARGET' )
            // InternalMapFile.g:51:9: 'TARGET'
            {
            match("TARGET"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__48"

    // $ANTLR start "T__49"
    public final void mT__49() throws RecognitionException {
        try {
            int _type = T__49;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:52:7: ( 'Cross' )
            // InternalMapFile.g:52:9: 'Cross'
            {
            match("Cross"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__49"

    // $ANTLR start "T__50"
    public final void mT__50() throws RecognitionException {
        try {
            int _type = T__50;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:53:7: ( 'Reference' )
            // InternalMapFile.g:53:9: 'Reference'
            {
            match("Reference"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__50"

    // $ANTLR start "T__51"
    public final void mT__51() throws RecognitionException {
        try {
            int _type = T__51;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:54:7: ( 'Table' )
            // InternalMapFile.g:54:9: 'Table'
            {
            match("Table"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__51"

    // $ANTLR start "T__52"
    public final void mT__52() throws RecognitionException {
        try {
            int _type = T__52;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:55:7: ( 'Symbol' )
            // InternalMapFile.g:55:9: 'Symbol'
            {
            match("Symbol"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__52"

    // $ANTLR start "T__53"
    public final void mT__53() throws RecognitionException {
        try {
            int _type = T__53;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:56:7: ( 'File' )
            // InternalMapFile.g:56:9: 'File'
            {
            match("File"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__53"

    // $ANTLR start "RULE_WS"
    public final void mRULE_WS() throws RecognitionException {
        try {
            int _type = RULE_WS;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:7946:9: ( ( ' ' | '\\t' )+ )
            // InternalMapFile.g:7946:11: ( ' ' | '\\t' )+
            {
            // InternalMapFile.g:7946:11: ( ' ' | '\\t' )+
            int cnt1=0;
            loop1:
            do {
                int alt1=2;
                int LA1_0 = input.LA(1);

                if ( (LA1_0=='\t'||LA1_0==' ') ) {
                    alt1=1;
                }


                switch (alt1) {
            	case 1 :
            	    // InternalMapFile.g:
            	    {
            	    if ( input.LA(1)=='\t'||input.LA(1)==' ' ) {
            	        input.consume();

            	    }
            	    else {
            	        MismatchedSetException mse = new MismatchedSetException(null,input);
            	        recover(mse);
            	        throw mse;}


            	    }
            	    break;

            	default :
            	    if ( cnt1 >= 1 ) break loop1;
                        EarlyExitException eee =
                            new EarlyExitException(1, input);
                        throw eee;
                }
                cnt1++;
            } while (true);


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_WS"

    // $ANTLR start "RULE_NEWLINE"
    public final void mRULE_NEWLINE() throws RecognitionException {
        try {
            int _type = RULE_NEWLINE;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:7948:14: ( ( '\\r' )? '\\n' )
            // InternalMapFile.g:7948:16: ( '\\r' )? '\\n'
            {
            // InternalMapFile.g:7948:16: ( '\\r' )?
            int alt2=2;
            int LA2_0 = input.LA(1);

            if ( (LA2_0=='\r') ) {
                alt2=1;
            }
            switch (alt2) {
                case 1 :
                    // InternalMapFile.g:7948:16: '\\r'
                    {
                    match('\r'); 

                    }
                    break;

            }

            match('\n'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_NEWLINE"

    // $ANTLR start "RULE_HEX"
    public final void mRULE_HEX() throws RecognitionException {
        try {
            int _type = RULE_HEX;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:7950:10: ( '0x' ( '0' .. '9' | 'a' .. 'f' | 'A' .. 'F' )+ )
            // InternalMapFile.g:7950:12: '0x' ( '0' .. '9' | 'a' .. 'f' | 'A' .. 'F' )+
            {
            match("0x"); 

            // InternalMapFile.g:7950:17: ( '0' .. '9' | 'a' .. 'f' | 'A' .. 'F' )+
            int cnt3=0;
            loop3:
            do {
                int alt3=2;
                int LA3_0 = input.LA(1);

                if ( ((LA3_0>='0' && LA3_0<='9')||(LA3_0>='A' && LA3_0<='F')||(LA3_0>='a' && LA3_0<='f')) ) {
                    alt3=1;
                }


                switch (alt3) {
            	case 1 :
            	    // InternalMapFile.g:
            	    {
            	    if ( (input.LA(1)>='0' && input.LA(1)<='9')||(input.LA(1)>='A' && input.LA(1)<='F')||(input.LA(1)>='a' && input.LA(1)<='f') ) {
            	        input.consume();

            	    }
            	    else {
            	        MismatchedSetException mse = new MismatchedSetException(null,input);
            	        recover(mse);
            	        throw mse;}


            	    }
            	    break;

            	default :
            	    if ( cnt3 >= 1 ) break loop3;
                        EarlyExitException eee =
                            new EarlyExitException(3, input);
                        throw eee;
                }
                cnt3++;
            } while (true);


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_HEX"

    // $ANTLR start "RULE_ENTRY"
    public final void mRULE_ENTRY() throws RecognitionException {
        try {
            int _type = RULE_ENTRY;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalMapFile.g:7952:12: ( (~ ( ( ' ' | '\\t' | '\\r' | '\\n' | '(' | ')' | '=' ) ) )+ )
            // InternalMapFile.g:7952:14: (~ ( ( ' ' | '\\t' | '\\r' | '\\n' | '(' | ')' | '=' ) ) )+
            {
            // InternalMapFile.g:7952:14: (~ ( ( ' ' | '\\t' | '\\r' | '\\n' | '(' | ')' | '=' ) ) )+
            int cnt4=0;
            loop4:
            do {
                int alt4=2;
                int LA4_0 = input.LA(1);

                if ( ((LA4_0>='\u0000' && LA4_0<='\b')||(LA4_0>='\u000B' && LA4_0<='\f')||(LA4_0>='\u000E' && LA4_0<='\u001F')||(LA4_0>='!' && LA4_0<='\'')||(LA4_0>='*' && LA4_0<='<')||(LA4_0>='>' && LA4_0<='\uFFFF')) ) {
                    alt4=1;
                }


                switch (alt4) {
            	case 1 :
            	    // InternalMapFile.g:7952:14: ~ ( ( ' ' | '\\t' | '\\r' | '\\n' | '(' | ')' | '=' ) )
            	    {
            	    if ( (input.LA(1)>='\u0000' && input.LA(1)<='\b')||(input.LA(1)>='\u000B' && input.LA(1)<='\f')||(input.LA(1)>='\u000E' && input.LA(1)<='\u001F')||(input.LA(1)>='!' && input.LA(1)<='\'')||(input.LA(1)>='*' && input.LA(1)<='<')||(input.LA(1)>='>' && input.LA(1)<='\uFFFF') ) {
            	        input.consume();

            	    }
            	    else {
            	        MismatchedSetException mse = new MismatchedSetException(null,input);
            	        recover(mse);
            	        throw mse;}


            	    }
            	    break;

            	default :
            	    if ( cnt4 >= 1 ) break loop4;
                        EarlyExitException eee =
                            new EarlyExitException(4, input);
                        throw eee;
                }
                cnt4++;
            } while (true);


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_ENTRY"

    public void mTokens() throws RecognitionException {
        // InternalMapFile.g:1:8: ( T__8 | T__9 | T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | T__18 | T__19 | T__20 | T__21 | T__22 | T__23 | T__24 | T__25 | T__26 | T__27 | T__28 | T__29 | T__30 | T__31 | T__32 | T__33 | T__34 | T__35 | T__36 | T__37 | T__38 | T__39 | T__40 | T__41 | T__42 | T__43 | T__44 | T__45 | T__46 | T__47 | T__48 | T__49 | T__50 | T__51 | T__52 | T__53 | RULE_WS | RULE_NEWLINE | RULE_HEX | RULE_ENTRY )
        int alt5=50;
        alt5 = dfa5.predict(input);
        switch (alt5) {
            case 1 :
                // InternalMapFile.g:1:10: T__8
                {
                mT__8(); 

                }
                break;
            case 2 :
                // InternalMapFile.g:1:15: T__9
                {
                mT__9(); 

                }
                break;
            case 3 :
                // InternalMapFile.g:1:20: T__10
                {
                mT__10(); 

                }
                break;
            case 4 :
                // InternalMapFile.g:1:26: T__11
                {
                mT__11(); 

                }
                break;
            case 5 :
                // InternalMapFile.g:1:32: T__12
                {
                mT__12(); 

                }
                break;
            case 6 :
                // InternalMapFile.g:1:38: T__13
                {
                mT__13(); 

                }
                break;
            case 7 :
                // InternalMapFile.g:1:44: T__14
                {
                mT__14(); 

                }
                break;
            case 8 :
                // InternalMapFile.g:1:50: T__15
                {
                mT__15(); 

                }
                break;
            case 9 :
                // InternalMapFile.g:1:56: T__16
                {
                mT__16(); 

                }
                break;
            case 10 :
                // InternalMapFile.g:1:62: T__17
                {
                mT__17(); 

                }
                break;
            case 11 :
                // InternalMapFile.g:1:68: T__18
                {
                mT__18(); 

                }
                break;
            case 12 :
                // InternalMapFile.g:1:74: T__19
                {
                mT__19(); 

                }
                break;
            case 13 :
                // InternalMapFile.g:1:80: T__20
                {
                mT__20(); 

                }
                break;
            case 14 :
                // InternalMapFile.g:1:86: T__21
                {
                mT__21(); 

                }
                break;
            case 15 :
                // InternalMapFile.g:1:92: T__22
                {
                mT__22(); 

                }
                break;
            case 16 :
                // InternalMapFile.g:1:98: T__23
                {
                mT__23(); 

                }
                break;
            case 17 :
                // InternalMapFile.g:1:104: T__24
                {
                mT__24(); 

                }
                break;
            case 18 :
                // InternalMapFile.g:1:110: T__25
                {
                mT__25(); 

                }
                break;
            case 19 :
                // InternalMapFile.g:1:116: T__26
                {
                mT__26(); 

                }
                break;
            case 20 :
                // InternalMapFile.g:1:122: T__27
                {
                mT__27(); 

                }
                break;
            case 21 :
                // InternalMapFile.g:1:128: T__28
                {
                mT__28(); 

                }
                break;
            case 22 :
                // InternalMapFile.g:1:134: T__29
                {
                mT__29(); 

                }
                break;
            case 23 :
                // InternalMapFile.g:1:140: T__30
                {
                mT__30(); 

                }
                break;
            case 24 :
                // InternalMapFile.g:1:146: T__31
                {
                mT__31(); 

                }
                break;
            case 25 :
                // InternalMapFile.g:1:152: T__32
                {
                mT__32(); 

                }
                break;
            case 26 :
                // InternalMapFile.g:1:158: T__33
                {
                mT__33(); 

                }
                break;
            case 27 :
                // InternalMapFile.g:1:164: T__34
                {
                mT__34(); 

                }
                break;
            case 28 :
                // InternalMapFile.g:1:170: T__35
                {
                mT__35(); 

                }
                break;
            case 29 :
                // InternalMapFile.g:1:176: T__36
                {
                mT__36(); 

                }
                break;
            case 30 :
                // InternalMapFile.g:1:182: T__37
                {
                mT__37(); 

                }
                break;
            case 31 :
                // InternalMapFile.g:1:188: T__38
                {
                mT__38(); 

                }
                break;
            case 32 :
                // InternalMapFile.g:1:194: T__39
                {
                mT__39(); 

                }
                break;
            case 33 :
                // InternalMapFile.g:1:200: T__40
                {
                mT__40(); 

                }
                break;
            case 34 :
                // InternalMapFile.g:1:206: T__41
                {
                mT__41(); 

                }
                break;
            case 35 :
                // InternalMapFile.g:1:212: T__42
                {
                mT__42(); 

                }
                break;
            case 36 :
                // InternalMapFile.g:1:218: T__43
                {
                mT__43(); 

                }
                break;
            case 37 :
                // InternalMapFile.g:1:224: T__44
                {
                mT__44(); 

                }
                break;
            case 38 :
                // InternalMapFile.g:1:230: T__45
                {
                mT__45(); 

                }
                break;
            case 39 :
                // InternalMapFile.g:1:236: T__46
                {
                mT__46(); 

                }
                break;
            case 40 :
                // InternalMapFile.g:1:242: T__47
                {
                mT__47(); 

                }
                break;
            case 41 :
                // InternalMapFile.g:1:248: T__48
                {
                mT__48(); 

                }
                break;
            case 42 :
                // InternalMapFile.g:1:254: T__49
                {
                mT__49(); 

                }
                break;
            case 43 :
                // InternalMapFile.g:1:260: T__50
                {
                mT__50(); 

                }
                break;
            case 44 :
                // InternalMapFile.g:1:266: T__51
                {
                mT__51(); 

                }
                break;
            case 45 :
                // InternalMapFile.g:1:272: T__52
                {
                mT__52(); 

                }
                break;
            case 46 :
                // InternalMapFile.g:1:278: T__53
                {
                mT__53(); 

                }
                break;
            case 47 :
                // InternalMapFile.g:1:284: RULE_WS
                {
                mRULE_WS(); 

                }
                break;
            case 48 :
                // InternalMapFile.g:1:292: RULE_NEWLINE
                {
                mRULE_NEWLINE(); 

                }
                break;
            case 49 :
                // InternalMapFile.g:1:305: RULE_HEX
                {
                mRULE_HEX(); 

                }
                break;
            case 50 :
                // InternalMapFile.g:1:314: RULE_ENTRY
                {
                mRULE_ENTRY(); 

                }
                break;

        }

    }


    protected DFA5 dfa5 = new DFA5(this);
    static final String DFA5_eotS =
        "\1\uffff\11\37\3\uffff\17\37\2\uffff\1\37\1\uffff\11\37\1\121\6\37\1\130\35\37\1\171\2\37\1\uffff\6\37\1\uffff\12\37\1\u008c\3\37\1\u0090\10\37\1\u0099\1\u009a\7\37\1\uffff\4\37\1\u00a6\3\37\1\u00aa\6\37\1\u00b1\2\37\1\uffff\3\37\1\uffff\2\37\1\u00b9\4\37\1\u00be\2\uffff\10\37\1\u00c7\2\37\1\uffff\3\37\1\uffff\3\37\1\u00d0\2\37\1\uffff\3\37\1\u00d6\1\37\1\u00d8\1\u00d9\1\uffff\2\37\1\u00dc\1\37\1\uffff\1\u00de\1\u00df\3\37\1\u00e3\1\u00e4\1\37\1\uffff\1\37\1\u00e8\1\37\1\u00ea\1\37\1\u00ec\1\u00ed\1\37\1\uffff\1\37\1\u00f0\1\u00f1\1\u00f2\1\37\1\uffff\1\u00f4\2\uffff\1\37\1\u00f6\1\uffff\1\37\2\uffff\1\u00f8\2\37\2\uffff\1\37\1\u00fc\1\u00fd\1\uffff\1\37\1\uffff\1\37\2\uffff\2\37\3\uffff\1\u0102\1\uffff\1\u0103\1\uffff\1\37\1\uffff\2\37\1\u0107\2\uffff\1\u0108\3\37\2\uffff\3\37\2\uffff\1\u010f\1\37\1\u0111\1\u0112\1\u0113\1\u0114\1\uffff\1\37\4\uffff\2\37\1\u0118\1\uffff";
    static final String DFA5_eofS =
        "\u0119\uffff";
    static final String DFA5_minS =
        "\1\0\1\117\1\154\1\141\1\156\1\157\1\141\1\145\1\171\1\151\3\uffff\2\157\1\151\1\145\1\141\1\125\1\144\1\124\1\116\1\122\1\157\1\122\1\101\1\145\1\151\2\uffff\1\170\1\uffff\1\101\2\156\1\143\1\154\1\164\1\155\1\160\1\143\1\0\1\164\1\155\1\172\1\143\1\162\1\146\1\0\1\154\2\155\1\157\1\163\2\155\1\151\1\124\2\144\1\101\1\155\1\104\1\117\1\141\1\117\1\122\1\142\1\146\1\154\1\60\1\104\1\147\1\153\1\150\1\157\1\162\1\142\1\0\1\154\1\165\1\uffff\1\151\1\142\1\145\1\164\1\151\1\145\1\uffff\1\145\2\155\1\146\1\163\1\143\1\157\1\145\1\147\1\120\1\0\1\162\1\122\1\142\1\0\1\122\1\125\1\144\1\126\1\107\1\154\2\145\2\0\1\164\1\145\1\151\1\143\1\151\1\145\1\162\1\uffff\1\165\1\164\1\163\1\157\1\0\1\151\1\160\1\162\1\0\2\157\1\151\1\163\1\141\1\162\1\0\1\151\1\125\1\uffff\1\145\1\124\1\157\1\uffff\1\131\1\120\1\0\1\111\1\105\1\145\1\162\1\0\2\uffff\1\150\1\162\1\166\1\141\1\142\1\162\1\171\1\144\1\0\1\146\1\154\1\uffff\1\157\1\164\1\145\1\uffff\2\156\1\147\1\0\1\162\1\171\1\uffff\1\156\1\124\1\163\1\0\1\154\2\0\1\uffff\1\104\1\124\1\0\1\145\1\uffff\2\0\1\145\1\164\1\165\2\0\1\145\1\uffff\1\171\1\0\1\156\1\0\1\156\2\0\1\165\1\uffff\1\144\3\0\1\163\1\uffff\1\0\2\uffff\1\105\1\0\1\uffff\1\156\2\uffff\1\0\1\151\1\164\2\uffff\1\144\2\0\1\uffff\1\163\1\uffff\1\143\2\uffff\1\162\1\145\3\uffff\1\0\1\uffff\1\0\1\uffff\1\143\1\uffff\1\156\1\145\1\0\2\uffff\1\0\1\145\1\141\1\144\2\uffff\1\145\1\147\1\163\2\uffff\1\0\1\164\4\0\1\uffff\1\151\4\uffff\1\157\1\156\1\0\1\uffff";
    static final String DFA5_maxS =
        "\1\uffff\1\151\1\164\1\145\1\156\1\157\1\171\1\145\1\171\1\151\3\uffff\1\157\1\162\1\151\1\145\1\141\1\162\1\156\1\171\1\116\1\122\1\157\1\122\1\141\1\145\1\151\2\uffff\1\170\1\uffff\1\101\2\156\1\143\1\154\1\164\1\155\2\160\1\uffff\1\164\1\155\1\172\1\143\1\162\1\146\1\uffff\1\154\1\155\1\156\1\157\1\163\2\155\1\151\1\124\2\144\1\101\1\155\1\124\1\117\1\141\1\117\1\122\1\142\1\146\1\154\1\146\1\104\1\147\1\153\1\150\1\157\1\162\1\157\1\uffff\1\154\1\165\1\uffff\1\151\1\142\1\145\1\164\1\151\1\145\1\uffff\1\145\2\155\1\146\1\163\1\143\1\157\1\145\1\147\1\120\1\uffff\1\162\1\122\1\142\1\uffff\1\122\1\125\1\144\1\126\1\107\1\154\2\145\2\uffff\1\164\1\145\1\151\1\143\1\151\1\145\1\162\1\uffff\1\165\1\164\1\163\1\157\1\uffff\1\151\1\160\1\162\1\uffff\2\157\1\151\1\163\1\141\1\162\1\uffff\1\151\1\125\1\uffff\1\145\1\124\1\157\1\uffff\1\131\1\120\1\uffff\1\111\1\105\1\145\1\162\1\uffff\2\uffff\1\150\1\162\1\166\1\141\1\142\1\162\1\171\1\144\1\uffff\1\146\1\154\1\uffff\1\157\1\164\1\145\1\uffff\2\156\1\147\1\uffff\1\162\1\171\1\uffff\1\156\1\124\1\163\1\uffff\1\154\2\uffff\1\uffff\1\104\1\124\1\uffff\1\145\1\uffff\2\uffff\1\145\1\164\1\165\2\uffff\1\145\1\uffff\1\171\1\uffff\1\156\1\uffff\1\156\2\uffff\1\165\1\uffff\1\144\3\uffff\1\163\1\uffff\1\uffff\2\uffff\1\105\1\uffff\1\uffff\1\156\2\uffff\1\uffff\1\151\1\164\2\uffff\1\144\2\uffff\1\uffff\1\163\1\uffff\1\143\2\uffff\1\162\1\145\3\uffff\1\uffff\1\uffff\1\uffff\1\uffff\1\143\1\uffff\1\156\1\145\1\uffff\2\uffff\1\uffff\1\145\1\141\1\144\2\uffff\1\145\1\147\1\163\2\uffff\1\uffff\1\164\4\uffff\1\uffff\1\151\4\uffff\1\157\1\156\1\uffff\1\uffff";
    static final String DFA5_acceptS =
        "\12\uffff\1\13\1\14\1\15\17\uffff\1\57\1\60\1\uffff\1\62\61\uffff\1\5\6\uffff\1\10\40\uffff\1\40\22\uffff\1\36\3\uffff\1\42\10\uffff\1\61\1\1\13\uffff\1\22\3\uffff\1\11\6\uffff\1\30\7\uffff\1\44\4\uffff\1\56\10\uffff\1\24\10\uffff\1\52\5\uffff\1\41\1\uffff\1\50\1\43\2\uffff\1\54\1\uffff\1\32\1\34\3\uffff\1\3\1\37\3\uffff\1\12\1\uffff\1\35\1\uffff\1\17\1\21\2\uffff\1\26\1\31\1\47\1\uffff\1\55\1\uffff\1\51\1\uffff\1\2\3\uffff\1\6\1\20\4\uffff\1\45\1\46\3\uffff\1\4\1\25\6\uffff\1\7\1\uffff\1\23\1\53\1\16\1\33\3\uffff\1\27";
    static final String DFA5_specialS =
        "\1\37\50\uffff\1\44\6\uffff\1\52\35\uffff\1\34\24\uffff\1\31\3\uffff\1\41\10\uffff\1\16\1\33\14\uffff\1\13\3\uffff\1\54\6\uffff\1\23\11\uffff\1\45\4\uffff\1\10\12\uffff\1\15\12\uffff\1\2\6\uffff\1\36\1\uffff\1\0\1\42\3\uffff\1\4\2\uffff\1\25\1\27\3\uffff\1\40\1\32\3\uffff\1\22\1\uffff\1\30\1\uffff\1\7\1\12\3\uffff\1\20\1\24\1\53\2\uffff\1\6\3\uffff\1\1\4\uffff\1\35\5\uffff\1\46\1\11\13\uffff\1\47\1\uffff\1\50\5\uffff\1\43\2\uffff\1\17\12\uffff\1\51\1\uffff\1\14\1\3\1\5\1\26\10\uffff\1\21\1\uffff}>";
    static final String[] DFA5_transitionS = {
            "\11\37\1\34\1\35\2\37\1\35\22\37\1\34\7\37\1\12\1\13\6\37\1\36\14\37\1\14\3\37\1\2\1\37\1\16\1\17\1\25\1\33\1\26\4\37\1\1\1\20\1\21\1\22\1\30\1\37\1\32\1\24\1\31\14\37\1\23\1\10\1\15\2\37\1\11\2\37\1\4\2\37\1\27\1\3\4\37\1\7\1\6\1\5\uff8b\37",
            "\1\40\25\uffff\1\41\3\uffff\1\42",
            "\1\44\5\uffff\1\43\1\uffff\1\45",
            "\1\47\3\uffff\1\46",
            "\1\50",
            "\1\51",
            "\1\52\1\uffff\1\56\1\uffff\1\55\3\uffff\1\54\17\uffff\1\53",
            "\1\57",
            "\1\60",
            "\1\61",
            "",
            "",
            "",
            "\1\62",
            "\1\63\2\uffff\1\64",
            "\1\65",
            "\1\66",
            "\1\67",
            "\1\71\34\uffff\1\70",
            "\1\73\11\uffff\1\72",
            "\1\74\44\uffff\1\75",
            "\1\76",
            "\1\77",
            "\1\100",
            "\1\101",
            "\1\102\37\uffff\1\103",
            "\1\104",
            "\1\105",
            "",
            "",
            "\1\106",
            "",
            "\1\107",
            "\1\110",
            "\1\111",
            "\1\112",
            "\1\113",
            "\1\114",
            "\1\115",
            "\1\116",
            "\1\117\14\uffff\1\120",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\122",
            "\1\123",
            "\1\124",
            "\1\125",
            "\1\126",
            "\1\127",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\131",
            "\1\132",
            "\1\133\1\134",
            "\1\135",
            "\1\136",
            "\1\137",
            "\1\140",
            "\1\141",
            "\1\142",
            "\1\143",
            "\1\144",
            "\1\145",
            "\1\146",
            "\1\147\17\uffff\1\150",
            "\1\151",
            "\1\152",
            "\1\153",
            "\1\154",
            "\1\155",
            "\1\156",
            "\1\157",
            "\12\160\7\uffff\6\160\32\uffff\6\160",
            "\1\161",
            "\1\162",
            "\1\163",
            "\1\164",
            "\1\165",
            "\1\166",
            "\1\167\14\uffff\1\170",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\172",
            "\1\173",
            "",
            "\1\174",
            "\1\175",
            "\1\176",
            "\1\177",
            "\1\u0080",
            "\1\u0081",
            "",
            "\1\u0082",
            "\1\u0083",
            "\1\u0084",
            "\1\u0085",
            "\1\u0086",
            "\1\u0087",
            "\1\u0088",
            "\1\u0089",
            "\1\u008a",
            "\1\u008b",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u008d",
            "\1\u008e",
            "\1\u008f",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u0091",
            "\1\u0092",
            "\1\u0093",
            "\1\u0094",
            "\1\u0095",
            "\1\u0096",
            "\1\u0097",
            "\1\u0098",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\6\37\12\160\3\37\1\uffff\3\37\6\160\32\37\6\160\uff99\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u009b",
            "\1\u009c",
            "\1\u009d",
            "\1\u009e",
            "\1\u009f",
            "\1\u00a0",
            "\1\u00a1",
            "",
            "\1\u00a2",
            "\1\u00a3",
            "\1\u00a4",
            "\1\u00a5",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00a7",
            "\1\u00a8",
            "\1\u00a9",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00ab",
            "\1\u00ac",
            "\1\u00ad",
            "\1\u00ae",
            "\1\u00af",
            "\1\u00b0",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00b2",
            "\1\u00b3",
            "",
            "\1\u00b4",
            "\1\u00b5",
            "\1\u00b6",
            "",
            "\1\u00b7",
            "\1\u00b8",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00ba",
            "\1\u00bb",
            "\1\u00bc",
            "\1\u00bd",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "",
            "\1\u00bf",
            "\1\u00c0",
            "\1\u00c1",
            "\1\u00c2",
            "\1\u00c3",
            "\1\u00c4",
            "\1\u00c5",
            "\1\u00c6",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00c8",
            "\1\u00c9",
            "",
            "\1\u00ca",
            "\1\u00cb",
            "\1\u00cc",
            "",
            "\1\u00cd",
            "\1\u00ce",
            "\1\u00cf",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00d1",
            "\1\u00d2",
            "",
            "\1\u00d3",
            "\1\u00d4",
            "\1\u00d5",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00d7",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "\1\u00da",
            "\1\u00db",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00dd",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00e0",
            "\1\u00e1",
            "\1\u00e2",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00e5",
            "",
            "\1\u00e6",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\65\37\1\u00e7\uff8c\37",
            "\1\u00e9",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00eb",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00ee",
            "",
            "\1\u00ef",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00f3",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "",
            "\1\u00f5",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "\1\u00f7",
            "",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u00f9",
            "\1\u00fa",
            "",
            "",
            "\1\u00fb",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "\1\u00fe",
            "",
            "\1\u00ff",
            "",
            "",
            "\1\u0100",
            "\1\u0101",
            "",
            "",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "\1\u0104",
            "",
            "\1\u0105",
            "\1\u0106",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u0109",
            "\1\u010a",
            "\1\u010b",
            "",
            "",
            "\1\u010c",
            "\1\u010d",
            "\1\u010e",
            "",
            "",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\1\u0110",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            "",
            "\1\u0115",
            "",
            "",
            "",
            "",
            "\1\u0116",
            "\1\u0117",
            "\11\37\2\uffff\2\37\1\uffff\22\37\1\uffff\7\37\2\uffff\23\37\1\uffff\uffc2\37",
            ""
    };

    static final short[] DFA5_eot = DFA.unpackEncodedString(DFA5_eotS);
    static final short[] DFA5_eof = DFA.unpackEncodedString(DFA5_eofS);
    static final char[] DFA5_min = DFA.unpackEncodedStringToUnsignedChars(DFA5_minS);
    static final char[] DFA5_max = DFA.unpackEncodedStringToUnsignedChars(DFA5_maxS);
    static final short[] DFA5_accept = DFA.unpackEncodedString(DFA5_acceptS);
    static final short[] DFA5_special = DFA.unpackEncodedString(DFA5_specialS);
    static final short[][] DFA5_transition;

    static {
        int numStates = DFA5_transitionS.length;
        DFA5_transition = new short[numStates][];
        for (int i=0; i<numStates; i++) {
            DFA5_transition[i] = DFA.unpackEncodedString(DFA5_transitionS[i]);
        }
    }

    class DFA5 extends DFA {

        public DFA5(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 5;
            this.eot = DFA5_eot;
            this.eof = DFA5_eof;
            this.min = DFA5_min;
            this.max = DFA5_max;
            this.accept = DFA5_accept;
            this.special = DFA5_special;
            this.transition = DFA5_transition;
        }
        public String getDescription() {
            return "1:1: Tokens : ( T__8 | T__9 | T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | T__18 | T__19 | T__20 | T__21 | T__22 | T__23 | T__24 | T__25 | T__26 | T__27 | T__28 | T__29 | T__30 | T__31 | T__32 | T__33 | T__34 | T__35 | T__36 | T__37 | T__38 | T__39 | T__40 | T__41 | T__42 | T__43 | T__44 | T__45 | T__46 | T__47 | T__48 | T__49 | T__50 | T__51 | T__52 | T__53 | RULE_WS | RULE_NEWLINE | RULE_HEX | RULE_ENTRY );";
        }
        public int specialStateTransition(int s, IntStream _input) throws NoViableAltException {
            IntStream input = _input;
        	int _s = s;
            switch ( s ) {
                    case 0 : 
                        int LA5_183 = input.LA(1);

                        s = -1;
                        if ( ((LA5_183>='\u0000' && LA5_183<='\b')||(LA5_183>='\u000B' && LA5_183<='\f')||(LA5_183>='\u000E' && LA5_183<='\u001F')||(LA5_183>='!' && LA5_183<='\'')||(LA5_183>='*' && LA5_183<='<')||(LA5_183>='>' && LA5_183<='\uFFFF')) ) {s = 31;}

                        else s = 216;

                        if ( s>=0 ) return s;
                        break;
                    case 1 : 
                        int LA5_219 = input.LA(1);

                        s = -1;
                        if ( ((LA5_219>='\u0000' && LA5_219<='\b')||(LA5_219>='\u000B' && LA5_219<='\f')||(LA5_219>='\u000E' && LA5_219<='\u001F')||(LA5_219>='!' && LA5_219<='\'')||(LA5_219>='*' && LA5_219<='<')||(LA5_219>='>' && LA5_219<='\uFFFF')) ) {s = 31;}

                        else s = 246;

                        if ( s>=0 ) return s;
                        break;
                    case 2 : 
                        int LA5_174 = input.LA(1);

                        s = -1;
                        if ( ((LA5_174>='\u0000' && LA5_174<='\b')||(LA5_174>='\u000B' && LA5_174<='\f')||(LA5_174>='\u000E' && LA5_174<='\u001F')||(LA5_174>='!' && LA5_174<='\'')||(LA5_174>='*' && LA5_174<='<')||(LA5_174>='>' && LA5_174<='\uFFFF')) ) {s = 31;}

                        else s = 208;

                        if ( s>=0 ) return s;
                        break;
                    case 3 : 
                        int LA5_268 = input.LA(1);

                        s = -1;
                        if ( ((LA5_268>='\u0000' && LA5_268<='\b')||(LA5_268>='\u000B' && LA5_268<='\f')||(LA5_268>='\u000E' && LA5_268<='\u001F')||(LA5_268>='!' && LA5_268<='\'')||(LA5_268>='*' && LA5_268<='<')||(LA5_268>='>' && LA5_268<='\uFFFF')) ) {s = 31;}

                        else s = 274;

                        if ( s>=0 ) return s;
                        break;
                    case 4 : 
                        int LA5_188 = input.LA(1);

                        s = -1;
                        if ( ((LA5_188>='\u0000' && LA5_188<='\b')||(LA5_188>='\u000B' && LA5_188<='\f')||(LA5_188>='\u000E' && LA5_188<='\u001F')||(LA5_188>='!' && LA5_188<='\'')||(LA5_188>='*' && LA5_188<='<')||(LA5_188>='>' && LA5_188<='\uFFFF')) ) {s = 31;}

                        else s = 220;

                        if ( s>=0 ) return s;
                        break;
                    case 5 : 
                        int LA5_269 = input.LA(1);

                        s = -1;
                        if ( ((LA5_269>='\u0000' && LA5_269<='\b')||(LA5_269>='\u000B' && LA5_269<='\f')||(LA5_269>='\u000E' && LA5_269<='\u001F')||(LA5_269>='!' && LA5_269<='\'')||(LA5_269>='*' && LA5_269<='<')||(LA5_269>='>' && LA5_269<='\uFFFF')) ) {s = 31;}

                        else s = 275;

                        if ( s>=0 ) return s;
                        break;
                    case 6 : 
                        int LA5_215 = input.LA(1);

                        s = -1;
                        if ( ((LA5_215>='\u0000' && LA5_215<='\b')||(LA5_215>='\u000B' && LA5_215<='\f')||(LA5_215>='\u000E' && LA5_215<='\u001F')||(LA5_215>='!' && LA5_215<='\'')||(LA5_215>='*' && LA5_215<='<')||(LA5_215>='>' && LA5_215<='\uFFFF')) ) {s = 31;}

                        else s = 244;

                        if ( s>=0 ) return s;
                        break;
                    case 7 : 
                        int LA5_205 = input.LA(1);

                        s = -1;
                        if ( ((LA5_205>='\u0000' && LA5_205<='\b')||(LA5_205>='\u000B' && LA5_205<='\f')||(LA5_205>='\u000E' && LA5_205<='\u001F')||(LA5_205>='!' && LA5_205<='\'')||(LA5_205>='*' && LA5_205<='<')||(LA5_205>='>' && LA5_205<='\uFFFF')) ) {s = 31;}

                        else s = 236;

                        if ( s>=0 ) return s;
                        break;
                    case 8 : 
                        int LA5_152 = input.LA(1);

                        s = -1;
                        if ( ((LA5_152>='\u0000' && LA5_152<='\b')||(LA5_152>='\u000B' && LA5_152<='\f')||(LA5_152>='\u000E' && LA5_152<='\u001F')||(LA5_152>='!' && LA5_152<='\'')||(LA5_152>='*' && LA5_152<='<')||(LA5_152>='>' && LA5_152<='\uFFFF')) ) {s = 31;}

                        else s = 190;

                        if ( s>=0 ) return s;
                        break;
                    case 9 : 
                        int LA5_231 = input.LA(1);

                        s = -1;
                        if ( ((LA5_231>='\u0000' && LA5_231<='\b')||(LA5_231>='\u000B' && LA5_231<='\f')||(LA5_231>='\u000E' && LA5_231<='\u001F')||(LA5_231>='!' && LA5_231<='\'')||(LA5_231>='*' && LA5_231<='<')||(LA5_231>='>' && LA5_231<='\uFFFF')) ) {s = 31;}

                        else s = 253;

                        if ( s>=0 ) return s;
                        break;
                    case 10 : 
                        int LA5_206 = input.LA(1);

                        s = -1;
                        if ( ((LA5_206>='\u0000' && LA5_206<='\b')||(LA5_206>='\u000B' && LA5_206<='\f')||(LA5_206>='\u000E' && LA5_206<='\u001F')||(LA5_206>='!' && LA5_206<='\'')||(LA5_206>='*' && LA5_206<='<')||(LA5_206>='>' && LA5_206<='\uFFFF')) ) {s = 31;}

                        else s = 237;

                        if ( s>=0 ) return s;
                        break;
                    case 11 : 
                        int LA5_126 = input.LA(1);

                        s = -1;
                        if ( ((LA5_126>='\u0000' && LA5_126<='\b')||(LA5_126>='\u000B' && LA5_126<='\f')||(LA5_126>='\u000E' && LA5_126<='\u001F')||(LA5_126>='!' && LA5_126<='\'')||(LA5_126>='*' && LA5_126<='<')||(LA5_126>='>' && LA5_126<='\uFFFF')) ) {s = 31;}

                        else s = 166;

                        if ( s>=0 ) return s;
                        break;
                    case 12 : 
                        int LA5_267 = input.LA(1);

                        s = -1;
                        if ( ((LA5_267>='\u0000' && LA5_267<='\b')||(LA5_267>='\u000B' && LA5_267<='\f')||(LA5_267>='\u000E' && LA5_267<='\u001F')||(LA5_267>='!' && LA5_267<='\'')||(LA5_267>='*' && LA5_267<='<')||(LA5_267>='>' && LA5_267<='\uFFFF')) ) {s = 31;}

                        else s = 273;

                        if ( s>=0 ) return s;
                        break;
                    case 13 : 
                        int LA5_163 = input.LA(1);

                        s = -1;
                        if ( ((LA5_163>='\u0000' && LA5_163<='\b')||(LA5_163>='\u000B' && LA5_163<='\f')||(LA5_163>='\u000E' && LA5_163<='\u001F')||(LA5_163>='!' && LA5_163<='\'')||(LA5_163>='*' && LA5_163<='<')||(LA5_163>='>' && LA5_163<='\uFFFF')) ) {s = 31;}

                        else s = 199;

                        if ( s>=0 ) return s;
                        break;
                    case 14 : 
                        int LA5_112 = input.LA(1);

                        s = -1;
                        if ( ((LA5_112>='0' && LA5_112<='9')||(LA5_112>='A' && LA5_112<='F')||(LA5_112>='a' && LA5_112<='f')) ) {s = 112;}

                        else if ( ((LA5_112>='\u0000' && LA5_112<='\b')||(LA5_112>='\u000B' && LA5_112<='\f')||(LA5_112>='\u000E' && LA5_112<='\u001F')||(LA5_112>='!' && LA5_112<='\'')||(LA5_112>='*' && LA5_112<='/')||(LA5_112>=':' && LA5_112<='<')||(LA5_112>='>' && LA5_112<='@')||(LA5_112>='G' && LA5_112<='`')||(LA5_112>='g' && LA5_112<='\uFFFF')) ) {s = 31;}

                        else s = 153;

                        if ( s>=0 ) return s;
                        break;
                    case 15 : 
                        int LA5_254 = input.LA(1);

                        s = -1;
                        if ( ((LA5_254>='\u0000' && LA5_254<='\b')||(LA5_254>='\u000B' && LA5_254<='\f')||(LA5_254>='\u000E' && LA5_254<='\u001F')||(LA5_254>='!' && LA5_254<='\'')||(LA5_254>='*' && LA5_254<='<')||(LA5_254>='>' && LA5_254<='\uFFFF')) ) {s = 31;}

                        else s = 264;

                        if ( s>=0 ) return s;
                        break;
                    case 16 : 
                        int LA5_210 = input.LA(1);

                        s = -1;
                        if ( ((LA5_210>='\u0000' && LA5_210<='\b')||(LA5_210>='\u000B' && LA5_210<='\f')||(LA5_210>='\u000E' && LA5_210<='\u001F')||(LA5_210>='!' && LA5_210<='\'')||(LA5_210>='*' && LA5_210<='<')||(LA5_210>='>' && LA5_210<='\uFFFF')) ) {s = 31;}

                        else s = 240;

                        if ( s>=0 ) return s;
                        break;
                    case 17 : 
                        int LA5_279 = input.LA(1);

                        s = -1;
                        if ( ((LA5_279>='\u0000' && LA5_279<='\b')||(LA5_279>='\u000B' && LA5_279<='\f')||(LA5_279>='\u000E' && LA5_279<='\u001F')||(LA5_279>='!' && LA5_279<='\'')||(LA5_279>='*' && LA5_279<='<')||(LA5_279>='>' && LA5_279<='\uFFFF')) ) {s = 31;}

                        else s = 280;

                        if ( s>=0 ) return s;
                        break;
                    case 18 : 
                        int LA5_201 = input.LA(1);

                        s = -1;
                        if ( (LA5_201=='s') ) {s = 231;}

                        else if ( ((LA5_201>='\u0000' && LA5_201<='\b')||(LA5_201>='\u000B' && LA5_201<='\f')||(LA5_201>='\u000E' && LA5_201<='\u001F')||(LA5_201>='!' && LA5_201<='\'')||(LA5_201>='*' && LA5_201<='<')||(LA5_201>='>' && LA5_201<='r')||(LA5_201>='t' && LA5_201<='\uFFFF')) ) {s = 31;}

                        else s = 232;

                        if ( s>=0 ) return s;
                        break;
                    case 19 : 
                        int LA5_137 = input.LA(1);

                        s = -1;
                        if ( ((LA5_137>='\u0000' && LA5_137<='\b')||(LA5_137>='\u000B' && LA5_137<='\f')||(LA5_137>='\u000E' && LA5_137<='\u001F')||(LA5_137>='!' && LA5_137<='\'')||(LA5_137>='*' && LA5_137<='<')||(LA5_137>='>' && LA5_137<='\uFFFF')) ) {s = 31;}

                        else s = 177;

                        if ( s>=0 ) return s;
                        break;
                    case 20 : 
                        int LA5_211 = input.LA(1);

                        s = -1;
                        if ( ((LA5_211>='\u0000' && LA5_211<='\b')||(LA5_211>='\u000B' && LA5_211<='\f')||(LA5_211>='\u000E' && LA5_211<='\u001F')||(LA5_211>='!' && LA5_211<='\'')||(LA5_211>='*' && LA5_211<='<')||(LA5_211>='>' && LA5_211<='\uFFFF')) ) {s = 31;}

                        else s = 241;

                        if ( s>=0 ) return s;
                        break;
                    case 21 : 
                        int LA5_191 = input.LA(1);

                        s = -1;
                        if ( ((LA5_191>='\u0000' && LA5_191<='\b')||(LA5_191>='\u000B' && LA5_191<='\f')||(LA5_191>='\u000E' && LA5_191<='\u001F')||(LA5_191>='!' && LA5_191<='\'')||(LA5_191>='*' && LA5_191<='<')||(LA5_191>='>' && LA5_191<='\uFFFF')) ) {s = 31;}

                        else s = 222;

                        if ( s>=0 ) return s;
                        break;
                    case 22 : 
                        int LA5_270 = input.LA(1);

                        s = -1;
                        if ( ((LA5_270>='\u0000' && LA5_270<='\b')||(LA5_270>='\u000B' && LA5_270<='\f')||(LA5_270>='\u000E' && LA5_270<='\u001F')||(LA5_270>='!' && LA5_270<='\'')||(LA5_270>='*' && LA5_270<='<')||(LA5_270>='>' && LA5_270<='\uFFFF')) ) {s = 31;}

                        else s = 276;

                        if ( s>=0 ) return s;
                        break;
                    case 23 : 
                        int LA5_192 = input.LA(1);

                        s = -1;
                        if ( ((LA5_192>='\u0000' && LA5_192<='\b')||(LA5_192>='\u000B' && LA5_192<='\f')||(LA5_192>='\u000E' && LA5_192<='\u001F')||(LA5_192>='!' && LA5_192<='\'')||(LA5_192>='*' && LA5_192<='<')||(LA5_192>='>' && LA5_192<='\uFFFF')) ) {s = 31;}

                        else s = 223;

                        if ( s>=0 ) return s;
                        break;
                    case 24 : 
                        int LA5_203 = input.LA(1);

                        s = -1;
                        if ( ((LA5_203>='\u0000' && LA5_203<='\b')||(LA5_203>='\u000B' && LA5_203<='\f')||(LA5_203>='\u000E' && LA5_203<='\u001F')||(LA5_203>='!' && LA5_203<='\'')||(LA5_203>='*' && LA5_203<='<')||(LA5_203>='>' && LA5_203<='\uFFFF')) ) {s = 31;}

                        else s = 234;

                        if ( s>=0 ) return s;
                        break;
                    case 25 : 
                        int LA5_99 = input.LA(1);

                        s = -1;
                        if ( ((LA5_99>='\u0000' && LA5_99<='\b')||(LA5_99>='\u000B' && LA5_99<='\f')||(LA5_99>='\u000E' && LA5_99<='\u001F')||(LA5_99>='!' && LA5_99<='\'')||(LA5_99>='*' && LA5_99<='<')||(LA5_99>='>' && LA5_99<='\uFFFF')) ) {s = 31;}

                        else s = 140;

                        if ( s>=0 ) return s;
                        break;
                    case 26 : 
                        int LA5_197 = input.LA(1);

                        s = -1;
                        if ( ((LA5_197>='\u0000' && LA5_197<='\b')||(LA5_197>='\u000B' && LA5_197<='\f')||(LA5_197>='\u000E' && LA5_197<='\u001F')||(LA5_197>='!' && LA5_197<='\'')||(LA5_197>='*' && LA5_197<='<')||(LA5_197>='>' && LA5_197<='\uFFFF')) ) {s = 31;}

                        else s = 228;

                        if ( s>=0 ) return s;
                        break;
                    case 27 : 
                        int LA5_113 = input.LA(1);

                        s = -1;
                        if ( ((LA5_113>='\u0000' && LA5_113<='\b')||(LA5_113>='\u000B' && LA5_113<='\f')||(LA5_113>='\u000E' && LA5_113<='\u001F')||(LA5_113>='!' && LA5_113<='\'')||(LA5_113>='*' && LA5_113<='<')||(LA5_113>='>' && LA5_113<='\uFFFF')) ) {s = 31;}

                        else s = 154;

                        if ( s>=0 ) return s;
                        break;
                    case 28 : 
                        int LA5_78 = input.LA(1);

                        s = -1;
                        if ( ((LA5_78>='\u0000' && LA5_78<='\b')||(LA5_78>='\u000B' && LA5_78<='\f')||(LA5_78>='\u000E' && LA5_78<='\u001F')||(LA5_78>='!' && LA5_78<='\'')||(LA5_78>='*' && LA5_78<='<')||(LA5_78>='>' && LA5_78<='\uFFFF')) ) {s = 31;}

                        else s = 121;

                        if ( s>=0 ) return s;
                        break;
                    case 29 : 
                        int LA5_224 = input.LA(1);

                        s = -1;
                        if ( ((LA5_224>='\u0000' && LA5_224<='\b')||(LA5_224>='\u000B' && LA5_224<='\f')||(LA5_224>='\u000E' && LA5_224<='\u001F')||(LA5_224>='!' && LA5_224<='\'')||(LA5_224>='*' && LA5_224<='<')||(LA5_224>='>' && LA5_224<='\uFFFF')) ) {s = 31;}

                        else s = 248;

                        if ( s>=0 ) return s;
                        break;
                    case 30 : 
                        int LA5_181 = input.LA(1);

                        s = -1;
                        if ( ((LA5_181>='\u0000' && LA5_181<='\b')||(LA5_181>='\u000B' && LA5_181<='\f')||(LA5_181>='\u000E' && LA5_181<='\u001F')||(LA5_181>='!' && LA5_181<='\'')||(LA5_181>='*' && LA5_181<='<')||(LA5_181>='>' && LA5_181<='\uFFFF')) ) {s = 31;}

                        else s = 214;

                        if ( s>=0 ) return s;
                        break;
                    case 31 : 
                        int LA5_0 = input.LA(1);

                        s = -1;
                        if ( (LA5_0=='L') ) {s = 1;}

                        else if ( (LA5_0=='A') ) {s = 2;}

                        else if ( (LA5_0=='m') ) {s = 3;}

                        else if ( (LA5_0=='i') ) {s = 4;}

                        else if ( (LA5_0=='t') ) {s = 5;}

                        else if ( (LA5_0=='s') ) {s = 6;}

                        else if ( (LA5_0=='r') ) {s = 7;}

                        else if ( (LA5_0=='b') ) {s = 8;}

                        else if ( (LA5_0=='f') ) {s = 9;}

                        else if ( (LA5_0=='(') ) {s = 10;}

                        else if ( (LA5_0==')') ) {s = 11;}

                        else if ( (LA5_0=='=') ) {s = 12;}

                        else if ( (LA5_0=='c') ) {s = 13;}

                        else if ( (LA5_0=='C') ) {s = 14;}

                        else if ( (LA5_0=='D') ) {s = 15;}

                        else if ( (LA5_0=='M') ) {s = 16;}

                        else if ( (LA5_0=='N') ) {s = 17;}

                        else if ( (LA5_0=='O') ) {s = 18;}

                        else if ( (LA5_0=='a') ) {s = 19;}

                        else if ( (LA5_0=='S') ) {s = 20;}

                        else if ( (LA5_0=='E') ) {s = 21;}

                        else if ( (LA5_0=='G') ) {s = 22;}

                        else if ( (LA5_0=='l') ) {s = 23;}

                        else if ( (LA5_0=='P') ) {s = 24;}

                        else if ( (LA5_0=='T') ) {s = 25;}

                        else if ( (LA5_0=='R') ) {s = 26;}

                        else if ( (LA5_0=='F') ) {s = 27;}

                        else if ( (LA5_0=='\t'||LA5_0==' ') ) {s = 28;}

                        else if ( (LA5_0=='\n'||LA5_0=='\r') ) {s = 29;}

                        else if ( (LA5_0=='0') ) {s = 30;}

                        else if ( ((LA5_0>='\u0000' && LA5_0<='\b')||(LA5_0>='\u000B' && LA5_0<='\f')||(LA5_0>='\u000E' && LA5_0<='\u001F')||(LA5_0>='!' && LA5_0<='\'')||(LA5_0>='*' && LA5_0<='/')||(LA5_0>='1' && LA5_0<='<')||(LA5_0>='>' && LA5_0<='@')||LA5_0=='B'||(LA5_0>='H' && LA5_0<='K')||LA5_0=='Q'||(LA5_0>='U' && LA5_0<='`')||(LA5_0>='d' && LA5_0<='e')||(LA5_0>='g' && LA5_0<='h')||(LA5_0>='j' && LA5_0<='k')||(LA5_0>='n' && LA5_0<='q')||(LA5_0>='u' && LA5_0<='\uFFFF')) ) {s = 31;}

                        if ( s>=0 ) return s;
                        break;
                    case 32 : 
                        int LA5_196 = input.LA(1);

                        s = -1;
                        if ( ((LA5_196>='\u0000' && LA5_196<='\b')||(LA5_196>='\u000B' && LA5_196<='\f')||(LA5_196>='\u000E' && LA5_196<='\u001F')||(LA5_196>='!' && LA5_196<='\'')||(LA5_196>='*' && LA5_196<='<')||(LA5_196>='>' && LA5_196<='\uFFFF')) ) {s = 31;}

                        else s = 227;

                        if ( s>=0 ) return s;
                        break;
                    case 33 : 
                        int LA5_103 = input.LA(1);

                        s = -1;
                        if ( ((LA5_103>='\u0000' && LA5_103<='\b')||(LA5_103>='\u000B' && LA5_103<='\f')||(LA5_103>='\u000E' && LA5_103<='\u001F')||(LA5_103>='!' && LA5_103<='\'')||(LA5_103>='*' && LA5_103<='<')||(LA5_103>='>' && LA5_103<='\uFFFF')) ) {s = 31;}

                        else s = 144;

                        if ( s>=0 ) return s;
                        break;
                    case 34 : 
                        int LA5_184 = input.LA(1);

                        s = -1;
                        if ( ((LA5_184>='\u0000' && LA5_184<='\b')||(LA5_184>='\u000B' && LA5_184<='\f')||(LA5_184>='\u000E' && LA5_184<='\u001F')||(LA5_184>='!' && LA5_184<='\'')||(LA5_184>='*' && LA5_184<='<')||(LA5_184>='>' && LA5_184<='\uFFFF')) ) {s = 31;}

                        else s = 217;

                        if ( s>=0 ) return s;
                        break;
                    case 35 : 
                        int LA5_251 = input.LA(1);

                        s = -1;
                        if ( ((LA5_251>='\u0000' && LA5_251<='\b')||(LA5_251>='\u000B' && LA5_251<='\f')||(LA5_251>='\u000E' && LA5_251<='\u001F')||(LA5_251>='!' && LA5_251<='\'')||(LA5_251>='*' && LA5_251<='<')||(LA5_251>='>' && LA5_251<='\uFFFF')) ) {s = 31;}

                        else s = 263;

                        if ( s>=0 ) return s;
                        break;
                    case 36 : 
                        int LA5_41 = input.LA(1);

                        s = -1;
                        if ( ((LA5_41>='\u0000' && LA5_41<='\b')||(LA5_41>='\u000B' && LA5_41<='\f')||(LA5_41>='\u000E' && LA5_41<='\u001F')||(LA5_41>='!' && LA5_41<='\'')||(LA5_41>='*' && LA5_41<='<')||(LA5_41>='>' && LA5_41<='\uFFFF')) ) {s = 31;}

                        else s = 81;

                        if ( s>=0 ) return s;
                        break;
                    case 37 : 
                        int LA5_147 = input.LA(1);

                        s = -1;
                        if ( ((LA5_147>='\u0000' && LA5_147<='\b')||(LA5_147>='\u000B' && LA5_147<='\f')||(LA5_147>='\u000E' && LA5_147<='\u001F')||(LA5_147>='!' && LA5_147<='\'')||(LA5_147>='*' && LA5_147<='<')||(LA5_147>='>' && LA5_147<='\uFFFF')) ) {s = 31;}

                        else s = 185;

                        if ( s>=0 ) return s;
                        break;
                    case 38 : 
                        int LA5_230 = input.LA(1);

                        s = -1;
                        if ( ((LA5_230>='\u0000' && LA5_230<='\b')||(LA5_230>='\u000B' && LA5_230<='\f')||(LA5_230>='\u000E' && LA5_230<='\u001F')||(LA5_230>='!' && LA5_230<='\'')||(LA5_230>='*' && LA5_230<='<')||(LA5_230>='>' && LA5_230<='\uFFFF')) ) {s = 31;}

                        else s = 252;

                        if ( s>=0 ) return s;
                        break;
                    case 39 : 
                        int LA5_243 = input.LA(1);

                        s = -1;
                        if ( ((LA5_243>='\u0000' && LA5_243<='\b')||(LA5_243>='\u000B' && LA5_243<='\f')||(LA5_243>='\u000E' && LA5_243<='\u001F')||(LA5_243>='!' && LA5_243<='\'')||(LA5_243>='*' && LA5_243<='<')||(LA5_243>='>' && LA5_243<='\uFFFF')) ) {s = 31;}

                        else s = 258;

                        if ( s>=0 ) return s;
                        break;
                    case 40 : 
                        int LA5_245 = input.LA(1);

                        s = -1;
                        if ( ((LA5_245>='\u0000' && LA5_245<='\b')||(LA5_245>='\u000B' && LA5_245<='\f')||(LA5_245>='\u000E' && LA5_245<='\u001F')||(LA5_245>='!' && LA5_245<='\'')||(LA5_245>='*' && LA5_245<='<')||(LA5_245>='>' && LA5_245<='\uFFFF')) ) {s = 31;}

                        else s = 259;

                        if ( s>=0 ) return s;
                        break;
                    case 41 : 
                        int LA5_265 = input.LA(1);

                        s = -1;
                        if ( ((LA5_265>='\u0000' && LA5_265<='\b')||(LA5_265>='\u000B' && LA5_265<='\f')||(LA5_265>='\u000E' && LA5_265<='\u001F')||(LA5_265>='!' && LA5_265<='\'')||(LA5_265>='*' && LA5_265<='<')||(LA5_265>='>' && LA5_265<='\uFFFF')) ) {s = 31;}

                        else s = 271;

                        if ( s>=0 ) return s;
                        break;
                    case 42 : 
                        int LA5_48 = input.LA(1);

                        s = -1;
                        if ( ((LA5_48>='\u0000' && LA5_48<='\b')||(LA5_48>='\u000B' && LA5_48<='\f')||(LA5_48>='\u000E' && LA5_48<='\u001F')||(LA5_48>='!' && LA5_48<='\'')||(LA5_48>='*' && LA5_48<='<')||(LA5_48>='>' && LA5_48<='\uFFFF')) ) {s = 31;}

                        else s = 88;

                        if ( s>=0 ) return s;
                        break;
                    case 43 : 
                        int LA5_212 = input.LA(1);

                        s = -1;
                        if ( ((LA5_212>='\u0000' && LA5_212<='\b')||(LA5_212>='\u000B' && LA5_212<='\f')||(LA5_212>='\u000E' && LA5_212<='\u001F')||(LA5_212>='!' && LA5_212<='\'')||(LA5_212>='*' && LA5_212<='<')||(LA5_212>='>' && LA5_212<='\uFFFF')) ) {s = 31;}

                        else s = 242;

                        if ( s>=0 ) return s;
                        break;
                    case 44 : 
                        int LA5_130 = input.LA(1);

                        s = -1;
                        if ( ((LA5_130>='\u0000' && LA5_130<='\b')||(LA5_130>='\u000B' && LA5_130<='\f')||(LA5_130>='\u000E' && LA5_130<='\u001F')||(LA5_130>='!' && LA5_130<='\'')||(LA5_130>='*' && LA5_130<='<')||(LA5_130>='>' && LA5_130<='\uFFFF')) ) {s = 31;}

                        else s = 170;

                        if ( s>=0 ) return s;
                        break;
            }
            NoViableAltException nvae =
                new NoViableAltException(getDescription(), 5, _s, input);
            error(nvae);
            throw nvae;
        }
    }
 

}