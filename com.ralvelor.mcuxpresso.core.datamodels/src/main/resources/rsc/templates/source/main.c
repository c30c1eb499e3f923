<#if global.project_example || global.lib_project><@pp.dropOutputFile /></#if>
/*
 * ${global.project_name}: main program of a ${global.device} (${global.core_type}) project.
 * Components: <#list global.components as component>${component}<#sep>, </#list>
 */
<#if global.cmsis_enabled>
#include "${global.device}.h"
</#if>
<#if global.debug_console_enabled>
#include "fsl_debug_console.h"
</#if>

int main(void)
{
<#if global.debug_console_enabled>
	PRINTF("${global.project_name}\r\n");
</#if>
	while (1) {
	}
	return 0;
}
