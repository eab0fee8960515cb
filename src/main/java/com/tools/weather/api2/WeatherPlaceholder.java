package com.tools.weather.api2;

/*package*/ class WeatherPlaceholder {
}
