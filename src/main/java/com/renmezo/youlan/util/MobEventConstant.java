/*
 * Defines named string keys, one per screen or action in the app (login, home page, job search,
 * resume fields, community, training, coins and tasks). Each key is a fixed prefix followed by a
 * suffix read once from the app's version number. Callers read the fields directly. Nothing here
 * is mutable, and all keys change together whenever the suffix changes.
 */
package com.renmezo.youlan.util;

/**
 * Every field is static; the class holds no instance state and no methods. Because each
 * initializer calls a method, none of the fields is a compile-time constant. As a result they are
 * not inlined into calling classes, the first read of any field runs this class's static
 * initializer, and they cannot serve as case labels in a switch.
 */
public class MobEventConstant {


	/**
	 * Built once, during class initialization, from APPConfig.getVersionNumber with the context
	 * returned by MyApplication.getContext. The leading underscore separates it from each prefix:
	 * if the version came back as 300, APP_shouye would read APP_shouye_300 and zhaopin_sousuo
	 * would read zhaopin_sousuo_300. A null version would be concatenated as the text "_null".
	 * This field must stay declared above the others, since static initializers run in textual
	 * order and each one reads it. Its value then stays fixed for the life of the process.
	 */
	public static final String V_212= "_"+APPConfig.getVersionNumber(MyApplication.getContext());
	/**
	 * 登录注册
	 */
	public static final String APP_dengluzhuce = "APP_dengluzhuce"+V_212;
	/**
	 * 绑定手机号
	 */
	public static final String APP_bangdingshouji = "APP_bangdingshouji"+V_212;
	/**
	 * 首页
	 */
	public static final String APP_shouye = "APP_shouye"+V_212;
	/**
	 * 全部城市
	 */
	public static final String APP_quanbucity = "APP_quanbucity"+V_212;
	/**
	 * 面试签到
	 */
	public static final String zhaopin_mianshiqiandao = "zhaopin_mianshiqiandao"+V_212;
	/**
	 * 当天面试
	 */
	public static final String zhaopin_dangtianmianshi = "zhaopin_dangtianmianshi"+V_212;
	/**
	 * 身份切换
	 */
	public static final String zhongbao_shenfenqiehuan = "zhongbao_shenfenqiehuan"+V_212;
	/**
	 * 一键求职
	 */
	public static final String zhaopin_yijianqiuzhi = "zhaopin_yijianqiuzhi"+V_212;
	/**
	 * 全部工作
	 */
	public static final String zhaopin_quanbugongzuo = "zhaopin_quanbugongzuo"+V_212;
	/**
	 * 职位详情
	 */
	public static final String zhaopin_zhiweixiangqing = "zhaopin_zhiweixiangqing"+V_212;
	/**
	 * 热门职位
	 */
	public static final String zhaopin_remenzhiwei = "zhaopin_remenzhiwei"+V_212;
	/**
	 * 寒假工
	 */
	public static final String zhaopin_hanjiagong = "zhaopin_hanjiagong"+V_212;
	/**
	 * 小时工
	 */
	public static final String zhaopin_xiaoshigong = "zhaopin_xiaoshigong"+V_212;
	/**
	 * 海外工作
	 */
	public static final String zhaopin_haiwaigongzuo = "zhaopin_haiwaigongzuo"+V_212;
	/**
	 * 猎聘专场
	 */
	public static final String zhaopin_liepinzhuanchang = "zhaopin_liepinzhuanchang"+V_212;
	/**
	 * 创新接待首页
	 */
	public static final String chuangxin_jiedai_shouye = "chuangxin_jiedai_shouye"+V_212;
	/**
	 * 创新接待工作
	 */
	public static final String chuangxin_jiedai_gongzuo = "chuangxin_jiedai_gongzuo"+V_212;
	/**
	 * 创新接待个人
	 */
	public static final String chuangxin_jiedai_geren = "chuangxin_jiedai_geren"+V_212;
	/**
	 * 创新接待联系人
	 */
	public static final String chuangxin_jiedai_lianxiren = "chuangxin_jiedai_lianxiren"+V_212;
	/**
	 * 创新接待订单列表
	 */
	public static final String chuangxin_jiedai_dingdanliebiao = "chuangxin_jiedai_dingdanliebiao"+V_212;
	/**
	 * 创新工资个人信息
	 */
	public static final String chuangxin_gongzi_gerenxinxi = "chuangxin_gongzi_gerenxinxi"+V_212;
	/**
	 * 培训团购列表
	 */
	public static final String peixun_tuangou_liebiao = "peixun_tuangou_liebiao"+V_212;
	/**
	 * 测品首页
	 */
	public static final String peixun_cepin_shouye = "peixun_cepin_shouye"+V_212;
	/**
	 * 测品问题
	 */
	public static final String peixun_cepin_wenti = "peixun_cepin_wenti"+V_212;
	/**
	 * 课堂列表
	 */
	public static final String peixun_ketang_liebiao = "peixun_ketang_liebiao"+V_212;
	/**
	 * 社区
	 */
	public static final String shequ = "shequ"+V_212;
	/**
	 * 发布话题
	 */
	public static final String shequ_fabuhuati = "shequ_fabuhuati"+V_212;
	/**
	 * 话题圈
	 */
	public static final String shequ_huatiquan = "shequ_huatiquan"+V_212;
	/**
	 * 社区创建话题圈
	 */
	public static final String shequ_huatiquan_chuangjian = "shequ_huatiquan_chuangjian"+V_212;
	/**
	 * 社区话题圈详情
	 */
	public static final String shequ_huatiquan_xiangqing = "shequ_huatiquan_xiangqing"+V_212;
	/**
	 * 话题详情
	 */
	public static final String shequ_huatixiangqing = "shequ_huatixiangqing"+V_212;
	/**
	 * 用户详情
	 */
	public static final String shequ_yonghuxiangqing = "shequ_yonghuxiangqing"+V_212;
	/**
	 * 找朋友
	 */
	
	public static final String shequ_zhaopengyou= "shequ_zhaopengyou"+V_212;
	/**
	 * 活动列表
	 */
	
	public static final String shequ_huodong_liebiao= "shequ_huodong_liebiao"+V_212;
	/**
	 * 通知
	 */
	public static final String shequ_tongzhi = "shequ_tongzhi"+V_212;
	/**
	 * 好友
	 */
	public static final String shequ_haoyou = "shequ_haoyou"+V_212;
	/**
	 * 面试
	 */
	public static final String zhaopin_mianshi= "zhaopin_mianshi"+V_212;

	/**
	 * 关闭面试
	 */
	public static final String zhaopin_guanbimianshi= "zhaopin_guanbimianshi"+V_212;
	/**
	 * 面试详情
	 */
	public static final String zhaopin_mianshi_xiangqing= "zhaopin_mianshi_xiangqing"+V_212;
	
	/**
	 * hro蓝币
	 */
	public static final String HRO_lanbi = "HRO_lanbi"+V_212;
	
	/**
	 * 我的
	 */
	public static final String APP_wode="APP_wode"+V_212;
	
	/**
	 * app金币
	 */
	public static final String APP_jinbi="APP_jinbi"+V_212;
	
	/**
	 * app新手任务
	 */
	public static final String APP_xinshourenwu="APP_xinshourenwu"+V_212;
	
	/**
	 * app每日任务
	 */
	public static final String APP_meirirenwu="APP_meirirenwu"+V_212;
	
	/**
	 * app收支明细
	 */
	
	public static final String APP_shouzhimingxi="APP_shouzhimingxi"+V_212;
	
	/**
	 * app神秘礼包
	 */
	public static final String APP_shenmilibao="APP_shenmilibao"+V_212;

	/**
	 * 简历
	 */
	public static final String zhaopin_jianli= "zhaopin_jianli"+V_212;

	/**
	 * 简历基本资料
	 */
	public static final String zhaopin_jianli_jibenziliao= "zhaopin_jianli_jibenziliao"+V_212;
	/**
	 * 简历求职状态
	 */
	public static final String zhaopin_jianli_qiuzhizhuangtai= "zhaopin_jianli_qiuzhizhuangtai"+V_212;
	/**
	 * 简历求职身份
	 */
	public static final String zhaopin_jianli_qiuzhishenfen= "zhaopin_jianli_qiuzhishenfen"+V_212;
	/**
	 * 简历求职城市
	 */
	public static final String zhaopin_jianli_qiuzhichengshi= "zhaopin_jianli_qiuzhichengshi"+V_212;
	/**
	 * 简历期望岗位
	 */
	public static final String zhaopin_jianli_qiwanggangwei= "zhaopin_jianli_qiwanggangwei"+V_212;
	/**
	 * 简历期望工资
	 */
	public static final String zhaopin_jianli_qiwanggongzi= "zhaopin_jianli_qiwanggongzi"+V_212;
	/**
	 * 简历最高学历
	 */
	public static final String zhaopin_jianli_zuigaoxueli= "zhaopin_jianli_zuigaoxueli"+V_212;
	/**
	 * 简历技能证书
	 */
	public static final String zhaopin_jianli_jinengzhengshu= "zhaopin_jianli_jinengzhengshu"+V_212;
	/**
	 * 简历经验岗位
	 */
	public static final String zhaopin_jianli_jingyangangwei= "zhaopin_jianli_jingyangangwei"+V_212;
	/**
	 * 简历经验描述
	 */
	public static final String zhaopin_jianli_jiangyanmiaoshu= "zhaopin_jianli_jiangyanmiaoshu"+V_212;
	/**
	 * 投递记录
	 */
	public static final String zhaopin_toudijilu= "zhaopin_toudijilu"+V_212;


	/**
	 * 收藏
	 */
	public static final String zhaopin_shoucang = "zhaopin_shoucang"+V_212;
	/**
	 * 标签推荐职位
	 */
	public static final String zhaopin_biaoqiantuijianzhiwei = "zhaopin_biaoqiantuijianzhiwei"+V_212;
	/**
	 * 职位搜索
	 */
	public static final String zhaopin_sousuo = "zhaopin_sousuo"+V_212;
	/**
	 * 门店列表
	 */
	public static final String zhaopin_mendianliebiao = "zhaopin_mendianliebiao"+V_212;
	/**
	 * 喜好省份
	 */
	public static final String zhaopin_xihaoshengfen = "zhaopin_xihaoshengfen"+V_212;
	/**
	 * 喜好城市
	 */
	public static final String zhaopin_xihaochengshi = "zhaopin_xihaochengshi"+V_212;
	/**
	 * 喜好岗位
	 */
	public static final String zhaopin_xihaogangwei = "zhaopin_xihaogangwei"+V_212;
	/**
	 * 喜好薪资
	 */
	public static final String zhaopin_xihaoxinzi = "zhaopin_xihaoxinzi"+V_212;
	/**
	 * 喜好职位
	 */
	public static final String zhaopin_xihaozhiwei = "zhaopin_xihaozhiwei"+V_212;

}
