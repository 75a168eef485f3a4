package ab.util;

public class AbMortgage {
	
	/**
	 * 本息还款
	 * 方式：每月偿还同等数额的贷款（包括本金和利息）。
	 * 特点：贷款期内每月偿还同等数额的贷款，平均占用银行的贷款本金，计算公式如下；
	 * 
	 * 每月还款额=贷款额*月利率*（1+月利率）贷款年数*12/（（1+月利率）贷款年数*12-1）
	 * 月利率=年利率/12
	 * 下月还款利息=（本金-累计已还本金）*月利率
	 */
	
	/**
	 * 到期后还款总额
	 * 公式：总还款额为＝还款月数x月还款数额
	 * @param repayTime  还款期限 单位 月
	 * @param monthlyPayments  月还款数额
	 * @return
	 */
	public static double principalInterestReimbursementAmount(int  repayTime,double monthlyPayments){
		double reimbursementAmount = repayTime*monthlyPayments; 
		return reimbursementAmount;
		
	}
	/**
	 * 利息总额
	 * 公式:利息总额为＝总还款-货款总额
	 * @param allLoan  贷款总额
	 * @param repayTime 还款期限 月
	 * @param monthlyPayments  月还款数额
	 * @return
	 */
	public static double principalInterestTotalInterest(int allLoan,int  repayTime,double monthlyPayments){
		double totalInterest= repayTime*monthlyPayments-allLoan;
		return totalInterest;
	}
	/**
	 * 公式:每月还款额=贷款额*月利率*（1+月利率）贷款年数*12/（（1+月利率）贷款年数*12-1）
	 * 月利率=年利率/12
	 * @param allLoan
	 * @param repayTime
	 * @param moneyRate
	 * @return
	 *
	 */
	public static double principalInterestMonthlyPayments(int allLoan,int  repayTime,double moneyRate){
		double lilv_month = moneyRate/12.0; //月利率
		double benjin_num = allLoan*lilv_month*Math.pow(1+lilv_month,repayTime)/(Math.pow(1+lilv_month,repayTime)-1);
		return benjin_num;
	}
	/**
	 * 公式:下月还款利息=（本金-累计已还本金）*月利率
	 * @param allLoan
	 * @param repayTime
	 * @param moneyRate
	 * @param paymentsIndex
	 * @return
	 */
	public static double principalInterestMonthInterest(int allLoan,int  repayTime,double moneyRate,int paymentsIndex){
		//下月还款利息
		double monthInterest = ((allLoan*moneyRate/12)*(Math.pow((1+moneyRate/12.0),repayTime)-Math.pow((1+moneyRate/12.0),(paymentsIndex-1)))/(Math.pow((1+moneyRate/12.0),repayTime)-1));
		return monthInterest;
	}
	/**
	 * 每期应还本金
	 * (1+0.05/12)^n即为(1+r/12)^n
	 * @param allLoan 贷款总额
	 * @param repayTime 还款期数
	 * @param moneyRate 年利率
	 * @param paymentsIndex 多少期
	 * @return
	 *
	 */
	public static double principalInterestMonthLoan(int allLoan,int  repayTime,double moneyRate, int paymentsIndex){
		double monthInterest = ((allLoan*moneyRate/12)*Math.pow(1+moneyRate/12.0,paymentsIndex-1)/(Math.pow((1+moneyRate/12.0),repayTime)-1));
		return monthInterest;
	}
	
	
	/**
	 * 等额本金
	 * 
	 */
	/**
	 * 到期后本息还款总额
	 * 公式：还款总额＝贷款总额＋利息总额
	 * @param allLoan
	 * @param totalInterest
	 * @return
	 */
	public static double averageCapitalReimbursementAmount(int allLoan,double totalInterest){
		double reimbursementAmount = allLoan+totalInterest;
		return reimbursementAmount;
	}
	
	/**
	 * 每月递减金额：每月应还本金=贷款本金÷还款月数 ；月还款=月应还本金+月还利息；每月递减=月应还本息-上月月还款额；
	 * @param allLoan
	 * @param repayTime
	 * @param moneyRate
	 * @return
	 */
	public static double averageCapitalMonthDiminishing(int allLoan,int repayTime,double moneyRate){
		double monthDiminishing =  (double) allLoan/repayTime*moneyRate/12.0;
		return monthDiminishing;	
	}
	/**
	 * 利息总额
	 * 公式:利息总额＝[（总贷款额÷还款月数＋总贷款额x月利率）＋总贷款额÷还款月数x（1＋月利率）]÷2x还款月数－贷款总额
	 * @param allLoan  贷款总额
	 * @param repayTime  还款期限 月
	 * @param moneyRate 年利率
	 * @return
	 */
	public static double averageCapitalTotalInterest(int allLoan,int repayTime,double moneyRate){
		double totalInterest = ((double) allLoan/repayTime + allLoan*moneyRate/12.0 + ((double) allLoan/repayTime)*(1+moneyRate/12.0))/2.0 * repayTime - allLoan;
		return totalInterest;
	}
	/**
	 * 每期月还款
	 * 公式：还款月数累计 1.2.3.4 。。。。。。。。。n
	 * 本金b=总贷款额÷还款月数  利息i=月利率r  贷款总额l
	 * 每期月还款p =l*r+b
	 * i1=r
	 * i2=r-r*b/l
	 * i3=r-r*2*b/l
	 * in=r-r*(n-1)*b/l
	 * （b/l=把总贷款额分为n份，每一份是多少）
	 * 例如：1万贷款分五份，同时月利率为5%，每一个月减去1000*5% = 50元，就是下个月要还的利息
	 * @param allLoan
	 * @param repayTime
	 * @param moneyRate
	 * @param monthIndex
	 * @return
	 */
	public static double averageCapitalMonthlyPayments(int allLoan,int repayTime,double moneyRate, int monthIndex){
		double lilv_month = moneyRate/12.0; //月利率
		double benjin_money = (double) allLoan/repayTime; //本金 = 总贷款/月
		double benjin_lixi = ((allLoan - monthIndex*benjin_money )*lilv_month + benjin_money);
		return benjin_lixi;
		
	}
	/**
	 * 每期利息
	 * @param allLoan 总贷款额
	 * @param moneyRate 年利率
	 * @param returnedLoan 累计已还本金
	 * @return
	 */
	public static double averageCapitalMonthInterest(int allLoan, double moneyRate, double returnedLoan){
		double monthInterest = ((allLoan - returnedLoan) * moneyRate/12.0);
		return monthInterest;	
	}
	
	/**
	 * 每期应还本金
	 * @param allLoan 总贷款额
	 * @param repayTime 还款时间 月
	 * @return
	 */
	public static double averageCapitalMonthLoan(int allLoan, int repayTime){
		double allLoan_ = (double) allLoan/repayTime;
		return allLoan_;	
	}
	
	
}
