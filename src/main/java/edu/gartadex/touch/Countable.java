package edu.gartadex.touch;

/**
 * <p> 接口限定所有需要"计数"的类，必须实现计数的getTimes()方法，以便调用者进行计数。</p>
 * */
interface Countable {
	
	/** <p> 返回一个整数，通常以一个循环计数器的状态提供。</p>*/
	int getTimes();

}
