/*
 * Holds a fixed, in-memory quiz catalogue of fourteen sections and sixty-four four-option
 * questions, all built once in the private constructor and shared through a single eagerly created
 * instance. Callers look up sections by id, take a section's questions one at a time through
 * getElement and read a score through getResult. Progress lives in each question's ANSWER_YOUR
 * field, where zero means no answer yet. getElement skips questions whose field is non-zero,
 * getResult compares it with ANSWER_CORRECT, and clear or clear2 reset it so that either every
 * question or only the missed ones are offered again.
 */
package ru.jalvilin.game.utils;

import java.util.ArrayList;
import java.util.List;

import ru.jalvilin.game.R;
import ru.jalvilin.game.model.Element;
import ru.jalvilin.game.model.Section;

public class CGame {

	/**
	 * Sections in insertion order. Each entry's second number is another entry's first number, or
	 * 0 for entries 1 and 8. Its last two numbers nest inside that entry's pair: 3–4 and 5–6 lie
	 * within 2–7, which lies within 1–14.
	 */
	private List<Section> arSection = new ArrayList<Section>();
	/**
	 * Questions in ascending order of their first number. Each has a section number, the question
	 * text, four options and a final value from 1 to 4. Only sections 3, 4, 6, 7, 10, 11, 13 and
	 * 14, which no other section points at, receive questions, and each receives eight.
	 */
	private List<Element> arElement = new ArrayList<Element>();

	/**
	 * Private, so the static instance is the only one. The instance field initializers have
	 * already created both lists when this body runs, so the adds below have lists to fill.
	 */
	private CGame() {
		arSection.add(new Section(1,0,"Восток",R.drawable.ic_cat_01,1,14));
		arSection.add(new Section(2,1,"Реки",R.drawable.ic_cat_02,2,7));
		arSection.add(new Section(3,2,"Горные",R.drawable.ic_cat_03,3,4));
		arSection.add(new Section(4,2,"Тихие",R.drawable.ic_cat_04,5,6));
		arSection.add(new Section(5,1,"Горы",R.drawable.ic_cat_05,8,13));
		arSection.add(new Section(6,5,"Скалы",R.drawable.ic_cat_06,9,10));
		arSection.add(new Section(7,5,"Холмы",R.drawable.ic_cat_07,11,12));
		arSection.add(new Section(8,0,"Запад",R.drawable.ic_cat_08,15,28));
		arSection.add(new Section(9,8,"Города",R.drawable.ic_cat_09,16,21));
		arSection.add(new Section(10,9,"Мосты",R.drawable.ic_cat_10,17,18));
		arSection.add(new Section(11,9,"Перекрестки",R.drawable.ic_cat_11,19,20));
		arSection.add(new Section(12,8,"Дороги",R.drawable.ic_cat_12,22,27));
		arSection.add(new Section(13,12,"Улицы",R.drawable.ic_cat_13,23,24));
		arSection.add(new Section(14,12,"Бульвары",R.drawable.ic_cat_14,25,26));
		
		// Order matters here: getElement returns the first unanswered match in list order, so
		// within a section questions are offered in the order they are added.
		arElement.add(new Element(1,3,"Эта река и река Аргунь образовали Амур","Зея","Шилка","Лена","Обь",2));
		arElement.add(new Element(2,3,"Река с названием «джеэ» — «лезвие»","Колыма","Енисей","Зея","Бурея",3));
		arElement.add(new Element(3,3,"Самая большая река хребта Сихотэ-Алинь","Уссури","Амур","Енисей","Тумнин",4));
		arElement.add(new Element(4,3,"Ее образовали реки Сулук и Аякит","Амгунь","Белая","Печенга","Тулома",1));
		arElement.add(new Element(5,3,"Правая «рука» Амура - «извилистая» река","Аксай","Аргунь","Десна","Доржа",2));
		arElement.add(new Element(6,3,"В ее бассейне 23595 озер","Лена","Амур","Анадырь","Енисей",3));
		arElement.add(new Element(7,3,"Ее притоки - Хуту, Улике, Чепсары","Тумнин","Дон","Обь","Молога",1));
		arElement.add(new Element(8,3,"На ней расположены гг. Свободный и Благовещенск","Зея","Бурея","Лена","Анадырь",1));
		arElement.add(new Element(9,4,"Самая длинная река России?","Лена","Амур","Дунай","Москва-река",2));
		arElement.add(new Element(10,4,"Ее крупнейший остров называется «Кутузов»","Уссури","Зея","Бурея","Аргунь",1));
		arElement.add(new Element(11,4,"«Большая река», левый приток Амура","Обь","Белая","Бурея","Анадырь",3));
		arElement.add(new Element(12,4,"По-китайски - «Река Черного дракона». А по-русски?","Иртыш","Итиль","Шилка","Амур",4));
		arElement.add(new Element(13,4,"Кроме России, Амур течет","Япония","Китай","Германия","Монголия",2));
		arElement.add(new Element(14,4,"Две самые крупные реки Сахалина","Поронай и Тымь","Амур и Лена","Обь и Иртыш","Зея и Бурея",1));
		arElement.add(new Element(15,4,"Острова, где текут реки Бурная, Славная, Рыбная","Песчаные","Северная Земля","Курильские острова","Новосибирские острова",3));
		arElement.add(new Element(16,4,"Река с женским именем на юго-востоке Сахалина","Анна","Мария","Виктория","Инна",1));
		arElement.add(new Element(17,6,"Естественная граница между Россией и КНР","Кавказские","Черные горы","Урал","Рифейские горы",2));
		arElement.add(new Element(18,6,"Максимальная высота Станового хребта","2142 м","1567 м","600 м","539 м",1));
		arElement.add(new Element(19,6,"Высочайшая вершина Дальнего Востока","гора Улун","Ичинская сопка","гора Кроноцкая","вулкан Ключевская Сопка",4));
		arElement.add(new Element(20,6,"Облачная, Болотная, Острая – вершины каких гор?","Черных гор","Сихотэ-Алиня","гор Восточной Сибири","Пушкинских гор",2));
		arElement.add(new Element(21,6,"Число вулканов на Курильских о-вах","68","113","45","14",1));
		arElement.add(new Element(22,6,"Главная горная цепь Камчатки","Становой хребет","Хибинские горы","Тиманский кряж","Ак-су",1));
		arElement.add(new Element(23,6,"Самая высокая точка\u00a0Российско-Китайской\u00a0границы","Памир","Эльбрус","Эверест","гора Высотная",4));
		arElement.add(new Element(24,6,"К какому океану выходят горы на востоке?","Тихому","Северно-Ледовитому","Мировому","Атлантическому",1));
		arElement.add(new Element(25,7,"Холмы с круглой вершиной – это..","сопка","плоскогорье","котловина","гора",1));
		arElement.add(new Element(26,7,"Холмы к югу от\u00a0п-ова Шмидта","Хибинские","Северо-Сахалинская равнина","Западный Саян","Приволжская возвышенность",2));
		arElement.add(new Element(27,7,"Природный катаклизм в горах","цунами","ураган","землетрясение","наводнение",3));
		arElement.add(new Element(28,7,"Самая большая низменность Камчатки","Западно-Камчатская","Центральная Камчатская","Пенжинская","Парапольский дол",1));
		arElement.add(new Element(29,7,"Высшая точка Северо-Сахалинской равнины","гора Мирная","мыс Сахалин","скала Ровная","гора Даахурия",4));
		arElement.add(new Element(30,7,"Длина Тымь-Поронайской низменности","5 км","150 м","250 км","1000 м",3));
		arElement.add(new Element(31,7,"Небольшая гора, возвышенность – это...","кар","трог","холм","хребет",3));
		arElement.add(new Element(32,7,"Скопления льда, повлиявшие на образование холмов","ледники","наледи","айсберги","массивы",1));
		arElement.add(new Element(33,10,"Мост 800-летия в этом городе","Вологда","Великий Новгород","Санкт-Петербург","Казань",1));
		arElement.add(new Element(34,10,"В честь какого дерева назван мост Калининграда","бук","пальма","береза","дуб",2));
		arElement.add(new Element(35,10,"Первый вантовый мост в России","Советский мост","Красный мост","мост Большевиков","Октябрьский мост",4));
		arElement.add(new Element(36,10,"Лавочный, Зеленый, Рабочий – мосты какого города","Великие Луки","Калининград","Вологда","Псков",2));
		arElement.add(new Element(37,10,"Число мостов Кёнигсберга","15","7","23","9",2));
		arElement.add(new Element(38,10,"Чемпион России «по мостам»","Москва","Санкт-Петербург","Екатеринбург","Новосибирск",2));
		arElement.add(new Element(39,10,"Первый мост этого города тоже был «Великим»","В. Новгород","Великие Луки","Великий Устюг","Москва",1));
		arElement.add(new Element(40,10,"Мост в Пскове в честь его основательницы","Троицкий","Кузнецкий","Ольгинский","Московский",3));
		arElement.add(new Element(41,11,"Самый знаменитый перекресток в Спб","Пять углов","Невского и Садовой","Невского и Дворцовой","Большой проспект и Репина",1));
		arElement.add(new Element(42,11,"Самый «исторический» перекресток двух проспектов Череповца","Канавной и Биржевой","Верещагина и Чайковского","Толстого и Горького","Советского и Победы",4));
		arElement.add(new Element(43,11,"Где на перекрестке «встретились» Т. Фрунзе и К. Маркс?","Старая Русса","Санкт-Петербург","Москва","Великий Новгород",1));
		arElement.add(new Element(44,11,"Достопримечательность Калининграда на перекрестке пр. Калинина и ул. Дзержинского","Кенигсбергский университет","Фридландские ворота","Форт Лендорф","Зоопарк",2));
		arElement.add(new Element(45,11,"Набережная Спб от перекрестка Дворцового проезда и Набережной","Макарова","Дворцовая","Адмиралтейская","Фонтанки",3));
		arElement.add(new Element(46,11,"Великий Устюг появился","на перекрестке торговых путей","на историческом перепутье","в резиденции Деда Мороза","в древности",1));
		arElement.add(new Element(47,11,"Какой город называют перекрестком культуры и туризма","Санкт-Петербург","Москва","Калининград","Казань",1));
		arElement.add(new Element(48,11,"Памятник на пересечении проспектов Победы и Мира в Калининграде","Канту","Высоцкому","Фрейду","Билану",2));
		arElement.add(new Element(49,13,"Где в Калининграде находятся Бранденбургские ворота","Улица Багратиона","Генерала Соммера","на Площади Победы","ул. 9 апреля",1));
		arElement.add(new Element(50,13,"Число улиц В. Новгорода с двойным названием","5","10","13","7",2));
		arElement.add(new Element(51,13,"Самая главная улица Санкт-Петербурга","Дворцовая набережная","Садовая","Невский проспект","Большая линия",3));
		arElement.add(new Element(52,13,"Город с улицами 40 лет Победы, 8 марта, 9 апреля.","Вологда","Калининград","Петрозаводск","В. Новгород",2));
		arElement.add(new Element(53,13,"Самая древняя улица В. Новгорода","Ильина","Ломоносова","Славная","Московская",3));
		arElement.add(new Element(54,13,"Улица Вологды, в честь ее венгерского города-побратима:","Мишкольц","Будапештская","Дьёр","Татабанья",1));
		arElement.add(new Element(55,13,"Самая узкая улица Санкт-Петербурга","Репина","Косая линия","Джона Леннона","Канареечная",1));
		arElement.add(new Element(56,13,"Большая, Губернаторская, Некрасова – в каком городе эта улица","Великие Луки","Великий Устюг","Псков","Санкт-Петербург",3));
		arElement.add(new Element(57,14,"Его назвали в честь Белорусской крепости в Спб","Брестский","Российский","Софийский","бульвар Победы",1));
		arElement.add(new Element(58,14,"По нему прошел 1-ый трамвай Пскова:","Сиреневый","Дмитрия Донского","30-летия Победы","Кахановский",4));
		arElement.add(new Element(59,14,"Количество бульваров в Спб","10","15","8","16",2));
		arElement.add(new Element(60,14,"Длина какого бульвара в В. Новгороде 475 метров","Воскресенский","Старорусский","бульвар Юности","Новгородский",1));
		arElement.add(new Element(61,14,"Литературный бульвар Спб","Прозаический","Поэтический","Драматический","Белый",2));
		arElement.add(new Element(62,14,"Бульвар Калининграда в честь небесного светила","Лунный","Звездный","Солнечный","Бульвар Кометы",3));
		arElement.add(new Element(63,14,"Что такое «арт-бульвар» Вологды","фестиваль","ресторан","улица","кинотеатр",1));
		arElement.add(new Element(64,14,"Бульвар на месте аэродрома в Спб","Самолетный","Тихоходный","Серебристый","бульвар Парашютистов",3));
	}

	// Отдаем объект
	public static CGame getInstance() {
		// Returns the instance built during class initialisation, with no lazy creation. Every
		// caller therefore shares the same lists and the same answer state.
		return instance;
	}
	
	/**
	 * Scans every section and returns all whose SECTION_ID equals the argument, in insertion
	 * order. An unknown id yields an empty list, not null.
	 */
	public List<Section> getSection(Integer section_id) {
		List<Section> arResult = new ArrayList<Section>();
        for (Section section : arSection) {
           if (section.SECTION_ID == section_id) {
        	   arResult.add(section);
           }
        }
        return arResult;
	}

	/**
	 * Returns the first question of the section whose ANSWER_YOUR is still 0. It returns null once
	 * all of that section's questions are non-zero, or if the section has no questions. Example:
	 * for a section whose questions in list order are q1 to q8, the first call after clear()
	 * yields q1; once q1 holds an answer it yields q2; after all eight it yields null.
	 */
	public Element getElement(Integer section_id) {
		Element element = null;
        for (Element element2 : arElement) {
           if (element2.SECTION_ID == section_id && element2.ANSWER_YOUR == 0) {
        	   element = element2;
        	   // Stops at the earliest match. Without the break the loop would return the last
        	   // unanswered question instead of the first.
        	   break;
           }
        }
        return element;
	}
	
	/**
	 * Counts the section's questions whose ANSWER_YOUR equals ANSWER_CORRECT, scanning the whole
	 * list. Example: a section of eight with five matching answers gives 5. An unanswered question
	 * counts only if its ANSWER_CORRECT is also 0.
	 */
	public Integer getResult(Integer section_id) {
		Integer result = 0;
        for (Element element2 : arElement) {
           if (element2.SECTION_ID == section_id && element2.ANSWER_YOUR == element2.ANSWER_CORRECT) {
        	   result++;
           }
        }
        return result;
	}

	/**
	 * Resets answers in every section, not just one. Afterwards getElement starts each section
	 * again from its first question.
	 */
	public void clear() {
		for (Element element : arElement) {
			element.ANSWER_YOUR = 0;
		}
	}

	/**
	 * Resets only answers that differ from ANSWER_CORRECT, across all sections. Correct ones stay,
	 * so getResult keeps its count and getElement now walks only the missed questions. Example: if
	 * a section's answers are right, wrong, right, the next getElement returns the second
	 * question. Unanswered entries are already 0 and stay 0.
	 */
	public void clear2() {
		for (Element element : arElement) {
			if (element.ANSWER_YOUR != element.ANSWER_CORRECT) {
				element.ANSWER_YOUR = 0;
			}
		}
	}
		
    // Создаем
	private static CGame instance = new CGame();
}
