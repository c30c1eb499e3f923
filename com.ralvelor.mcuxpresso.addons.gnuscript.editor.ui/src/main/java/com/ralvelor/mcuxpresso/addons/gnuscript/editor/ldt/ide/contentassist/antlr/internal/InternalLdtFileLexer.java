package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ide.contentassist.antlr.internal;

// Hack: Use our own Lexer superclass by means of import. 
// Currently there is no other way to specify the superclass for the lexer.
import org.eclipse.xtext.ide.editor.contentassist.antlr.internal.Lexer;


import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;

@SuppressWarnings("all")
public class InternalLdtFileLexer extends Lexer {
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

    public InternalLdtFileLexer() {;} 
    public InternalLdtFileLexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }
    public InternalLdtFileLexer(CharStream input, RecognizerSharedState state) {
        super(input,state);

    }
    public String getGrammarFileName() { return "InternalLdtFile.g"; }

    // $ANTLR start "T__10"
    public final void mT__10() throws RecognitionException {
        try {
            int _type = T__10;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:11:7: ( '!' )
            // InternalLdtFile.g:11:9: '!'
            {
            match('!'); 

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
            // InternalLdtFile.g:12:7: ( '#' )
            // InternalLdtFile.g:12:9: '#'
            {
            match('#'); 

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
            // InternalLdtFile.g:13:7: ( '$' )
            // InternalLdtFile.g:13:9: '$'
            {
            match('$'); 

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
            // InternalLdtFile.g:14:7: ( '%' )
            // InternalLdtFile.g:14:9: '%'
            {
            match('%'); 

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
            // InternalLdtFile.g:15:7: ( '&' )
            // InternalLdtFile.g:15:9: '&'
            {
            match('&'); 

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
            // InternalLdtFile.g:16:7: ( '(' )
            // InternalLdtFile.g:16:9: '('
            {
            match('('); 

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
            // InternalLdtFile.g:17:7: ( ')' )
            // InternalLdtFile.g:17:9: ')'
            {
            match(')'); 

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
            // InternalLdtFile.g:18:7: ( '*' )
            // InternalLdtFile.g:18:9: '*'
            {
            match('*'); 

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
            // InternalLdtFile.g:19:7: ( '+' )
            // InternalLdtFile.g:19:9: '+'
            {
            match('+'); 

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
            // InternalLdtFile.g:20:7: ( ',' )
            // InternalLdtFile.g:20:9: ','
            {
            match(','); 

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
            // InternalLdtFile.g:21:7: ( '-' )
            // InternalLdtFile.g:21:9: '-'
            {
            match('-'); 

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
            // InternalLdtFile.g:22:7: ( '.' )
            // InternalLdtFile.g:22:9: '.'
            {
            match('.'); 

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
            // InternalLdtFile.g:23:7: ( '/' )
            // InternalLdtFile.g:23:9: '/'
            {
            match('/'); 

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
            // InternalLdtFile.g:24:7: ( ':' )
            // InternalLdtFile.g:24:9: ':'
            {
            match(':'); 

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
            // InternalLdtFile.g:25:7: ( ';' )
            // InternalLdtFile.g:25:9: ';'
            {
            match(';'); 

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
            // InternalLdtFile.g:26:7: ( '=' )
            // InternalLdtFile.g:26:9: '='
            {
            match('='); 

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
            // InternalLdtFile.g:27:7: ( '?' )
            // InternalLdtFile.g:27:9: '?'
            {
            match('?'); 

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
            // InternalLdtFile.g:28:7: ( '@' )
            // InternalLdtFile.g:28:9: '@'
            {
            match('@'); 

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
            // InternalLdtFile.g:29:7: ( '[' )
            // InternalLdtFile.g:29:9: '['
            {
            match('['); 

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
            // InternalLdtFile.g:30:7: ( '\\\\' )
            // InternalLdtFile.g:30:9: '\\\\'
            {
            match('\\'); 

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
            // InternalLdtFile.g:31:7: ( ']' )
            // InternalLdtFile.g:31:9: ']'
            {
            match(']'); 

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
            // InternalLdtFile.g:32:7: ( '^' )
            // InternalLdtFile.g:32:9: '^'
            {
            match('^'); 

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
            // InternalLdtFile.g:33:7: ( '_' )
            // InternalLdtFile.g:33:9: '_'
            {
            match('_'); 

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
            // InternalLdtFile.g:34:7: ( '{' )
            // InternalLdtFile.g:34:9: '{'
            {
            match('{'); 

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
            // InternalLdtFile.g:35:7: ( '|' )
            // InternalLdtFile.g:35:9: '|'
            {
            match('|'); 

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
            // InternalLdtFile.g:36:7: ( '}' )
            // InternalLdtFile.g:36:9: '}'
            {
            match('}'); 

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
            // InternalLdtFile.g:37:7: ( '~' )
            // InternalLdtFile.g:37:9: '~'
            {
            match('~'); 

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
            // InternalLdtFile.g:38:7: ( 'gt' )
            // InternalLdtFile.g:38:9: 'gt'
            {
            match("gt"); 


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
            // InternalLdtFile.g:39:7: ( 'lt' )
            // InternalLdtFile.g:39:9: 'lt'
            {
            match("lt"); 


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
            // InternalLdtFile.g:40:7: ( 'lte' )
            // InternalLdtFile.g:40:9: 'lte'
            {
            match("lte"); 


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
            // InternalLdtFile.g:41:7: ( 'gte' )
            // InternalLdtFile.g:41:9: 'gte'
            {
            match("gte"); 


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
            // InternalLdtFile.g:42:7: ( 'in' )
            // InternalLdtFile.g:42:9: 'in'
            {
            match("in"); 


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
            // InternalLdtFile.g:43:7: ( 'as' )
            // InternalLdtFile.g:43:9: 'as'
            {
            match("as"); 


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
            // InternalLdtFile.g:44:7: ( '<' )
            // InternalLdtFile.g:44:9: '<'
            {
            match('<'); 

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
            // InternalLdtFile.g:45:7: ( '>' )
            // InternalLdtFile.g:45:9: '>'
            {
            match('>'); 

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
            // InternalLdtFile.g:46:7: ( '+=' )
            // InternalLdtFile.g:46:9: '+='
            {
            match("+="); 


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
            // InternalLdtFile.g:47:7: ( '-=' )
            // InternalLdtFile.g:47:9: '-='
            {
            match("-="); 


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
            // InternalLdtFile.g:48:7: ( '*=' )
            // InternalLdtFile.g:48:9: '*='
            {
            match("*="); 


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
            // InternalLdtFile.g:49:7: ( '/=' )
            // InternalLdtFile.g:49:9: '/='
            {
            match("/="); 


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
            // InternalLdtFile.g:50:7: ( '%=' )
            // InternalLdtFile.g:50:9: '%='
            {
            match("%="); 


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
            // InternalLdtFile.g:51:7: ( '==' )
            // InternalLdtFile.g:51:9: '=='
            {
            match("=="); 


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
            // InternalLdtFile.g:52:7: ( '!=' )
            // InternalLdtFile.g:52:9: '!='
            {
            match("!="); 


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
            // InternalLdtFile.g:53:7: ( '++' )
            // InternalLdtFile.g:53:9: '++'
            {
            match("++"); 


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
            // InternalLdtFile.g:54:7: ( '--' )
            // InternalLdtFile.g:54:9: '--'
            {
            match("--"); 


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
            // InternalLdtFile.g:55:7: ( '||' )
            // InternalLdtFile.g:55:9: '||'
            {
            match("||"); 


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
            // InternalLdtFile.g:56:7: ( '&&' )
            // InternalLdtFile.g:56:9: '&&'
            {
            match("&&"); 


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
            // InternalLdtFile.g:57:7: ( 'if' )
            // InternalLdtFile.g:57:9: 'if'
            {
            match("if"); 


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
            // InternalLdtFile.g:58:7: ( 'assign' )
            // InternalLdtFile.g:58:9: 'assign'
            {
            match("assign"); 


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
            // InternalLdtFile.g:59:7: ( 'encoding' )
            // InternalLdtFile.g:59:9: 'encoding'
            {
            match("encoding"); 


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
            // InternalLdtFile.g:60:7: ( 'parse' )
            // InternalLdtFile.g:60:9: 'parse'
            {
            match("parse"); 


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
            // InternalLdtFile.g:61:7: ( 'ignore_missing' )
            // InternalLdtFile.g:61:9: 'ignore_missing'
            {
            match("ignore_missing"); 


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
            // InternalLdtFile.g:62:7: ( 'list' )
            // InternalLdtFile.g:62:9: 'list'
            {
            match("list"); 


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
            // InternalLdtFile.g:63:7: ( 'else' )
            // InternalLdtFile.g:63:9: 'else'
            {
            match("else"); 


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
            // InternalLdtFile.g:64:7: ( '??' )
            // InternalLdtFile.g:64:9: '??'
            {
            match("??"); 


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
            // InternalLdtFile.g:65:7: ( 'elseif' )
            // InternalLdtFile.g:65:9: 'elseif'
            {
            match("elseif"); 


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
            // InternalLdtFile.g:66:7: ( 'include' )
            // InternalLdtFile.g:66:9: 'include'
            {
            match("include"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "T__65"

    // $ANTLR start "RULE_STRING"
    public final void mRULE_STRING() throws RecognitionException {
        try {
            int _type = RULE_STRING;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:5552:13: ( ( '\"' ( '\\\\' . | ~ ( ( '\\\\' | '\"' ) ) )* '\"' | '\\'' ( '\\\\' . | ~ ( ( '\\\\' | '\\'' ) ) )* '\\'' ) )
            // InternalLdtFile.g:5552:15: ( '\"' ( '\\\\' . | ~ ( ( '\\\\' | '\"' ) ) )* '\"' | '\\'' ( '\\\\' . | ~ ( ( '\\\\' | '\\'' ) ) )* '\\'' )
            {
            // InternalLdtFile.g:5552:15: ( '\"' ( '\\\\' . | ~ ( ( '\\\\' | '\"' ) ) )* '\"' | '\\'' ( '\\\\' . | ~ ( ( '\\\\' | '\\'' ) ) )* '\\'' )
            int alt3=2;
            int LA3_0 = input.LA(1);

            if ( (LA3_0=='\"') ) {
                alt3=1;
            }
            else if ( (LA3_0=='\'') ) {
                alt3=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 3, 0, input);

                throw nvae;
            }
            switch (alt3) {
                case 1 :
                    // InternalLdtFile.g:5552:16: '\"' ( '\\\\' . | ~ ( ( '\\\\' | '\"' ) ) )* '\"'
                    {
                    match('\"'); 
                    // InternalLdtFile.g:5552:20: ( '\\\\' . | ~ ( ( '\\\\' | '\"' ) ) )*
                    loop1:
                    do {
                        int alt1=3;
                        int LA1_0 = input.LA(1);

                        if ( (LA1_0=='\\') ) {
                            alt1=1;
                        }
                        else if ( ((LA1_0>='\u0000' && LA1_0<='!')||(LA1_0>='#' && LA1_0<='[')||(LA1_0>=']' && LA1_0<='\uFFFF')) ) {
                            alt1=2;
                        }


                        switch (alt1) {
                    	case 1 :
                    	    // InternalLdtFile.g:5552:21: '\\\\' .
                    	    {
                    	    match('\\'); 
                    	    matchAny(); 

                    	    }
                    	    break;
                    	case 2 :
                    	    // InternalLdtFile.g:5552:28: ~ ( ( '\\\\' | '\"' ) )
                    	    {
                    	    if ( (input.LA(1)>='\u0000' && input.LA(1)<='!')||(input.LA(1)>='#' && input.LA(1)<='[')||(input.LA(1)>=']' && input.LA(1)<='\uFFFF') ) {
                    	        input.consume();

                    	    }
                    	    else {
                    	        MismatchedSetException mse = new MismatchedSetException(null,input);
                    	        recover(mse);
                    	        throw mse;}


                    	    }
                    	    break;

                    	default :
                    	    break loop1;
                        }
                    } while (true);

                    match('\"'); 

                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:5552:48: '\\'' ( '\\\\' . | ~ ( ( '\\\\' | '\\'' ) ) )* '\\''
                    {
                    match('\''); 
                    // InternalLdtFile.g:5552:53: ( '\\\\' . | ~ ( ( '\\\\' | '\\'' ) ) )*
                    loop2:
                    do {
                        int alt2=3;
                        int LA2_0 = input.LA(1);

                        if ( (LA2_0=='\\') ) {
                            alt2=1;
                        }
                        else if ( ((LA2_0>='\u0000' && LA2_0<='&')||(LA2_0>='(' && LA2_0<='[')||(LA2_0>=']' && LA2_0<='\uFFFF')) ) {
                            alt2=2;
                        }


                        switch (alt2) {
                    	case 1 :
                    	    // InternalLdtFile.g:5552:54: '\\\\' .
                    	    {
                    	    match('\\'); 
                    	    matchAny(); 

                    	    }
                    	    break;
                    	case 2 :
                    	    // InternalLdtFile.g:5552:61: ~ ( ( '\\\\' | '\\'' ) )
                    	    {
                    	    if ( (input.LA(1)>='\u0000' && input.LA(1)<='&')||(input.LA(1)>='(' && input.LA(1)<='[')||(input.LA(1)>=']' && input.LA(1)<='\uFFFF') ) {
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

                    match('\''); 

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
    // $ANTLR end "RULE_STRING"

    // $ANTLR start "RULE_ML_COMMENT"
    public final void mRULE_ML_COMMENT() throws RecognitionException {
        try {
            int _type = RULE_ML_COMMENT;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:5554:17: ( '<#--' ( options {greedy=false; } : . )* '-->' )
            // InternalLdtFile.g:5554:19: '<#--' ( options {greedy=false; } : . )* '-->'
            {
            match("<#--"); 

            // InternalLdtFile.g:5554:26: ( options {greedy=false; } : . )*
            loop4:
            do {
                int alt4=2;
                int LA4_0 = input.LA(1);

                if ( (LA4_0=='-') ) {
                    int LA4_1 = input.LA(2);

                    if ( (LA4_1=='-') ) {
                        int LA4_3 = input.LA(3);

                        if ( (LA4_3=='>') ) {
                            alt4=2;
                        }
                        else if ( ((LA4_3>='\u0000' && LA4_3<='=')||(LA4_3>='?' && LA4_3<='\uFFFF')) ) {
                            alt4=1;
                        }


                    }
                    else if ( ((LA4_1>='\u0000' && LA4_1<=',')||(LA4_1>='.' && LA4_1<='\uFFFF')) ) {
                        alt4=1;
                    }


                }
                else if ( ((LA4_0>='\u0000' && LA4_0<=',')||(LA4_0>='.' && LA4_0<='\uFFFF')) ) {
                    alt4=1;
                }


                switch (alt4) {
            	case 1 :
            	    // InternalLdtFile.g:5554:54: .
            	    {
            	    matchAny(); 

            	    }
            	    break;

            	default :
            	    break loop4;
                }
            } while (true);

            match("-->"); 


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_ML_COMMENT"

    // $ANTLR start "RULE_INT"
    public final void mRULE_INT() throws RecognitionException {
        try {
            int _type = RULE_INT;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:5556:10: ( ( '0' .. '9' )+ )
            // InternalLdtFile.g:5556:12: ( '0' .. '9' )+
            {
            // InternalLdtFile.g:5556:12: ( '0' .. '9' )+
            int cnt5=0;
            loop5:
            do {
                int alt5=2;
                int LA5_0 = input.LA(1);

                if ( ((LA5_0>='0' && LA5_0<='9')) ) {
                    alt5=1;
                }


                switch (alt5) {
            	case 1 :
            	    // InternalLdtFile.g:5556:13: '0' .. '9'
            	    {
            	    matchRange('0','9'); 

            	    }
            	    break;

            	default :
            	    if ( cnt5 >= 1 ) break loop5;
                        EarlyExitException eee =
                            new EarlyExitException(5, input);
                        throw eee;
                }
                cnt5++;
            } while (true);


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_INT"

    // $ANTLR start "RULE_WS"
    public final void mRULE_WS() throws RecognitionException {
        try {
            int _type = RULE_WS;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:5558:9: ( ( ' ' | '\\t' | '\\r' | '\\n' )+ )
            // InternalLdtFile.g:5558:11: ( ' ' | '\\t' | '\\r' | '\\n' )+
            {
            // InternalLdtFile.g:5558:11: ( ' ' | '\\t' | '\\r' | '\\n' )+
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
            	    // InternalLdtFile.g:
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

    // $ANTLR start "RULE_ID"
    public final void mRULE_ID() throws RecognitionException {
        try {
            int _type = RULE_ID;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:5560:9: ( ( 'a' .. 'z' | 'A' .. 'Z' | '_' ) ( 'a' .. 'z' | 'A' .. 'Z' | '_' | '0' .. '9' | '.' )* )
            // InternalLdtFile.g:5560:11: ( 'a' .. 'z' | 'A' .. 'Z' | '_' ) ( 'a' .. 'z' | 'A' .. 'Z' | '_' | '0' .. '9' | '.' )*
            {
            if ( (input.LA(1)>='A' && input.LA(1)<='Z')||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z') ) {
                input.consume();

            }
            else {
                MismatchedSetException mse = new MismatchedSetException(null,input);
                recover(mse);
                throw mse;}

            // InternalLdtFile.g:5560:35: ( 'a' .. 'z' | 'A' .. 'Z' | '_' | '0' .. '9' | '.' )*
            loop7:
            do {
                int alt7=2;
                int LA7_0 = input.LA(1);

                if ( (LA7_0=='.'||(LA7_0>='0' && LA7_0<='9')||(LA7_0>='A' && LA7_0<='Z')||LA7_0=='_'||(LA7_0>='a' && LA7_0<='z')) ) {
                    alt7=1;
                }


                switch (alt7) {
            	case 1 :
            	    // InternalLdtFile.g:
            	    {
            	    if ( input.LA(1)=='.'||(input.LA(1)>='0' && input.LA(1)<='9')||(input.LA(1)>='A' && input.LA(1)<='Z')||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z') ) {
            	        input.consume();

            	    }
            	    else {
            	        MismatchedSetException mse = new MismatchedSetException(null,input);
            	        recover(mse);
            	        throw mse;}


            	    }
            	    break;

            	default :
            	    break loop7;
                }
            } while (true);


            }

            state.type = _type;
            state.channel = _channel;
        }
        finally {
        }
    }
    // $ANTLR end "RULE_ID"

    // $ANTLR start "RULE_ANY_OTHER"
    public final void mRULE_ANY_OTHER() throws RecognitionException {
        try {
            int _type = RULE_ANY_OTHER;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // InternalLdtFile.g:5562:16: ( ( '<#' | . ) )
            // InternalLdtFile.g:5562:18: ( '<#' | . )
            {
            // InternalLdtFile.g:5562:18: ( '<#' | . )
            int alt8=2;
            int LA8_0 = input.LA(1);

            if ( (LA8_0=='<') ) {
                int LA8_1 = input.LA(2);

                if ( (LA8_1=='#') ) {
                    alt8=1;
                }
                else {
                    alt8=2;}
            }
            else if ( ((LA8_0>='\u0000' && LA8_0<=';')||(LA8_0>='=' && LA8_0<='\uFFFF')) ) {
                alt8=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 8, 0, input);

                throw nvae;
            }
            switch (alt8) {
                case 1 :
                    // InternalLdtFile.g:5562:19: '<#'
                    {
                    match("<#"); 


                    }
                    break;
                case 2 :
                    // InternalLdtFile.g:5562:24: .
                    {
                    matchAny(); 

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
    // $ANTLR end "RULE_ANY_OTHER"

    public void mTokens() throws RecognitionException {
        // InternalLdtFile.g:1:8: ( T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | T__18 | T__19 | T__20 | T__21 | T__22 | T__23 | T__24 | T__25 | T__26 | T__27 | T__28 | T__29 | T__30 | T__31 | T__32 | T__33 | T__34 | T__35 | T__36 | T__37 | T__38 | T__39 | T__40 | T__41 | T__42 | T__43 | T__44 | T__45 | T__46 | T__47 | T__48 | T__49 | T__50 | T__51 | T__52 | T__53 | T__54 | T__55 | T__56 | T__57 | T__58 | T__59 | T__60 | T__61 | T__62 | T__63 | T__64 | T__65 | RULE_STRING | RULE_ML_COMMENT | RULE_INT | RULE_WS | RULE_ID | RULE_ANY_OTHER )
        int alt9=62;
        alt9 = dfa9.predict(input);
        switch (alt9) {
            case 1 :
                // InternalLdtFile.g:1:10: T__10
                {
                mT__10(); 

                }
                break;
            case 2 :
                // InternalLdtFile.g:1:16: T__11
                {
                mT__11(); 

                }
                break;
            case 3 :
                // InternalLdtFile.g:1:22: T__12
                {
                mT__12(); 

                }
                break;
            case 4 :
                // InternalLdtFile.g:1:28: T__13
                {
                mT__13(); 

                }
                break;
            case 5 :
                // InternalLdtFile.g:1:34: T__14
                {
                mT__14(); 

                }
                break;
            case 6 :
                // InternalLdtFile.g:1:40: T__15
                {
                mT__15(); 

                }
                break;
            case 7 :
                // InternalLdtFile.g:1:46: T__16
                {
                mT__16(); 

                }
                break;
            case 8 :
                // InternalLdtFile.g:1:52: T__17
                {
                mT__17(); 

                }
                break;
            case 9 :
                // InternalLdtFile.g:1:58: T__18
                {
                mT__18(); 

                }
                break;
            case 10 :
                // InternalLdtFile.g:1:64: T__19
                {
                mT__19(); 

                }
                break;
            case 11 :
                // InternalLdtFile.g:1:70: T__20
                {
                mT__20(); 

                }
                break;
            case 12 :
                // InternalLdtFile.g:1:76: T__21
                {
                mT__21(); 

                }
                break;
            case 13 :
                // InternalLdtFile.g:1:82: T__22
                {
                mT__22(); 

                }
                break;
            case 14 :
                // InternalLdtFile.g:1:88: T__23
                {
                mT__23(); 

                }
                break;
            case 15 :
                // InternalLdtFile.g:1:94: T__24
                {
                mT__24(); 

                }
                break;
            case 16 :
                // InternalLdtFile.g:1:100: T__25
                {
                mT__25(); 

                }
                break;
            case 17 :
                // InternalLdtFile.g:1:106: T__26
                {
                mT__26(); 

                }
                break;
            case 18 :
                // InternalLdtFile.g:1:112: T__27
                {
                mT__27(); 

                }
                break;
            case 19 :
                // InternalLdtFile.g:1:118: T__28
                {
                mT__28(); 

                }
                break;
            case 20 :
                // InternalLdtFile.g:1:124: T__29
                {
                mT__29(); 

                }
                break;
            case 21 :
                // InternalLdtFile.g:1:130: T__30
                {
                mT__30(); 

                }
                break;
            case 22 :
                // InternalLdtFile.g:1:136: T__31
                {
                mT__31(); 

                }
                break;
            case 23 :
                // InternalLdtFile.g:1:142: T__32
                {
                mT__32(); 

                }
                break;
            case 24 :
                // InternalLdtFile.g:1:148: T__33
                {
                mT__33(); 

                }
                break;
            case 25 :
                // InternalLdtFile.g:1:154: T__34
                {
                mT__34(); 

                }
                break;
            case 26 :
                // InternalLdtFile.g:1:160: T__35
                {
                mT__35(); 

                }
                break;
            case 27 :
                // InternalLdtFile.g:1:166: T__36
                {
                mT__36(); 

                }
                break;
            case 28 :
                // InternalLdtFile.g:1:172: T__37
                {
                mT__37(); 

                }
                break;
            case 29 :
                // InternalLdtFile.g:1:178: T__38
                {
                mT__38(); 

                }
                break;
            case 30 :
                // InternalLdtFile.g:1:184: T__39
                {
                mT__39(); 

                }
                break;
            case 31 :
                // InternalLdtFile.g:1:190: T__40
                {
                mT__40(); 

                }
                break;
            case 32 :
                // InternalLdtFile.g:1:196: T__41
                {
                mT__41(); 

                }
                break;
            case 33 :
                // InternalLdtFile.g:1:202: T__42
                {
                mT__42(); 

                }
                break;
            case 34 :
                // InternalLdtFile.g:1:208: T__43
                {
                mT__43(); 

                }
                break;
            case 35 :
                // InternalLdtFile.g:1:214: T__44
                {
                mT__44(); 

                }
                break;
            case 36 :
                // InternalLdtFile.g:1:220: T__45
                {
                mT__45(); 

                }
                break;
            case 37 :
                // InternalLdtFile.g:1:226: T__46
                {
                mT__46(); 

                }
                break;
            case 38 :
                // InternalLdtFile.g:1:232: T__47
                {
                mT__47(); 

                }
                break;
            case 39 :
                // InternalLdtFile.g:1:238: T__48
                {
                mT__48(); 

                }
                break;
            case 40 :
                // InternalLdtFile.g:1:244: T__49
                {
                mT__49(); 

                }
                break;
            case 41 :
                // InternalLdtFile.g:1:250: T__50
                {
                mT__50(); 

                }
                break;
            case 42 :
                // InternalLdtFile.g:1:256: T__51
                {
                mT__51(); 

                }
                break;
            case 43 :
                // InternalLdtFile.g:1:262: T__52
                {
                mT__52(); 

                }
                break;
            case 44 :
                // InternalLdtFile.g:1:268: T__53
                {
                mT__53(); 

                }
                break;
            case 45 :
                // InternalLdtFile.g:1:274: T__54
                {
                mT__54(); 

                }
                break;
            case 46 :
                // InternalLdtFile.g:1:280: T__55
                {
                mT__55(); 

                }
                break;
            case 47 :
                // InternalLdtFile.g:1:286: T__56
                {
                mT__56(); 

                }
                break;
            case 48 :
                // InternalLdtFile.g:1:292: T__57
                {
                mT__57(); 

                }
                break;
            case 49 :
                // InternalLdtFile.g:1:298: T__58
                {
                mT__58(); 

                }
                break;
            case 50 :
                // InternalLdtFile.g:1:304: T__59
                {
                mT__59(); 

                }
                break;
            case 51 :
                // InternalLdtFile.g:1:310: T__60
                {
                mT__60(); 

                }
                break;
            case 52 :
                // InternalLdtFile.g:1:316: T__61
                {
                mT__61(); 

                }
                break;
            case 53 :
                // InternalLdtFile.g:1:322: T__62
                {
                mT__62(); 

                }
                break;
            case 54 :
                // InternalLdtFile.g:1:328: T__63
                {
                mT__63(); 

                }
                break;
            case 55 :
                // InternalLdtFile.g:1:334: T__64
                {
                mT__64(); 

                }
                break;
            case 56 :
                // InternalLdtFile.g:1:340: T__65
                {
                mT__65(); 

                }
                break;
            case 57 :
                // InternalLdtFile.g:1:346: RULE_STRING
                {
                mRULE_STRING(); 

                }
                break;
            case 58 :
                // InternalLdtFile.g:1:358: RULE_ML_COMMENT
                {
                mRULE_ML_COMMENT(); 

                }
                break;
            case 59 :
                // InternalLdtFile.g:1:374: RULE_INT
                {
                mRULE_INT(); 

                }
                break;
            case 60 :
                // InternalLdtFile.g:1:383: RULE_WS
                {
                mRULE_WS(); 

                }
                break;
            case 61 :
                // InternalLdtFile.g:1:391: RULE_ID
                {
                mRULE_ID(); 

                }
                break;
            case 62 :
                // InternalLdtFile.g:1:399: RULE_ANY_OTHER
                {
                mRULE_ANY_OTHER(); 

                }
                break;

        }

    }


    protected DFA9 dfa9 = new DFA9(this);
    static final String DFA9_eotS =
        "\1\uffff\1\53\2\uffff\1\57\1\61\2\uffff\1\65\1\70\1\uffff\1\74\1\uffff\1\77\2\uffff\1\103\1\105\5\uffff\1\113\1\uffff\1\117\2\uffff\4\114\1\132\1\uffff\2\114\2\51\54\uffff\1\143\1\145\1\114\1\150\1\151\1\114\1\154\1\51\2\uffff\3\114\3\uffff\1\161\1\uffff\1\162\1\uffff\2\114\2\uffff\2\114\2\uffff\3\114\2\uffff\1\172\4\114\1\u0080\1\114\1\uffff\5\114\1\uffff\1\u0087\2\114\1\u008a\1\114\1\u008c\1\uffff\1\u008d\1\114\1\uffff\1\114\2\uffff\1\114\1\u0091\1\114\1\uffff\4\114\1\u0097\1\uffff";
    static final String DFA9_eofS =
        "\u0098\uffff";
    static final String DFA9_minS =
        "\1\0\1\75\2\uffff\1\75\1\46\2\uffff\1\75\1\53\1\uffff\1\55\1\uffff\1\75\2\uffff\1\75\1\77\5\uffff\1\56\1\uffff\1\174\2\uffff\1\164\1\151\1\146\1\163\1\43\1\uffff\1\154\1\141\2\0\54\uffff\2\56\1\163\2\56\1\156\1\56\1\55\2\uffff\1\143\1\163\1\162\3\uffff\1\56\1\uffff\1\56\1\uffff\1\164\1\154\2\uffff\1\157\1\151\2\uffff\1\157\1\145\1\163\2\uffff\1\56\1\165\1\162\1\147\1\144\1\56\1\145\1\uffff\1\144\1\145\1\156\1\151\1\146\1\uffff\1\56\1\145\1\137\1\56\1\156\1\56\1\uffff\1\56\1\155\1\uffff\1\147\2\uffff\1\151\1\56\1\163\1\uffff\1\163\1\151\1\156\1\147\1\56\1\uffff";
    static final String DFA9_maxS =
        "\1\uffff\1\75\2\uffff\1\75\1\46\2\uffff\2\75\1\uffff\1\75\1\uffff\1\75\2\uffff\1\75\1\77\5\uffff\1\172\1\uffff\1\174\2\uffff\2\164\1\156\1\163\1\43\1\uffff\1\156\1\141\2\uffff\54\uffff\2\172\1\163\2\172\1\156\1\172\1\55\2\uffff\1\143\1\163\1\162\3\uffff\1\172\1\uffff\1\172\1\uffff\1\164\1\154\2\uffff\1\157\1\151\2\uffff\1\157\1\145\1\163\2\uffff\1\172\1\165\1\162\1\147\1\144\1\172\1\145\1\uffff\1\144\1\145\1\156\1\151\1\146\1\uffff\1\172\1\145\1\137\1\172\1\156\1\172\1\uffff\1\172\1\155\1\uffff\1\147\2\uffff\1\151\1\172\1\163\1\uffff\1\163\1\151\1\156\1\147\1\172\1\uffff";
    static final String DFA9_acceptS =
        "\2\uffff\1\2\1\3\2\uffff\1\6\1\7\2\uffff\1\12\1\uffff\1\14\1\uffff\1\16\1\17\2\uffff\1\22\1\23\1\24\1\25\1\26\1\uffff\1\30\1\uffff\1\32\1\33\5\uffff\1\43\4\uffff\1\73\1\74\1\75\1\76\1\52\1\1\1\2\1\3\1\50\1\4\1\56\1\5\1\6\1\7\1\46\1\10\1\44\1\53\1\11\1\12\1\45\1\54\1\13\1\14\1\47\1\15\1\16\1\17\1\51\1\20\1\66\1\21\1\22\1\23\1\24\1\25\1\26\1\27\1\75\1\30\1\55\1\31\1\32\1\33\10\uffff\1\42\1\43\3\uffff\1\71\1\73\1\74\1\uffff\1\34\1\uffff\1\35\2\uffff\1\40\1\57\2\uffff\1\41\1\72\3\uffff\1\37\1\36\7\uffff\1\64\5\uffff\1\65\6\uffff\1\62\2\uffff\1\60\1\uffff\1\67\1\70\3\uffff\1\61\5\uffff\1\63";
    static final String DFA9_specialS =
        "\1\0\43\uffff\1\2\1\1\162\uffff}>";
    static final String[] DFA9_transitionS = {
            "\11\51\2\47\2\51\1\47\22\51\1\47\1\1\1\44\1\2\1\3\1\4\1\5\1\45\1\6\1\7\1\10\1\11\1\12\1\13\1\14\1\15\12\46\1\16\1\17\1\40\1\20\1\41\1\21\1\22\32\50\1\23\1\24\1\25\1\26\1\27\1\51\1\37\3\50\1\42\1\50\1\34\1\50\1\36\2\50\1\35\3\50\1\43\12\50\1\30\1\31\1\32\1\33\uff81\51",
            "\1\52",
            "",
            "",
            "\1\56",
            "\1\60",
            "",
            "",
            "\1\64",
            "\1\67\21\uffff\1\66",
            "",
            "\1\73\17\uffff\1\72",
            "",
            "\1\76",
            "",
            "",
            "\1\102",
            "\1\104",
            "",
            "",
            "",
            "",
            "",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "",
            "\1\116",
            "",
            "",
            "\1\122",
            "\1\124\12\uffff\1\123",
            "\1\126\1\127\6\uffff\1\125",
            "\1\130",
            "\1\131",
            "",
            "\1\135\1\uffff\1\134",
            "\1\136",
            "\0\137",
            "\0\137",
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
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\4\114\1\142\25\114",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\4\114\1\144\25\114",
            "\1\146",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\2\114\1\147\27\114",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "\1\152",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\22\114\1\153\7\114",
            "\1\155",
            "",
            "",
            "\1\156",
            "\1\157",
            "\1\160",
            "",
            "",
            "",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "",
            "\1\163",
            "\1\164",
            "",
            "",
            "\1\165",
            "\1\166",
            "",
            "",
            "\1\167",
            "\1\170",
            "\1\171",
            "",
            "",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "\1\173",
            "\1\174",
            "\1\175",
            "\1\176",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\10\114\1\177\21\114",
            "\1\u0081",
            "",
            "\1\u0082",
            "\1\u0083",
            "\1\u0084",
            "\1\u0085",
            "\1\u0086",
            "",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "\1\u0088",
            "\1\u0089",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "\1\u008b",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "\1\u008e",
            "",
            "\1\u008f",
            "",
            "",
            "\1\u0090",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            "\1\u0092",
            "",
            "\1\u0093",
            "\1\u0094",
            "\1\u0095",
            "\1\u0096",
            "\1\114\1\uffff\12\114\7\uffff\32\114\4\uffff\1\114\1\uffff\32\114",
            ""
    };

    static final short[] DFA9_eot = DFA.unpackEncodedString(DFA9_eotS);
    static final short[] DFA9_eof = DFA.unpackEncodedString(DFA9_eofS);
    static final char[] DFA9_min = DFA.unpackEncodedStringToUnsignedChars(DFA9_minS);
    static final char[] DFA9_max = DFA.unpackEncodedStringToUnsignedChars(DFA9_maxS);
    static final short[] DFA9_accept = DFA.unpackEncodedString(DFA9_acceptS);
    static final short[] DFA9_special = DFA.unpackEncodedString(DFA9_specialS);
    static final short[][] DFA9_transition;

    static {
        int numStates = DFA9_transitionS.length;
        DFA9_transition = new short[numStates][];
        for (int i=0; i<numStates; i++) {
            DFA9_transition[i] = DFA.unpackEncodedString(DFA9_transitionS[i]);
        }
    }

    class DFA9 extends DFA {

        public DFA9(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 9;
            this.eot = DFA9_eot;
            this.eof = DFA9_eof;
            this.min = DFA9_min;
            this.max = DFA9_max;
            this.accept = DFA9_accept;
            this.special = DFA9_special;
            this.transition = DFA9_transition;
        }
        public String getDescription() {
            return "1:1: Tokens : ( T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | T__18 | T__19 | T__20 | T__21 | T__22 | T__23 | T__24 | T__25 | T__26 | T__27 | T__28 | T__29 | T__30 | T__31 | T__32 | T__33 | T__34 | T__35 | T__36 | T__37 | T__38 | T__39 | T__40 | T__41 | T__42 | T__43 | T__44 | T__45 | T__46 | T__47 | T__48 | T__49 | T__50 | T__51 | T__52 | T__53 | T__54 | T__55 | T__56 | T__57 | T__58 | T__59 | T__60 | T__61 | T__62 | T__63 | T__64 | T__65 | RULE_STRING | RULE_ML_COMMENT | RULE_INT | RULE_WS | RULE_ID | RULE_ANY_OTHER );";
        }
        public int specialStateTransition(int s, IntStream _input) throws NoViableAltException {
            IntStream input = _input;
        	int _s = s;
            switch ( s ) {
                    case 0 : 
                        int LA9_0 = input.LA(1);

                        s = -1;
                        if ( (LA9_0=='!') ) {s = 1;}

                        else if ( (LA9_0=='#') ) {s = 2;}

                        else if ( (LA9_0=='$') ) {s = 3;}

                        else if ( (LA9_0=='%') ) {s = 4;}

                        else if ( (LA9_0=='&') ) {s = 5;}

                        else if ( (LA9_0=='(') ) {s = 6;}

                        else if ( (LA9_0==')') ) {s = 7;}

                        else if ( (LA9_0=='*') ) {s = 8;}

                        else if ( (LA9_0=='+') ) {s = 9;}

                        else if ( (LA9_0==',') ) {s = 10;}

                        else if ( (LA9_0=='-') ) {s = 11;}

                        else if ( (LA9_0=='.') ) {s = 12;}

                        else if ( (LA9_0=='/') ) {s = 13;}

                        else if ( (LA9_0==':') ) {s = 14;}

                        else if ( (LA9_0==';') ) {s = 15;}

                        else if ( (LA9_0=='=') ) {s = 16;}

                        else if ( (LA9_0=='?') ) {s = 17;}

                        else if ( (LA9_0=='@') ) {s = 18;}

                        else if ( (LA9_0=='[') ) {s = 19;}

                        else if ( (LA9_0=='\\') ) {s = 20;}

                        else if ( (LA9_0==']') ) {s = 21;}

                        else if ( (LA9_0=='^') ) {s = 22;}

                        else if ( (LA9_0=='_') ) {s = 23;}

                        else if ( (LA9_0=='{') ) {s = 24;}

                        else if ( (LA9_0=='|') ) {s = 25;}

                        else if ( (LA9_0=='}') ) {s = 26;}

                        else if ( (LA9_0=='~') ) {s = 27;}

                        else if ( (LA9_0=='g') ) {s = 28;}

                        else if ( (LA9_0=='l') ) {s = 29;}

                        else if ( (LA9_0=='i') ) {s = 30;}

                        else if ( (LA9_0=='a') ) {s = 31;}

                        else if ( (LA9_0=='<') ) {s = 32;}

                        else if ( (LA9_0=='>') ) {s = 33;}

                        else if ( (LA9_0=='e') ) {s = 34;}

                        else if ( (LA9_0=='p') ) {s = 35;}

                        else if ( (LA9_0=='\"') ) {s = 36;}

                        else if ( (LA9_0=='\'') ) {s = 37;}

                        else if ( ((LA9_0>='0' && LA9_0<='9')) ) {s = 38;}

                        else if ( ((LA9_0>='\t' && LA9_0<='\n')||LA9_0=='\r'||LA9_0==' ') ) {s = 39;}

                        else if ( ((LA9_0>='A' && LA9_0<='Z')||(LA9_0>='b' && LA9_0<='d')||LA9_0=='f'||LA9_0=='h'||(LA9_0>='j' && LA9_0<='k')||(LA9_0>='m' && LA9_0<='o')||(LA9_0>='q' && LA9_0<='z')) ) {s = 40;}

                        else if ( ((LA9_0>='\u0000' && LA9_0<='\b')||(LA9_0>='\u000B' && LA9_0<='\f')||(LA9_0>='\u000E' && LA9_0<='\u001F')||LA9_0=='`'||(LA9_0>='\u007F' && LA9_0<='\uFFFF')) ) {s = 41;}

                        if ( s>=0 ) return s;
                        break;
                    case 1 : 
                        int LA9_37 = input.LA(1);

                        s = -1;
                        if ( ((LA9_37>='\u0000' && LA9_37<='\uFFFF')) ) {s = 95;}

                        else s = 41;

                        if ( s>=0 ) return s;
                        break;
                    case 2 : 
                        int LA9_36 = input.LA(1);

                        s = -1;
                        if ( ((LA9_36>='\u0000' && LA9_36<='\uFFFF')) ) {s = 95;}

                        else s = 41;

                        if ( s>=0 ) return s;
                        break;
            }
            NoViableAltException nvae =
                new NoViableAltException(getDescription(), 9, _s, input);
            error(nvae);
            throw nvae;
        }
    }
 

}