<?xml version="1.0" encoding="UTF-8"?>
<!--
	CMSIS-SVD device description to the svdviewer model:
	system / peripheral(id, baseAddress, description)
	       / register(id = "PERIPHERAL@REGISTER", offset, format, description, readOnly, writeOnly, readVolatile)
	       / field(id, offset = "[msb:lsb]", format, description, readVolatile)
	       / enums / enum(name, value, description).
	A peripheral derived from another (derivedFrom) takes its registers and description when it has
	none of its own. Access is inherited from the peripheral and the device; readVolatile marks a
	read side effect (readAction). Register arrays (dim) and clusters are not expanded.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:key name="peripheral" match="/device/peripherals/peripheral" use="name"/>

	<xsl:template match="/device">
		<system>
			<xsl:apply-templates select="peripherals/peripheral"/>
		</system>
	</xsl:template>

	<xsl:template match="peripheral">
		<xsl:variable name="base" select="key('peripheral', @derivedFrom)"/>
		<xsl:variable name="name" select="normalize-space(name)"/>
		<peripheral id="{$name}" baseAddress="{normalize-space(baseAddress)}"
			description="{normalize-space((description | $base/description)[1])}">
			<xsl:choose>
				<xsl:when test="registers/register">
					<xsl:apply-templates select="registers/register">
						<xsl:with-param name="peripheral" select="$name"/>
					</xsl:apply-templates>
				</xsl:when>
				<xsl:otherwise>
					<xsl:apply-templates select="$base/registers/register">
						<xsl:with-param name="peripheral" select="$name"/>
					</xsl:apply-templates>
				</xsl:otherwise>
			</xsl:choose>
		</peripheral>
	</xsl:template>

	<xsl:template match="register">
		<xsl:param name="peripheral"/>
		<!-- the nearest definition: register, then peripheral, then device -->
		<xsl:variable name="access" select="normalize-space((ancestor-or-self::*/access)[last()])"/>
		<xsl:variable name="size" select="normalize-space((ancestor-or-self::*/size)[last()])"/>
		<xsl:variable name="reset" select="normalize-space((ancestor-or-self::*/resetValue)[last()])"/>
		<register id="{$peripheral}@{normalize-space(name)}" offset="{normalize-space(addressOffset)}"
			description="{normalize-space(description)}"
			readOnly="{$access = 'read-only'}" writeOnly="{$access = 'write-only' or $access = 'writeOnce'}"
			readVolatile="{boolean(readAction)}">
			<xsl:attribute name="format">
				<xsl:if test="$size != ''"><xsl:value-of select="concat($size, ' bits')"/></xsl:if>
				<xsl:if test="$size != '' and $reset != ''">, </xsl:if>
				<xsl:if test="$reset != ''"><xsl:value-of select="concat('reset ', $reset)"/></xsl:if>
			</xsl:attribute>
			<xsl:apply-templates select="fields/field"/>
		</register>
	</xsl:template>

	<xsl:template match="field">
		<xsl:variable name="lsb">
			<xsl:choose>
				<xsl:when test="bitOffset"><xsl:value-of select="number(bitOffset)"/></xsl:when>
				<xsl:when test="lsb"><xsl:value-of select="number(lsb)"/></xsl:when>
				<xsl:otherwise><xsl:value-of select="number(substring-before(substring-after(bitRange, ':'), ']'))"/></xsl:otherwise>
			</xsl:choose>
		</xsl:variable>
		<xsl:variable name="msb">
			<xsl:choose>
				<xsl:when test="bitOffset"><xsl:value-of select="number(bitOffset) + number(bitWidth) - 1"/></xsl:when>
				<xsl:when test="msb"><xsl:value-of select="number(msb)"/></xsl:when>
				<xsl:otherwise><xsl:value-of select="number(substring-before(substring-after(bitRange, '['), ':'))"/></xsl:otherwise>
			</xsl:choose>
		</xsl:variable>
		<field id="{normalize-space(name)}" offset="[{$msb}:{$lsb}]" format="{$msb - $lsb + 1} bits"
			description="{normalize-space(description)}" readVolatile="{boolean(readAction)}">
			<xsl:if test="enumeratedValues/enumeratedValue">
				<enums>
					<xsl:for-each select="enumeratedValues/enumeratedValue">
						<enum name="{normalize-space(name)}" description="{normalize-space(description)}">
							<xsl:attribute name="value">
								<xsl:choose>
									<xsl:when test="value"><xsl:value-of select="normalize-space(value)"/></xsl:when>
									<xsl:otherwise>default</xsl:otherwise>
								</xsl:choose>
							</xsl:attribute>
						</enum>
					</xsl:for-each>
				</enums>
			</xsl:if>
		</field>
	</xsl:template>
</xsl:stylesheet>
