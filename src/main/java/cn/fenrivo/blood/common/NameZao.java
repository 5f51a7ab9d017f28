/*
 * Builds a random three-character name: one character picked from SURNAMES, then two picked
 * independently from CHARS.
 */
package cn.fenrivo.blood.common;

import java.util.Random;

/**
 * 随机起名：一个姓加两个字，总是三个字
 */
public class NameZao {

    private static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦许何吕施张孔曹严华金魏陶姜谢邹喻柏水窦章苏潘葛范彭鲁马方俞任袁柳唐罗薛雷贺倪汤";
    private static final String CHARS = "安邦博晨诚丹德东芳飞峰刚光海浩和红宏华欢辉佳嘉建江杰洁锦静俊凯康兰乐磊丽亮林玲敏明楠宁平琪强青清晴荣瑞润珊盛诗舒思涛婷伟文欣新星雪雅阳怡逸毅颖勇宇玉悦云泽哲真志智忠子";
    /**
     * Shared by all calls, so the two given characters may be the same.
     */
    private static final Random RANDOM = new Random();

    public static String getName() {
        return new StringBuilder()
                .append(SURNAMES.charAt(RANDOM.nextInt(SURNAMES.length())))
                .append(CHARS.charAt(RANDOM.nextInt(CHARS.length())))
                .append(CHARS.charAt(RANDOM.nextInt(CHARS.length())))
                .toString();
    }
}
