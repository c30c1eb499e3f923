<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the headless report (root {com.ralvelor.mcuxpresso.headless.xml}Report, unqualified
     property/section/result children) into HTML; styles.css is copied beside the output. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:r="com.ralvelor.mcuxpresso.headless.xml" exclude-result-prefixes="r">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/r:Report">
		<html>
			<head>
				<title>Report <xsl:value-of select="@command"/></title>
				<link rel="stylesheet" type="text/css" href="styles.css"/>
			</head>
			<body>
				<h1>Report <xsl:value-of select="@command"/></h1>
				<p class="header"><xsl:value-of select="@version"/> - <xsl:value-of select="@date"/></p>
				<xsl:if test="property">
					<h2>Properties</h2>
					<table class="properties">
						<xsl:for-each select="property">
							<tr><td class="key"><xsl:value-of select="@key"/></td><td><xsl:value-of select="@value"/></td></tr>
						</xsl:for-each>
					</table>
				</xsl:if>
				<xsl:if test="section">
					<h2>Messages</h2>
					<xsl:apply-templates select="section"/>
				</xsl:if>
				<h2>Results</h2>
				<table class="results">
					<tr><th>Entry</th><th>Errors</th><th>Warnings</th></tr>
					<xsl:for-each select="result">
						<tr>
							<td>
								<xsl:value-of select="@entry"/>
								<xsl:for-each select="property">
									<div class="item"><xsl:value-of select="@key"/></div>
								</xsl:for-each>
							</td>
							<td class="ERROR"><xsl:value-of select="@errors"/></td>
							<td class="WARNING"><xsl:value-of select="@warnings"/></td>
						</tr>
					</xsl:for-each>
				</table>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="section">
		<div class="section {@type}">
			<xsl:if test="@id"><xsl:attribute name="id"><xsl:value-of select="@id"/></xsl:attribute></xsl:if>
			<xsl:if test="@name"><div class="name"><xsl:value-of select="@type"/>: <xsl:value-of select="@name"/></div></xsl:if>
			<xsl:for-each select="paragraph">
				<pre><xsl:value-of select="content"/></pre>
			</xsl:for-each>
			<xsl:apply-templates select="section"/>
		</div>
	</xsl:template>
</xsl:stylesheet>
