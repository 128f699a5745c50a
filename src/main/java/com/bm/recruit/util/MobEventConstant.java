/*
 * Defines the event id strings used for usage statistics. Each id is a fixed base name followed by
 * a suffix made of an underscore and the app version number. The suffix is computed once, when the
 * class is first initialized, so every id carries the version of the running build, and all ids
 * change together when that version changes. The names and the surrounding comments group the ids
 * by app section, though a base name's prefix does not always match the section it sits in.
 */
package com.bm.recruit.util;

/**
 * 数据统计事件id（后缀为当前版本号）
 */
public class MobEventConstant {

	/**
	 * Built from a method call, so this and every id below are not compile-time constants: they
	 * are not inlined into other classes, cannot be switch case labels or annotation values, and
	 * reading any of them runs class initialization, which calls MyApplication.getContext and
	 * APPConfig.getVersionNumber.
	 */
	public static final String V_212 = "_" + APPConfig.getVersionNumber(MyApplication.getContext());

	/**
	 * ================登录注册===================
	 */
	// 登陆注册

	public static final String APP_dengluzhuce = "APP_dengluzhuce" + V_212;// 登录注册
	/**
	 * Each id is the base name plus V_212, e.g. APP_bangdingshouji becomes APP_bangdingshouji_
	 * followed by the version number.
	 */
	public static final String APP_bangdingshouji = "APP_bangdingshouji" + V_212; // 绑定手机
	/**
	 * ================首页===================
	 */
	// 首页
	public static final String APP_shouye = "APP_shouye" + V_212; // 首页
	/**
	 * The home-page group mixes the APP_, zhaopin_ and zhongbao_ prefixes; the prefix is part of
	 * the reported id, so renaming one changes what is reported.
	 */
	public static final String APP_quanbucity = "APP_quanbucity" + V_212; // 全部城市
	public static final String zhaopin_mianshiqiandao = "zhaopin_mianshiqiandao" + V_212; // 面试签到
	public static final String zhaopin_dangtianmianshi = "zhaopin_dangtianmianshi" + V_212; // 当天面试
	public static final String zhongbao_shenfenqiehuan = "zhongbao_shenfenqiehuan" + V_212; // 身份切换
	public static final String zhaopin_yijianqiuzhi = "zhaopin_yijianqiuzhi" + V_212; // 一键求职
	public static final String zhaopin_quanbugongzuo = "zhaopin_quanbugongzuo" + V_212; // 全部
	public static final String zhaopin_zhiweixiangqing = "zhaopin_zhiweixiangqing" + V_212; // 职位详情
	public static final String zhaopin_remenzhiwei = "zhaopin_remenzhiwei" + V_212; // 热门职位
	public static final String zhaopin_hanjiagong = "zhaopin_hanjiagong" + V_212; // 寒假工
	public static final String zhaopin_xiaoshigong = "zhaopin_xiaoshigong" + V_212; // 小时工
	/**
	 * Ids must stay distinct, because two constants with the same base name would report as one
	 * event.
	 */
	public static final String zhaopin_haiwaigongzuo = "zhaopin_haiwaigongzuo" + V_212; // 首页点击海外工作专区
	public static final String zhaopin_liepinzhuanchang = "zhaopin_liepinzhuanchang" + V_212; // 首页点击猎聘内推专场

	/**
	 * 创新组
	 */
	// 创新借贷
	public static final String chuangxin_jiedai_shouye = "chuangxin_jiedai_shouye" + V_212; // 借贷首页
	/**
	 * The loan ids share the chuangxin_jiedai_ stem and differ only in the last part; the
	 * salary-slip id below uses chuangxin_gongzi_ instead.
	 */
	public static final String chuangxin_jiedai_gongzuo = "chuangxin_jiedai_gongzuo" + V_212; // 借贷工作
	public static final String chuangxin_jiedai_geren = "chuangxin_jiedai_geren" + V_212; // 借贷个人信息
	public static final String chuangxin_jiedai_lianxiren = "chuangxin_jiedai_lianxiren" + V_212; // 借贷联系人信息
	public static final String chuangxin_jiedai_dingdanliebiao = "chuangxin_jiedai_dingdanliebiao" + V_212; // 借贷订单列表

	// 创新工资条

	public static final String chuangxin_gongzi_gerenxinxi = "chuangxin_gongzi_gerenxinxi" + V_212; // 个人信息

	/**
	 * ================我要培训===================
	 */

	// 我要培训
	public static final String peixun_tuangou_liebiao = "peixun_tuangou_liebiao" + V_212; // 团购计划列表
	/**
	 * Training ids share the peixun_ prefix, with a second part naming the feature, such as
	 * tuangou, cepin or ketang.
	 */
	public static final String peixun_cepin_shouye = "peixun_cepin_shouye" + V_212; // 测评首页
	public static final String peixun_cepin_wenti = "peixun_cepin_wenti" + V_212; // 测评问题
	public static final String peixun_ketang_liebiao = "peixun_ketang_liebiao" + V_212; // 课堂列表

	/**
	 * ================我要社区===================
	 */
	// 我要社区
	public static final String shequ = "shequ" + V_212; // 社区
	/**
	 * Community ids all begin with shequ_; topic-circle pages add huatiquan_ to that stem.
	 */
	public static final String shequ_fabuhuati = "shequ_fabuhuati" + V_212; // 发布话题
	public static final String shequ_huatiquan = "shequ_huatiquan" + V_212; // 话题圈列表
	public static final String shequ_huatiquan_chuangjian = "shequ_huatiquan_chuangjian" + V_212; // 创建话题圈
	public static final String shequ_huatiquan_xiangqing = "shequ_huatiquan_xiangqing" + V_212; // 话题圈详情
	public static final String shequ_huatixiangqing = "shequ_huatixiangqing" + V_212; // 话题圈话题详情
	public static final String shequ_yonghuxiangqing = "shequ_yonghuxiangqing" + V_212; // 他的详细资料
	public static final String shequ_zhaopengyou = "shequ_zhaopengyou" + V_212; // 找朋友页面
	public static final String shequ_huodong_liebiao = "shequ_huodong_liebiao" + V_212; // 活动列表

	// 面试通知
	public static final String zhaopin_mianshi = "zhaopin_mianshi" + V_212; // 面试
	/**
	 * Interview-notice ids reuse the zhaopin_mianshi stem, with suffixes added for the close and
	 * detail events.
	 */
	public static final String zhaopin_guanbimianshi = "zhaopin_guanbimianshi" + V_212; // 关闭面试
	public static final String zhaopin_mianshi_xiangqing = "zhaopin_mianshi_xiangqing" + V_212; // 面试详情

	/**
	 * ================我的===================
	 */
	// 我的
	public static final String APP_wode = "APP_wode" + V_212; // 我的
	/**
	 * The resume ids share the zhaopin_jianli_ stem, with one id for each resume field the user
	 * can edit.
	 */
	public static final String zhaopin_jianli = "zhaopin_jianli" + V_212; // 简历
	public static final String zhaopin_jianli_jibenziliao = "zhaopin_jianli_jibenziliao" + V_212; // 基本资料
	public static final String zhaopin_jianli_qiuzhizhuangtai = "zhaopin_jianli_qiuzhizhuangtai" + V_212; // 求职状态
	public static final String zhaopin_jianli_qiuzhishenfen = "zhaopin_jianli_qiuzhishenfen" + V_212; // 求职身份
	public static final String zhaopin_jianli_qiuzhichengshi = "zhaopin_jianli_qiuzhichengshi" + V_212; // 求职城市
	public static final String zhaopin_jianli_qiwanggangwei = "zhaopin_jianli_qiwanggangwei" + V_212; // 期望岗位
	public static final String zhaopin_jianli_qiwanggongzi = "zhaopin_jianli_qiwanggongzi" + V_212; // 期望工资
	public static final String zhaopin_jianli_zuigaoxueli = "zhaopin_jianli_zuigaoxueli" + V_212; // 最高学历
	public static final String zhaopin_jianli_jinengzhengshu = "zhaopin_jianli_jinengzhengshu" + V_212; // 技能证书
	public static final String zhaopin_jianli_jingyangangwei = "zhaopin_jianli_jingyangangwei" + V_212; // 经验岗位
	public static final String zhaopin_jianli_jiangyanmiaoshu = "zhaopin_jianli_jiangyanmiaoshu" + V_212; // 经验描述
	public static final String zhaopin_toudijilu = "zhaopin_toudijilu" + V_212; // 投递记录
	/**
	 * These two sit in the personal-page group but keep the community prefix shequ_.
	 */
	public static final String shequ_tongzhi = "shequ_tongzhi" + V_212; // 通知消息
	public static final String shequ_haoyou = "shequ_haoyou" + V_212; // 好友列表
	/**
	 * The only id with the HRO_ prefix; its base name, like every other, is used exactly as
	 * written in the reported id.
	 */
	public static final String HRO_lanbi = "HRO_lanbi" + V_212; // HRO蓝币
	public static final String APP_jinbi = "APP_jinbi" + V_212; // 我的金币
	public static final String APP_xinshourenwu = "APP_xinshourenwu" + V_212; // 新手任务
	public static final String APP_meirirenwu = "APP_meirirenwu" + V_212; // 每日任务
	public static final String APP_shouzhimingxi = "APP_shouzhimingxi" + V_212; // 收支明细
	public static final String APP_shenmilibao = "APP_shenmilibao" + V_212; // 神秘礼包
	public static final String zhaopin_shoucang = "zhaopin_shoucang" + V_212; // 收藏

	// 职位报名
	public static final String zhaopin_biaoqiantuijianzhiwei = "zhaopin_biaoqiantuijianzhiwei" + V_212; // 标签推荐职位
	/**
	 * Job application ids; the preference ids below share the zhaopin_xihao stem and differ only
	 * in the preference kind.
	 */
	public static final String zhaopin_sousuo = "zhaopin_sousuo" + V_212; // 搜索
	public static final String zhaopin_mendianliebiao = "zhaopin_mendianliebiao" + V_212; // 门店职位列表
	public static final String zhaopin_xihaoshengfen = "zhaopin_xihaoshengfen" + V_212; // 喜好省份
	public static final String zhaopin_xihaochengshi = "zhaopin_xihaochengshi" + V_212; // 喜好城市
	public static final String zhaopin_xihaogangwei = "zhaopin_xihaogangwei" + V_212; // 喜好岗位
	public static final String zhaopin_xihaoxinzi = "zhaopin_xihaoxinzi" + V_212; // 喜好薪资
	public static final String zhaopin_xihaozhiwei = "zhaopin_xihaozhiwei" + V_212; // 喜好职位

}
