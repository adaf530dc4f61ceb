CREATE TABLE IF NOT EXISTS cart (
	cart_id INT AUTO_INCREMENT PRIMARY KEY,
	cart_people_id INT,
	cart_app_id INT,
	cart_basic_id INT,
	cart_title VARCHAR(255),
	cart_price DOUBLE,
	cart_discount DOUBLE,
	cart_num INT,
	cart_thumbnail VARCHAR(255),
	cart_url VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS orders (
	order_id INT AUTO_INCREMENT PRIMARY KEY,
	order_no VARCHAR(32),
	order_app_id INT,
	order_people_id INT,
	order_model_id INT,
	order_status INT,
	order_time TIMESTAMP,
	order_user_name VARCHAR(255),
	order_phone VARCHAR(32),
	order_address VARCHAR(255),
	order_payment VARCHAR(32),
	order_express VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS goods (
	goods_order_id INT REFERENCES orders (order_id) ON DELETE CASCADE,
	goods_app_id INT,
	goods_basic_id INT,
	goods_name VARCHAR(255),
	goods_num INT,
	goods_price DOUBLE,
	goods_rebate DOUBLE,
	goods_thumbnail VARCHAR(255),
	goods_url VARCHAR(255)
);
