/*
 * Defines the EMF metamodel contract for a GNU linker script language. Each model class gets an
 * integer classifier ID, an integer ID for each of its features and a feature count, and an
 * accessor for its EClass, EAttribute and EReference metaobjects. A nested Literals holder caches
 * those metaobjects as constants. The single package object comes from the implementation's init
 * method, and every accessor and literal is read through it. Expression subclasses repeat the base
 * expression's fourteen feature IDs before their own, so low IDs name the same feature across the
 * whole expression family.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.GNULinkerScriptPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so besides the members below it offers EMF's reflective package API
 * (classifier lookup by name, namespace URI and factory access) for the same metamodel.
 */
public interface GNULinkerScriptPackage extends EPackage
{
	String eNAME = "gNULinkerScript";

	/**
	 * Namespace URI that identifies this metamodel; EMF's package registry and saved model
	 * resources match packages by this string, so changing it stops models saved under the old
	 * value from resolving to this package.
	 */
	String eNS_URI = "http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript";

	String eNS_PREFIX = "gNULinkerScript";

	/**
	 * Interface fields are initialized once, when the interface is first used, so init() runs at
	 * that moment and every later read of eINSTANCE, and every Literals constant, uses the same
	 * package object.
	 */
	GNULinkerScriptPackage eINSTANCE = GNULinkerScriptPackageImpl.init();

	/**
	 * Classifier IDs number the model classes 0 to 51 with no gaps. Each block gives the class ID,
	 * then its feature IDs, then its feature count. In EMF a feature ID is the feature's index in
	 * the class's full feature list, inherited features first. For example, MODEL__SCRIPT is index
	 * 0 and the only feature, so MODEL_FEATURE_COUNT is 1.
	 */
	int MODEL = 0;

	int MODEL__SCRIPT = 0;

	int MODEL_FEATURE_COUNT = 1;

	/**
	 * Script declares no features: its count is 0, and only getScript appears for it among the
	 * accessors.
	 */
	int SCRIPT = 1;

	int SCRIPT_FEATURE_COUNT = 0;

	/**
	 * LD_ASSIGNMENT has Name at index 0 and Exp at index 1. Four further classes reuse these two
	 * indexes for the same names.
	 */
	int LD_ASSIGNMENT = 2;

	int LD_ASSIGNMENT__NAME = 0;

	int LD_ASSIGNMENT__EXP = 1;

	int LD_ASSIGNMENT_FEATURE_COUNT = 2;

	/**
	 * NAME and EXP carry LD_ASSIGNMENT's indexes 0 and 1, and only Op has its own getter below.
	 * The feature list is therefore LD_ASSIGNMENT's with Op appended at 2, giving a count of 3.
	 */
	int LD_SIMPLE_ASSIGNMENT = 3;

	int LD_SIMPLE_ASSIGNMENT__NAME = 0;

	int LD_SIMPLE_ASSIGNMENT__EXP = 1;

	int LD_SIMPLE_ASSIGNMENT__OP = 2;

	int LD_SIMPLE_ASSIGNMENT_FEATURE_COUNT = 3;

	/**
	 * LD_PROVIDE, LD_HIDDEN and LD_PROVIDE_HIDDEN each repeat LD_ASSIGNMENT's two indexes and its
	 * count of 2, and none has a feature getter of its own. They differ from LD_ASSIGNMENT only by
	 * class ID: 4, 5 and 6.
	 */
	int LD_PROVIDE = 4;

	int LD_PROVIDE__NAME = 0;

	int LD_PROVIDE__EXP = 1;

	int LD_PROVIDE_FEATURE_COUNT = 2;

	int LD_HIDDEN = 5;

	int LD_HIDDEN__NAME = 0;

	int LD_HIDDEN__EXP = 1;

	int LD_HIDDEN_FEATURE_COUNT = 2;

	int LD_PROVIDE_HIDDEN = 6;

	int LD_PROVIDE_HIDDEN__NAME = 0;

	int LD_PROVIDE_HIDDEN__EXP = 1;

	int LD_PROVIDE_HIDDEN_FEATURE_COUNT = 2;

	/**
	 * Name is an EAttribute, while Regions and Includes are EReferences, as the getters' return
	 * types show. A memory block therefore holds its regions and includes as other model objects,
	 * not as text.
	 */
	int LD_MEMORY = 7;

	int LD_MEMORY__NAME = 0;

	int LD_MEMORY__REGIONS = 1;

	int LD_MEMORY__INCLUDES = 2;

	int LD_MEMORY_FEATURE_COUNT = 3;

	/**
	 * Name and Attributes are EAttributes holding plain values. Origin and Length are EReferences,
	 * so each holds a model object rather than a number, and reading an address or size means
	 * following that object.
	 */
	int LD_MEMORY_REGION = 8;

	int LD_MEMORY_REGION__NAME = 0;

	int LD_MEMORY_REGION__ATTRIBUTES = 1;

	int LD_MEMORY_REGION__ORIGIN = 2;

	int LD_MEMORY_REGION__LENGTH = 3;

	int LD_MEMORY_REGION_FEATURE_COUNT = 4;

	/**
	 * Name is an attribute and Phdrs a reference, which lets the list of program header entries
	 * point to LD_PHDR-style objects rather than strings.
	 */
	int LD_PHDRS = 9;

	int LD_PHDRS__NAME = 0;

	int LD_PHDRS__PHDRS = 1;

	int LD_PHDRS_FEATURE_COUNT = 2;

	/**
	 * Only Name is an EAttribute. Type, Addr and Flags are EReferences, so each of the three
	 * points to another model object.
	 */
	int LD_PHDR = 10;

	int LD_PHDR__NAME = 0;

	int LD_PHDR__TYPE = 1;

	int LD_PHDR__ADDR = 2;

	int LD_PHDR__FLAGS = 3;

	int LD_PHDR_FEATURE_COUNT = 4;

	/**
	 * Eight features, indexes 0 to 7, count 8. Name, Start, Region, Lma_region and Phdrs are
	 * EAttributes, so the region, LMA region and phdr names are stored as values here. Laddr,
	 * Entries and Fill are EReferences.
	 */
	int LD_OVERLAY = 11;

	int LD_OVERLAY__NAME = 0;

	int LD_OVERLAY__START = 1;

	int LD_OVERLAY__LADDR = 2;

	int LD_OVERLAY__ENTRIES = 3;

	int LD_OVERLAY__REGION = 4;

	int LD_OVERLAY__LMA_REGION = 5;

	int LD_OVERLAY__PHDRS = 6;

	int LD_OVERLAY__FILL = 7;

	int LD_OVERLAY_FEATURE_COUNT = 8;

	/**
	 * Four features, indexes 0 to 3. As on LD_OVERLAY and LD_SECTION, Phdrs is an attribute and
	 * Fill a reference.
	 */
	int LD_OVERLAY_ENTRY = 12;

	int LD_OVERLAY_ENTRY__NAME = 0;

	int LD_OVERLAY_ENTRY__SECTION_COMMANDS = 1;

	int LD_OVERLAY_ENTRY__PHDRS = 2;

	int LD_OVERLAY_ENTRY__FILL = 3;

	int LD_OVERLAY_ENTRY_FEATURE_COUNT = 4;

	int LD_SECTIONS = 13;

	int LD_SECTIONS__NAME = 0;

	int LD_SECTIONS__SECTION = 1;

	int LD_SECTIONS_FEATURE_COUNT = 2;

	/**
	 * Ten features, indexes 0 to 9, so the count is 10. In every block of this interface the
	 * feature count is one past the last feature index. Address, At, Align, Section_commands and
	 * Fill are references; Name, Type, Region, Lma_region and Phdrs are attributes.
	 */
	int LD_SECTION = 14;

	int LD_SECTION__NAME = 0;

	int LD_SECTION__ADDRESS = 1;

	int LD_SECTION__TYPE = 2;

	int LD_SECTION__AT = 3;

	int LD_SECTION__ALIGN = 4;

	int LD_SECTION__SECTION_COMMANDS = 5;

	int LD_SECTION__REGION = 6;

	int LD_SECTION__LMA_REGION = 7;

	int LD_SECTION__PHDRS = 8;

	int LD_SECTION__FILL = 9;

	int LD_SECTION_FEATURE_COUNT = 10;

	/**
	 * Seven features, 0 to 6. Obj_symbol is the only EAttribute; the other six are EReferences,
	 * each holding one kind of command content.
	 */
	int LD_SECTION_COMMAND = 15;

	int LD_SECTION_COMMAND__OBJ_SYMBOL = 0;

	int LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT = 1;

	int LD_SECTION_COMMAND__KEEP = 2;

	int LD_SECTION_COMMAND__ASSERT = 3;

	int LD_SECTION_COMMAND__INPUT_SECTION = 4;

	int LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION = 5;

	int LD_SECTION_COMMAND__OUTPUT_DATA = 6;

	int LD_SECTION_COMMAND_FEATURE_COUNT = 7;

	int LD_SIMPLE_INPUT_SECTION = 16;

	int LD_SIMPLE_INPUT_SECTION__NAME = 0;

	int LD_SIMPLE_INPUT_SECTION_FEATURE_COUNT = 1;

	/**
	 * Name is an attribute; Wildcard and Exp are references to other model objects.
	 */
	int LD_INPUT_SECTION = 17;

	int LD_INPUT_SECTION__NAME = 0;

	int LD_INPUT_SECTION__WILDCARD = 1;

	int LD_INPUT_SECTION__EXP = 2;

	int LD_INPUT_SECTION_FEATURE_COUNT = 3;

	/**
	 * All three features are EAttributes, so the file pattern, the excluded files and the files
	 * are kept as values, not as model objects.
	 */
	int LD_INPUT_SECTION_WILDCARD_SPEC = 18;

	int LD_INPUT_SECTION_WILDCARD_SPEC__FILE = 0;

	int LD_INPUT_SECTION_WILDCARD_SPEC__EXCLUDED_FILES = 1;

	int LD_INPUT_SECTION_WILDCARD_SPEC__FILES = 2;

	int LD_INPUT_SECTION_WILDCARD_SPEC_FEATURE_COUNT = 3;

	/**
	 * Declared here, beside LD_EXPRESSION, but its classifier ID is 41, between LSECTION_BYTES
	 * (40) and LTERNARY_OPERATION (42). IDs follow their own numbering, not the order of
	 * declarations. It has no features, so its count is 0.
	 */
	int XEXPRESSION = 41;

	int XEXPRESSION_FEATURE_COUNT = 0;

	/**
	 * Base expression with fourteen features, indexes 0 to 13 and count 14. Every expression class
	 * from LTERNARY_OPERATION (42) to LD_UNARY_EXPRESSION (51) repeats these fourteen indexes with
	 * the same names and numbers its own features from 14. An index below 14 therefore names the
	 * same feature in every one of them.
	 */
	int LD_EXPRESSION = 19;

	int LD_EXPRESSION__EXP = 0;

	int LD_EXPRESSION__SECTION = 1;

	int LD_EXPRESSION__EXP1 = 2;

	int LD_EXPRESSION__EXP2 = 3;

	int LD_EXPRESSION__MAXPAGESIZE = 4;

	int LD_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_EXPRESSION__OFFSET = 6;

	int LD_EXPRESSION__NAME = 7;

	int LD_EXPRESSION__MEMORY = 8;

	int LD_EXPRESSION__LEFT = 9;

	int LD_EXPRESSION__RIGHT = 10;

	int LD_EXPRESSION__SEGMENT = 11;

	int LD_EXPRESSION__OPTION = 12;

	int LD_EXPRESSION__LOCATION = 13;

	int LD_EXPRESSION_FEATURE_COUNT = 14;

	/**
	 * Path is an EReference, not a string attribute, so an include holds a model object for its
	 * path.
	 */
	int LD_INCLUDE = 20;

	int LD_INCLUDE__PATH = 0;

	int LD_INCLUDE_FEATURE_COUNT = 1;

	int LD_ENTRY = 21;

	int LD_ENTRY__NAME = 0;

	int LD_ENTRY_FEATURE_COUNT = 1;

	int LD_GROUP = 22;

	int LD_GROUP__NAME = 0;

	int LD_GROUP__FILES = 1;

	int LD_GROUP_FEATURE_COUNT = 2;

	int LD_INPUT = 23;

	int LD_INPUT__FILES = 0;

	int LD_INPUT_FEATURE_COUNT = 1;

	int LD_FILE = 24;

	int LD_FILE__NAME = 0;

	int LD_FILE_FEATURE_COUNT = 1;

	int LD_OUTPUT = 25;

	int LD_OUTPUT__NAME = 0;

	int LD_OUTPUT_FEATURE_COUNT = 1;

	/**
	 * LD_SEARCH_DIR and LD_STARTUP each have a single attribute named ImportURI at index 0.
	 */
	int LD_SEARCH_DIR = 26;

	int LD_SEARCH_DIR__IMPORT_URI = 0;

	int LD_SEARCH_DIR_FEATURE_COUNT = 1;

	int LD_STARTUP = 27;

	int LD_STARTUP__IMPORT_URI = 0;

	int LD_STARTUP_FEATURE_COUNT = 1;

	int LD_OUTPUT_FORMAT = 28;

	int LD_OUTPUT_FORMAT__FORMAT = 0;

	int LD_OUTPUT_FORMAT__FILES = 1;

	int LD_OUTPUT_FORMAT_FEATURE_COUNT = 2;

	int LD_TARGET = 29;

	int LD_TARGET__NAME = 0;

	int LD_TARGET_FEATURE_COUNT = 1;

	/**
	 * Alias and Region are both EAttributes, so the aliased region is stored by name rather than
	 * as a link to an LD_MEMORY_REGION object.
	 */
	int LD_REGION_ALIAS = 30;

	int LD_REGION_ALIAS__ALIAS = 0;

	int LD_REGION_ALIAS__REGION = 1;

	int LD_REGION_ALIAS_FEATURE_COUNT = 2;

	/**
	 * Exp is a reference to an expression object; Message is a plain attribute value.
	 */
	int LD_ASSERT = 31;

	int LD_ASSERT__EXP = 0;

	int LD_ASSERT__MESSAGE = 1;

	int LD_ASSERT_FEATURE_COUNT = 2;

	int LD_EXTERN = 32;

	int LD_EXTERN__SYMBOLS = 0;

	int LD_EXTERN_FEATURE_COUNT = 1;

	int LD_NO_CROSS_REFS = 33;

	int LD_NO_CROSS_REFS__SECTIONS = 0;

	int LD_NO_CROSS_REFS_FEATURE_COUNT = 1;

	int LD_NO_CROSS_REF_TO = 34;

	int LD_NO_CROSS_REF_TO__SECTIONS = 0;

	int LD_NO_CROSS_REF_TO_FEATURE_COUNT = 1;

	int LD_INSERT = 35;

	int LD_INSERT__SECTION = 0;

	int LD_INSERT_FEATURE_COUNT = 1;

	int LD_OUTPUT_ARCH = 36;

	int LD_OUTPUT_ARCH__BFDARCH = 0;

	int LD_OUTPUT_ARCH_FEATURE_COUNT = 1;

	int LD_KEEP = 37;

	int LD_KEEP__SECTIONS = 0;

	int LD_KEEP_FEATURE_COUNT = 1;

	int LD_FEATURE = 38;

	int LD_FEATURE__STRING = 0;

	int LD_FEATURE_FEATURE_COUNT = 1;

	int LD_FILL = 39;

	int LD_FILL__EXP = 0;

	int LD_FILL_FEATURE_COUNT = 1;

	/**
	 * Single reference feature Exp at index 0, count 1, the same shape as LD_FILL.
	 */
	int LSECTION_BYTES = 40;

	int LSECTION_BYTES__EXP = 0;

	int LSECTION_BYTES_FEATURE_COUNT = 1;

	/**
	 * Adds Condition, IfExpr and ThenExpr at indexes 14, 15 and 16 after the base fourteen, so the
	 * count is 14 + 3 = 17.
	 */
	int LTERNARY_OPERATION = 42;

	int LTERNARY_OPERATION__EXP = 0;

	int LTERNARY_OPERATION__SECTION = 1;

	int LTERNARY_OPERATION__EXP1 = 2;

	int LTERNARY_OPERATION__EXP2 = 3;

	int LTERNARY_OPERATION__MAXPAGESIZE = 4;

	int LTERNARY_OPERATION__COMMONPAGESIZE = 5;

	int LTERNARY_OPERATION__OFFSET = 6;

	int LTERNARY_OPERATION__NAME = 7;

	int LTERNARY_OPERATION__MEMORY = 8;

	int LTERNARY_OPERATION__LEFT = 9;

	int LTERNARY_OPERATION__RIGHT = 10;

	int LTERNARY_OPERATION__SEGMENT = 11;

	int LTERNARY_OPERATION__OPTION = 12;

	int LTERNARY_OPERATION__LOCATION = 13;

	int LTERNARY_OPERATION__CONDITION = 14;

	int LTERNARY_OPERATION__IF_EXPR = 15;

	int LTERNARY_OPERATION__THEN_EXPR = 16;

	int LTERNARY_OPERATION_FEATURE_COUNT = 17;

	/**
	 * Adds Op at 14 and RightOperand at 15, for a count of 16. It is the only binary expression
	 * class here with a right-operand reference of its own. The others below add just Op and stop
	 * at 15.
	 */
	int LD_OR_EXPRESSION = 43;

	int LD_OR_EXPRESSION__EXP = 0;

	int LD_OR_EXPRESSION__SECTION = 1;

	int LD_OR_EXPRESSION__EXP1 = 2;

	int LD_OR_EXPRESSION__EXP2 = 3;

	int LD_OR_EXPRESSION__MAXPAGESIZE = 4;

	int LD_OR_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_OR_EXPRESSION__OFFSET = 6;

	int LD_OR_EXPRESSION__NAME = 7;

	int LD_OR_EXPRESSION__MEMORY = 8;

	int LD_OR_EXPRESSION__LEFT = 9;

	int LD_OR_EXPRESSION__RIGHT = 10;

	int LD_OR_EXPRESSION__SEGMENT = 11;

	int LD_OR_EXPRESSION__OPTION = 12;

	int LD_OR_EXPRESSION__LOCATION = 13;

	int LD_OR_EXPRESSION__OP = 14;

	int LD_OR_EXPRESSION__RIGHT_OPERAND = 15;

	int LD_OR_EXPRESSION_FEATURE_COUNT = 16;

	/**
	 * Adds only Op at index 14, so the count is 15. Apart from Op, its features are the base
	 * fourteen, including LEFT (9) and RIGHT (10).
	 */
	int LD_AND_EXPRESSION = 44;

	int LD_AND_EXPRESSION__EXP = 0;

	int LD_AND_EXPRESSION__SECTION = 1;

	int LD_AND_EXPRESSION__EXP1 = 2;

	int LD_AND_EXPRESSION__EXP2 = 3;

	int LD_AND_EXPRESSION__MAXPAGESIZE = 4;

	int LD_AND_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_AND_EXPRESSION__OFFSET = 6;

	int LD_AND_EXPRESSION__NAME = 7;

	int LD_AND_EXPRESSION__MEMORY = 8;

	int LD_AND_EXPRESSION__LEFT = 9;

	int LD_AND_EXPRESSION__RIGHT = 10;

	int LD_AND_EXPRESSION__SEGMENT = 11;

	int LD_AND_EXPRESSION__OPTION = 12;

	int LD_AND_EXPRESSION__LOCATION = 13;

	int LD_AND_EXPRESSION__OP = 14;

	int LD_AND_EXPRESSION_FEATURE_COUNT = 15;

	/**
	 * Same shape as LD_AND_EXPRESSION: the base fourteen plus Op at 14, count 15.
	 */
	int LD_BITWISE_OR_EXPRESSION = 45;

	int LD_BITWISE_OR_EXPRESSION__EXP = 0;

	int LD_BITWISE_OR_EXPRESSION__SECTION = 1;

	int LD_BITWISE_OR_EXPRESSION__EXP1 = 2;

	int LD_BITWISE_OR_EXPRESSION__EXP2 = 3;

	int LD_BITWISE_OR_EXPRESSION__MAXPAGESIZE = 4;

	int LD_BITWISE_OR_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_BITWISE_OR_EXPRESSION__OFFSET = 6;

	int LD_BITWISE_OR_EXPRESSION__NAME = 7;

	int LD_BITWISE_OR_EXPRESSION__MEMORY = 8;

	int LD_BITWISE_OR_EXPRESSION__LEFT = 9;

	int LD_BITWISE_OR_EXPRESSION__RIGHT = 10;

	int LD_BITWISE_OR_EXPRESSION__SEGMENT = 11;

	int LD_BITWISE_OR_EXPRESSION__OPTION = 12;

	int LD_BITWISE_OR_EXPRESSION__LOCATION = 13;

	int LD_BITWISE_OR_EXPRESSION__OP = 14;

	int LD_BITWISE_OR_EXPRESSION_FEATURE_COUNT = 15;

	int LD_BITWISE_AND_EXPRESSION = 46;

	int LD_BITWISE_AND_EXPRESSION__EXP = 0;

	int LD_BITWISE_AND_EXPRESSION__SECTION = 1;

	int LD_BITWISE_AND_EXPRESSION__EXP1 = 2;

	int LD_BITWISE_AND_EXPRESSION__EXP2 = 3;

	int LD_BITWISE_AND_EXPRESSION__MAXPAGESIZE = 4;

	int LD_BITWISE_AND_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_BITWISE_AND_EXPRESSION__OFFSET = 6;

	int LD_BITWISE_AND_EXPRESSION__NAME = 7;

	int LD_BITWISE_AND_EXPRESSION__MEMORY = 8;

	int LD_BITWISE_AND_EXPRESSION__LEFT = 9;

	int LD_BITWISE_AND_EXPRESSION__RIGHT = 10;

	int LD_BITWISE_AND_EXPRESSION__SEGMENT = 11;

	int LD_BITWISE_AND_EXPRESSION__OPTION = 12;

	int LD_BITWISE_AND_EXPRESSION__LOCATION = 13;

	int LD_BITWISE_AND_EXPRESSION__OP = 14;

	int LD_BITWISE_AND_EXPRESSION_FEATURE_COUNT = 15;

	/**
	 * Same shape again: Op at 14, count 15. The spelling COMPARISION is used consistently in the
	 * constant, getter and literal names.
	 */
	int LD_COMPARISION_EXPRESSION = 47;

	int LD_COMPARISION_EXPRESSION__EXP = 0;

	int LD_COMPARISION_EXPRESSION__SECTION = 1;

	int LD_COMPARISION_EXPRESSION__EXP1 = 2;

	int LD_COMPARISION_EXPRESSION__EXP2 = 3;

	int LD_COMPARISION_EXPRESSION__MAXPAGESIZE = 4;

	int LD_COMPARISION_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_COMPARISION_EXPRESSION__OFFSET = 6;

	int LD_COMPARISION_EXPRESSION__NAME = 7;

	int LD_COMPARISION_EXPRESSION__MEMORY = 8;

	int LD_COMPARISION_EXPRESSION__LEFT = 9;

	int LD_COMPARISION_EXPRESSION__RIGHT = 10;

	int LD_COMPARISION_EXPRESSION__SEGMENT = 11;

	int LD_COMPARISION_EXPRESSION__OPTION = 12;

	int LD_COMPARISION_EXPRESSION__LOCATION = 13;

	int LD_COMPARISION_EXPRESSION__OP = 14;

	int LD_COMPARISION_EXPRESSION_FEATURE_COUNT = 15;

	/**
	 * Base fourteen plus Op at 14, count 15, as for the other binary expression classes.
	 */
	int LD_SHIFT_EXPRESSION = 48;

	int LD_SHIFT_EXPRESSION__EXP = 0;

	int LD_SHIFT_EXPRESSION__SECTION = 1;

	int LD_SHIFT_EXPRESSION__EXP1 = 2;

	int LD_SHIFT_EXPRESSION__EXP2 = 3;

	int LD_SHIFT_EXPRESSION__MAXPAGESIZE = 4;

	int LD_SHIFT_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_SHIFT_EXPRESSION__OFFSET = 6;

	int LD_SHIFT_EXPRESSION__NAME = 7;

	int LD_SHIFT_EXPRESSION__MEMORY = 8;

	int LD_SHIFT_EXPRESSION__LEFT = 9;

	int LD_SHIFT_EXPRESSION__RIGHT = 10;

	int LD_SHIFT_EXPRESSION__SEGMENT = 11;

	int LD_SHIFT_EXPRESSION__OPTION = 12;

	int LD_SHIFT_EXPRESSION__LOCATION = 13;

	int LD_SHIFT_EXPRESSION__OP = 14;

	int LD_SHIFT_EXPRESSION_FEATURE_COUNT = 15;

	int LD_ADDITION_EXPRESSION = 49;

	int LD_ADDITION_EXPRESSION__EXP = 0;

	int LD_ADDITION_EXPRESSION__SECTION = 1;

	int LD_ADDITION_EXPRESSION__EXP1 = 2;

	int LD_ADDITION_EXPRESSION__EXP2 = 3;

	int LD_ADDITION_EXPRESSION__MAXPAGESIZE = 4;

	int LD_ADDITION_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_ADDITION_EXPRESSION__OFFSET = 6;

	int LD_ADDITION_EXPRESSION__NAME = 7;

	int LD_ADDITION_EXPRESSION__MEMORY = 8;

	int LD_ADDITION_EXPRESSION__LEFT = 9;

	int LD_ADDITION_EXPRESSION__RIGHT = 10;

	int LD_ADDITION_EXPRESSION__SEGMENT = 11;

	int LD_ADDITION_EXPRESSION__OPTION = 12;

	int LD_ADDITION_EXPRESSION__LOCATION = 13;

	int LD_ADDITION_EXPRESSION__OP = 14;

	int LD_ADDITION_EXPRESSION_FEATURE_COUNT = 15;

	/**
	 * Base fourteen plus Op at 14, count 15.
	 */
	int LD_MULTIPLICATION_EXPRESSION = 50;

	int LD_MULTIPLICATION_EXPRESSION__EXP = 0;

	int LD_MULTIPLICATION_EXPRESSION__SECTION = 1;

	int LD_MULTIPLICATION_EXPRESSION__EXP1 = 2;

	int LD_MULTIPLICATION_EXPRESSION__EXP2 = 3;

	int LD_MULTIPLICATION_EXPRESSION__MAXPAGESIZE = 4;

	int LD_MULTIPLICATION_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_MULTIPLICATION_EXPRESSION__OFFSET = 6;

	int LD_MULTIPLICATION_EXPRESSION__NAME = 7;

	int LD_MULTIPLICATION_EXPRESSION__MEMORY = 8;

	int LD_MULTIPLICATION_EXPRESSION__LEFT = 9;

	int LD_MULTIPLICATION_EXPRESSION__RIGHT = 10;

	int LD_MULTIPLICATION_EXPRESSION__SEGMENT = 11;

	int LD_MULTIPLICATION_EXPRESSION__OPTION = 12;

	int LD_MULTIPLICATION_EXPRESSION__LOCATION = 13;

	int LD_MULTIPLICATION_EXPRESSION__OP = 14;

	int LD_MULTIPLICATION_EXPRESSION_FEATURE_COUNT = 15;

	/**
	 * Adds Op at 14 and Operand at 15, so the count is 16, the same count as LD_OR_EXPRESSION but
	 * with a different second feature.
	 */
	int LD_UNARY_EXPRESSION = 51;

	int LD_UNARY_EXPRESSION__EXP = 0;

	int LD_UNARY_EXPRESSION__SECTION = 1;

	int LD_UNARY_EXPRESSION__EXP1 = 2;

	int LD_UNARY_EXPRESSION__EXP2 = 3;

	int LD_UNARY_EXPRESSION__MAXPAGESIZE = 4;

	int LD_UNARY_EXPRESSION__COMMONPAGESIZE = 5;

	int LD_UNARY_EXPRESSION__OFFSET = 6;

	int LD_UNARY_EXPRESSION__NAME = 7;

	int LD_UNARY_EXPRESSION__MEMORY = 8;

	int LD_UNARY_EXPRESSION__LEFT = 9;

	int LD_UNARY_EXPRESSION__RIGHT = 10;

	int LD_UNARY_EXPRESSION__SEGMENT = 11;

	int LD_UNARY_EXPRESSION__OPTION = 12;

	int LD_UNARY_EXPRESSION__LOCATION = 13;

	int LD_UNARY_EXPRESSION__OP = 14;

	int LD_UNARY_EXPRESSION__OPERAND = 15;

	int LD_UNARY_EXPRESSION_FEATURE_COUNT = 16;

	/**
	 * Each get<Class>() returns the EClass for the class with the matching ID. Each
	 * get<Class>_<Feature>() returns a feature that class declares itself. Features whose indexes
	 * repeat a base class's get no getter on the subclass, which is why LDProvide has none.
	 */
	EClass getModel();

	EReference getModel_Script();

	EClass getScript();

	EClass getLDAssignment();

	/**
	 * An EAttribute getter describes a plain data value, while an EReference getter describes a
	 * link to another model object. The return type is the only place this interface tells the two
	 * apart.
	 */
	EAttribute getLDAssignment_Name();

	EReference getLDAssignment_Exp();

	EClass getLDSimpleAssignment();

	/**
	 * LDSimpleAssignment's Name and Exp share indexes 0 and 1 with LDAssignment and have no
	 * getters here. Their metaobjects are reached through getLDAssignment_Name and
	 * getLDAssignment_Exp.
	 */
	EAttribute getLDSimpleAssignment_Op();

	EClass getLDProvide();

	EClass getLDHidden();

	EClass getLDProvideHidden();

	EClass getLDMemory();

	EAttribute getLDMemory_Name();

	EReference getLDMemory_Regions();

	EReference getLDMemory_Includes();

	EClass getLDMemoryRegion();

	EAttribute getLDMemoryRegion_Name();

	EAttribute getLDMemoryRegion_Attributes();

	EReference getLDMemoryRegion_Origin();

	EReference getLDMemoryRegion_Length();

	EClass getLDPhdrs();

	EAttribute getLDPhdrs_Name();

	EReference getLDPhdrs_Phdrs();

	EClass getLDPhdr();

	EAttribute getLDPhdr_Name();

	EReference getLDPhdr_Type();

	EReference getLDPhdr_Addr();

	EReference getLDPhdr_Flags();

	/**
	 * Reading these eight getters against the LD_OVERLAY indexes shows which overlay features are
	 * values and which are object links.
	 */
	EClass getLDOverlay();

	EAttribute getLDOverlay_Name();

	EAttribute getLDOverlay_Start();

	EReference getLDOverlay_Laddr();

	EReference getLDOverlay_Entries();

	EAttribute getLDOverlay_Region();

	EAttribute getLDOverlay_Lma_region();

	EAttribute getLDOverlay_Phdrs();

	EReference getLDOverlay_Fill();

	EClass getLDOverlayEntry();

	EAttribute getLDOverlayEntry_Name();

	EReference getLDOverlayEntry_Section_commands();

	EAttribute getLDOverlayEntry_Phdrs();

	EReference getLDOverlayEntry_Fill();

	EClass getLDSections();

	EAttribute getLDSections_Name();

	EReference getLDSections_Section();

	EClass getLDSection();

	EAttribute getLDSection_Name();

	EReference getLDSection_Address();

	EAttribute getLDSection_Type();

	EReference getLDSection_At();

	EReference getLDSection_Align();

	EReference getLDSection_Section_commands();

	EAttribute getLDSection_Region();

	EAttribute getLDSection_Lma_region();

	EAttribute getLDSection_Phdrs();

	EReference getLDSection_Fill();

	/**
	 * Only Obj_symbol returns EAttribute; each of the six reference getters that follow matches
	 * one LD_SECTION_COMMAND index from 1 to 6.
	 */
	EClass getLDSectionCommand();

	EAttribute getLDSectionCommand_Obj_symbol();

	EReference getLDSectionCommand_Symbol_assignment();

	EReference getLDSectionCommand_Keep();

	EReference getLDSectionCommand_Assert();

	EReference getLDSectionCommand_Input_section();

	EReference getLDSectionCommand_Simple_input_section();

	EReference getLDSectionCommand_Output_data();

	EClass getLDSimpleInputSection();

	EAttribute getLDSimpleInputSection_Name();

	EClass getLDInputSection();

	EAttribute getLDInputSection_Name();

	EReference getLDInputSection_Wildcard();

	EReference getLDInputSection_Exp();

	EClass getLDInputSectionWildcardSpec();

	EAttribute getLDInputSectionWildcardSpec_File();

	EAttribute getLDInputSectionWildcardSpec_Excluded_files();

	EAttribute getLDInputSectionWildcardSpec_Files();

	/**
	 * These fourteen getters are the only getters for indexes 0 to 13 of every expression
	 * subclass. Each subclass declares getters only for the features it adds at 14 and above.
	 */
	EClass getLDExpression();

	EReference getLDExpression_Exp();

	EAttribute getLDExpression_Section();

	EReference getLDExpression_Exp1();

	EReference getLDExpression_Exp2();

	EReference getLDExpression_Maxpagesize();

	EReference getLDExpression_Commonpagesize();

	EReference getLDExpression_Offset();

	EAttribute getLDExpression_Name();

	EAttribute getLDExpression_Memory();

	EReference getLDExpression_Left();

	EReference getLDExpression_Right();

	EAttribute getLDExpression_Segment();

	EAttribute getLDExpression_Option();

	EAttribute getLDExpression_Location();

	EClass getLDInclude();

	EReference getLDInclude_Path();

	EClass getLDEntry();

	EAttribute getLDEntry_Name();

	EClass getLDGroup();

	EAttribute getLDGroup_Name();

	EReference getLDGroup_Files();

	EClass getLDInput();

	EReference getLDInput_Files();

	EClass getLDFile();

	EAttribute getLDFile_Name();

	EClass getLDOutput();

	EAttribute getLDOutput_Name();

	EClass getLDSearchDir();

	EAttribute getLDSearchDir_ImportURI();

	EClass getLDStartup();

	EAttribute getLDStartup_ImportURI();

	EClass getLDOutputFormat();

	EAttribute getLDOutputFormat_Format();

	EAttribute getLDOutputFormat_Files();

	EClass getLDTarget();

	EAttribute getLDTarget_Name();

	EClass getLDRegionAlias();

	EAttribute getLDRegionAlias_Alias();

	EAttribute getLDRegionAlias_Region();

	EClass getLDAssert();

	EReference getLDAssert_Exp();

	EAttribute getLDAssert_Message();

	EClass getLDExtern();

	EAttribute getLDExtern_Symbols();

	EClass getLDNoCrossRefs();

	EAttribute getLDNoCrossRefs_Sections();

	EClass getLDNoCrossRefTo();

	EAttribute getLDNoCrossRefTo_Sections();

	EClass getLDInsert();

	EAttribute getLDInsert_Section();

	EClass getLDOutputArch();

	EAttribute getLDOutputArch_Bfdarch();

	EClass getLDKeep();

	EReference getLDKeep_Sections();

	/**
	 * The getter is spelled getLdFeature, with a lowercase d, while its literal is LD_FEATURE.
	 * Search for both spellings when renaming.
	 */
	EClass getLdFeature();

	EAttribute getLdFeature_String();

	EClass getLDFill();

	EReference getLDFill_Exp();

	EClass getLSectionBytes();

	EReference getLSectionBytes_Exp();

	/**
	 * XExpression has no feature getters, matching its feature count of 0.
	 */
	EClass getXExpression();

	/**
	 * LTernaryOperation's own getters cover only indexes 14 to 16; the base fourteen come from the
	 * LDExpression getters.
	 */
	EClass getLTernaryOperation();

	EReference getLTernaryOperation_Condition();

	EReference getLTernaryOperation_IfExpr();

	EReference getLTernaryOperation_ThenExpr();

	/**
	 * Two own getters, Op and RightOperand, for indexes 14 and 15.
	 */
	EClass getLDOrExpression();

	EAttribute getLDOrExpression_Op();

	EReference getLDOrExpression_RightOperand();

	EClass getLDAndExpression();

	EAttribute getLDAndExpression_Op();

	EClass getLDBitwiseOrExpression();

	EAttribute getLDBitwiseOrExpression_Op();

	EClass getLDBitwiseAndExpression();

	EAttribute getLDBitwiseAndExpression_Op();

	EClass getLDComparisionExpression();

	EAttribute getLDComparisionExpression_Op();

	EClass getLDShiftExpression();

	EAttribute getLDShiftExpression_Op();

	EClass getLDAdditionExpression();

	EAttribute getLDAdditionExpression_Op();

	EClass getLDMultiplicationExpression();

	EAttribute getLDMultiplicationExpression_Op();

	/**
	 * Op and Operand getters for indexes 14 and 15. The earlier expression features come from the
	 * LDExpression getters.
	 */
	EClass getLDUnaryExpression();

	EAttribute getLDUnaryExpression_Op();

	EReference getLDUnaryExpression_Operand();

	/**
	 * Returns the factory paired with this package; EMF creates instances of the classes above
	 * through it.
	 */
	GNULinkerScriptFactory getGNULinkerScriptFactory();

	/**
	 * Caches every metaobject as a constant, so callers can write Literals.LD_SECTION instead of
	 * eINSTANCE.getLDSection(). Its fields are set when Literals is first initialized. Reading
	 * eINSTANCE there forces this interface, and so init(), to run first, and the constants then
	 * stay fixed.
	 */
	interface Literals
	{
		EClass MODEL = eINSTANCE.getModel();

		EReference MODEL__SCRIPT = eINSTANCE.getModel_Script();

		EClass SCRIPT = eINSTANCE.getScript();

		EClass LD_ASSIGNMENT = eINSTANCE.getLDAssignment();

		/**
		 * Like the getters, Literals holds only features a class declares itself. Code working
		 * with any assignment subclass uses LD_ASSIGNMENT__NAME and LD_ASSIGNMENT__EXP for name
		 * and expression.
		 */
		EAttribute LD_ASSIGNMENT__NAME = eINSTANCE.getLDAssignment_Name();

		EReference LD_ASSIGNMENT__EXP = eINSTANCE.getLDAssignment_Exp();

		EClass LD_SIMPLE_ASSIGNMENT = eINSTANCE.getLDSimpleAssignment();

		EAttribute LD_SIMPLE_ASSIGNMENT__OP = eINSTANCE.getLDSimpleAssignment_Op();

		EClass LD_PROVIDE = eINSTANCE.getLDProvide();

		EClass LD_HIDDEN = eINSTANCE.getLDHidden();

		EClass LD_PROVIDE_HIDDEN = eINSTANCE.getLDProvideHidden();

		EClass LD_MEMORY = eINSTANCE.getLDMemory();

		EAttribute LD_MEMORY__NAME = eINSTANCE.getLDMemory_Name();

		EReference LD_MEMORY__REGIONS = eINSTANCE.getLDMemory_Regions();

		EReference LD_MEMORY__INCLUDES = eINSTANCE.getLDMemory_Includes();

		EClass LD_MEMORY_REGION = eINSTANCE.getLDMemoryRegion();

		EAttribute LD_MEMORY_REGION__NAME = eINSTANCE.getLDMemoryRegion_Name();

		EAttribute LD_MEMORY_REGION__ATTRIBUTES = eINSTANCE.getLDMemoryRegion_Attributes();

		EReference LD_MEMORY_REGION__ORIGIN = eINSTANCE.getLDMemoryRegion_Origin();

		EReference LD_MEMORY_REGION__LENGTH = eINSTANCE.getLDMemoryRegion_Length();

		EClass LD_PHDRS = eINSTANCE.getLDPhdrs();

		EAttribute LD_PHDRS__NAME = eINSTANCE.getLDPhdrs_Name();

		EReference LD_PHDRS__PHDRS = eINSTANCE.getLDPhdrs_Phdrs();

		EClass LD_PHDR = eINSTANCE.getLDPhdr();

		EAttribute LD_PHDR__NAME = eINSTANCE.getLDPhdr_Name();

		EReference LD_PHDR__TYPE = eINSTANCE.getLDPhdr_Type();

		EReference LD_PHDR__ADDR = eINSTANCE.getLDPhdr_Addr();

		EReference LD_PHDR__FLAGS = eINSTANCE.getLDPhdr_Flags();

		EClass LD_OVERLAY = eINSTANCE.getLDOverlay();

		EAttribute LD_OVERLAY__NAME = eINSTANCE.getLDOverlay_Name();

		EAttribute LD_OVERLAY__START = eINSTANCE.getLDOverlay_Start();

		EReference LD_OVERLAY__LADDR = eINSTANCE.getLDOverlay_Laddr();

		EReference LD_OVERLAY__ENTRIES = eINSTANCE.getLDOverlay_Entries();

		EAttribute LD_OVERLAY__REGION = eINSTANCE.getLDOverlay_Region();

		EAttribute LD_OVERLAY__LMA_REGION = eINSTANCE.getLDOverlay_Lma_region();

		EAttribute LD_OVERLAY__PHDRS = eINSTANCE.getLDOverlay_Phdrs();

		EReference LD_OVERLAY__FILL = eINSTANCE.getLDOverlay_Fill();

		EClass LD_OVERLAY_ENTRY = eINSTANCE.getLDOverlayEntry();

		EAttribute LD_OVERLAY_ENTRY__NAME = eINSTANCE.getLDOverlayEntry_Name();

		EReference LD_OVERLAY_ENTRY__SECTION_COMMANDS = eINSTANCE.getLDOverlayEntry_Section_commands();

		EAttribute LD_OVERLAY_ENTRY__PHDRS = eINSTANCE.getLDOverlayEntry_Phdrs();

		EReference LD_OVERLAY_ENTRY__FILL = eINSTANCE.getLDOverlayEntry_Fill();

		EClass LD_SECTIONS = eINSTANCE.getLDSections();

		EAttribute LD_SECTIONS__NAME = eINSTANCE.getLDSections_Name();

		EReference LD_SECTIONS__SECTION = eINSTANCE.getLDSections_Section();

		EClass LD_SECTION = eINSTANCE.getLDSection();

		EAttribute LD_SECTION__NAME = eINSTANCE.getLDSection_Name();

		EReference LD_SECTION__ADDRESS = eINSTANCE.getLDSection_Address();

		EAttribute LD_SECTION__TYPE = eINSTANCE.getLDSection_Type();

		EReference LD_SECTION__AT = eINSTANCE.getLDSection_At();

		EReference LD_SECTION__ALIGN = eINSTANCE.getLDSection_Align();

		EReference LD_SECTION__SECTION_COMMANDS = eINSTANCE.getLDSection_Section_commands();

		EAttribute LD_SECTION__REGION = eINSTANCE.getLDSection_Region();

		EAttribute LD_SECTION__LMA_REGION = eINSTANCE.getLDSection_Lma_region();

		EAttribute LD_SECTION__PHDRS = eINSTANCE.getLDSection_Phdrs();

		EReference LD_SECTION__FILL = eINSTANCE.getLDSection_Fill();

		EClass LD_SECTION_COMMAND = eINSTANCE.getLDSectionCommand();

		EAttribute LD_SECTION_COMMAND__OBJ_SYMBOL = eINSTANCE.getLDSectionCommand_Obj_symbol();

		EReference LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT = eINSTANCE.getLDSectionCommand_Symbol_assignment();

		EReference LD_SECTION_COMMAND__KEEP = eINSTANCE.getLDSectionCommand_Keep();

		EReference LD_SECTION_COMMAND__ASSERT = eINSTANCE.getLDSectionCommand_Assert();

		EReference LD_SECTION_COMMAND__INPUT_SECTION = eINSTANCE.getLDSectionCommand_Input_section();

		EReference LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION = eINSTANCE.getLDSectionCommand_Simple_input_section();

		EReference LD_SECTION_COMMAND__OUTPUT_DATA = eINSTANCE.getLDSectionCommand_Output_data();

		EClass LD_SIMPLE_INPUT_SECTION = eINSTANCE.getLDSimpleInputSection();

		EAttribute LD_SIMPLE_INPUT_SECTION__NAME = eINSTANCE.getLDSimpleInputSection_Name();

		EClass LD_INPUT_SECTION = eINSTANCE.getLDInputSection();

		EAttribute LD_INPUT_SECTION__NAME = eINSTANCE.getLDInputSection_Name();

		EReference LD_INPUT_SECTION__WILDCARD = eINSTANCE.getLDInputSection_Wildcard();

		EReference LD_INPUT_SECTION__EXP = eINSTANCE.getLDInputSection_Exp();

		EClass LD_INPUT_SECTION_WILDCARD_SPEC = eINSTANCE.getLDInputSectionWildcardSpec();

		EAttribute LD_INPUT_SECTION_WILDCARD_SPEC__FILE = eINSTANCE.getLDInputSectionWildcardSpec_File();

		EAttribute LD_INPUT_SECTION_WILDCARD_SPEC__EXCLUDED_FILES = eINSTANCE.getLDInputSectionWildcardSpec_Excluded_files();

		EAttribute LD_INPUT_SECTION_WILDCARD_SPEC__FILES = eINSTANCE.getLDInputSectionWildcardSpec_Files();

		EClass LD_EXPRESSION = eINSTANCE.getLDExpression();

		/**
		 * Also serves every expression subclass for indexes 0 to 13; there is no
		 * LD_AND_EXPRESSION__LEFT or similar literal.
		 */
		EReference LD_EXPRESSION__EXP = eINSTANCE.getLDExpression_Exp();

		EAttribute LD_EXPRESSION__SECTION = eINSTANCE.getLDExpression_Section();

		EReference LD_EXPRESSION__EXP1 = eINSTANCE.getLDExpression_Exp1();

		EReference LD_EXPRESSION__EXP2 = eINSTANCE.getLDExpression_Exp2();

		EReference LD_EXPRESSION__MAXPAGESIZE = eINSTANCE.getLDExpression_Maxpagesize();

		EReference LD_EXPRESSION__COMMONPAGESIZE = eINSTANCE.getLDExpression_Commonpagesize();

		EReference LD_EXPRESSION__OFFSET = eINSTANCE.getLDExpression_Offset();

		EAttribute LD_EXPRESSION__NAME = eINSTANCE.getLDExpression_Name();

		EAttribute LD_EXPRESSION__MEMORY = eINSTANCE.getLDExpression_Memory();

		EReference LD_EXPRESSION__LEFT = eINSTANCE.getLDExpression_Left();

		EReference LD_EXPRESSION__RIGHT = eINSTANCE.getLDExpression_Right();

		EAttribute LD_EXPRESSION__SEGMENT = eINSTANCE.getLDExpression_Segment();

		EAttribute LD_EXPRESSION__OPTION = eINSTANCE.getLDExpression_Option();

		EAttribute LD_EXPRESSION__LOCATION = eINSTANCE.getLDExpression_Location();

		EClass LD_INCLUDE = eINSTANCE.getLDInclude();

		EReference LD_INCLUDE__PATH = eINSTANCE.getLDInclude_Path();

		EClass LD_ENTRY = eINSTANCE.getLDEntry();

		EAttribute LD_ENTRY__NAME = eINSTANCE.getLDEntry_Name();

		EClass LD_GROUP = eINSTANCE.getLDGroup();

		EAttribute LD_GROUP__NAME = eINSTANCE.getLDGroup_Name();

		EReference LD_GROUP__FILES = eINSTANCE.getLDGroup_Files();

		EClass LD_INPUT = eINSTANCE.getLDInput();

		EReference LD_INPUT__FILES = eINSTANCE.getLDInput_Files();

		EClass LD_FILE = eINSTANCE.getLDFile();

		EAttribute LD_FILE__NAME = eINSTANCE.getLDFile_Name();

		EClass LD_OUTPUT = eINSTANCE.getLDOutput();

		EAttribute LD_OUTPUT__NAME = eINSTANCE.getLDOutput_Name();

		EClass LD_SEARCH_DIR = eINSTANCE.getLDSearchDir();

		EAttribute LD_SEARCH_DIR__IMPORT_URI = eINSTANCE.getLDSearchDir_ImportURI();

		EClass LD_STARTUP = eINSTANCE.getLDStartup();

		EAttribute LD_STARTUP__IMPORT_URI = eINSTANCE.getLDStartup_ImportURI();

		EClass LD_OUTPUT_FORMAT = eINSTANCE.getLDOutputFormat();

		EAttribute LD_OUTPUT_FORMAT__FORMAT = eINSTANCE.getLDOutputFormat_Format();

		EAttribute LD_OUTPUT_FORMAT__FILES = eINSTANCE.getLDOutputFormat_Files();

		EClass LD_TARGET = eINSTANCE.getLDTarget();

		EAttribute LD_TARGET__NAME = eINSTANCE.getLDTarget_Name();

		EClass LD_REGION_ALIAS = eINSTANCE.getLDRegionAlias();

		EAttribute LD_REGION_ALIAS__ALIAS = eINSTANCE.getLDRegionAlias_Alias();

		EAttribute LD_REGION_ALIAS__REGION = eINSTANCE.getLDRegionAlias_Region();

		EClass LD_ASSERT = eINSTANCE.getLDAssert();

		EReference LD_ASSERT__EXP = eINSTANCE.getLDAssert_Exp();

		EAttribute LD_ASSERT__MESSAGE = eINSTANCE.getLDAssert_Message();

		EClass LD_EXTERN = eINSTANCE.getLDExtern();

		EAttribute LD_EXTERN__SYMBOLS = eINSTANCE.getLDExtern_Symbols();

		EClass LD_NO_CROSS_REFS = eINSTANCE.getLDNoCrossRefs();

		EAttribute LD_NO_CROSS_REFS__SECTIONS = eINSTANCE.getLDNoCrossRefs_Sections();

		EClass LD_NO_CROSS_REF_TO = eINSTANCE.getLDNoCrossRefTo();

		EAttribute LD_NO_CROSS_REF_TO__SECTIONS = eINSTANCE.getLDNoCrossRefTo_Sections();

		EClass LD_INSERT = eINSTANCE.getLDInsert();

		EAttribute LD_INSERT__SECTION = eINSTANCE.getLDInsert_Section();

		EClass LD_OUTPUT_ARCH = eINSTANCE.getLDOutputArch();

		EAttribute LD_OUTPUT_ARCH__BFDARCH = eINSTANCE.getLDOutputArch_Bfdarch();

		EClass LD_KEEP = eINSTANCE.getLDKeep();

		EReference LD_KEEP__SECTIONS = eINSTANCE.getLDKeep_Sections();

		/**
		 * Constant name LD_FEATURE pairs with the getter getLdFeature, so the two do not share a
		 * spelling pattern.
		 */
		EClass LD_FEATURE = eINSTANCE.getLdFeature();

		EAttribute LD_FEATURE__STRING = eINSTANCE.getLdFeature_String();

		EClass LD_FILL = eINSTANCE.getLDFill();

		EReference LD_FILL__EXP = eINSTANCE.getLDFill_Exp();

		EClass LSECTION_BYTES = eINSTANCE.getLSectionBytes();

		EReference LSECTION_BYTES__EXP = eINSTANCE.getLSectionBytes_Exp();

		/**
		 * XExpression contributes only its class literal, since it has no features.
		 */
		EClass XEXPRESSION = eINSTANCE.getXExpression();

		/**
		 * The ternary literals cover only Condition, IfExpr and ThenExpr. The shared expression
		 * features use the LD_EXPRESSION literals.
		 */
		EClass LTERNARY_OPERATION = eINSTANCE.getLTernaryOperation();

		EReference LTERNARY_OPERATION__CONDITION = eINSTANCE.getLTernaryOperation_Condition();

		EReference LTERNARY_OPERATION__IF_EXPR = eINSTANCE.getLTernaryOperation_IfExpr();

		EReference LTERNARY_OPERATION__THEN_EXPR = eINSTANCE.getLTernaryOperation_ThenExpr();

		EClass LD_OR_EXPRESSION = eINSTANCE.getLDOrExpression();

		/**
		 * The binary expression classes each get an OP literal. Only LD_OR_EXPRESSION also gets a
		 * RIGHT_OPERAND literal, matching its extra feature at index 15.
		 */
		EAttribute LD_OR_EXPRESSION__OP = eINSTANCE.getLDOrExpression_Op();

		EReference LD_OR_EXPRESSION__RIGHT_OPERAND = eINSTANCE.getLDOrExpression_RightOperand();

		EClass LD_AND_EXPRESSION = eINSTANCE.getLDAndExpression();

		EAttribute LD_AND_EXPRESSION__OP = eINSTANCE.getLDAndExpression_Op();

		EClass LD_BITWISE_OR_EXPRESSION = eINSTANCE.getLDBitwiseOrExpression();

		EAttribute LD_BITWISE_OR_EXPRESSION__OP = eINSTANCE.getLDBitwiseOrExpression_Op();

		EClass LD_BITWISE_AND_EXPRESSION = eINSTANCE.getLDBitwiseAndExpression();

		EAttribute LD_BITWISE_AND_EXPRESSION__OP = eINSTANCE.getLDBitwiseAndExpression_Op();

		EClass LD_COMPARISION_EXPRESSION = eINSTANCE.getLDComparisionExpression();

		EAttribute LD_COMPARISION_EXPRESSION__OP = eINSTANCE.getLDComparisionExpression_Op();

		EClass LD_SHIFT_EXPRESSION = eINSTANCE.getLDShiftExpression();

		EAttribute LD_SHIFT_EXPRESSION__OP = eINSTANCE.getLDShiftExpression_Op();

		EClass LD_ADDITION_EXPRESSION = eINSTANCE.getLDAdditionExpression();

		EAttribute LD_ADDITION_EXPRESSION__OP = eINSTANCE.getLDAdditionExpression_Op();

		EClass LD_MULTIPLICATION_EXPRESSION = eINSTANCE.getLDMultiplicationExpression();

		EAttribute LD_MULTIPLICATION_EXPRESSION__OP = eINSTANCE.getLDMultiplicationExpression_Op();

		/**
		 * The last class, ID 51. Its OP and OPERAND literals match indexes 14 and 15. Together
		 * with the class literal, they close the set of metaobjects this interface exposes.
		 */
		EClass LD_UNARY_EXPRESSION = eINSTANCE.getLDUnaryExpression();

		EAttribute LD_UNARY_EXPRESSION__OP = eINSTANCE.getLDUnaryExpression_Op();

		EReference LD_UNARY_EXPRESSION__OPERAND = eINSTANCE.getLDUnaryExpression_Operand();

	}

}
