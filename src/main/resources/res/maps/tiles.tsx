<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tiles" tilewidth="32" tileheight="32">
 <image source="tiles.png" width="320" height="32"/>
 <tile id="1"><properties><property name="block" value="block"/></properties></tile>
 <tile id="2"><properties><property name="block" value="eau"/></properties></tile>
 <tile id="3"><properties><property name="block" value="escalade"/></properties></tile>
 <tile id="4"><properties><property name="block" value="escalier"/></properties></tile>
 <tile id="5"><properties><property name="event" value="debloqueFeu"/></properties></tile>
 <tile id="6"><properties><property name="event" value="debloqueEau"/></properties></tile>
 <tile id="7"><properties><property name="event" value="debloqueTerre"/></properties></tile>
 <tile id="8"><properties><property name="event" value="debloqueAir"/></properties></tile>
 <tile id="9">
  <properties>
   <property name="event" value="teleport"/>
   <property name="mapX" value="0"/>
   <property name="mapY" value="1"/>
   <property name="x" value="5"/>
   <property name="y" value="7"/>
  </properties>
 </tile>
</tileset>
