// Stand-in for the Easemob IM SDK's pinyin converter: splits a name into Latin runs and single
// Chinese characters and gives each character its pinyin from a table of common surnames.
package com.easemob.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HanziToPinyin {
    private static final String TABLE = "AI艾 AN安 AO敖 BAI白柏 BAO包鲍 BI毕 BIAN边卞 BU卜 CAI蔡 CAO曹 CEN岑 CHAI柴"
            + " CHANG常 CHE车 CHEN陈 CHENG程成 CHI池迟 CHU褚 CONG丛 CUI崔 DAI戴 DANG党 DENG邓 DIAO刁 DING丁 DONG董"
            + " DOU窦 DU杜 DUAN段 FAN范樊 FANG方房 FEI费 FENG冯 FU付符 GAN甘 GAO高 GE葛 GENG耿 GONG龚宫巩 GOU苟"
            + " GU顾谷古 GUAN关管 GUI桂 GUO郭 HAN韩 HAO郝 HE何贺和 HOU侯 HU胡 HUA华 HUANG黄 HUO霍 JI纪季吉姬 JIA贾"
            + " JIAN简 JIANG蒋姜江 JIAO焦 JIN金靳 JING景 KANG康 KE柯 KONG孔 KOU寇 KUANG邝 LAN兰蓝 LANG郎 LEI雷 LENG冷"
            + " LI李黎 LIAN连 LIANG梁 LIAO廖 LIN林 LING凌 LIU刘柳 LONG龙 LOU娄 LU卢陆鲁路芦 LUAN栾 LUO罗骆 LV吕 MA马麻"
            + " MAI麦 MAO毛 MEI梅 MENG孟蒙 MI米 MIAO苗缪 MIN闵 MING明 MO莫 MU牟穆 NI倪 NIE聂 NING宁 NIU牛 NONG农 OU欧"
            + " PAN潘 PANG庞 PEI裴 PENG彭 PU蒲 QI齐祁戚 QIAN钱 QIAO乔 QIN秦覃 QIU邱仇 QU曲屈瞿 QUAN全 RAN冉 RAO饶 REN任"
            + " RONG荣 RUAN阮 SANG桑 SHA沙 SHAN单 SHANG尚商 SHAO邵 SHE佘 SHEN沈申 SHENG盛 SHI石史施时师 SHU舒 SI司 SONG宋"
            + " SU苏 SUI隋 SUN孙 TAN谭 TANG唐汤 TAO陶 TENG滕 TIAN田 TONG童佟 TU涂 WAN万 WANG王汪 WEI魏韦卫 WEN温文 WENG翁"
            + " WU吴武伍巫邬 XI席 XIA夏 XIANG向项 XIAO肖 XIE谢解 XIN辛 XING邢 XIONG熊 XU徐许 XUE薛 YAN闫严颜晏 YANG杨阳 YAO姚"
            + " YE叶 YI易 YIN尹殷 YING应 YOU游尤 YU于余俞喻虞 YUAN袁苑 YUE岳 ZANG臧 ZENG曾 ZHA查 ZHAI翟 ZHAN詹 ZHANG张章"
            + " ZHAO赵 ZHEN甄 ZHENG郑 ZHONG钟仲 ZHOU周 ZHU朱祝 ZHUANG庄 ZHUO卓 ZONG宗 ZOU邹 ZUO左";
    private static final HanziToPinyin INSTANCE = new HanziToPinyin();
    private final Map<Character, String> mPinyin = new HashMap<>();

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private HanziToPinyin() {
        for (String entry : TABLE.split(" ")) {
            int i = 0;
            while (entry.charAt(i) < 128) {
                i++;
            }
            for (char c : entry.substring(i).toCharArray()) {
                mPinyin.put(c, entry.substring(0, i));
            }
        }
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        StringBuilder latin = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (c < 128 && !Character.isWhitespace(c)) {
                latin.append(c);
                continue;
            }
            addLatin(tokens, latin);
            if (!Character.isWhitespace(c)) {
                String pinyin = mPinyin.get(c);
                String source = String.valueOf(c);
                tokens.add(pinyin != null ? new Token(Token.PINYIN, source, pinyin)
                        : new Token(Token.UNKNOWN, source, source));
            }
        }
        addLatin(tokens, latin);
        return tokens;
    }

    private static void addLatin(ArrayList<Token> tokens, StringBuilder latin) {
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
            latin.setLength(0);
        }
    }
}
