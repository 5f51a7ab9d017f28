/*
 * Replaces the digits 1 to 7 in a string with single Chinese characters and keeps every other
 * character.
 */
package cn.fenrivo.blood.common;

public class NumbertoString {
	public static String getChinese(String str){  
        StringBuilder sb = new StringBuilder();
        for(int i = 0;i < str.length();i++){  
	        char c = str.charAt(i);
	        switch(c){  
	        case '1':{  
	            sb.append("一");  
	            break;  
	        }  
	        case '2':{  
	            sb.append("二");  
	            break;  
	        }  
	        case '3':{  
	            sb.append("三");  
	            break;  
	        }  
	        case '4':{  
	            sb.append("四");  
	            break;  
	        }  
	        case '5':{  
	            sb.append("五");  
	            break;  
	        }  
	        case '6':{  
	            sb.append("六");  
	            break;  
	        }  
	        case '7':{  
	            // Digit 7 maps to 天, not to a numeral.
	            sb.append("天");  
	            break;  
	        }
	        // Anything else, including 0, 8 and 9, is copied as is, so "1-7" becomes "一-天".
	        default:
	            sb.append(c);  
	        break;  
	        }  
         }  
        return sb.toString();
	  	        
	}
    
}
