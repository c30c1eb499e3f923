<?xml version="1.0" encoding="UTF-8"?>
<!-- SDK manifest -> HTML page: the SDK, its devices, boards, components and examples.
     Parameter "path": the SDK's folder (or "jar:file:<zip>!"), the base of its relative paths. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:m="http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:param name="path" select="''"/>

	<xsl:template match="/m:manifest">
		<html>
			<head>
				<title><xsl:value-of select="@name"/></title>
				<link rel="stylesheet" type="text/css" href="styles.css"/>
			</head>
			<body>
				<h1><xsl:value-of select="@name"/> (<xsl:value-of select="@id"/>)</h1>
				<table class="summary">
					<tr><th>SDK</th><td><xsl:value-of select="ksdk/@name"/></td></tr>
					<tr><th>Version</th><td><xsl:value-of select="ksdk/@version"/></td></tr>
					<tr><th>Manifest version</th><td><xsl:value-of select="@format_version"/></td></tr>
					<tr><th>Location</th><td><xsl:value-of select="$path"/></td></tr>
				</table>
				<xsl:if test="devices/device">
					<h2>Devices</h2>
					<table>
						<tr><th>Id</th><th>Name</th><th>Description</th><th>Cores</th><th>Memory</th></tr>
						<xsl:for-each select="devices/device">
							<tr>
								<td><xsl:value-of select="@id"/></td>
								<td><xsl:value-of select="@full_name"/></td>
								<td><xsl:value-of select="description"/></td>
								<td><xsl:for-each select="core"><xsl:value-of select="@name"/><xsl:text> </xsl:text></xsl:for-each></td>
								<td><xsl:for-each select="memory/memoryBlock"><div><xsl:value-of select="@name"/>: 0x<xsl:value-of select="@addr"/> (0x<xsl:value-of select="@size"/>)</div></xsl:for-each></td>
							</tr>
						</xsl:for-each>
					</table>
				</xsl:if>
				<xsl:if test="boards/board">
					<h2>Boards</h2>
					<table>
						<tr><th>Id</th><th>Name</th><th>Description</th><th>Examples</th></tr>
						<xsl:for-each select="boards/board">
							<tr>
								<td><xsl:value-of select="@id"/></td>
								<td><xsl:value-of select="@name"/></td>
								<td><xsl:value-of select="description"/></td>
								<td><xsl:for-each select="examples/example"><div><xsl:value-of select="@category"/>/<xsl:value-of select="@name"/></div></xsl:for-each></td>
							</tr>
						</xsl:for-each>
					</table>
				</xsl:if>
				<xsl:if test="components/component">
					<h2>Components</h2>
					<table>
						<tr><th>Id</th><th>Name</th><th>Type</th><th>Version</th></tr>
						<xsl:for-each select="components/component">
							<tr>
								<td><xsl:value-of select="@id"/></td>
								<td><xsl:value-of select="@name"/></td>
								<td><xsl:value-of select="@type"/></td>
								<td><xsl:value-of select="@version"/></td>
							</tr>
						</xsl:for-each>
					</table>
				</xsl:if>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
