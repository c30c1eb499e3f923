package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.parser.antlr.internal;

// Hack: Use our own Lexer superclass by means of import. 
// Currently there is no other way to specify the superclass for the lexer.
import org.eclipse.xtext.parser.antlr.Lexer;


import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;

@SuppressWarnings("all")
public class InternalGNULinkerScriptLexer extends Lexer {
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

    public InternalGNULinkerScriptLexer() {;} 
    public InternalGNULinkerScriptLexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }
    public InternalGNULinkerScriptLexer(CharStream input, RecognizerSharedState state) {
        super(input,state);

    }
    public String getGrammarFileName() { return "InternalGNULinkerScript.g"; }

    // $ANTLR start "T__9"
    public final void mT__9() throws RecognitionException {
        try {
            int _type = T__9;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:11:6: ( ';' )
            // InternalGNULinkerScript.g:11:8: ';'
            {
            match(';'); 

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
            // InternalGNULinkerScript.g:12:7: ( 'PROVIDE' )
            // InternalGNULinkerScript.g:12:9: 'PROVIDE'
            {
            match("PROVIDE"); 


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
            // InternalGNULinkerScript.g:13:7: ( '(' )
            // InternalGNULinkerScript.g:13:9: '('
            {
            match('('); 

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
            // InternalGNULinkerScript.g:14:7: ( '=' )
            // InternalGNULinkerScript.g:14:9: '='
            {
            match('='); 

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
            // InternalGNULinkerScript.g:15:7: ( ')' )
            // InternalGNULinkerScript.g:15:9: ')'
            {
            match(')'); 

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
            // InternalGNULinkerScript.g:16:7: ( 'HIDDEN' )
            // InternalGNULinkerScript.g:16:9: 'HIDDEN'
            {
            match("HIDDEN"); 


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
            // InternalGNULinkerScript.g:17:7: ( 'PROVIDE_HIDDEN' )
            // InternalGNULinkerScript.g:17:9: 'PROVIDE_HIDDEN'
            {
            match("PROVIDE_HIDDEN"); 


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
            // InternalGNULinkerScript.g:18:7: ( '+=' )
            // InternalGNULinkerScript.g:18:9: '+='
            {
            match("+="); 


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
            // InternalGNULinkerScript.g:19:7: ( '-=' )
            // InternalGNULinkerScript.g:19:9: '-='
            {
            match("-="); 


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
            // InternalGNULinkerScript.g:20:7: ( '*=' )
            // InternalGNULinkerScript.g:20:9: '*='
            {
            match("*="); 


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
            // InternalGNULinkerScript.g:21:7: ( '/=' )
            // InternalGNULinkerScript.g:21:9: '/='
            {
            match("/="); 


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
            // InternalGNULinkerScript.g:22:7: ( '<<=' )
            // InternalGNULinkerScript.g:22:9: '<<='
            {
            match("<<="); 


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
            // InternalGNULinkerScript.g:23:7: ( '>>=' )
            // InternalGNULinkerScript.g:23:9: '>>='
            {
            match(">>="); 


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
            // InternalGNULinkerScript.g:24:7: ( '&=' )
            // InternalGNULinkerScript.g:24:9: '&='
            {
            match("&="); 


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
            // InternalGNULinkerScript.g:25:7: ( '|=' )
            // InternalGNULinkerScript.g:25:9: '|='
            {
            match("|="); 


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
            // InternalGNULinkerScript.g:26:7: ( 'MEMORY' )
            // InternalGNULinkerScript.g:26:9: 'MEMORY'
            {
            match("MEMORY"); 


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
            // InternalGNULinkerScript.g:27:7: ( '{' )
            // InternalGNULinkerScript.g:27:9: '{'
            {
            match('{'); 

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
            // InternalGNULinkerScript.g:28:7: ( '}' )
            // InternalGNULinkerScript.g:28:9: '}'
            {
            match('}'); 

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
            // InternalGNULinkerScript.g:29:7: ( ':' )
            // InternalGNULinkerScript.g:29:9: ':'
            {
            match(':'); 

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
            // InternalGNULinkerScript.g:30:7: ( 'ORIGIN' )
            // InternalGNULinkerScript.g:30:9: 'ORIGIN'
            {
            match("ORIGIN"); 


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
            // InternalGNULinkerScript.g:31:7: ( 'org' )
            // InternalGNULinkerScript.g:31:9: 'org'
            {
            match("org"); 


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
            // InternalGNULinkerScript.g:32:7: ( 'o' )
            // InternalGNULinkerScript.g:32:9: 'o'
            {
            match('o'); 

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
            // InternalGNULinkerScript.g:33:7: ( ',' )
            // InternalGNULinkerScript.g:33:9: ','
            {
            match(','); 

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
            // InternalGNULinkerScript.g:34:7: ( 'LENGTH' )
            // InternalGNULinkerScript.g:34:9: 'LENGTH'
            {
            match("LENGTH"); 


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
            // InternalGNULinkerScript.g:35:7: ( 'len' )
            // InternalGNULinkerScript.g:35:9: 'len'
            {
            match("len"); 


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
            // InternalGNULinkerScript.g:36:7: ( 'l' )
            // InternalGNULinkerScript.g:36:9: 'l'
            {
            match('l'); 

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
            // InternalGNULinkerScript.g:37:7: ( 'PHDRS' )
            // InternalGNULinkerScript.g:37:9: 'PHDRS'
            {
            match("PHDRS"); 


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
            // InternalGNULinkerScript.g:38:7: ( 'FILEHDR' )
            // InternalGNULinkerScript.g:38:9: 'FILEHDR'
            {
            match("FILEHDR"); 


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
            // InternalGNULinkerScript.g:39:7: ( 'AT' )
            // InternalGNULinkerScript.g:39:9: 'AT'
            {
            match("AT"); 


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
            // InternalGNULinkerScript.g:40:7: ( 'FLAGS' )
            // InternalGNULinkerScript.g:40:9: 'FLAGS'
            {
            match("FLAGS"); 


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
            // InternalGNULinkerScript.g:41:7: ( 'OVERLAY' )
            // InternalGNULinkerScript.g:41:9: 'OVERLAY'
            {
            match("OVERLAY"); 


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
            // InternalGNULinkerScript.g:42:7: ( 'NOCROSSREFS' )
            // InternalGNULinkerScript.g:42:9: 'NOCROSSREFS'
            {
            match("NOCROSSREFS"); 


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
            // InternalGNULinkerScript.g:43:7: ( '>' )
            // InternalGNULinkerScript.g:43:9: '>'
            {
            match('>'); 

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
            // InternalGNULinkerScript.g:44:7: ( 'SECTIONS' )
            // InternalGNULinkerScript.g:44:9: 'SECTIONS'
            {
            match("SECTIONS"); 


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
            // InternalGNULinkerScript.g:45:7: ( 'ALIGN_WITH_INPUT' )
            // InternalGNULinkerScript.g:45:9: 'ALIGN_WITH_INPUT'
            {
            match("ALIGN_WITH_INPUT"); 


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
            // InternalGNULinkerScript.g:46:7: ( 'ONLY_IF_RO' )
            // InternalGNULinkerScript.g:46:9: 'ONLY_IF_RO'
            {
            match("ONLY_IF_RO"); 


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
            // InternalGNULinkerScript.g:47:7: ( 'ONLY_IF_RW' )
            // InternalGNULinkerScript.g:47:9: 'ONLY_IF_RW'
            {
            match("ONLY_IF_RW"); 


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
            // InternalGNULinkerScript.g:48:7: ( 'CREATE_OBJECT_SYMBOLS' )
            // InternalGNULinkerScript.g:48:9: 'CREATE_OBJECT_SYMBOLS'
            {
            match("CREATE_OBJECT_SYMBOLS"); 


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
            // InternalGNULinkerScript.g:49:7: ( 'CONSTRUCTORS' )
            // InternalGNULinkerScript.g:49:9: 'CONSTRUCTORS'
            {
            match("CONSTRUCTORS"); 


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
            // InternalGNULinkerScript.g:50:7: ( '*' )
            // InternalGNULinkerScript.g:50:9: '*'
            {
            match('*'); 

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
            // InternalGNULinkerScript.g:51:7: ( 'EXCLUDE_FILE' )
            // InternalGNULinkerScript.g:51:9: 'EXCLUDE_FILE'
            {
            match("EXCLUDE_FILE"); 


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
            // InternalGNULinkerScript.g:52:7: ( 'SORT_BY_NAME' )
            // InternalGNULinkerScript.g:52:9: 'SORT_BY_NAME'
            {
            match("SORT_BY_NAME"); 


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
            // InternalGNULinkerScript.g:53:7: ( 'SORT_BY_ALIGNMENT' )
            // InternalGNULinkerScript.g:53:9: 'SORT_BY_ALIGNMENT'
            {
            match("SORT_BY_ALIGNMENT"); 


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
            // InternalGNULinkerScript.g:54:7: ( 'SORT_BY_INIT_PRIORITY' )
            // InternalGNULinkerScript.g:54:9: 'SORT_BY_INIT_PRIORITY'
            {
            match("SORT_BY_INIT_PRIORITY"); 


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
            // InternalGNULinkerScript.g:55:7: ( 'SORT_NONE' )
            // InternalGNULinkerScript.g:55:9: 'SORT_NONE'
            {
            match("SORT_NONE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__53"

    // $ANTLR start "T__54"
    public final void mT__54() throws RecognitionException {
        try {
            int _type = T__54;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:56:7: ( 'SORT' )
            // InternalGNULinkerScript.g:56:9: 'SORT'
            {
            match("SORT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__54"

    // $ANTLR start "T__55"
    public final void mT__55() throws RecognitionException {
        try {
            int _type = T__55;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:57:7: ( 'ALIGN' )
            // InternalGNULinkerScript.g:57:9: 'ALIGN'
            {
            match("ALIGN"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__55"

    // $ANTLR start "T__56"
    public final void mT__56() throws RecognitionException {
        try {
            int _type = T__56;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:58:7: ( 'SUBALIGN' )
            // InternalGNULinkerScript.g:58:9: 'SUBALIGN'
            {
            match("SUBALIGN"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__56"

    // $ANTLR start "T__57"
    public final void mT__57() throws RecognitionException {
        try {
            int _type = T__57;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:59:7: ( 'INCLUDE' )
            // InternalGNULinkerScript.g:59:9: 'INCLUDE'
            {
            match("INCLUDE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__57"

    // $ANTLR start "T__58"
    public final void mT__58() throws RecognitionException {
        try {
            int _type = T__58;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:60:7: ( 'ENTRY' )
            // InternalGNULinkerScript.g:60:9: 'ENTRY'
            {
            match("ENTRY"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__58"

    // $ANTLR start "T__59"
    public final void mT__59() throws RecognitionException {
        try {
            int _type = T__59;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:61:7: ( 'GROUP' )
            // InternalGNULinkerScript.g:61:9: 'GROUP'
            {
            match("GROUP"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__59"

    // $ANTLR start "T__60"
    public final void mT__60() throws RecognitionException {
        try {
            int _type = T__60;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:62:7: ( 'INPUT' )
            // InternalGNULinkerScript.g:62:9: 'INPUT'
            {
            match("INPUT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__60"

    // $ANTLR start "T__61"
    public final void mT__61() throws RecognitionException {
        try {
            int _type = T__61;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:63:7: ( 'OUTPUT' )
            // InternalGNULinkerScript.g:63:9: 'OUTPUT'
            {
            match("OUTPUT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__61"

    // $ANTLR start "T__62"
    public final void mT__62() throws RecognitionException {
        try {
            int _type = T__62;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:64:7: ( 'SEARCH_DIR' )
            // InternalGNULinkerScript.g:64:9: 'SEARCH_DIR'
            {
            match("SEARCH_DIR"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__62"

    // $ANTLR start "T__63"
    public final void mT__63() throws RecognitionException {
        try {
            int _type = T__63;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:65:7: ( 'STARTUP' )
            // InternalGNULinkerScript.g:65:9: 'STARTUP'
            {
            match("STARTUP"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__63"

    // $ANTLR start "T__64"
    public final void mT__64() throws RecognitionException {
        try {
            int _type = T__64;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:66:7: ( 'OUTPUT_FORMAT' )
            // InternalGNULinkerScript.g:66:9: 'OUTPUT_FORMAT'
            {
            match("OUTPUT_FORMAT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__64"

    // $ANTLR start "T__65"
    public final void mT__65() throws RecognitionException {
        try {
            int _type = T__65;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:67:7: ( 'TARGET' )
            // InternalGNULinkerScript.g:67:9: 'TARGET'
            {
            match("TARGET"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__65"

    // $ANTLR start "T__66"
    public final void mT__66() throws RecognitionException {
        try {
            int _type = T__66;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:68:7: ( 'REGION_ALIAS' )
            // InternalGNULinkerScript.g:68:9: 'REGION_ALIAS'
            {
            match("REGION_ALIAS"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__66"

    // $ANTLR start "T__67"
    public final void mT__67() throws RecognitionException {
        try {
            int _type = T__67;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:69:7: ( 'ASSERT' )
            // InternalGNULinkerScript.g:69:9: 'ASSERT'
            {
            match("ASSERT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__67"

    // $ANTLR start "T__68"
    public final void mT__68() throws RecognitionException {
        try {
            int _type = T__68;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:70:7: ( 'EXTERN' )
            // InternalGNULinkerScript.g:70:9: 'EXTERN'
            {
            match("EXTERN"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__68"

    // $ANTLR start "T__69"
    public final void mT__69() throws RecognitionException {
        try {
            int _type = T__69;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:71:7: ( 'NOCROSSREFS_TO' )
            // InternalGNULinkerScript.g:71:9: 'NOCROSSREFS_TO'
            {
            match("NOCROSSREFS_TO"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__69"

    // $ANTLR start "T__70"
    public final void mT__70() throws RecognitionException {
        try {
            int _type = T__70;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:72:7: ( 'INSERT' )
            // InternalGNULinkerScript.g:72:9: 'INSERT'
            {
            match("INSERT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__70"

    // $ANTLR start "T__71"
    public final void mT__71() throws RecognitionException {
        try {
            int _type = T__71;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:73:7: ( 'AFTER' )
            // InternalGNULinkerScript.g:73:9: 'AFTER'
            {
            match("AFTER"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__71"

    // $ANTLR start "T__72"
    public final void mT__72() throws RecognitionException {
        try {
            int _type = T__72;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:74:7: ( 'BEFORE' )
            // InternalGNULinkerScript.g:74:9: 'BEFORE'
            {
            match("BEFORE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__72"

    // $ANTLR start "T__73"
    public final void mT__73() throws RecognitionException {
        try {
            int _type = T__73;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:75:7: ( 'OUTPUT_ARCH' )
            // InternalGNULinkerScript.g:75:9: 'OUTPUT_ARCH'
            {
            match("OUTPUT_ARCH"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__73"

    // $ANTLR start "T__74"
    public final void mT__74() throws RecognitionException {
        try {
            int _type = T__74;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:76:7: ( 'KEEP' )
            // InternalGNULinkerScript.g:76:9: 'KEEP'
            {
            match("KEEP"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__74"

    // $ANTLR start "T__75"
    public final void mT__75() throws RecognitionException {
        try {
            int _type = T__75;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:77:7: ( 'LD_FEATURE' )
            // InternalGNULinkerScript.g:77:9: 'LD_FEATURE'
            {
            match("LD_FEATURE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__75"

    // $ANTLR start "T__76"
    public final void mT__76() throws RecognitionException {
        try {
            int _type = T__76;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:78:7: ( 'FILL' )
            // InternalGNULinkerScript.g:78:9: 'FILL'
            {
            match("FILL"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__76"

    // $ANTLR start "T__77"
    public final void mT__77() throws RecognitionException {
        try {
            int _type = T__77;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:79:7: ( 'BYTE' )
            // InternalGNULinkerScript.g:79:9: 'BYTE'
            {
            match("BYTE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__77"

    // $ANTLR start "T__78"
    public final void mT__78() throws RecognitionException {
        try {
            int _type = T__78;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:80:7: ( 'SHORT' )
            // InternalGNULinkerScript.g:80:9: 'SHORT'
            {
            match("SHORT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__78"

    // $ANTLR start "T__79"
    public final void mT__79() throws RecognitionException {
        try {
            int _type = T__79;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:81:7: ( 'LONG' )
            // InternalGNULinkerScript.g:81:9: 'LONG'
            {
            match("LONG"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__79"

    // $ANTLR start "T__80"
    public final void mT__80() throws RecognitionException {
        try {
            int _type = T__80;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:82:7: ( 'QUAD' )
            // InternalGNULinkerScript.g:82:9: 'QUAD'
            {
            match("QUAD"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__80"

    // $ANTLR start "T__81"
    public final void mT__81() throws RecognitionException {
        try {
            int _type = T__81;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:83:7: ( 'SQUAD' )
            // InternalGNULinkerScript.g:83:9: 'SQUAD'
            {
            match("SQUAD"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__81"

    // $ANTLR start "T__82"
    public final void mT__82() throws RecognitionException {
        try {
            int _type = T__82;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:84:7: ( '?' )
            // InternalGNULinkerScript.g:84:9: '?'
            {
            match('?'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__82"

    // $ANTLR start "T__83"
    public final void mT__83() throws RecognitionException {
        try {
            int _type = T__83;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:85:7: ( '||' )
            // InternalGNULinkerScript.g:85:9: '||'
            {
            match("||"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__83"

    // $ANTLR start "T__84"
    public final void mT__84() throws RecognitionException {
        try {
            int _type = T__84;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:86:7: ( '&&' )
            // InternalGNULinkerScript.g:86:9: '&&'
            {
            match("&&"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__84"

    // $ANTLR start "T__85"
    public final void mT__85() throws RecognitionException {
        try {
            int _type = T__85;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:87:7: ( '|' )
            // InternalGNULinkerScript.g:87:9: '|'
            {
            match('|'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__85"

    // $ANTLR start "T__86"
    public final void mT__86() throws RecognitionException {
        try {
            int _type = T__86;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:88:7: ( '&' )
            // InternalGNULinkerScript.g:88:9: '&'
            {
            match('&'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__86"

    // $ANTLR start "T__87"
    public final void mT__87() throws RecognitionException {
        try {
            int _type = T__87;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:89:7: ( '==' )
            // InternalGNULinkerScript.g:89:9: '=='
            {
            match("=="); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__87"

    // $ANTLR start "T__88"
    public final void mT__88() throws RecognitionException {
        try {
            int _type = T__88;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:90:7: ( '!=' )
            // InternalGNULinkerScript.g:90:9: '!='
            {
            match("!="); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__88"

    // $ANTLR start "T__89"
    public final void mT__89() throws RecognitionException {
        try {
            int _type = T__89;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:91:7: ( '<=' )
            // InternalGNULinkerScript.g:91:9: '<='
            {
            match("<="); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__89"

    // $ANTLR start "T__90"
    public final void mT__90() throws RecognitionException {
        try {
            int _type = T__90;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:92:7: ( '>=' )
            // InternalGNULinkerScript.g:92:9: '>='
            {
            match(">="); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__90"

    // $ANTLR start "T__91"
    public final void mT__91() throws RecognitionException {
        try {
            int _type = T__91;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:93:7: ( '<' )
            // InternalGNULinkerScript.g:93:9: '<'
            {
            match('<'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__91"

    // $ANTLR start "T__92"
    public final void mT__92() throws RecognitionException {
        try {
            int _type = T__92;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:94:7: ( '<<' )
            // InternalGNULinkerScript.g:94:9: '<<'
            {
            match("<<"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__92"

    // $ANTLR start "T__93"
    public final void mT__93() throws RecognitionException {
        try {
            int _type = T__93;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:95:7: ( '>>' )
            // InternalGNULinkerScript.g:95:9: '>>'
            {
            match(">>"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__93"

    // $ANTLR start "T__94"
    public final void mT__94() throws RecognitionException {
        try {
            int _type = T__94;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:96:7: ( '+' )
            // InternalGNULinkerScript.g:96:9: '+'
            {
            match('+'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__94"

    // $ANTLR start "T__95"
    public final void mT__95() throws RecognitionException {
        try {
            int _type = T__95;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:97:7: ( '-' )
            // InternalGNULinkerScript.g:97:9: '-'
            {
            match('-'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__95"

    // $ANTLR start "T__96"
    public final void mT__96() throws RecognitionException {
        try {
            int _type = T__96;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:98:7: ( '/' )
            // InternalGNULinkerScript.g:98:9: '/'
            {
            match('/'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__96"

    // $ANTLR start "T__97"
    public final void mT__97() throws RecognitionException {
        try {
            int _type = T__97;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:99:7: ( '%' )
            // InternalGNULinkerScript.g:99:9: '%'
            {
            match('%'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__97"

    // $ANTLR start "T__98"
    public final void mT__98() throws RecognitionException {
        try {
            int _type = T__98;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:100:7: ( '!' )
            // InternalGNULinkerScript.g:100:9: '!'
            {
            match('!'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__98"

    // $ANTLR start "T__99"
    public final void mT__99() throws RecognitionException {
        try {
            int _type = T__99;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:101:7: ( '~' )
            // InternalGNULinkerScript.g:101:9: '~'
            {
            match('~'); 

            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__99"

    // $ANTLR start "T__100"
    public final void mT__100() throws RecognitionException {
        try {
            int _type = T__100;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:102:8: ( 'ABSOLUTE' )
            // InternalGNULinkerScript.g:102:10: 'ABSOLUTE'
            {
            match("ABSOLUTE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__100"

    // $ANTLR start "T__101"
    public final void mT__101() throws RecognitionException {
        try {
            int _type = T__101;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:103:8: ( 'ADDR' )
            // InternalGNULinkerScript.g:103:10: 'ADDR'
            {
            match("ADDR"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__101"

    // $ANTLR start "T__102"
    public final void mT__102() throws RecognitionException {
        try {
            int _type = T__102;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:104:8: ( 'ALIGNOF' )
            // InternalGNULinkerScript.g:104:10: 'ALIGNOF'
            {
            match("ALIGNOF"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__102"

    // $ANTLR start "T__103"
    public final void mT__103() throws RecognitionException {
        try {
            int _type = T__103;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:105:8: ( 'BLOCK' )
            // InternalGNULinkerScript.g:105:10: 'BLOCK'
            {
            match("BLOCK"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__103"

    // $ANTLR start "T__104"
    public final void mT__104() throws RecognitionException {
        try {
            int _type = T__104;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:106:8: ( 'CONSTANT' )
            // InternalGNULinkerScript.g:106:10: 'CONSTANT'
            {
            match("CONSTANT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__104"

    // $ANTLR start "T__105"
    public final void mT__105() throws RecognitionException {
        try {
            int _type = T__105;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:107:8: ( 'MAXPAGESIZE' )
            // InternalGNULinkerScript.g:107:10: 'MAXPAGESIZE'
            {
            match("MAXPAGESIZE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__105"

    // $ANTLR start "T__106"
    public final void mT__106() throws RecognitionException {
        try {
            int _type = T__106;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:108:8: ( 'COMMONPAGESIZE' )
            // InternalGNULinkerScript.g:108:10: 'COMMONPAGESIZE'
            {
            match("COMMONPAGESIZE"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__106"

    // $ANTLR start "T__107"
    public final void mT__107() throws RecognitionException {
        try {
            int _type = T__107;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:109:8: ( 'SIZEOF_HEADERS' )
            // InternalGNULinkerScript.g:109:10: 'SIZEOF_HEADERS'
            {
            match("SIZEOF_HEADERS"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__107"

    // $ANTLR start "T__108"
    public final void mT__108() throws RecognitionException {
        try {
            int _type = T__108;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:110:8: ( 'sizeof_headers' )
            // InternalGNULinkerScript.g:110:10: 'sizeof_headers'
            {
            match("sizeof_headers"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__108"

    // $ANTLR start "T__109"
    public final void mT__109() throws RecognitionException {
        try {
            int _type = T__109;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:111:8: ( 'DATA_SEGMENT_ALIGN' )
            // InternalGNULinkerScript.g:111:10: 'DATA_SEGMENT_ALIGN'
            {
            match("DATA_SEGMENT_ALIGN"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__109"

    // $ANTLR start "T__110"
    public final void mT__110() throws RecognitionException {
        try {
            int _type = T__110;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:112:8: ( 'DATA_SEGMENT_END' )
            // InternalGNULinkerScript.g:112:10: 'DATA_SEGMENT_END'
            {
            match("DATA_SEGMENT_END"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__110"

    // $ANTLR start "T__111"
    public final void mT__111() throws RecognitionException {
        try {
            int _type = T__111;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:113:8: ( 'DATA_SEGMENT_RELRO_END' )
            // InternalGNULinkerScript.g:113:10: 'DATA_SEGMENT_RELRO_END'
            {
            match("DATA_SEGMENT_RELRO_END"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__111"

    // $ANTLR start "T__112"
    public final void mT__112() throws RecognitionException {
        try {
            int _type = T__112;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:114:8: ( 'DEFINED' )
            // InternalGNULinkerScript.g:114:10: 'DEFINED'
            {
            match("DEFINED"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__112"

    // $ANTLR start "T__113"
    public final void mT__113() throws RecognitionException {
        try {
            int _type = T__113;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:115:8: ( 'LOADADDR' )
            // InternalGNULinkerScript.g:115:10: 'LOADADDR'
            {
            match("LOADADDR"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__113"

    // $ANTLR start "T__114"
    public final void mT__114() throws RecognitionException {
        try {
            int _type = T__114;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:116:8: ( 'LOG2CEIL' )
            // InternalGNULinkerScript.g:116:10: 'LOG2CEIL'
            {
            match("LOG2CEIL"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__114"

    // $ANTLR start "T__115"
    public final void mT__115() throws RecognitionException {
        try {
            int _type = T__115;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:117:8: ( 'MAX' )
            // InternalGNULinkerScript.g:117:10: 'MAX'
            {
            match("MAX"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__115"

    // $ANTLR start "T__116"
    public final void mT__116() throws RecognitionException {
        try {
            int _type = T__116;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:118:8: ( 'MIN' )
            // InternalGNULinkerScript.g:118:10: 'MIN'
            {
            match("MIN"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__116"

    // $ANTLR start "T__117"
    public final void mT__117() throws RecognitionException {
        try {
            int _type = T__117;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:119:8: ( 'NEXT' )
            // InternalGNULinkerScript.g:119:10: 'NEXT'
            {
            match("NEXT"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__117"

    // $ANTLR start "T__118"
    public final void mT__118() throws RecognitionException {
        try {
            int _type = T__118;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:120:8: ( 'SEGMENT_START' )
            // InternalGNULinkerScript.g:120:10: 'SEGMENT_START'
            {
            match("SEGMENT_START"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__118"

    // $ANTLR start "T__119"
    public final void mT__119() throws RecognitionException {
        try {
            int _type = T__119;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:121:8: ( 'SIZEOF' )
            // InternalGNULinkerScript.g:121:10: 'SIZEOF'
            {
            match("SIZEOF"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__119"

    // $ANTLR start "RULE_ML_COMMENT"
    public final void mRULE_ML_COMMENT() throws RecognitionException {
        try {
            int _type = RULE_ML_COMMENT;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:6355:17: ( '/*' ( options {greedy=false; } : . )* '*/' )
            // InternalGNULinkerScript.g:6355:19: '/*' ( options {greedy=false; } : . )* '*/'
            {
            match("/*"); 

            // InternalGNULinkerScript.g:6355:24: ( options {greedy=false; } : . )*
            loop1:
            do {
                int alt1=2;
                int LA1_0 = input.LA(1);

                if ( (LA1_0=='*') ) {
                    int LA1_1 = input.LA(2);

                    if ( (LA1_1=='/') ) {
                        alt1=2;
                    }
                    else if ( ((LA1_1>='\u0000' && LA1_1<='.')||(LA1_1>='0' && LA1_1<='\uFFFF')) ) {
                        alt1=1;
                    }


                }
                else if ( ((LA1_0>='\u0000' && LA1_0<=')')||(LA1_0>='+' && LA1_0<='\uFFFF')) ) {
                    alt1=1;
                }


                switch (alt1) {
            	case 1 :
            	    // InternalGNULinkerScript.g:6355:52: .
            	    {
            	    matchAny(); 

            	    }
            	    break;

            	default :
            	    break loop1;
                }
            } while (true);

            match("*/"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_ML_COMMENT"

    // $ANTLR start "RULE_ID"
    public final void mRULE_ID() throws RecognitionException {
        try {
            int _type = RULE_ID;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:6357:9: ( ( '\"' (~ ( '\"' ) )* '\"' | ( RULE_ID_START | '/' RULE_ID_PART | '-' RULE_ID_PART ) ( RULE_ID_PART | '*' | '/' )* ) )
            // InternalGNULinkerScript.g:6357:11: ( '\"' (~ ( '\"' ) )* '\"' | ( RULE_ID_START | '/' RULE_ID_PART | '-' RULE_ID_PART ) ( RULE_ID_PART | '*' | '/' )* )
            {
            // InternalGNULinkerScript.g:6357:11: ( '\"' (~ ( '\"' ) )* '\"' | ( RULE_ID_START | '/' RULE_ID_PART | '-' RULE_ID_PART ) ( RULE_ID_PART | '*' | '/' )* )
            int alt5=2;
            int LA5_0 = input.LA(1);

            if ( (LA5_0=='\"') ) {
                alt5=1;
            }
            else if ( (LA5_0=='$'||LA5_0=='*'||(LA5_0>='-' && LA5_0<='9')||(LA5_0>='A' && LA5_0<='Z')||LA5_0=='\\'||LA5_0=='_'||(LA5_0>='a' && LA5_0<='z')) ) {
                alt5=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 5, 0, input);

                throw nvae;
            }
            switch (alt5) {
                case 1 :
                    // InternalGNULinkerScript.g:6357:12: '\"' (~ ( '\"' ) )* '\"'
                    {
                    match('\"'); 
                    // InternalGNULinkerScript.g:6357:16: (~ ( '\"' ) )*
                    loop2:
                    do {
                        int alt2=2;
                        int LA2_0 = input.LA(1);

                        if ( ((LA2_0>='\u0000' && LA2_0<='!')||(LA2_0>='#' && LA2_0<='\uFFFF')) ) {
                            alt2=1;
                        }


                        switch (alt2) {
                    	case 1 :
                    	    // InternalGNULinkerScript.g:6357:16: ~ ( '\"' )
                    	    {
                    	    if ( (input.LA(1)>='\u0000' && input.LA(1)<='!')||(input.LA(1)>='#' && input.LA(1)<='\uFFFF') ) {
                    	        input.consume();

                    	    }
                    	    else {
                    	        MismatchedSetException mse = new MismatchedSetException(null,input);
                    	        recover(mse);
                    	        throw mse;}


                    	    }
                    	    break;

                    	default :
                    	    break loop2;
                        }
                    } while (true);

                    match('\"'); 

                    }
                    break;
                case 2 :
                    // InternalGNULinkerScript.g:6357:28: ( RULE_ID_START | '/' RULE_ID_PART | '-' RULE_ID_PART ) ( RULE_ID_PART | '*' | '/' )*
                    {
                    // InternalGNULinkerScript.g:6357:28: ( RULE_ID_START | '/' RULE_ID_PART | '-' RULE_ID_PART )
                    int alt3=3;
                    switch ( input.LA(1) ) {
                    case '$':
                    case '*':
                    case '.':
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                    case 'A':
                    case 'B':
                    case 'C':
                    case 'D':
                    case 'E':
                    case 'F':
                    case 'G':
                    case 'H':
                    case 'I':
                    case 'J':
                    case 'K':
                    case 'L':
                    case 'M':
                    case 'N':
                    case 'O':
                    case 'P':
                    case 'Q':
                    case 'R':
                    case 'S':
                    case 'T':
                    case 'U':
                    case 'V':
                    case 'W':
                    case 'X':
                    case 'Y':
                    case 'Z':
                    case '\\':
                    case '_':
                    case 'a':
                    case 'b':
                    case 'c':
                    case 'd':
                    case 'e':
                    case 'f':
                    case 'g':
                    case 'h':
                    case 'i':
                    case 'j':
                    case 'k':
                    case 'l':
                    case 'm':
                    case 'n':
                    case 'o':
                    case 'p':
                    case 'q':
                    case 'r':
                    case 's':
                    case 't':
                    case 'u':
                    case 'v':
                    case 'w':
                    case 'x':
                    case 'y':
                    case 'z':
                        {
                        alt3=1;
                        }
                        break;
                    case '/':
                        {
                        alt3=2;
                        }
                        break;
                    case '-':
                        {
                        alt3=3;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                            new NoViableAltException("", 3, 0, input);

                        throw nvae;
                    }

                    switch (alt3) {
                        case 1 :
                            // InternalGNULinkerScript.g:6357:29: RULE_ID_START
                            {
                            mRULE_ID_START(); 

                            }
                            break;
                        case 2 :
                            // InternalGNULinkerScript.g:6357:43: '/' RULE_ID_PART
                            {
                            match('/'); 
                            mRULE_ID_PART(); 

                            }
                            break;
                        case 3 :
                            // InternalGNULinkerScript.g:6357:60: '-' RULE_ID_PART
                            {
                            match('-'); 
                            mRULE_ID_PART(); 

                            }
                            break;

                    }

                    // InternalGNULinkerScript.g:6357:78: ( RULE_ID_PART | '*' | '/' )*
                    loop4:
                    do {
                        int alt4=2;
                        int LA4_0 = input.LA(1);

                        if ( (LA4_0=='$'||LA4_0=='*'||(LA4_0>='-' && LA4_0<='9')||LA4_0=='?'||(LA4_0>='A' && LA4_0<=']')||LA4_0=='_'||(LA4_0>='a' && LA4_0<='z')||LA4_0=='~') ) {
                            alt4=1;
                        }


                        switch (alt4) {
                    	case 1 :
                    	    // InternalGNULinkerScript.g:
                    	    {
                    	    if ( input.LA(1)=='$'||input.LA(1)=='*'||(input.LA(1)>='-' && input.LA(1)<='9')||input.LA(1)=='?'||(input.LA(1)>='A' && input.LA(1)<=']')||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z')||input.LA(1)=='~' ) {
                    	        input.consume();

                    	    }
                    	    else {
                    	        MismatchedSetException mse = new MismatchedSetException(null,input);
                    	        recover(mse);
                    	        throw mse;}


                    	    }
                    	    break;

                    	default :
                    	    break loop4;
                        }
                    } while (true);


                    }
                    break;

            }


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_ID"

    // $ANTLR start "RULE_ID_START"
    public final void mRULE_ID_START() throws RecognitionException {
        try {
            // InternalGNULinkerScript.g:6359:24: ( ( 'a' .. 'z' | 'A' .. 'Z' | '0' .. '9' | '_' | '.' | '$' | '*' | '\\\\' ) )
            // InternalGNULinkerScript.g:6359:26: ( 'a' .. 'z' | 'A' .. 'Z' | '0' .. '9' | '_' | '.' | '$' | '*' | '\\\\' )
            {
            if ( input.LA(1)=='$'||input.LA(1)=='*'||input.LA(1)=='.'||(input.LA(1)>='0' && input.LA(1)<='9')||(input.LA(1)>='A' && input.LA(1)<='Z')||input.LA(1)=='\\'||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z') ) {
                input.consume();

            }
            else {
                MismatchedSetException mse = new MismatchedSetException(null,input);
                recover(mse);
                throw mse;}


            }

        }
        finally {
        }
    }
    // $ANTLR end "RULE_ID_START"

    // $ANTLR start "RULE_ID_PART"
    public final void mRULE_ID_PART() throws RecognitionException {
        try {
            // InternalGNULinkerScript.g:6361:23: ( ( 'a' .. 'z' | 'A' .. 'Z' | '0' .. '9' | '_' | '.' | '$' | '?' | '[' | ']' | '-' | '\\\\' | '~' ) )
            // InternalGNULinkerScript.g:6361:25: ( 'a' .. 'z' | 'A' .. 'Z' | '0' .. '9' | '_' | '.' | '$' | '?' | '[' | ']' | '-' | '\\\\' | '~' )
            {
            if ( input.LA(1)=='$'||(input.LA(1)>='-' && input.LA(1)<='.')||(input.LA(1)>='0' && input.LA(1)<='9')||input.LA(1)=='?'||(input.LA(1)>='A' && input.LA(1)<=']')||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z')||input.LA(1)=='~' ) {
                input.consume();

            }
            else {
                MismatchedSetException mse = new MismatchedSetException(null,input);
                recover(mse);
                throw mse;}


            }

        }
        finally {
        }
    }
    // $ANTLR end "RULE_ID_PART"

    // $ANTLR start "RULE_WS"
    public final void mRULE_WS() throws RecognitionException {
        try {
            int _type = RULE_WS;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalGNULinkerScript.g:6363:9: ( ( ' ' | '\\t' | '\\r' | '\\n' )+ )
            // InternalGNULinkerScript.g:6363:11: ( ' ' | '\\t' | '\\r' | '\\n' )+
            {
            // InternalGNULinkerScript.g:6363:11: ( ' ' | '\\t' | '\\r' | '\\n' )+
            int cnt6=0;
            loop6:
            do {
                int alt6=2;
                int LA6_0 = input.LA(1);

                if ( ((LA6_0>='\t' && LA6_0<='\n')||LA6_0=='\r'||LA6_0==' ') ) {
                    alt6=1;
                }


                switch (alt6) {
            	case 1 :
            	    // InternalGNULinkerScript.g:
            	    {
            	    if ( (input.LA(1)>='\t' && input.LA(1)<='\n')||input.LA(1)=='\r'||input.LA(1)==' ' ) {
            	        input.consume();

            	    }
            	    else {
            	        MismatchedSetException mse = new MismatchedSetException(null,input);
            	        recover(mse);
            	        throw mse;}


            	    }
            	    break;

            	default :
            	    if ( cnt6 >= 1 ) break loop6;
                        EarlyExitException eee =
                            new EarlyExitException(6, input);
                        throw eee;
                }
                cnt6++;
            } while (true);


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_WS"

    public void mTokens() throws RecognitionException {
        // InternalGNULinkerScript.g:1:8: ( T__9 | T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | T__18 | T__19 | T__20 | T__21 | T__22 | T__23 | T__24 | T__25 | T__26 | T__27 | T__28 | T__29 | T__30 | T__31 | T__32 | T__33 | T__34 | T__35 | T__36 | T__37 | T__38 | T__39 | T__40 | T__41 | T__42 | T__43 | T__44 | T__45 | T__46 | T__47 | T__48 | T__49 | T__50 | T__51 | T__52 | T__53 | T__54 | T__55 | T__56 | T__57 | T__58 | T__59 | T__60 | T__61 | T__62 | T__63 | T__64 | T__65 | T__66 | T__67 | T__68 | T__69 | T__70 | T__71 | T__72 | T__73 | T__74 | T__75 | T__76 | T__77 | T__78 | T__79 | T__80 | T__81 | T__82 | T__83 | T__84 | T__85 | T__86 | T__87 | T__88 | T__89 | T__90 | T__91 | T__92 | T__93 | T__94 | T__95 | T__96 | T__97 | T__98 | T__99 | T__100 | T__101 | T__102 | T__103 | T__104 | T__105 | T__106 | T__107 | T__108 | T__109 | T__110 | T__111 | T__112 | T__113 | T__114 | T__115 | T__116 | T__117 | T__118 | T__119 | RULE_ML_COMMENT | RULE_ID | RULE_WS )
        int alt7=114;
        alt7 = dfa7.predict(input);
        switch (alt7) {
            case 1 :
                // InternalGNULinkerScript.g:1:10: T__9
                {
                mT__9(); 

                }
                break;
            case 2 :
                // InternalGNULinkerScript.g:1:15: T__10
                {
                mT__10(); 

                }
                break;
            case 3 :
                // InternalGNULinkerScript.g:1:21: T__11
                {
                mT__11(); 

                }
                break;
            case 4 :
                // InternalGNULinkerScript.g:1:27: T__12
                {
                mT__12(); 

                }
                break;
            case 5 :
                // InternalGNULinkerScript.g:1:33: T__13
                {
                mT__13(); 

                }
                break;
            case 6 :
                // InternalGNULinkerScript.g:1:39: T__14
                {
                mT__14(); 

                }
                break;
            case 7 :
                // InternalGNULinkerScript.g:1:45: T__15
                {
                mT__15(); 

                }
                break;
            case 8 :
                // InternalGNULinkerScript.g:1:51: T__16
                {
                mT__16(); 

                }
                break;
            case 9 :
                // InternalGNULinkerScript.g:1:57: T__17
                {
                mT__17(); 

                }
                break;
            case 10 :
                // InternalGNULinkerScript.g:1:63: T__18
                {
                mT__18(); 

                }
                break;
            case 11 :
                // InternalGNULinkerScript.g:1:69: T__19
                {
                mT__19(); 

                }
                break;
            case 12 :
                // InternalGNULinkerScript.g:1:75: T__20
                {
                mT__20(); 

                }
                break;
            case 13 :
                // InternalGNULinkerScript.g:1:81: T__21
                {
                mT__21(); 

                }
                break;
            case 14 :
                // InternalGNULinkerScript.g:1:87: T__22
                {
                mT__22(); 

                }
                break;
            case 15 :
                // InternalGNULinkerScript.g:1:93: T__23
                {
                mT__23(); 

                }
                break;
            case 16 :
                // InternalGNULinkerScript.g:1:99: T__24
                {
                mT__24(); 

                }
                break;
            case 17 :
                // InternalGNULinkerScript.g:1:105: T__25
                {
                mT__25(); 

                }
                break;
            case 18 :
                // InternalGNULinkerScript.g:1:111: T__26
                {
                mT__26(); 

                }
                break;
            case 19 :
                // InternalGNULinkerScript.g:1:117: T__27
                {
                mT__27(); 

                }
                break;
            case 20 :
                // InternalGNULinkerScript.g:1:123: T__28
                {
                mT__28(); 

                }
                break;
            case 21 :
                // InternalGNULinkerScript.g:1:129: T__29
                {
                mT__29(); 

                }
                break;
            case 22 :
                // InternalGNULinkerScript.g:1:135: T__30
                {
                mT__30(); 

                }
                break;
            case 23 :
                // InternalGNULinkerScript.g:1:141: T__31
                {
                mT__31(); 

                }
                break;
            case 24 :
                // InternalGNULinkerScript.g:1:147: T__32
                {
                mT__32(); 

                }
                break;
            case 25 :
                // InternalGNULinkerScript.g:1:153: T__33
                {
                mT__33(); 

                }
                break;
            case 26 :
                // InternalGNULinkerScript.g:1:159: T__34
                {
                mT__34(); 

                }
                break;
            case 27 :
                // InternalGNULinkerScript.g:1:165: T__35
                {
                mT__35(); 

                }
                break;
            case 28 :
                // InternalGNULinkerScript.g:1:171: T__36
                {
                mT__36(); 

                }
                break;
            case 29 :
                // InternalGNULinkerScript.g:1:177: T__37
                {
                mT__37(); 

                }
                break;
            case 30 :
                // InternalGNULinkerScript.g:1:183: T__38
                {
                mT__38(); 

                }
                break;
            case 31 :
                // InternalGNULinkerScript.g:1:189: T__39
                {
                mT__39(); 

                }
                break;
            case 32 :
                // InternalGNULinkerScript.g:1:195: T__40
                {
                mT__40(); 

                }
                break;
            case 33 :
                // InternalGNULinkerScript.g:1:201: T__41
                {
                mT__41(); 

                }
                break;
            case 34 :
                // InternalGNULinkerScript.g:1:207: T__42
                {
                mT__42(); 

                }
                break;
            case 35 :
                // InternalGNULinkerScript.g:1:213: T__43
                {
                mT__43(); 

                }
                break;
            case 36 :
                // InternalGNULinkerScript.g:1:219: T__44
                {
                mT__44(); 

                }
                break;
            case 37 :
                // InternalGNULinkerScript.g:1:225: T__45
                {
                mT__45(); 

                }
                break;
            case 38 :
                // InternalGNULinkerScript.g:1:231: T__46
                {
                mT__46(); 

                }
                break;
            case 39 :
                // InternalGNULinkerScript.g:1:237: T__47
                {
                mT__47(); 

                }
                break;
            case 40 :
                // InternalGNULinkerScript.g:1:243: T__48
                {
                mT__48(); 

                }
                break;
            case 41 :
                // InternalGNULinkerScript.g:1:249: T__49
                {
                mT__49(); 

                }
                break;
            case 42 :
                // InternalGNULinkerScript.g:1:255: T__50
                {
                mT__50(); 

                }
                break;
            case 43 :
                // InternalGNULinkerScript.g:1:261: T__51
                {
                mT__51(); 

                }
                break;
            case 44 :
                // InternalGNULinkerScript.g:1:267: T__52
                {
                mT__52(); 

                }
                break;
            case 45 :
                // InternalGNULinkerScript.g:1:273: T__53
                {
                mT__53(); 

                }
                break;
            case 46 :
                // InternalGNULinkerScript.g:1:279: T__54
                {
                mT__54(); 

                }
                break;
            case 47 :
                // InternalGNULinkerScript.g:1:285: T__55
                {
                mT__55(); 

                }
                break;
            case 48 :
                // InternalGNULinkerScript.g:1:291: T__56
                {
                mT__56(); 

                }
                break;
            case 49 :
                // InternalGNULinkerScript.g:1:297: T__57
                {
                mT__57(); 

                }
                break;
            case 50 :
                // InternalGNULinkerScript.g:1:303: T__58
                {
                mT__58(); 

                }
                break;
            case 51 :
                // InternalGNULinkerScript.g:1:309: T__59
                {
                mT__59(); 

                }
                break;
            case 52 :
                // InternalGNULinkerScript.g:1:315: T__60
                {
                mT__60(); 

                }
                break;
            case 53 :
                // InternalGNULinkerScript.g:1:321: T__61
                {
                mT__61(); 

                }
                break;
            case 54 :
                // InternalGNULinkerScript.g:1:327: T__62
                {
                mT__62(); 

                }
                break;
            case 55 :
                // InternalGNULinkerScript.g:1:333: T__63
                {
                mT__63(); 

                }
                break;
            case 56 :
                // InternalGNULinkerScript.g:1:339: T__64
                {
                mT__64(); 

                }
                break;
            case 57 :
                // InternalGNULinkerScript.g:1:345: T__65
                {
                mT__65(); 

                }
                break;
            case 58 :
                // InternalGNULinkerScript.g:1:351: T__66
                {
                mT__66(); 

                }
                break;
            case 59 :
                // InternalGNULinkerScript.g:1:357: T__67
                {
                mT__67(); 

                }
                break;
            case 60 :
                // InternalGNULinkerScript.g:1:363: T__68
                {
                mT__68(); 

                }
                break;
            case 61 :
                // InternalGNULinkerScript.g:1:369: T__69
                {
                mT__69(); 

                }
                break;
            case 62 :
                // InternalGNULinkerScript.g:1:375: T__70
                {
                mT__70(); 

                }
                break;
            case 63 :
                // InternalGNULinkerScript.g:1:381: T__71
                {
                mT__71(); 

                }
                break;
            case 64 :
                // InternalGNULinkerScript.g:1:387: T__72
                {
                mT__72(); 

                }
                break;
            case 65 :
                // InternalGNULinkerScript.g:1:393: T__73
                {
                mT__73(); 

                }
                break;
            case 66 :
                // InternalGNULinkerScript.g:1:399: T__74
                {
                mT__74(); 

                }
                break;
            case 67 :
                // InternalGNULinkerScript.g:1:405: T__75
                {
                mT__75(); 

                }
                break;
            case 68 :
                // InternalGNULinkerScript.g:1:411: T__76
                {
                mT__76(); 

                }
                break;
            case 69 :
                // InternalGNULinkerScript.g:1:417: T__77
                {
                mT__77(); 

                }
                break;
            case 70 :
                // InternalGNULinkerScript.g:1:423: T__78
                {
                mT__78(); 

                }
                break;
            case 71 :
                // InternalGNULinkerScript.g:1:429: T__79
                {
                mT__79(); 

                }
                break;
            case 72 :
                // InternalGNULinkerScript.g:1:435: T__80
                {
                mT__80(); 

                }
                break;
            case 73 :
                // InternalGNULinkerScript.g:1:441: T__81
                {
                mT__81(); 

                }
                break;
            case 74 :
                // InternalGNULinkerScript.g:1:447: T__82
                {
                mT__82(); 

                }
                break;
            case 75 :
                // InternalGNULinkerScript.g:1:453: T__83
                {
                mT__83(); 

                }
                break;
            case 76 :
                // InternalGNULinkerScript.g:1:459: T__84
                {
                mT__84(); 

                }
                break;
            case 77 :
                // InternalGNULinkerScript.g:1:465: T__85
                {
                mT__85(); 

                }
                break;
            case 78 :
                // InternalGNULinkerScript.g:1:471: T__86
                {
                mT__86(); 

                }
                break;
            case 79 :
                // InternalGNULinkerScript.g:1:477: T__87
                {
                mT__87(); 

                }
                break;
            case 80 :
                // InternalGNULinkerScript.g:1:483: T__88
                {
                mT__88(); 

                }
                break;
            case 81 :
                // InternalGNULinkerScript.g:1:489: T__89
                {
                mT__89(); 

                }
                break;
            case 82 :
                // InternalGNULinkerScript.g:1:495: T__90
                {
                mT__90(); 

                }
                break;
            case 83 :
                // InternalGNULinkerScript.g:1:501: T__91
                {
                mT__91(); 

                }
                break;
            case 84 :
                // InternalGNULinkerScript.g:1:507: T__92
                {
                mT__92(); 

                }
                break;
            case 85 :
                // InternalGNULinkerScript.g:1:513: T__93
                {
                mT__93(); 

                }
                break;
            case 86 :
                // InternalGNULinkerScript.g:1:519: T__94
                {
                mT__94(); 

                }
                break;
            case 87 :
                // InternalGNULinkerScript.g:1:525: T__95
                {
                mT__95(); 

                }
                break;
            case 88 :
                // InternalGNULinkerScript.g:1:531: T__96
                {
                mT__96(); 

                }
                break;
            case 89 :
                // InternalGNULinkerScript.g:1:537: T__97
                {
                mT__97(); 

                }
                break;
            case 90 :
                // InternalGNULinkerScript.g:1:543: T__98
                {
                mT__98(); 

                }
                break;
            case 91 :
                // InternalGNULinkerScript.g:1:549: T__99
                {
                mT__99(); 

                }
                break;
            case 92 :
                // InternalGNULinkerScript.g:1:555: T__100
                {
                mT__100(); 

                }
                break;
            case 93 :
                // InternalGNULinkerScript.g:1:562: T__101
                {
                mT__101(); 

                }
                break;
            case 94 :
                // InternalGNULinkerScript.g:1:569: T__102
                {
                mT__102(); 

                }
                break;
            case 95 :
                // InternalGNULinkerScript.g:1:576: T__103
                {
                mT__103(); 

                }
                break;
            case 96 :
                // InternalGNULinkerScript.g:1:583: T__104
                {
                mT__104(); 

                }
                break;
            case 97 :
                // InternalGNULinkerScript.g:1:590: T__105
                {
                mT__105(); 

                }
                break;
            case 98 :
                // InternalGNULinkerScript.g:1:597: T__106
                {
                mT__106(); 

                }
                break;
            case 99 :
                // InternalGNULinkerScript.g:1:604: T__107
                {
                mT__107(); 

                }
                break;
            case 100 :
                // InternalGNULinkerScript.g:1:611: T__108
                {
                mT__108(); 

                }
                break;
            case 101 :
                // InternalGNULinkerScript.g:1:618: T__109
                {
                mT__109(); 

                }
                break;
            case 102 :
                // InternalGNULinkerScript.g:1:625: T__110
                {
                mT__110(); 

                }
                break;
            case 103 :
                // InternalGNULinkerScript.g:1:632: T__111
                {
                mT__111(); 

                }
                break;
            case 104 :
                // InternalGNULinkerScript.g:1:639: T__112
                {
                mT__112(); 

                }
                break;
            case 105 :
                // InternalGNULinkerScript.g:1:646: T__113
                {
                mT__113(); 

                }
                break;
            case 106 :
                // InternalGNULinkerScript.g:1:653: T__114
                {
                mT__114(); 

                }
                break;
            case 107 :
                // InternalGNULinkerScript.g:1:660: T__115
                {
                mT__115(); 

                }
                break;
            case 108 :
                // InternalGNULinkerScript.g:1:667: T__116
                {
                mT__116(); 

                }
                break;
            case 109 :
                // InternalGNULinkerScript.g:1:674: T__117
                {
                mT__117(); 

                }
                break;
            case 110 :
                // InternalGNULinkerScript.g:1:681: T__118
                {
                mT__118(); 

                }
                break;
            case 111 :
                // InternalGNULinkerScript.g:1:688: T__119
                {
                mT__119(); 

                }
                break;
            case 112 :
                // InternalGNULinkerScript.g:1:695: RULE_ML_COMMENT
                {
                mRULE_ML_COMMENT(); 

                }
                break;
            case 113 :
                // InternalGNULinkerScript.g:1:711: RULE_ID
                {
                mRULE_ID(); 

                }
                break;
            case 114 :
                // InternalGNULinkerScript.g:1:719: RULE_WS
                {
                mRULE_WS(); 

                }
                break;

        }

    }


    protected DFA7 dfa7 = new DFA7(this);
    static final String DFA7_eotS =
        "\2\uffff\1\53\1\uffff\1\60\1\uffff\1\53\1\63\1\65\1\67\1\72\1\75\1\100\1\103\1\106\1\53\3\uffff\1\53\1\117\1\uffff\1\53\1\124\15\53\1\uffff\1\164\2\uffff\2\53\2\uffff\2\53\2\uffff\1\53\11\uffff\1\174\2\uffff\1\176\10\uffff\10\53\1\uffff\4\53\1\uffff\2\53\1\u008f\33\53\2\uffff\6\53\4\uffff\1\53\1\u00b9\1\u00ba\4\53\1\u00bf\5\53\1\u00c5\2\53\1\uffff\51\53\2\uffff\4\53\1\uffff\2\53\1\u00f8\2\53\1\uffff\1\53\1\u00fc\5\53\1\u0102\1\53\1\u0104\3\53\1\u0109\22\53\1\u011c\1\53\1\u011e\1\u011f\4\53\1\u0124\11\53\1\uffff\3\53\1\uffff\1\u0131\1\u0134\1\53\1\u0136\1\53\1\uffff\1\53\1\uffff\4\53\1\uffff\2\53\1\u0140\1\u0141\6\53\1\u0149\1\53\1\u014b\1\53\1\u014d\3\53\1\uffff\1\u0151\2\uffff\4\53\1\uffff\1\u0156\1\u0157\1\53\1\u0159\2\53\1\u015d\1\u015e\4\53\1\uffff\2\53\1\uffff\1\u0165\1\uffff\11\53\2\uffff\1\u0170\5\53\1\u0176\1\uffff\1\53\1\uffff\1\u0178\1\uffff\1\u0179\1\53\1\u017b\1\uffff\3\53\1\u0180\2\uffff\1\53\1\uffff\1\u0182\2\53\2\uffff\3\53\1\u0189\1\53\1\u018b\1\uffff\10\53\1\u0194\1\53\1\uffff\5\53\1\uffff\1\u019b\2\uffff\1\53\1\uffff\2\53\1\u019f\1\53\1\uffff\1\53\1\uffff\4\53\1\u01a6\1\u01a7\1\uffff\1\53\1\uffff\1\u01a9\1\53\1\u01ab\4\53\1\u01b2\1\uffff\3\53\1\u01b6\2\53\1\uffff\3\53\1\uffff\6\53\2\uffff\1\53\1\uffff\1\53\1\uffff\5\53\1\u01ca\1\uffff\3\53\1\uffff\7\53\1\u01d5\1\u01d6\2\53\1\u01d9\2\53\1\u01dc\4\53\1\uffff\11\53\1\u01ea\2\uffff\1\53\1\u01ec\1\uffff\1\53\1\u01ef\1\uffff\15\53\1\uffff\1\53\1\uffff\2\53\1\uffff\1\53\1\u0201\4\53\1\u0206\1\53\1\u0208\1\u0209\3\53\1\u020d\2\53\1\u0210\1\uffff\4\53\1\uffff\1\53\2\uffff\2\53\1\u021a\1\uffff\1\53\1\u021c\1\uffff\2\53\1\u021f\1\53\1\u0221\1\u0222\3\53\1\uffff\1\53\1\uffff\2\53\1\uffff\1\53\2\uffff\3\53\1\u022d\4\53\1\u0232\1\53\1\uffff\1\u0234\3\53\1\uffff\1\53\1\uffff\2\53\1\u023b\3\53\1\uffff\4\53\1\u0243\1\u0244\1\53\2\uffff\1\u0246\1\uffff";
    static final String DFA7_eofS =
        "\u0247\uffff";
    static final String DFA7_minS =
        "\1\11\1\uffff\1\110\1\uffff\1\75\1\uffff\1\111\1\75\3\44\1\74\1\75\1\46\1\75\1\101\3\uffff\1\116\1\44\1\uffff\1\104\1\44\1\111\1\102\2\105\1\117\2\116\1\122\1\101\3\105\1\125\1\uffff\1\75\2\uffff\1\151\1\101\2\uffff\1\117\1\104\2\uffff\1\104\11\uffff\1\75\2\uffff\1\75\10\uffff\1\115\1\130\1\116\1\111\1\105\1\114\1\124\1\147\1\uffff\1\116\1\137\1\101\1\156\1\uffff\1\114\1\101\1\44\1\111\1\123\1\124\1\123\1\104\1\103\1\130\1\101\1\122\1\102\1\101\1\117\1\125\1\132\1\105\1\115\1\103\1\124\1\103\1\117\1\122\1\107\1\106\1\124\1\117\1\105\1\101\2\uffff\1\172\1\124\1\106\1\126\1\122\1\104\4\uffff\1\117\2\44\1\107\1\122\1\131\1\120\1\44\1\107\1\106\1\107\1\104\1\62\1\44\1\105\1\107\1\uffff\1\107\2\105\1\117\2\122\2\124\1\122\1\115\1\124\1\101\2\122\1\101\1\105\1\101\1\123\1\115\1\114\1\105\1\122\1\114\1\125\1\105\1\125\1\107\1\111\1\117\1\105\1\103\1\120\1\104\1\145\1\101\2\111\1\123\1\105\1\122\1\101\2\uffff\1\111\1\114\1\137\1\125\1\uffff\1\124\1\105\1\44\1\101\1\103\1\uffff\1\110\1\44\1\123\1\116\2\122\1\114\1\44\1\117\1\44\1\111\1\103\1\105\1\44\1\114\2\124\1\104\1\117\2\124\1\117\1\125\1\122\1\131\1\125\1\124\1\122\1\120\1\105\1\117\1\122\1\44\1\113\2\44\1\157\1\137\1\116\1\104\1\44\1\116\1\131\1\107\1\116\1\101\1\111\1\124\1\110\1\101\1\uffff\1\104\1\105\1\104\1\uffff\2\44\1\124\1\44\1\125\1\uffff\1\123\1\uffff\1\117\1\110\1\116\1\102\1\uffff\1\111\1\125\2\44\1\106\1\105\1\101\1\116\1\104\1\116\1\44\1\104\1\44\1\124\1\44\1\124\1\116\1\105\1\uffff\1\44\2\uffff\1\146\1\123\2\105\1\uffff\2\44\1\105\1\44\1\131\1\106\2\44\1\124\1\104\1\111\1\122\1\uffff\1\127\1\106\1\uffff\1\44\1\uffff\1\124\1\123\1\116\1\137\1\124\1\131\1\117\1\107\1\120\2\uffff\1\44\1\137\1\125\1\116\1\120\1\105\1\44\1\uffff\1\105\1\uffff\1\44\1\uffff\1\44\1\137\1\44\1\uffff\1\137\1\105\1\104\1\44\2\uffff\1\123\1\uffff\1\44\1\137\1\101\2\uffff\1\125\1\122\1\114\1\44\1\111\1\44\1\uffff\1\105\1\122\1\123\1\104\2\137\2\116\1\44\1\110\1\uffff\1\117\1\103\1\124\1\101\1\137\1\uffff\1\44\2\uffff\1\101\1\uffff\1\150\1\107\1\44\1\110\1\uffff\1\111\1\uffff\1\122\1\117\2\122\2\44\1\uffff\1\124\1\uffff\1\44\1\105\1\44\1\111\1\123\1\101\1\105\1\44\1\uffff\1\105\1\102\1\124\1\44\1\107\1\106\1\uffff\1\114\1\145\1\115\1\uffff\1\111\1\132\1\117\1\122\1\103\1\105\2\uffff\1\110\1\uffff\1\106\1\uffff\1\122\1\124\1\101\1\114\1\116\1\44\1\uffff\1\101\1\112\1\117\1\uffff\1\105\2\111\1\141\1\105\1\104\1\105\2\44\1\115\1\110\1\44\1\137\1\123\1\44\1\101\1\115\2\111\1\uffff\1\104\1\105\1\122\1\123\1\114\1\101\1\144\1\116\1\104\1\44\2\uffff\1\101\1\44\1\uffff\1\111\1\44\1\uffff\1\122\1\105\1\107\1\124\1\105\1\103\1\123\1\111\1\105\1\123\1\145\1\124\1\105\1\uffff\1\124\1\uffff\1\116\1\124\1\uffff\1\124\1\44\1\116\1\137\1\122\1\124\1\44\1\132\2\44\1\162\1\137\1\116\1\44\1\120\1\117\1\44\1\uffff\1\115\1\120\1\123\1\137\1\uffff\1\105\2\uffff\1\163\1\101\1\44\1\uffff\1\125\1\44\1\uffff\1\105\1\122\1\44\1\123\2\44\1\114\1\116\1\105\1\uffff\1\124\1\uffff\1\116\1\111\1\uffff\1\131\2\uffff\1\111\1\104\1\114\1\44\1\124\1\117\1\115\1\107\1\44\1\122\1\uffff\1\44\1\122\1\102\1\116\1\uffff\1\117\1\uffff\1\111\1\117\1\44\1\137\1\124\1\114\1\uffff\1\105\1\131\1\123\1\116\2\44\1\104\2\uffff\1\44\1\uffff";
    static final String DFA7_maxS =
        "\1\176\1\uffff\1\122\1\uffff\1\75\1\uffff\1\111\1\75\3\176\1\75\1\76\1\75\1\174\1\111\3\uffff\1\126\1\176\1\uffff\1\117\1\176\1\114\1\124\1\117\1\125\1\122\1\130\1\116\1\122\1\101\1\105\1\131\1\105\1\125\1\uffff\1\75\2\uffff\1\151\1\105\2\uffff\1\117\1\104\2\uffff\1\104\11\uffff\1\75\2\uffff\1\75\10\uffff\1\115\1\130\1\116\1\111\1\105\1\114\1\124\1\147\1\uffff\1\116\1\137\1\116\1\156\1\uffff\1\114\1\101\1\176\1\111\1\123\1\124\1\123\1\104\1\103\1\130\1\107\1\122\1\102\1\101\1\117\1\125\1\132\1\105\1\116\2\124\1\123\1\117\1\122\1\107\1\106\1\124\1\117\1\105\1\101\2\uffff\1\172\1\124\1\106\1\126\1\122\1\104\4\uffff\1\117\2\176\1\107\1\122\1\131\1\120\1\176\1\107\1\106\1\107\1\104\1\62\1\176\1\114\1\107\1\uffff\1\107\2\105\1\117\2\122\2\124\1\122\1\115\1\124\1\101\2\122\1\101\1\105\1\101\1\123\1\115\1\114\1\105\1\122\1\114\1\125\1\105\1\125\1\107\1\111\1\117\1\105\1\103\1\120\1\104\1\145\1\101\2\111\1\123\1\105\1\122\1\101\2\uffff\1\111\1\114\1\137\1\125\1\uffff\1\124\1\105\1\176\1\101\1\103\1\uffff\1\110\1\176\1\123\1\116\2\122\1\114\1\176\1\117\1\176\1\111\1\103\1\105\1\176\1\114\2\124\1\104\1\117\2\124\1\117\1\125\1\122\1\131\1\125\1\124\1\122\1\120\1\105\1\117\1\122\1\176\1\113\2\176\1\157\1\137\1\116\1\104\1\176\1\116\1\131\1\107\1\116\1\101\1\111\1\124\1\110\1\101\1\uffff\1\104\1\105\1\104\1\uffff\2\176\1\124\1\176\1\125\1\uffff\1\123\1\uffff\1\117\1\110\2\116\1\uffff\1\111\1\125\2\176\1\106\1\105\1\122\1\116\1\104\1\116\1\176\1\104\1\176\1\124\1\176\1\124\1\116\1\105\1\uffff\1\176\2\uffff\1\146\1\123\2\105\1\uffff\2\176\1\105\1\176\1\131\1\106\2\176\1\124\1\104\1\111\1\122\1\uffff\1\127\1\106\1\uffff\1\176\1\uffff\1\124\1\123\1\116\1\137\1\124\1\131\1\117\1\107\1\120\2\uffff\1\176\1\137\1\125\1\116\1\120\1\105\1\176\1\uffff\1\105\1\uffff\1\176\1\uffff\1\176\1\137\1\176\1\uffff\1\137\1\105\1\104\1\176\2\uffff\1\123\1\uffff\1\176\1\137\1\106\2\uffff\1\125\1\122\1\114\1\176\1\111\1\176\1\uffff\1\105\1\122\1\123\1\104\2\137\2\116\1\176\1\110\1\uffff\1\117\1\103\1\124\1\101\1\137\1\uffff\1\176\2\uffff\1\101\1\uffff\1\150\1\107\1\176\1\110\1\uffff\1\111\1\uffff\1\122\1\117\2\122\2\176\1\uffff\1\124\1\uffff\1\176\1\105\1\176\1\111\1\123\1\116\1\105\1\176\1\uffff\1\105\1\102\1\124\1\176\1\107\1\106\1\uffff\1\114\1\145\1\115\1\uffff\1\111\1\132\1\127\1\122\1\103\1\105\2\uffff\1\110\1\uffff\1\106\1\uffff\1\122\1\124\1\101\1\114\1\116\1\176\1\uffff\1\101\1\112\1\117\1\uffff\1\105\2\111\1\141\1\105\1\104\1\105\2\176\1\115\1\110\1\176\1\137\1\123\1\176\1\101\1\115\2\111\1\uffff\1\104\1\105\1\122\1\123\1\114\1\101\1\144\1\116\1\104\1\176\2\uffff\1\101\1\176\1\uffff\1\111\1\176\1\uffff\1\122\1\105\1\107\1\124\1\105\1\103\1\123\1\111\1\105\1\123\1\145\1\124\1\105\1\uffff\1\124\1\uffff\1\116\1\124\1\uffff\1\124\1\176\1\116\1\137\1\122\1\124\1\176\1\132\2\176\1\162\1\137\1\116\1\176\1\120\1\117\1\176\1\uffff\1\115\1\120\1\123\1\137\1\uffff\1\105\2\uffff\1\163\1\122\1\176\1\uffff\1\125\1\176\1\uffff\1\105\1\122\1\176\1\123\2\176\1\114\1\116\1\105\1\uffff\1\124\1\uffff\1\116\1\111\1\uffff\1\131\2\uffff\1\111\1\104\1\114\1\176\1\124\1\117\1\115\1\107\1\176\1\122\1\uffff\1\176\1\122\1\102\1\116\1\uffff\1\117\1\uffff\1\111\1\117\1\176\1\137\1\124\1\114\1\uffff\1\105\1\131\1\123\1\116\2\176\1\104\2\uffff\1\176\1\uffff";
    static final String DFA7_acceptS =
        "\1\uffff\1\1\1\uffff\1\3\1\uffff\1\5\12\uffff\1\21\1\22\1\23\2\uffff\1\27\17\uffff\1\112\1\uffff\1\131\1\133\2\uffff\1\161\1\162\2\uffff\1\117\1\4\1\uffff\1\10\1\126\1\11\1\127\1\12\1\50\1\13\1\160\1\130\1\uffff\1\121\1\123\1\uffff\1\122\1\41\1\16\1\114\1\116\1\17\1\113\1\115\10\uffff\1\26\4\uffff\1\32\36\uffff\1\120\1\132\6\uffff\1\14\1\124\1\15\1\125\20\uffff\1\35\51\uffff\1\153\1\154\4\uffff\1\25\5\uffff\1\31\62\uffff\1\107\3\uffff\1\104\5\uffff\1\135\1\uffff\1\155\4\uffff\1\56\22\uffff\1\105\1\uffff\1\102\1\110\4\uffff\1\33\14\uffff\1\36\2\uffff\1\57\1\uffff\1\77\11\uffff\1\106\1\111\7\uffff\1\62\1\uffff\1\64\1\uffff\1\63\3\uffff\1\137\4\uffff\1\6\1\20\1\uffff\1\24\3\uffff\1\65\1\30\6\uffff\1\73\12\uffff\1\157\5\uffff\1\74\1\uffff\1\76\1\71\1\uffff\1\100\4\uffff\1\2\1\uffff\1\37\6\uffff\1\34\1\uffff\1\136\10\uffff\1\67\6\uffff\1\61\3\uffff\1\150\6\uffff\1\151\1\152\1\uffff\1\134\1\uffff\1\42\6\uffff\1\60\3\uffff\1\140\23\uffff\1\55\12\uffff\1\44\1\45\2\uffff\1\103\2\uffff\1\66\15\uffff\1\141\1\uffff\1\101\2\uffff\1\40\21\uffff\1\52\4\uffff\1\47\1\uffff\1\51\1\72\3\uffff\1\70\2\uffff\1\156\11\uffff\1\7\1\uffff\1\75\2\uffff\1\143\1\uffff\1\142\1\144\12\uffff\1\43\4\uffff\1\146\1\uffff\1\53\6\uffff\1\145\7\uffff\1\54\1\46\1\uffff\1\147";
    static final String DFA7_specialS =
        "\u0247\uffff}>";
    static final String[] DFA7_transitionS = {
            "\2\54\2\uffff\1\54\22\uffff\1\54\1\46\1\53\1\uffff\1\53\1\47\1\15\1\uffff\1\3\1\5\1\11\1\7\1\25\1\10\1\53\1\12\12\53\1\22\1\1\1\13\1\4\1\14\1\45\1\uffff\1\31\1\42\1\34\1\52\1\35\1\30\1\37\1\6\1\36\1\53\1\43\1\26\1\17\1\32\1\23\1\2\1\44\1\41\1\33\1\40\6\53\1\uffff\1\53\2\uffff\1\53\1\uffff\13\53\1\27\2\53\1\24\3\53\1\51\7\53\1\20\1\16\1\21\1\50",
            "",
            "\1\56\11\uffff\1\55",
            "",
            "\1\57",
            "",
            "\1\61",
            "\1\62",
            "\1\53\10\uffff\2\53\1\uffff\12\53\3\uffff\1\64\1\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\3\uffff\1\66\1\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\71\2\uffff\2\53\1\uffff\12\53\3\uffff\1\70\1\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\73\1\74",
            "\1\77\1\76",
            "\1\102\26\uffff\1\101",
            "\1\104\76\uffff\1\105",
            "\1\110\3\uffff\1\107\3\uffff\1\111",
            "",
            "",
            "",
            "\1\114\3\uffff\1\112\2\uffff\1\115\1\113",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\21\53\1\116\10\53\3\uffff\1\53",
            "",
            "\1\121\1\120\11\uffff\1\122",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\4\53\1\123\25\53\3\uffff\1\53",
            "\1\125\2\uffff\1\126",
            "\1\133\1\uffff\1\134\1\uffff\1\132\5\uffff\1\130\6\uffff\1\131\1\127",
            "\1\136\11\uffff\1\135",
            "\1\137\2\uffff\1\143\1\145\5\uffff\1\140\1\uffff\1\144\2\uffff\1\142\1\141",
            "\1\147\2\uffff\1\146",
            "\1\151\11\uffff\1\150",
            "\1\152",
            "\1\153",
            "\1\154",
            "\1\155",
            "\1\156\6\uffff\1\160\14\uffff\1\157",
            "\1\161",
            "\1\162",
            "",
            "\1\163",
            "",
            "",
            "\1\165",
            "\1\166\3\uffff\1\167",
            "",
            "",
            "\1\170",
            "\1\171",
            "",
            "",
            "\1\172",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "\1\173",
            "",
            "",
            "\1\175",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "\1\177",
            "\1\u0080",
            "\1\u0081",
            "\1\u0082",
            "\1\u0083",
            "\1\u0084",
            "\1\u0085",
            "\1\u0086",
            "",
            "\1\u0087",
            "\1\u0088",
            "\1\u008a\5\uffff\1\u008b\6\uffff\1\u0089",
            "\1\u008c",
            "",
            "\1\u008d",
            "\1\u008e",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0090",
            "\1\u0091",
            "\1\u0092",
            "\1\u0093",
            "\1\u0094",
            "\1\u0095",
            "\1\u0096",
            "\1\u0098\1\uffff\1\u0097\3\uffff\1\u0099",
            "\1\u009a",
            "\1\u009b",
            "\1\u009c",
            "\1\u009d",
            "\1\u009e",
            "\1\u009f",
            "\1\u00a0",
            "\1\u00a2\1\u00a1",
            "\1\u00a3\20\uffff\1\u00a4",
            "\1\u00a5",
            "\1\u00a6\14\uffff\1\u00a7\2\uffff\1\u00a8",
            "\1\u00a9",
            "\1\u00aa",
            "\1\u00ab",
            "\1\u00ac",
            "\1\u00ad",
            "\1\u00ae",
            "\1\u00af",
            "\1\u00b0",
            "",
            "",
            "\1\u00b1",
            "\1\u00b2",
            "\1\u00b3",
            "\1\u00b4",
            "\1\u00b5",
            "\1\u00b6",
            "",
            "",
            "",
            "",
            "\1\u00b7",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\17\53\1\u00b8\15\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u00bb",
            "\1\u00bc",
            "\1\u00bd",
            "\1\u00be",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u00c0",
            "\1\u00c1",
            "\1\u00c2",
            "\1\u00c3",
            "\1\u00c4",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u00c6\6\uffff\1\u00c7",
            "\1\u00c8",
            "",
            "\1\u00c9",
            "\1\u00ca",
            "\1\u00cb",
            "\1\u00cc",
            "\1\u00cd",
            "\1\u00ce",
            "\1\u00cf",
            "\1\u00d0",
            "\1\u00d1",
            "\1\u00d2",
            "\1\u00d3",
            "\1\u00d4",
            "\1\u00d5",
            "\1\u00d6",
            "\1\u00d7",
            "\1\u00d8",
            "\1\u00d9",
            "\1\u00da",
            "\1\u00db",
            "\1\u00dc",
            "\1\u00dd",
            "\1\u00de",
            "\1\u00df",
            "\1\u00e0",
            "\1\u00e1",
            "\1\u00e2",
            "\1\u00e3",
            "\1\u00e4",
            "\1\u00e5",
            "\1\u00e6",
            "\1\u00e7",
            "\1\u00e8",
            "\1\u00e9",
            "\1\u00ea",
            "\1\u00eb",
            "\1\u00ec",
            "\1\u00ed",
            "\1\u00ee",
            "\1\u00ef",
            "\1\u00f0",
            "\1\u00f1",
            "",
            "",
            "\1\u00f2",
            "\1\u00f3",
            "\1\u00f4",
            "\1\u00f5",
            "",
            "\1\u00f6",
            "\1\u00f7",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u00f9",
            "\1\u00fa",
            "",
            "\1\u00fb",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u00fd",
            "\1\u00fe",
            "\1\u00ff",
            "\1\u0100",
            "\1\u0101",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0103",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0105",
            "\1\u0106",
            "\1\u0107",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\u0108\1\uffff\32\53\3\uffff\1\53",
            "\1\u010a",
            "\1\u010b",
            "\1\u010c",
            "\1\u010d",
            "\1\u010e",
            "\1\u010f",
            "\1\u0110",
            "\1\u0111",
            "\1\u0112",
            "\1\u0113",
            "\1\u0114",
            "\1\u0115",
            "\1\u0116",
            "\1\u0117",
            "\1\u0118",
            "\1\u0119",
            "\1\u011a",
            "\1\u011b",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u011d",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0120",
            "\1\u0121",
            "\1\u0122",
            "\1\u0123",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0125",
            "\1\u0126",
            "\1\u0127",
            "\1\u0128",
            "\1\u0129",
            "\1\u012a",
            "\1\u012b",
            "\1\u012c",
            "\1\u012d",
            "",
            "\1\u012e",
            "\1\u012f",
            "\1\u0130",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\16\53\1\u0133\16\53\1\uffff\1\u0132\1\uffff\32\53\3\uffff\1\53",
            "\1\u0135",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0137",
            "",
            "\1\u0138",
            "",
            "\1\u0139",
            "\1\u013a",
            "\1\u013b",
            "\1\u013c\13\uffff\1\u013d",
            "",
            "\1\u013e",
            "\1\u013f",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0142",
            "\1\u0143",
            "\1\u0145\20\uffff\1\u0144",
            "\1\u0146",
            "\1\u0147",
            "\1\u0148",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u014a",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u014c",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u014e",
            "\1\u014f",
            "\1\u0150",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "",
            "\1\u0152",
            "\1\u0153",
            "\1\u0154",
            "\1\u0155",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0158",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u015a",
            "\1\u015b",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\u015c\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u015f",
            "\1\u0160",
            "\1\u0161",
            "\1\u0162",
            "",
            "\1\u0163",
            "\1\u0164",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u0166",
            "\1\u0167",
            "\1\u0168",
            "\1\u0169",
            "\1\u016a",
            "\1\u016b",
            "\1\u016c",
            "\1\u016d",
            "\1\u016e",
            "",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\u016f\1\uffff\32\53\3\uffff\1\53",
            "\1\u0171",
            "\1\u0172",
            "\1\u0173",
            "\1\u0174",
            "\1\u0175",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u0177",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u017a",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u017c",
            "\1\u017d",
            "\1\u017e",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\u017f\1\uffff\32\53\3\uffff\1\53",
            "",
            "",
            "\1\u0181",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0183",
            "\1\u0185\4\uffff\1\u0184",
            "",
            "",
            "\1\u0186",
            "\1\u0187",
            "\1\u0188",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u018a",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u018c",
            "\1\u018d",
            "\1\u018e",
            "\1\u018f",
            "\1\u0190",
            "\1\u0191",
            "\1\u0192",
            "\1\u0193",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0195",
            "",
            "\1\u0196",
            "\1\u0197",
            "\1\u0198",
            "\1\u0199",
            "\1\u019a",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "",
            "\1\u019c",
            "",
            "\1\u019d",
            "\1\u019e",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01a0",
            "",
            "\1\u01a1",
            "",
            "\1\u01a2",
            "\1\u01a3",
            "\1\u01a4",
            "\1\u01a5",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u01a8",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01aa",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01ac",
            "\1\u01ad",
            "\1\u01af\7\uffff\1\u01b0\4\uffff\1\u01ae",
            "\1\u01b1",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u01b3",
            "\1\u01b4",
            "\1\u01b5",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01b7",
            "\1\u01b8",
            "",
            "\1\u01b9",
            "\1\u01ba",
            "\1\u01bb",
            "",
            "\1\u01bc",
            "\1\u01bd",
            "\1\u01be\7\uffff\1\u01bf",
            "\1\u01c0",
            "\1\u01c1",
            "\1\u01c2",
            "",
            "",
            "\1\u01c3",
            "",
            "\1\u01c4",
            "",
            "\1\u01c5",
            "\1\u01c6",
            "\1\u01c7",
            "\1\u01c8",
            "\1\u01c9",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u01cb",
            "\1\u01cc",
            "\1\u01cd",
            "",
            "\1\u01ce",
            "\1\u01cf",
            "\1\u01d0",
            "\1\u01d1",
            "\1\u01d2",
            "\1\u01d3",
            "\1\u01d4",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01d7",
            "\1\u01d8",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01da",
            "\1\u01db",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u01dd",
            "\1\u01de",
            "\1\u01df",
            "\1\u01e0",
            "",
            "\1\u01e1",
            "\1\u01e2",
            "\1\u01e3",
            "\1\u01e4",
            "\1\u01e5",
            "\1\u01e6",
            "\1\u01e7",
            "\1\u01e8",
            "\1\u01e9",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "",
            "\1\u01eb",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u01ed",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\u01ee\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u01f0",
            "\1\u01f1",
            "\1\u01f2",
            "\1\u01f3",
            "\1\u01f4",
            "\1\u01f5",
            "\1\u01f6",
            "\1\u01f7",
            "\1\u01f8",
            "\1\u01f9",
            "\1\u01fa",
            "\1\u01fb",
            "\1\u01fc",
            "",
            "\1\u01fd",
            "",
            "\1\u01fe",
            "\1\u01ff",
            "",
            "\1\u0200",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0202",
            "\1\u0203",
            "\1\u0204",
            "\1\u0205",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0207",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u020a",
            "\1\u020b",
            "\1\u020c",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u020e",
            "\1\u020f",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u0211",
            "\1\u0212",
            "\1\u0213",
            "\1\u0214",
            "",
            "\1\u0215",
            "",
            "",
            "\1\u0216",
            "\1\u0217\3\uffff\1\u0218\14\uffff\1\u0219",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u021b",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "",
            "\1\u021d",
            "\1\u021e",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0220",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0223",
            "\1\u0224",
            "\1\u0225",
            "",
            "\1\u0226",
            "",
            "\1\u0227",
            "\1\u0228",
            "",
            "\1\u0229",
            "",
            "",
            "\1\u022a",
            "\1\u022b",
            "\1\u022c",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u022e",
            "\1\u022f",
            "\1\u0230",
            "\1\u0231",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0233",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0235",
            "\1\u0236",
            "\1\u0237",
            "",
            "\1\u0238",
            "",
            "\1\u0239",
            "\1\u023a",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u023c",
            "\1\u023d",
            "\1\u023e",
            "",
            "\1\u023f",
            "\1\u0240",
            "\1\u0241",
            "\1\u0242",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            "\1\u0245",
            "",
            "",
            "\1\53\5\uffff\1\53\2\uffff\15\53\5\uffff\1\53\1\uffff\35\53\1\uffff\1\53\1\uffff\32\53\3\uffff\1\53",
            ""
    };

    static final short[] DFA7_eot = DFA.unpackEncodedString(DFA7_eotS);
    static final short[] DFA7_eof = DFA.unpackEncodedString(DFA7_eofS);
    static final char[] DFA7_min = DFA.unpackEncodedStringToUnsignedChars(DFA7_minS);
    static final char[] DFA7_max = DFA.unpackEncodedStringToUnsignedChars(DFA7_maxS);
    static final short[] DFA7_accept = DFA.unpackEncodedString(DFA7_acceptS);
    static final short[] DFA7_special = DFA.unpackEncodedString(DFA7_specialS);
    static final short[][] DFA7_transition;

    static {
        int numStates = DFA7_transitionS.length;
        DFA7_transition = new short[numStates][];
        for (int i=0; i<numStates; i++) {
            DFA7_transition[i] = DFA.unpackEncodedString(DFA7_transitionS[i]);
        }
    }

    class DFA7 extends DFA {

        public DFA7(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 7;
            this.eot = DFA7_eot;
            this.eof = DFA7_eof;
            this.min = DFA7_min;
            this.max = DFA7_max;
            this.accept = DFA7_accept;
            this.special = DFA7_special;
            this.transition = DFA7_transition;
        }
        public String getDescription() {
            return "1:1: Tokens : ( T__9 | T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | T__18 | T__19 | T__20 | T__21 | T__22 | T__23 | T__24 | T__25 | T__26 | T__27 | T__28 | T__29 | T__30 | T__31 | T__32 | T__33 | T__34 | T__35 | T__36 | T__37 | T__38 | T__39 | T__40 | T__41 | T__42 | T__43 | T__44 | T__45 | T__46 | T__47 | T__48 | T__49 | T__50 | T__51 | T__52 | T__53 | T__54 | T__55 | T__56 | T__57 | T__58 | T__59 | T__60 | T__61 | T__62 | T__63 | T__64 | T__65 | T__66 | T__67 | T__68 | T__69 | T__70 | T__71 | T__72 | T__73 | T__74 | T__75 | T__76 | T__77 | T__78 | T__79 | T__80 | T__81 | T__82 | T__83 | T__84 | T__85 | T__86 | T__87 | T__88 | T__89 | T__90 | T__91 | T__92 | T__93 | T__94 | T__95 | T__96 | T__97 | T__98 | T__99 | T__100 | T__101 | T__102 | T__103 | T__104 | T__105 | T__106 | T__107 | T__108 | T__109 | T__110 | T__111 | T__112 | T__113 | T__114 | T__115 | T__116 | T__117 | T__118 | T__119 | RULE_ML_COMMENT | RULE_ID | RULE_WS );";
        }
    }
 

}