<?xml version="1.0" encoding="UTF-8"?>
<!--
  Part support of one device of an SDK manifest: writes <path>/<device id>_dir_part.xml, the entry of
  the part (vendor, name, family, package and default memory) that the directory file of the
  part-support database includes. Parameters: path (file URL of the device's support folder),
  prefix (family of the device), device.id.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:redirect="http://xml.apache.org/xalan/redirect" extension-element-prefixes="redirect">
	<xsl:param name="path"/>
	<xsl:param name="prefix"/>
	<xsl:param name="device.id"/>
	<xsl:variable name="dir" select="substring-after($path, 'file:///')"/>

	<xsl:template match="/">
		<xsl:for-each select="/*/devices/device[@id = $device.id]">
			<redirect:write file="{$dir}/{@id}_dir_part.xml">
				<xsl:text disable-output-escaping="yes">&lt;!DOCTYPE parts SYSTEM "parts.dtd"&gt;&#10;</xsl:text>
				<parts>
					<part chip="{@id}" family="{$prefix}" package="{package[1]/@name}">
						<xsl:attribute name="vendor">
							<xsl:choose>
								<xsl:when test="metadataSet/metadata[@key = 'vendor']"><xsl:value-of select="metadataSet/metadata[@key = 'vendor']/@value"/></xsl:when>
								<xsl:otherwise>NXP</xsl:otherwise>
							</xsl:choose>
						</xsl:attribute>
						<xsl:for-each select="memory/memoryBlock">
							<memory name="{@name}" type="{@type}" location="0x{@addr}" size="0x{@size}"/>
						</xsl:for-each>
					</part>
				</parts>
			</redirect:write>
		</xsl:for-each>
	</xsl:template>
</xsl:stylesheet>
