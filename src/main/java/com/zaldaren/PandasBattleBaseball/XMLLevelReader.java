/*
 * Walks a compiled XML level resource with a pull parser and creates game objects as it goes.
 * Attributes of an Object tag (material, image, angle, static flag) are kept in fields, and the
 * next Shape tag uses them to place an obstacle, bomb or ranged enemy. An Object must therefore
 * come before its Shape, and its values carry over to later Shapes unless replaced. Level sets the
 * background, while Ninjasrun and Helper only store values that the getters return after readLevel
 * ends.
 */
package com.zaldaren.PandasBattleBaseball;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemy;
import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemyTypes;
import com.zaldaren.PandasBattleBaseball.Obstacles.NuclearBomb;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.Obstacles.ObstacleBodyTypes;
import com.zaldaren.PandasBattleBaseball.Obstacles.ObstacleTypes;

import org.xmlpull.v1.XmlPullParser;

public class XMLLevelReader {
	
	private String name,typeDynamicalObjects,typematerial;	
	
	private XmlResourceParser parser;
	private int eventType, ninjaCount;
	private float obstacleAngle;
	private String[] shape,bonusWeapon,bonusDefence,runningNinjas;
	private ObstacleTypes materialType;
	private RangedEnemyTypes enemyTypes;
	private BodyDef.BodyType bodyType;
	private ObstacleBodyTypes obstacleBodyType;
	private int xPos, yPos;
	private String imageName;

	public void readLevel(Context cc,int idXML) {
		parser=cc.getResources().getXml(idXML);
		
		try {
			eventType = parser.getEventType();
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						name = parser.getName();

						if (name.equalsIgnoreCase("Level")) {
							PandasBattleBaseball.texturesManager.setBackGround();
						}
						else if (name.equalsIgnoreCase("Object")) {
							// Attribute 0 is taken as the object kind that Shape checks
							// ("OBSTACLE" or "NINJAS"). The remaining attributes are matched by
							// name, so their order does not matter.
							if (parser.getAttributeValue(0)!=null) {
								typeDynamicalObjects = parser.getAttributeValue(0);
							}
							for (int i=1; i<parser.getAttributeCount(); i++)
							{
								if (parser.getAttributeName(i).equals("Typematerial")) {
									typematerial=parser.getAttributeValue(i);
								// enemyTypes is reset for each material, so a non-ninja material
								// drops an earlier ninja type. materialType is not reset, so an
								// unmatched material keeps the previous one.
								enemyTypes = null;
													 if (typematerial.equals("brick"))   {materialType = ObstacleTypes.BRICK;}
											else if (typematerial.equals("glass"))   {materialType = ObstacleTypes.GLASS;}
											else if (typematerial.equals("metal"))   {materialType = ObstacleTypes.STEEL;}
											else if (typematerial.equals("wood"))    {materialType = ObstacleTypes.BAMBOO;}	
											else if (typematerial.equals("stone"))   {materialType = ObstacleTypes.STONE;}
											else if (typematerial.equals("bomb"))    {materialType = ObstacleTypes.BOMB;}
											
											else if (typematerial.equals("rubber"))     {materialType = ObstacleTypes.RUBBER;}										
											
											else if (typematerial.equals("ninjanormal"))     {enemyTypes = RangedEnemyTypes.BOWNINJA;}
											else if (typematerial.equals("ninjareinforced")) {enemyTypes = RangedEnemyTypes.SHURIKENNINJA;}
											else if (typematerial.equals("ninjastrong"))     {enemyTypes = RangedEnemyTypes.MAGENINJA;}
								}
								else if (parser.getAttributeName(i).equals("Image")) {
									imageName =parser.getAttributeValue(i);
									              // The first matching substring wins in this order,
									              // so an image named "long_rect" becomes LONG, and a
									              // name matching none becomes TRIANGLE.
									              if (imageName.contains("window"))    {obstacleBodyType = ObstacleBodyTypes.WINDOW;}
									         else if (imageName.contains("long"))      {obstacleBodyType = ObstacleBodyTypes.LONG;}	
									         else if (imageName.contains("middle"))	   {obstacleBodyType = ObstacleBodyTypes.MIDDLE;}	
									         else if (imageName.contains("short"))	   {obstacleBodyType = ObstacleBodyTypes.SHORT;}	
									         else if (imageName.contains("circle"))	   {obstacleBodyType = ObstacleBodyTypes.CIRCLE;}	
									         else if (imageName.contains("rect"))	   {obstacleBodyType = ObstacleBodyTypes.RECTANGLE;}	
									         else if (imageName.contains("square"))	   {obstacleBodyType = ObstacleBodyTypes.SMALL_BLOCK;}	
									         else if (imageName.contains("bomb"))	   {obstacleBodyType = ObstacleBodyTypes.BOMB;}	
									         else obstacleBodyType = ObstacleBodyTypes.TRIANGLE;
								} else if (parser.getAttributeName(i).equals("Angle")) {
										obstacleAngle = Float.parseFloat(parser.getAttributeValue(i));
								} else if (parser.getAttributeName(i).equals("IsStatic")) {								
									             // parseBoolean is true only for "true" in any letter
									             // case; every other value gives a dynamic body.
									             if (Boolean.parseBoolean(parser.getAttributeValue(i))) {bodyType = BodyDef.BodyType.StaticBody;}									
									             else bodyType = BodyDef.BodyType.DynamicBody;								
								}
							}							
						}
						else if (name.equalsIgnoreCase("Shape")) {
							shape = parser.getAttributeValue(0).split(",");
						
							if (typeDynamicalObjects.equals("OBSTACLE")) {
								// With two values the point is used as given, and with six, x
								// comes from the third pair and y from the first. Any other count
								// reads the fourth pair, which needs at least eight values.
								if (shape.length==2){
									xPos = (int)Float.parseFloat(shape[0]);
									yPos = (int)Float.parseFloat(shape[1]);
								} else if (shape.length==6){ 
									xPos = (int)Float.parseFloat(shape[4]);
									yPos = (int)Float.parseFloat(shape[1]);
								} else{
									xPos = (int)Float.parseFloat(shape[6]);
									yPos = (int)Float.parseFloat(shape[7]);								
								}
								// масштабирование координат уровня 1024x600 под экран 800x480
								xPos = xPos * 800/1024;
								// Multiplying before dividing keeps integer precision. For
								// example, x 512 gives 512*800/1024 = 400 and y 300 gives
								// 300*480/600 = 240, and fractions are dropped.
								yPos = yPos * 480/600;
								
								// A bomb image ignores the material and needs only the position.
								// Other obstacles use the latest material, angle and body type
								// read.
								if (obstacleBodyType.equals(ObstacleBodyTypes.BOMB)) {
									new NuclearBomb(xPos,yPos);
								} else {
									new Obstacle(xPos, yPos, obstacleBodyType, materialType, PandasBattleBaseball.scenesManager.getGameScene(),obstacleAngle,100, bodyType);
								}
							}
							if (typeDynamicalObjects.equals("NINJAS")) {
								// Ninja coordinates are scaled as floats and stored back as
								// strings, then cut to int when parsed again, so 100 becomes
								// 78.125 and then 78.
								shape[0] = "" + (Float.parseFloat(shape[0])) * 800.0f/1024.0f;
								shape[1] = "" + (Float.parseFloat(shape[1])) * 480.0f/600.0f;
								// Matching is case-sensitive. A ninja material mapped above gives
								// its type; any other value falls back to MAGENINJA.
								if ("SHURIKENNINJA".equals(typematerial)) {
									new RangedEnemy((int)Float.parseFloat(shape[0]),(int)Float.parseFloat(shape[1]), RangedEnemyTypes.SHURIKENNINJA, 20, PandasBattleBaseball.scenesManager.getGameScene() );
								} else if ("BOWNINJA".equals(typematerial)) {
									new RangedEnemy((int)Float.parseFloat(shape[0]),(int)Float.parseFloat(shape[1]), RangedEnemyTypes.BOWNINJA, 20, PandasBattleBaseball.scenesManager.getGameScene() );
								} else if ("ICENINJA".equals(typematerial)) {
									new RangedEnemy((int)Float.parseFloat(shape[0]),(int)Float.parseFloat(shape[1]), RangedEnemyTypes.ICENINJA, 20, PandasBattleBaseball.scenesManager.getGameScene() );
								} else {
									new RangedEnemy((int)Float.parseFloat(shape[0]),(int)Float.parseFloat(shape[1]), enemyTypes != null ? enemyTypes : RangedEnemyTypes.MAGENINJA, 20, PandasBattleBaseball.scenesManager.getGameScene() );
								}
							}
						}
						else if (name.equalsIgnoreCase("Ninjasrun")) {
							// The tag's attributes are ignored. getNinjasCount gives 20 once this
							// tag is seen, or 0 on a new reader that saw none.
							ninjaCount = 20;
						}
						else if (name.equalsIgnoreCase("Helper")) {
							// The weapon and defence lists come from the first two attributes by
							// position, each split on commas.
							if (parser.getAttributeCount() > 0) {
								bonusWeapon = parser.getAttributeValue(0).split(",");
								bonusDefence = parser.getAttributeValue(1).split(",");
							}
						}
						break;
											
					case XmlPullParser.END_TAG:
						name=parser.getName();
						break;			
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse or number-format failure is printed and rethrown unchecked, so a bad level
			// stops loading.
			throw new RuntimeException(e);
		} finally {
			parser.close();
		}
	}
	public String[] getRunningNinjas() {
		return runningNinjas;
	}
	public int getNinjasCount() {
		return ninjaCount;
	}
	/**
	 * This stays null until a Helper tag with attributes has been read.
	 */
	public String[] getBonusWeapon() {
		return bonusWeapon;
	}
	public String[] getBonusDefence() {
		return bonusDefence;
	}
}
